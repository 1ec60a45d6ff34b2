/*
 * Connects a MyProjectHolder to its row view. Seven required views are found by id and assigned to
 * the holder, the root CouponView forwards taps to llRootClicked, and unbind clears every field
 * and the listener. Construction is marked for the UI thread, and unbind may run only once per
 * binding.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.CouponView;

public class MyProjectHolder_ViewBinding<T extends MyProjectHolder> implements Unbinder {
	protected T target;

	private View rlRootView;

	@UiThread
	public MyProjectHolder_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// If the layout has no view with this id, this throws an exception whose message names the
		// field and the method, so a renamed id fails at bind time rather than on first use.
		view = Utils.findRequiredView(source, R.id.ll_item_my_project, "field 'rlRoot' and method 'llRootClicked'");
		// The root is bound as a CouponView, so the element at this id must be of that type or the
		// cast check throws.
		target.rlRoot = Utils.castView(view, R.id.ll_item_my_project, "field 'rlRoot'",
			CouponView.class);
		rlRootView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.llRootClicked();
			}
		});
		target.title = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'title'", TextView.class);
		target.statusName = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'statusName'", TextView.class);
		target.projectCost = Utils.findRequiredViewAsType(source, R.id.tv_project_cost, "field 'projectCost'", TextView.class);
		target.finishTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_time_title, "field 'finishTimeTitle'", TextView.class);
		target.finishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'finishTime'", TextView.class);
		target.publishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'publishTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target is nulled at the end of the first unbind, so calling it again throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.rlRoot = null;
		target.title = null;
		target.statusName = null;
		target.projectCost = null;
		target.finishTimeTitle = null;
		target.finishTime = null;
		target.publishTime = null;
		// The listener captured the holder, so removing it stops the view from keeping the holder
		// reachable.
		rlRootView.setOnClickListener(null);
		rlRootView = null;

		this.target = null;
	}
}
