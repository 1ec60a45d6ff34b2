/*
 * Shows the price summary of the order detail screen: invoice title, coupon availability, product
 * total and discount. bind stores the coupon count and invoice data in fields, and the invoice
 * click handler reads invoiceData later. Tapping the coupon text posts a new CouponModel event to
 * OrderDetailActivity. Tapping the invoice row opens InvoiceActivity with the invoice data from
 * the latest bind.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.util.DateUtils;

public class OrderPayDesignAmountHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;

    private int couponCount;
    private InvoiceActivity.InvoiceData invoiceData;

    public OrderPayDesignAmountHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_pay_design_amount, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(int couponCount, Float totalAmount, Float discountAmount,
            InvoiceActivity.InvoiceData invoiceData) {
        Resources res = itemView.getResources();
        this.invoiceData = invoiceData;
        this.couponCount = couponCount;
        // A null invoiceData leaves whatever text the view already shows.
        if (invoiceData != null) {
            tvInvoiceType.setText(invoiceData.getTitle());
        }
        // A count of 3 fills coupon_available_format with 3; zero or a negative count shows the
        // no-usable text.
        tvCoupon.setText(couponCount > 0
                ? res.getString(R.string.coupon_available_format, couponCount)
                : res.getString(R.string.no_usable));
        tvProductPrice.setText(res.getString(R.string.get_price, DateUtils.formatFloat(totalAmount)));
        // discountAmount must not be null; it is formatted the same way as the total.
        tvDiscountAmount.setText(res.getString(R.string.get_negative_price, DateUtils.formatFloat(discountAmount)));
    }

    @OnClick(R.id.tv_coupon)
    void gotoCouponList() {
        EventBus.getInstance().post(new BusEvent(new CouponModel(), OrderDetailActivity.class));
    }

    @OnClick(R.id.ll_invoice_type)
    void invoiceTypeClicked() {
        Context context = itemView.getContext();
        context.startActivity(InvoiceActivity.newIntent(context, true, invoiceData));
    }
}
