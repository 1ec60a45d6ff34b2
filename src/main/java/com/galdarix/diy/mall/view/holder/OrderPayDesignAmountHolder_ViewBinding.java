/*
 * Connects an OrderPayDesignAmountHolder to its inflated layout. The constructor looks up five
 * views by id, stores them in the holder's fields, and attaches click listeners that forward taps
 * on the coupon text and the invoice-type row to the holder's gotoCouponList and
 * invoiceTypeClicked. unbind reverses all of this and may be called only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.mall.R;

public class OrderPayDesignAmountHolder_ViewBinding<T extends OrderPayDesignAmountHolder> implements Unbinder {
    /**
     * The holder that receives the views. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the coupon click listener; target.tvCoupon holds the same
     * view object.
     */
    private View couponView;

    private View invoiceTypeView;

    @UiThread
    public OrderPayDesignAmountHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvInvoiceType = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        // The view is fetched as a plain View and cast afterwards because the uncast reference is
        // needed twice, once for the field and once for the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'gotoCouponList'");
        target.tvCoupon = butterknife.internal.Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        couponView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // doClick, so a double tap opens the coupon list once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoCouponList();
            }
        });
        target.tvProductPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvDiscountAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ll_invoice_type, "field 'llInvoiceType' and method 'invoiceTypeClicked'");
        target.llInvoiceType = butterknife.internal.Utils.castView(view, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
        invoiceTypeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.invoiceTypeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvInvoiceType = null;
        target.tvCoupon = null;
        target.tvProductPrice = null;
        target.tvDiscountAmount = null;
        target.llInvoiceType = null;

        // Removing the listeners drops the anonymous classes' references to target, so the views
        // no longer keep the holder reachable.
        couponView.setOnClickListener(null);
        couponView = null;
        invoiceTypeView.setOnClickListener(null);
        invoiceTypeView = null;

        this.target = null;
    }
}
