/*
 * Attaches an OriginalityCollectionHolder to its row view. Ten required views are looked up by id
 * and stored in the holder. Three of them (the root layout, the checkbox and the delete button)
 * get debounced click listeners that call itemClicked, cbWorkClicked and btnDeleteClicked. The
 * binding keeps those three views so unbind can detach their listeners after clearing all ten
 * holder fields, and a second unbind throws.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;

public class OriginalityCollectionHolder_ViewBinding<T extends OriginalityCollectionHolder> implements Unbinder {

	protected T target;
	private View rlRootView;
	private View cbOriginalityView;

	private View btnDeleteView;

	@UiThread
	public OriginalityCollectionHolder_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each view that needs both a field and a handler is looked up once. The same instance is
		// cast, stored in the holder, and given its listener.
		view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'itemClicked'");
		target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
		rlRootView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.itemClicked();
			}
		});
		// A missing id or a view of the wrong type makes construction throw, with the quoted
		// description naming the holder field and handler involved.
		view = Utils.findRequiredView(source, R.id.cb_originality,
				"field 'cbOriginality' and method 'cbWorkClicked'");
		target.cbOriginality = Utils.castView(view, R.id.cb_originality,
				"field 'cbOriginality'", CheckBox.class);
		cbOriginalityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.cbWorkClicked();
			}
		});

		// These views need no handler, so each is looked up and type-checked in one call, and no
		// reference is kept for unbinding.
		target.ricOriginality = Utils.findRequiredViewAsType(source, R.id.ric_originality, "field 'ricOriginality'", RoundImageView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
		target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
		target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
		target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_delete,
				"field 'btnDelete' and method 'btnDeleteClicked'");
		target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
		btnDeleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.btnDeleteClicked();
			}
		});
		// The holder's constructor uses this field right after binding to register its swipe
		// listener, so the lookup must succeed here.
		target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollViewLayout'", ScrollViewLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rlRoot = null;
		target.cbOriginality = null;
		target.ricOriginality = null;
		target.tvUserName = null;
		target.tvInfo = null;
		target.tvReadNum = null;
		target.tvLikeNum = null;
		target.tvClassification = null;
		target.btnDelete = null;
		target.scrollViewLayout = null;

		// Each listener captured the holder, so leaving them attached would keep it reachable from
		// the views after unbind.
		rlRootView.setOnClickListener(null);
		rlRootView = null;
		cbOriginalityView.setOnClickListener(null);
		cbOriginalityView = null;

		btnDeleteView.setOnClickListener(null);
		btnDeleteView = null;
		this.target = null;
	}
}
