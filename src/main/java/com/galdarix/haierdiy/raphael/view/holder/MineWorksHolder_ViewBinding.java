/*
 * Wires a MineWorksHolder to its item view: the constructor looks up five required child views by
 * id, stores them in the holder's fields, and routes taps on the root layout to rlRootClicked.
 * unbind reverses all of it. The binding keeps the root view itself so that its click listener can
 * be detached later.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class MineWorksHolder_ViewBinding<T extends MineWorksHolder> implements Unbinder {
	protected T target;

	/**
	 * This is kept only so unbind can remove the click listener; the holder's rlRoot field is
	 * cleared separately.
	 */
	private View rlRootView;

	@UiThread
	public MineWorksHolder_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'rlRootClicked'");
		target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
		rlRootView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.rlRootClicked();
			}
		});
		target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
		target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
		target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and fails at once instead of touching the
		// views again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.rlRoot = null;
		target.ivWork = null;
		target.tvWorkTitle = null;
		target.tvInfo = null;
		target.tvTime = null;

		rlRootView.setOnClickListener(null);
		rlRootView = null;

		this.target = null;
	}
}
