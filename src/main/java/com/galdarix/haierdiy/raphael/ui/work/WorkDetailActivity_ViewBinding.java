/*
 * Binds the work-detail activity's views from a source view by resource id and wires their click
 * handlers. The constructor finds each required view, casts it to its field type and stores it on
 * the target. For each clickable view it also keeps the view in a viewBindIds field, so that
 * unbind can remove the listener later. unbind clears every bound field, removes the seven
 * listeners and drops the target; a second call throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class WorkDetailActivity_ViewBinding<T extends WorkDetailActivity> implements Unbinder {
	protected T target;

	private View viewBindIds4;
	private View viewBindIds5;
	private View viewBindIds6;
	private View viewBindIds7;
	private View viewBindIds9;
	private View viewBindIds11;
	private View viewBindIds12;

	/**
	 * Must run on the UI thread. A missing id, or a view of the wrong type, throws at once with
	 * the given description in the message.
	 */
	@UiThread
	public WorkDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
		target.ibtnLeft = butterknife.internal.Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
		viewBindIds4 = view;
		// The debouncing listener ignores clicks that arrive before the main thread re-enables
		// clicks after the previous one, so a quick double tap calls backClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backClicked();
			}
		});
		// tvTitle has no click handler, so it needs no saved view.
		target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ibtn_right1, "field 'ibtnRight1' and method 'gotoInformationPage'");
		target.ibtnRight1 = butterknife.internal.Utils.castView(view, R.id.ibtn_right1, "field 'ibtnRight1'", ImageButton.class);
		viewBindIds5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.gotoInformationPage();
			}
		});
		view = Utils.findRequiredView(source, R.id.ibtn_right2, "field 'ibtnRight2' and method 'gotoShare'");
		target.ibtnRight2 = butterknife.internal.Utils.castView(view, R.id.ibtn_right2, "field 'ibtnRight2'", ImageButton.class);
		viewBindIds6 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.gotoShare();
			}
		});
		target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
			RecyclerView.class);
		// viewDesigner and viewPublish stay plain View. viewPublish is the bar that PageRunnable
		// moves with setTranslationY.
		target.viewDesigner = Utils.findRequiredView(source, R.id.view_designer, "field 'viewDesigner'");
		target.viewPublish = Utils.findRequiredView(source, R.id.view_publish, "field 'viewPublish'");
		view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'publishComment'");
		target.btnPublish = butterknife.internal.Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
		viewBindIds7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.publishComment();
			}
		});
		target.etComment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
		// The avatar and the designer name below both call gotoDesignerPage, and each has its own
		// listener and saved view.
		view = Utils.findRequiredView(source, R.id.ric_designer, "field 'ricDesigner' and method 'gotoDesignerPage'");
		target.ricDesigner = butterknife.internal.Utils.castView(view, R.id.ric_designer, "field 'ricDesigner'",
			RoundImageView.class);
		viewBindIds9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.gotoDesignerPage();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_designer_name, "field 'tvDesignerName' and method 'gotoDesignerPage'");
		target.tvDesignerName = butterknife.internal.Utils.castView(view, R.id.tv_designer_name, "field 'tvDesignerName'",
			TextView.class);
		viewBindIds11 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.gotoDesignerPage();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'followDesignerClicked'");
		target.btnFollow = butterknife.internal.Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
		viewBindIds12 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.followDesignerClicked();
			}
		});
		// ptrfl is the pull-to-refresh root that MessageRunnable checks and completes.
		target.ptrfl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A null target means unbind already ran, so a repeated call fails here instead of
		// clearing fields twice.
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.ibtnLeft = null;
		target.tvTitle = null;
		target.ibtnRight1 = null;
		target.ibtnRight2 = null;
		target.recyclerView = null;
		target.viewDesigner = null;
		target.viewPublish = null;
		target.btnPublish = null;
		target.etComment = null;
		target.ricDesigner = null;
		target.tvDesignerName = null;
		target.btnFollow = null;
		target.ptrfl = null;

		// The target fields are already cleared, so listeners come off the saved views. Removing
		// each anonymous listener drops its captured reference to the target.
		viewBindIds4.setOnClickListener(null);
		viewBindIds4 = null;
		viewBindIds5.setOnClickListener(null);
		viewBindIds5 = null;
		viewBindIds6.setOnClickListener(null);
		viewBindIds6 = null;
		viewBindIds7.setOnClickListener(null);
		viewBindIds7 = null;
		viewBindIds9.setOnClickListener(null);
		viewBindIds9 = null;
		viewBindIds11.setOnClickListener(null);
		viewBindIds11 = null;
		viewBindIds12.setOnClickListener(null);
		viewBindIds12 = null;

		// Cleared last; after this line the binding holds no reference to the activity.
		this.target = null;
	}
}
