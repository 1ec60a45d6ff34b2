/*
 * Shows one hot good in the mall home list. bind copies the name, the formatted price and the
 * cover image into the row and remembers the good's id. A tap on ll_root then opens
 * ProductDetailActivity for that id, so the click always uses the most recent bind.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.ui.main.MallFragment;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;

public class MallHomeGoodHolder extends RecyclerView.ViewHolder {
    private static final String TAG = MallHomeGoodHolder.class.getSimpleName();

    @BindView(R.id.goods_riv)
    ImageView ivCover;
    @BindView(R.id.goods_title)
    TextView tvTitle;
    @BindView(R.id.goods_money)
    TextView tvPrice;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * This stays 0 until the first bind; the click handler reads it at tap time.
     */
    private long goodsId;

    public MallHomeGoodHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_home_goods, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final MallFragment.HotGood data) {
        this.goodsId = data.getId();
        tvTitle.setText(data.getName());
        tvPrice.setText(DateUtils.formatFloat(data.getProductPrice()));
        // The cover path goes through RegexUtil.toAbsoluteUrl first. The square default drawable
        // shows while loading and on failure, so a recycled row does not keep showing the previous
        // image.
        Glide.with(ivCover.getContext()).load(RegexUtil.toAbsoluteUrl(data.getCover())).centerCrop()
                .placeholder(R.drawable.ic_default_square).error(R.drawable.ic_default_square).into(ivCover);
    }


    @OnClick(R.id.ll_root)
    void gotoProductDetail() {
        Intent intent = ProductDetailActivity.createIntent(itemView.getContext(), goodsId, 0L);
        itemView.getContext().startActivity(intent);
    }
}
