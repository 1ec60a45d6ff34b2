/*
 * Shows one product as a RecyclerView row. The constructor inflates the vertical item layout,
 * binds its views through ButterKnife and reshapes the title, image and price. bindProduct fills
 * the row from a MallFragment.GroupProduct and remembers its id. A tap anywhere on the root then
 * opens the product detail screen for that id.
 */
package com.galdarix.diy.mall.view.holder;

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
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.api.PriceFormatter;
import com.galdarix.diy.mall.ui.mall.MallFragment;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.RegexUtil;

public class AirHomeGoodHolder extends RecyclerView.ViewHolder {
    private static final String TAG = AirHomeGoodHolder.class.getSimpleName();
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_text)
    TextView tvText;


    /**
     * Set by bindProduct and read by gotoProductDetail; it holds 0 until the first bind.
     */
    private long productId;

    public AirHomeGoodHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.air_item_mall_home_vertical, parent, false));
        // Must come before any field access below, since the annotated views stay null until
        // bound.
        ButterKnife.bind(this, itemView);
        // Limits the title to a single line whose height wraps that line.
        tvTitle.setMaxLines(1);
        /*一个控件正在被参数设置主程中，那么该空间的所属的布局的LayoutParams就可以强制转换为括号中的类型*/
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivProduct.getLayoutParams();
        // Fixes the image height from a dimension resource, converted to whole pixels.
        layoutParams1.height = itemView.getResources().getDimensionPixelSize(R.dimen.air_item_image_view_height);
        ivProduct.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvPrice.getLayoutParams();
        // Only the left and bottom margins get values; top and right become 0.
        layoutParams2.setMargins(itemView.getResources().getDimensionPixelSize(R.dimen.product_comment_divider_size),
                0, 0,
                itemView.getResources().getDimensionPixelSize(R.dimen.setting_relativeLayout_left));
        tvPrice.setLayoutParams(layoutParams2);
    }

    public void bindProduct(MallFragment.GroupProduct product) {
        productId = product.getId();
        // The cover path is made absolute before loading, and the same square drawable shows while
        // loading and on failure.
        Glide.with(ivProduct.getContext())
                .load(RegexUtil.toAbsoluteUrl(product.getCover()))
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .into(ivProduct);
        tvTitle.setText(product.getName());
        tvPrice.setText(PriceFormatter.formatPrice(itemView.getContext(), product.getPrice()));
    }

    @OnClick(R.id.ll_root)
    @SuppressWarnings("unused")
    void gotoProductDetail() {
        Intent intent = ProductDetailActivity.createIntent(itemView.getContext(), productId, 0);
        itemView.getContext().startActivity(intent);
    }
}
