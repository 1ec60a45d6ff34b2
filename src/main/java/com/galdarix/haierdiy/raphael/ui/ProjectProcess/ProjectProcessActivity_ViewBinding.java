/*
 * Connects a ProjectProcessActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. It also attaches click listeners
 * that call the activity's handlers. The three clickable views are kept so unbind can detach their
 * listeners. unbind then clears every view field on the target and the held views, and it may run
 * only once.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.raphael.R;

public class ProjectProcessActivity_ViewBinding<T extends ProjectProcessActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * Held only so unbind can remove the listener. The back button also fills the ibtnLeft field,
     * while the two action buttons have no field on the activity.
     */
    private View ibtnLeftView;

    private View agreeStopView;

    private View applyArbitrationView;

    @UiThread
    public ProjectProcessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout, and this description
        // string names the field and method in that error.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = butterknife.internal.Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageView.class);
        ibtnLeftView = view;
        // The debouncing listener ignores further clicks until the pending one has been handled,
        // so one tap calls backClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClicked();
            }
        });
        // Each field is found and cast in one step; a view of the wrong class fails here with the
        // field name in the message.
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
        target.projectTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'projectTitle'", TextView.class);
        target.costBudget = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_cost_budget, "field 'costBudget'", TextView.class);
        target.finishTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_finish_time, "field 'finishTime'", TextView.class);
        target.worksTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'worksTitle'", TextView.class);
        target.submitPlanNotification = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_submit_plan_notification, "field 'submitPlanNotification'", TextView.class);
        target.buttonContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_button_content, "field 'buttonContent'", LinearLayout.class);
        target.abortType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_abort_type, "field 'abortType'", TextView.class);
        target.abortReason = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_abort_reason, "field 'abortReason'", TextView.class);
        target.statusDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_status_description, "field 'statusDescription'", TextView.class);
        target.abortNotification = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_abort_notification, "field 'abortNotification'", TextView.class);
        target.ptrFrameLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrFrameLayout'", DiyPtrFrameLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view2;
        // The agree-stop button is wired only to a method: a click calls agreeStopProjectClicked,
        // which shows the confirmation dialog.
        view2 = butterknife.internal.Utils.findRequiredView(source, R.id.btn_designer_agree_stop_project, "method 'agreeStopProjectClicked'");
        agreeStopView = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeStopProjectClicked();
            }
        });
        // A click on the arbitration button calls applyArbitrationClicked, which opens the
        // arbitration screen for the project.
        View view3 = butterknife.internal.Utils.findRequiredView(source, R.id.btn_apply_arbitration, "method 'applyArbitrationClicked'");
        applyArbitrationView = view3;
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.applyArbitrationClicked();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // A local copy, so the null check and the field clearing work on the same reference.
        T target = this.target;
        // A second unbind call throws here instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the view fields drops the activity's references to the layout.
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.projectTitle = null;
        target.costBudget = null;
        target.finishTime = null;
        target.worksTitle = null;
        target.submitPlanNotification = null;
        target.buttonContent = null;
        target.abortType = null;
        target.abortReason = null;
        target.statusDescription = null;
        target.abortNotification = null;
        target.ptrFrameLayout = null;
        target.recyclerView = null;

        // Listeners are removed before the held views are nulled, because each listener still
        // captures the target.
        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;

        agreeStopView.setOnClickListener(null);
        agreeStopView = null;

        applyArbitrationView.setOnClickListener(null);
        applyArbitrationView = null;

        // Cleared last, so the next unbind call hits the check above.
        this.target = null;
    }
}
