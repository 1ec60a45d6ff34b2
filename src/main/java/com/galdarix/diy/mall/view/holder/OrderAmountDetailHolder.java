/*
 * Fills the price-summary block of the order form: product price, coupon count, pre-payment,
 * remaining tail payment, discount rows and invoice title. bindAmountDetail writes all of these in
 * one pass from the amounts passed in. It also keeps the invoice data, so a tap on the invoice row
 * can reopen the invoice screen with it. A tap on the coupon text instead posts a BusEvent with a
 * new CouponModel, addressed to FillOrderActivity, over the shared EventBus. Tail visibility is
 * set before the note is written, and the note step reads that visibility back, so the two steps
 * must stay in this order.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.util.DateUtils;

public class OrderAmountDetailHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_pre_pay_title)
    TextView tvPrePayTitle;
    @BindView(R.id.tv_pre_pay_info)
    TextView tvPrePayInfo;
    @BindView(R.id.tv_actual_tail_title)
    TextView tvActualTailTitle;
    @BindView(R.id.tv_actual_tail_info)
    TextView tvActualTailInfo;
    @BindView(R.id.tv_discount_title)
    TextView tvDiscountTitle;
    @BindView(R.id.tv_coupon_info)
    TextView tvCouponInfo;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_combine_info)
    TextView tvCombineInfo;
    @BindView(R.id.ll_combine)
    LinearLayout llCombine;
    @BindView(R.id.tv_time_bonus_info)
    TextView tvTimeBonusInfo;
    @BindView(R.id.ll_time_bonus)
    LinearLayout llTimeBonus;
    @BindView(R.id.tv_tail_info_note)
    TextView tvTailInfoNote;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;

    /**
     * The last invoice data passed to bindAmountDetail, or null until then. It is sent as-is to
     * InvoiceActivity on tap.
     */
    private InvoiceActivity.InvoiceData invoiceData;
    private int couponCount;
    private int state;

    public OrderAmountDetailHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fill_order_amount_detail, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Applies one visibility to all five tail-payment views together, so they never show partly.
     */
    private void setTailVisibility(int visibility){
        tvActualTailTitle.setVisibility(visibility);
        tvActualTailInfo.setVisibility(visibility);
        tvPrePayTitle.setVisibility(visibility);
        tvPrePayInfo.setVisibility(visibility);
        tvTailInfoNote.setVisibility(visibility);
    }

    /**
     * When productPrice is null, only the invoice title and the tail visibility change; all price
     * views keep whatever text they showed before.
     */
    public void bindAmountDetail(int state, int couponCount, Float productPrice, Float prepayInfo, Float totalAmount, Float couponAmount, Float timeBonus, Float combineDiscount, InvoiceActivity.InvoiceData data) {
        final Resources resources = itemView.getResources();
        this.invoiceData = data;
        this.couponCount = couponCount;
        // With null data, the invoice title keeps its previous text.
        if (invoiceData != null) {
            tvInvoiceType.setText(invoiceData.getTitle());
        }
        // state 1 shows the pre-pay and tail payment rows
        setTailVisibility(state == 1 ? View.VISIBLE :View.GONE);
        if (null != productPrice) {
            // A couponCount of 0 or below shows the no-usable string; a count of 3 fills the count
            // format with 3.
            tvCoupon.setText(couponCount > 0 ? resources.getString(R.string.coupon_available_format, couponCount) : resources.getString(R.string.no_usable));
            tvProductPrice.setText(resources.getString(R.string.get_price, DateUtils.formatFloat(productPrice)));
            tvPrePayInfo.setText(resources.getString(R.string.get_price, DateUtils.formatFloat(prepayInfo)));
            // tail amount after coupon, time bonus and combine discounts
            tvActualTailInfo.setText(resources.getString(R.string.get_price, DateUtils.formatFloat(totalAmount - couponAmount - timeBonus - combineDiscount)));
            tvCouponInfo.setText(resources.getString(R.string.get_negative_price, DateUtils.formatFloat(couponAmount)));
            // This is true only when state was 1, because setTailVisibility ran just above. For
            // any other state the note text is left as it was.
            if(tvTailInfoNote.getVisibility() == View.VISIBLE){
                StringBuilder discountBuilder = new StringBuilder();
                // A coupon of 0 leaves the builder empty, so the note's discount part is an empty
                // string. A coupon of 10 appends the coupon info text, a space and the discount
                // label in parentheses.
                if(couponAmount > 0){
                    discountBuilder.append(tvCouponInfo.getText())
                            .append(" ")
                            .append("(")
                            .append(resources.getString(R.string.discount))
                            .append(")");
                }
                tvTailInfoNote.setText(resources.getString(R.string.tail_pay_note_format,
                        DateUtils.formatFloat(totalAmount),  discountBuilder.toString()));
            }
            if (timeBonus > 0) {
                tvTimeBonusInfo.setText(resources.getString(R.string.get_negative_price, DateUtils.formatFloat(timeBonus)));
                llTimeBonus.setVisibility(View.VISIBLE);
            } else {
                // These rows are hidden here when their amount is not positive and shown again
                // above once it is.
                llTimeBonus.setVisibility(View.GONE);
            }
            if (combineDiscount > 0) {
                tvCombineInfo.setText(resources.getString(R.string.get_negative_price, DateUtils.formatFloat(combineDiscount)));
                llCombine.setVisibility(View.VISIBLE);
            } else {
                llCombine.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_coupon)
    void gotoCouponList() {
        // The coupon screen is not started here; the bus delivers the empty CouponModel to
        // whatever handles events for FillOrderActivity.
        final BusEvent busEvent = new BusEvent(new CouponModel(), FillOrderActivity.class);
        EventBus.getInstance().post(busEvent);
    }

    @OnClick(R.id.ll_invoice_type)
    void invoiceTypeClicked(){
        final Context context = itemView.getContext();
        // Starts InvoiceActivity directly from the item's context, passing true and the stored
        // invoiceData, which is still null if nothing has been bound.
        context.startActivity(InvoiceActivity.newIntent(context, true, invoiceData));
    }
}
