/*
 * Coupon summary row on the product detail screen. bind stores the coupon and the product and
 * writes the summary text. A tap on the row posts a bus message addressed to the detail activity.
 */
package com.galdarix.diy.mall.view.holder;

import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;

public class ProductDetailCouponHolder extends BaseHolder {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private CouponModel coupon;
    private Product product;

    public ProductDetailCouponHolder(ViewGroup parent) {
        super(parent, R.layout.item_product_detail_coupon);
    }

    public void bind(CouponModel coupon, Product product) {
        this.coupon = coupon;
        this.product = product;
        // A null coupon shows the no-usable-coupon text instead of an amount.
        if (coupon == null) {
            tvContent.setText(R.string.no_usable);
        } else if (coupon.getIsCut() > 0) {
            // 有使用限制
            String text = getString(R.string.coupon_limit_short_format, coupon.getIsCut()) + getString(R.string.coupon_format, coupon.getPrice().intValue());
            // The limit prefix and the amount are concatenated. intValue truncates the price, so
            // 10.9 shows as 10.
            tvContent.setText(text);
        } else {
            // 无使用限制
            String text = getString(R.string.coupon_no_limit_short) + getString(R.string.coupon_format, coupon.getPrice().intValue());
            // The price is truncated the same way, with the no-limit prefix instead of a
            // threshold.
            tvContent.setText(text);
        }
    }

    @OnClick(R.id.ll_root)
    void itemClicked() {
        // Message.obtain takes a pooled Message. Only its what field is set, to 202, and the
        // message is wrapped with ProductDetailActivity.class in a BusEvent posted on the shared
        // EventBus.
        Message tag = Message.obtain();
        tag.what = 202;
        EventBus.getInstance().post(new BusEvent(tag, ProductDetailActivity.class));
    }
}
