/*
 * Renders the payment summary of an order detail screen from a PaymentInfo value. bind switches
 * between two blocks. For a ZC order it fills the pre-sale block with total, first payment, tail
 * payment and coupon, then picks the title and amount of the pay row from orderStatus and stage.
 * For any other order it fills the comment block with total, coupon and paid amount. Views are
 * bound by ButterKnife in the constructor, so bind works only on a fully constructed holder.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailPresenter;
import com.galdarix.diy.util.DateUtils;

public class OrderPaymentInfoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_first_amount)
    TextView tvFirstAmount;

    @BindView(R.id.tv_second_amount)
    TextView tvSecondAmount;

    @BindView(R.id.tv_second_info)
    TextView tvSecondInfo;

    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;

    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;

    @BindView(R.id.ll_pre_sale)
    LinearLayout llPreSale;

    @BindView(R.id.tv_com_total_amount)
    TextView tvComTotalAmount;

    @BindView(R.id.tv_com_coupon_amount)
    TextView tvComCouponAmount;

    @BindView(R.id.tv_actual_pay)
    TextView tvActualPay;

    @BindView(R.id.tv_actual_pay_title)
    TextView tvActualPayTitle;

    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    @BindView(R.id.tv_actual_first_pay)
    TextView tvActualFirstPay;

    @BindView(R.id.tv_actual_first_pay_title)
    TextView tvActualFirstPayTitle;

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the item view itself.
     * ButterKnife.bind must come after super so that itemView is already set.
     */
    public OrderPaymentInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_payment_info, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Re-binding resets the title and amount text. The first-payment row is hidden before the
     * status switch and shown again only by the branches that need it.
     */
    public void bind(OrderDetailPresenter.PaymentInfo pi) {
        Resources res = itemView.getResources();
        boolean isZc = pi.isZcOrder;
        int orderStatus = pi.orderStatus;
        // The two blocks are mutually exclusive: a ZC order shows llPreSale and hides rlComment,
        // and any other order does the reverse.
        llPreSale.setVisibility(isZc ? View.VISIBLE : View.GONE);
        rlComment.setVisibility(!isZc ? View.VISIBLE : View.GONE);
        // Builds the time text as up to three lines: the creation time, then failureMsg and the
        // formatted end time, each added only when non-empty. For example, a failure message with
        // no endTime gives two lines.
        String createTime = res.getString(R.string.order_create_time_format, pi.createTime);
        if (!TextUtils.isEmpty(pi.failureMsg)) {
            createTime += "\n" + pi.failureMsg;
        }
        if (!TextUtils.isEmpty(pi.endTime)) {
            createTime += "\n" + res.getString(R.string.order_tail_time_format, pi.endTime);
        }
        tvCreateTime.setText(createTime);

        if (isZc) {
            tvTotalAmount.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.totalMoney)));
            tvFirstAmount.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.firstPrice)));
            // The tail payment after the electronic coupon. For example, secondPriceAfterCoupon
            // 120 and ecouponMoney 20 give 100, which is shown in tvSecondAmount and reused by
            // several status branches below.
            Float tailAmount = pi.secondPriceAfterCoupon - pi.ecouponMoney;
            tvSecondAmount.setText(res.getString(R.string.get_price, DateUtils.formatFloat(tailAmount)));
            tvCouponAmount.setText(res.getString(R.string.get_negative_price, DateUtils.formatFloat(pi.ecouponMoney)));
            StringBuilder coupon = new StringBuilder();
            // The note gets a coupon suffix only when ecouponMoney is positive. The suffix copies
            // the text just set on tvCouponAmount, so that line must stay before this one. With no
            // coupon, the format receives an empty string.
            if (pi.ecouponMoney > 0) {
                coupon.append(tvCouponAmount.getText()).append(" (").append(res.getString(R.string.discount)).append(")");
            }
            tvSecondInfo.setText(res.getString(R.string.tail_pay_note_format,
                    DateUtils.formatFloat(pi.secondPriceAfterCoupon), coupon.toString()));

            tvActualFirstPay.setVisibility(View.GONE);
            tvActualFirstPayTitle.setVisibility(View.GONE);
            switch (orderStatus) {

                // Statuses -1, -10 and -2 show the first-payment row and the tail amount. The
                // title reads as still due when stage is 1 and as paid at any other stage.
                case -1:
                case -10:
                case -2:
                    tvActualFirstPay.setVisibility(View.VISIBLE);
                    tvActualFirstPayTitle.setVisibility(View.VISIBLE);
                    tvActualFirstPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.firstPrice)));
                    tvActualPayTitle.setText(pi.stage == 1 ? R.string.need_pay_second_title : R.string.has_paid_second_title);
                    tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(tailAmount)));
                    break;

                // Status 0 shows payMoney under the first-payment-due title and leaves the
                // first-payment row hidden.
                case 0:
                    tvActualPayTitle.setText(R.string.need_pay_first_title);
                    tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.payMoney)));
                    break;

                // Statuses -7 and -6: at stage 1 only the first price is shown as due, using
                // need_pay_first rather than need_pay_first_title. At any other stage the
                // first-payment row appears and the tail amount is shown as due.
                case -7:
                case -6:
                    if (pi.stage == 1) {
                        tvActualPayTitle.setText(R.string.need_pay_first);
                        tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.firstPrice)));
                    } else {
                        tvActualFirstPay.setVisibility(View.VISIBLE);
                        tvActualFirstPayTitle.setVisibility(View.VISIBLE);
                        tvActualFirstPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.firstPrice)));
                        tvActualPayTitle.setText(R.string.need_pay_second_title);
                        tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(tailAmount)));
                    }
                    break;

                // Statuses 15 and 99 show the first-payment row, with payMoney instead of
                // tailAmount as the second amount due.
                case 15:
                case 99:
                    tvActualFirstPay.setVisibility(View.VISIBLE);
                    tvActualFirstPayTitle.setVisibility(View.VISIBLE);
                    tvActualFirstPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.firstPrice)));
                    tvActualPayTitle.setText(R.string.need_pay_second_title);
                    tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.payMoney)));
                    break;

                // Any other status: stage 1 shows the first price as due, stage 2 shows the first
                // row and the tail as due, and any other stage shows the tail as already paid.
                default:
                    if (pi.stage == 1) {
                        tvActualPayTitle.setText(R.string.need_pay_first_title);
                        tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.firstPrice)));
                    } else {
                        tvActualFirstPay.setVisibility(View.VISIBLE);
                        tvActualFirstPayTitle.setVisibility(View.VISIBLE);
                        tvActualFirstPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.firstPrice)));
                        tvActualPayTitle.setText(pi.stage == 2 ? R.string.need_pay_second_title : R.string.has_paid_second_title);
                        tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(tailAmount)));
                    }
                    break;
            }
        } else {
            tvComTotalAmount.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.totalMoney)));
            tvComCouponAmount.setText(res.getString(R.string.get_negative_price, DateUtils.formatFloat(pi.ecouponMoney)));
            // Statuses 0, -6 and -7 title the amount as still to pay, and every other status
            // titles it as paid; for example, status 15 gives already_pay. The colon is appended
            // in code, not taken from the string resource.
            int payTitleId = orderStatus != 0 && orderStatus != -6 && orderStatus != -7 ?
                    R.string.already_pay : R.string.need_pay;
            tvActualPayTitle.setText(res.getString(payTitleId) + "：");
            tvActualPay.setText(res.getString(R.string.get_price, DateUtils.formatFloat(pi.payMoney)));
        }
    }
}
