/*
 * Binds DirectMessageActivity's fields to views in the given source layout. Clicks on the left,
 * right and picture buttons go to backClicked, publishOriginality and showPicSelectDialog. The
 * clicked views are kept so unbind can remove their listeners; unbind clears every bound field and
 * can run only once.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.richeditor.RichEditor;

public class DirectMessageActivity_ViewBinding<T extends DirectMessageActivity> implements Unbinder {
	protected T target;

	private View btnLeftView;
	private View btnRightView;
	private View ibtnPicView;

	@UiThread
	public DirectMessageActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from the layout, and the description string
		// names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'backClicked'");
		target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
		btnLeftView = view;
		// DebouncingOnClickListener ignores a click that comes right after another, which keeps a
		// double tap from firing the action twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backClicked();
			}
		});
		target.rootView = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout01, "field 'rootView'", CoordinatorLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'publishOriginality'");
		target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
		btnRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.publishOriginality();
			}
		});
		target.richEditor = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'richEditor'", RichEditor.class);
		target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
		target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
		// The picture button has no field, so only its view is kept, for unbind.
		view = Utils.findRequiredView(source, R.id.ibtn_pic, "method 'showPicSelectDialog'");
		ibtnPicView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showPicSelectDialog();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because target is null after the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnLeft = null;
		target.rootView = null;
		target.tvTitle = null;
		target.btnRight = null;
		target.richEditor = null;
		target.llRoot = null;
		target.llAll = null;

		btnLeftView.setOnClickListener(null);
		btnLeftView = null;
		btnRightView.setOnClickListener(null);
		btnRightView = null;
		ibtnPicView.setOnClickListener(null);
		ibtnPicView = null;

		this.target = null;
	}
}
