/*
 * Binds PaymentResultActivity's views and routes taps on the view-order and back-to-home buttons
 * to goToViewOrder and backToHome through debouncing listeners. The two button views are kept
 * privately so unbind can clear their listeners before nulling each bound field and the target; a
 * second unbind throws IllegalStateException.
 */
package com.galdarix.diy.mall.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class PaymentResultActivity_ViewBinding<T extends PaymentResultActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    protected T target;
    private View viewOrderView;
    private View backToHomeView;

    @UiThread
    public PaymentResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source,R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source,R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // Each button is fetched once and used for both its field and its click listener; the
        // quoted text appears in the error if the view is absent.
        view = Utils.findRequiredView(source,R.id.btn_view_order,"field 'btnViewOrder' and method 'goToViewOrder'");
        target.btnViewOrder = Utils.castView(view,R.id.btn_view_order, "field 'btnViewOrder'", Button.class);
        viewOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToViewOrder();
            }
        });
        view = Utils.findRequiredView(source,R.id.btn_back_to_home, "field 'btnBackToHome' and method 'backToHome'");
        target.btnBackToHome = Utils.castView(view, R.id.btn_back_to_home, "field 'btnBackToHome'", Button.class);
        backToHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backToHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvPayType = null;
        target.tvAmount = null;
        target.btnViewOrder = null;
        target.btnBackToHome = null;

        // Clearing the listeners drops the views' references to the activity.
        viewOrderView.setOnClickListener(null);
        viewOrderView = null;
        backToHomeView.setOnClickListener(null);
        backToHomeView = null;

        this.target = null;
    }
}
