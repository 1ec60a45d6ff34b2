/*
 * Binds ProjectInfoHolder's eighteen view fields to views in the row and releases them again.
 * ButterKnife.bind in the holder's constructor finds this class by the _ViewBinding suffix on the
 * holder's name. The constructor looks up each id through findRequiredViewAsType, which throws an
 * exception naming the field when the view is absent or has another type. A layout change that
 * drops or retypes a view therefore fails at binding time instead of showing up later as a null.
 * unbind nulls the same fields and then its own target, so a second call throws.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

/**
 * The type parameter lets the binding accept a subclass of ProjectInfoHolder; only fields declared
 * in ProjectInfoHolder are assigned.
 */
public class ProjectInfoHolder_ViewBinding<T extends ProjectInfoHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  @UiThread
  public ProjectInfoHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the lookup or type check
    // fails.
    target.applyContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_project_apply_content, "field 'applyContent'", LinearLayout.class);
    target.workTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_work_title, "field 'workTitle'", LinearLayout.class);
    target.tvProjectTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.applyNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_all_project_apply_num, "field 'applyNum'", TextView.class);
    target.browseNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_all_project_browse_num, "field 'browseNum'", TextView.class);
    target.cycleNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_all_project_cycle_num, "field 'cycleNum'", TextView.class);
    target.budgetCost = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_all_project_budget_cost, "field 'budgetCost'", TextView.class);
    target.projectType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'projectType'", TextView.class);
    target.createTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_create_time, "field 'createTime'", TextView.class);
    target.publishTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_publish_time, "field 'publishTime'", TextView.class);
    target.isInvoiced = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'isInvoiced'", TextView.class);
    target.designerStage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_stage, "field 'designerStage'", TextView.class);
    target.designerDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_description, "field 'designerDescription'", TextView.class);
    target.designerBudgetCost = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_designer_budget_cost, "field 'designerBudgetCost'", TextView.class);
    target.designerWorkTimeTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_work_time_title, "field 'designerWorkTimeTitle'", TextView.class);
    target.designerWorkTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_designer_work_time, "field 'designerWorkTime'", TextView.class);
    target.applyMessage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_apply_message, "field 'applyMessage'", TextView.class);
    target.projectPlan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_plan, "field 'projectPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to its views; a bind of the holder after
    // this would reach null fields.
    target.applyContent = null;
    target.workTitle = null;
    target.tvProjectTitle = null;
    target.applyNum = null;
    target.browseNum = null;
    target.cycleNum = null;
    target.budgetCost = null;
    target.projectType = null;
    target.createTime = null;
    target.publishTime = null;
    target.isInvoiced = null;
    target.designerStage = null;
    target.designerDescription = null;
    target.designerBudgetCost = null;
    target.designerWorkTimeTitle = null;
    target.designerWorkTime = null;
    target.applyMessage = null;
    target.projectPlan = null;

    this.target = null;
  }
}
