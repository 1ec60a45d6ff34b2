/*
 * Shows one product's name, subtitle and price as a RecyclerView row and lets the user share that
 * product. The constructor inflates the row and binds its views. bind fills the views from a
 * Product and keeps it. The share click reads that kept product to post a DetailEvent on the app's
 * EventBus, so bind must run before the share button can be used.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.DetailEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.ui.goodsdetail.GoodsDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;

public class ProductInfoHolder extends RecyclerView.ViewHolder {
    private final static String TAG = ProductInfoHolder.class.getSimpleName();

    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;
    @BindView(R.id.tv_product_name)
    TextView    tvProductName;
    @BindView(R.id.tv_sub_product_name)
    TextView    tvSubProductName;
    @BindView(R.id.tv_price)
    TextView    tvPrice;

    private Product product;

    public ProductInfoHolder (ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_info, parent, false));
        ButterKnife.bind(this,itemView);
        // The share button is hidden whenever MallApi has no share delegate; INVISIBLE rather than
        // GONE keeps its space in the row layout.
        ibtnShare.setVisibility(MallApi.getInstance().getShareDelegate() == null ? View.INVISIBLE : View.VISIBLE);
    }

    public void bind(Product product) {
        this.product = product;
        tvProductName.setText(product.getProductName());
        tvSubProductName.setText(product.getTitle());
        tvPrice.setText(DateUtils.formatFloat(product.getProductPrice()));
    }

    @OnClick(R.id.ibtn_share)
    void doShare() {
        DetailEvent event = new DetailEvent(GoodsDetailActivity.class);
        event.setTitle(product.getProductName());
        event.setDescription(product.getTitle());
        event.setImageUrl(RegexUtil.toAbsoluteUrl(product.getCover()));
        EventBus.getInstance().post(event);
    }
}
