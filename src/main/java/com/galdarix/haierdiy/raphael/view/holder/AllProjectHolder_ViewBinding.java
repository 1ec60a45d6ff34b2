/*
 * Wires AllProjectHolder to its layout: it finds each TextView and the root LinearLayout by id,
 * sets the holder's fields, and sends debounced clicks on the root to llRootClicked. unbind nulls
 * every field, detaches the click listener and marks the binding as cleared, so it may run only
 * once.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class AllProjectHolder_ViewBinding<T extends AllProjectHolder> implements Unbinder {
  protected T target;

  private View rlRootView;

  @UiThread
  public AllProjectHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The root is looked up once and used both as the rlRoot field and as the click source; if the
    // id is missing, the error names both uses.
    view = Utils.findRequiredView(source, R.id.ll_item_all_project, "field 'rlRoot' and method 'llRootClicked'");
    target.rlRoot = Utils.castView(view, R.id.ll_item_all_project, "field 'rlRoot'", LinearLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRootClicked();
      }
    });
    // Each lookup throws if the id is missing or the view is not a TextView, so a layout mismatch
    // fails at construction rather than later.
    target.statusName = Utils.findRequiredViewAsType(source, R.id.tv_all_recruit_status, "field 'statusName'", TextView.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_project_title, "field 'projectTitle'", TextView.class);
    target.applyStatusName = Utils.findRequiredViewAsType(source, R.id.tv_all_project_apply_status, "field 'applyStatusName'", TextView.class);
    target.costBudget = Utils.findRequiredViewAsType(source, R.id.tv_all_project_cost_budget, "field 'costBudget'", TextView.class);
    target.cycleName = Utils.findRequiredViewAsType(source, R.id.tv_all_project_cycle, "field 'cycleName'", TextView.class);
    target.applyNum = Utils.findRequiredViewAsType(source, R.id.tv_all_project_apply_num, "field 'applyNum'", TextView.class);
    target.browseNum = Utils.findRequiredViewAsType(source, R.id.tv_all_project_browse_num, "field 'browseNum'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.tv_all_project_publish_time, "field 'publishTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRoot = null;
    target.statusName = null;
    target.projectTitle = null;
    target.applyStatusName = null;
    target.costBudget = null;
    target.cycleName = null;
    target.applyNum = null;
    target.browseNum = null;
    target.publishTime = null;

    // rlRootView is held apart from target.rlRoot, so the listener can still be removed after that
    // field was nulled above.
    rlRootView.setOnClickListener(null);
    rlRootView = null;

    this.target = null;
  }
}
