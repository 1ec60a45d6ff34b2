/*
 * Binds the order detail activity's views and click handlers from a layout root, and releases them
 * again. The constructor looks up each required view by id and stores it on the activity. It then
 * attaches debounced listeners that call backClicked, confirmDesign or buttonClicked. The
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields are nulled. A binding is meant to be unbound once; a second unbind
 * throws.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.DiyPtrFrameLayout;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    protected T target;
    /**
     * These views are kept here because unbind clears the activity's fields first but still needs
     * them to remove their listeners.
     */
    private View ibtnLeftView;
    private View btnConfirmView;
    private View btn1View;
    private View btn2View;
    private View btn3View;
    private View btn4View;

    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException naming the field if the id is
        // missing from source or has the wrong type. A layout change therefore surfaces here, at
        // bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // Looked up as a plain View first because it serves both the ibtnLeft field and the click
        // binding.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        ibtnLeftView = view;
        // DebouncingOnClickListener swallows a click that comes right after another, so a rapid
        // double tap runs backClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llOrderButtons = Utils.findRequiredViewAsType(source, R.id.ll_order_buttons, "field 'llOrderButtons'", LinearLayout.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrFrameLayout'", DiyPtrFrameLayout.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        // btnConfirm is both stored on the activity and wired to confirmDesign, the same way as
        // ibtnLeft.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmDesign'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirmDesign();
            }
        });
        target.llConfirmDesign = Utils.findRequiredViewAsType(source, R.id.ll_confirm_design, "field 'llConfirmDesign'", LinearLayout.class);
        target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
        target.llLeavePayTime = Utils.findRequiredViewAsType(source, R.id.ll_leave_pay_time, "field 'llLeavePayTime'", LinearLayout.class);
        // The four numbered buttons share buttonClicked, which receives the clicked view so the
        // activity can tell them apart. None of them gets a field of its own.
        view = Utils.findRequiredView(source, R.id.btn_1, "method 'buttonClicked'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "method 'buttonClicked'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_3, "method 'buttonClicked'");
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_4, "method 'buttonClicked'");
        btn4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buttonClicked(clickedView);
            }
        });
        // The same four buttons are collected into one list in order btn_1 to btn_4, so index 0 is
        // btn_1. The lookups repeat because the list binding is separate from the click bindings.
        target.buttons = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'buttons'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'buttons'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'buttons'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'buttons'", Button.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local lets the null check catch a second unbind, which throws instead of
        // doing nothing.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the activity's view fields drops its references into the view tree.
        target.recyclerView = null;
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.llOrderButtons = null;
        target.ptrFrameLayout = null;
        target.tvPayment = null;
        target.btnConfirm = null;
        target.llConfirmDesign = null;
        target.tvLeaveTime = null;
        target.llLeavePayTime = null;
        target.buttons = null;

        // Removing each listener breaks the path from the view back to the target through the
        // anonymous listener. Nulling the field then releases the view itself.
        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        btn4View.setOnClickListener(null);
        btn4View = null;

        // A null target marks this binding as cleared for the check above.
        this.target = null;
    }
}
