/*
 * Binds OrderPayActivity's views and click handlers in the ButterKnife style. The constructor
 * looks up each required view in source and assigns it to the activity's field. It also wires the
 * two payment rows and the back button to payByWeChat, payByAliPay and backClicked through
 * debouncing listeners. Those three views are kept privately so unbind can detach their listeners,
 * null every bound field and clear the target, after which a second unbind throws.
 */
package com.galdarix.diy.mall.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as released.
     */
    protected T target;
    private View wechatPayView;
    private View aliPayView;
    private View backView;

    @UiThread
    public OrderPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        // Clickable views are fetched as plain Views first, so the same object can be cast into
        // the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'payByWeChat'");
        target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
        wechatPayView = view;
        // DebouncingOnClickListener ignores a tap that closely follows another, which keeps a
        // double tap from starting two support checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payByWeChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'payByAliPay'");
        target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
        aliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payByAliPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAmount = null;
        target.tvOrderNum = null;
        target.tvShopName = null;
        target.tvPayType = null;
        target.llWechatPay = null;
        target.llAliPay = null;
        target.ibtnLeft = null;
        target.tvTitle = null;

        // Removing the listeners stops the views from holding references back to the activity.
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
        aliPayView.setOnClickListener(null);
        aliPayView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
