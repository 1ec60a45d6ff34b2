/*
 * Shows one product row in a RecyclerView list. The constructor inflates the row and binds its
 * views. bindProduct fills the title, price, cover and an optional progress bar from a
 * GoodsListPresenter.ProductModel, and a tap on the row root opens the product detail page.
 * bindProduct stores the product id that the click handler reads later; until it runs, a tap
 * passes the default id 0.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.ui.goodslist.GoodsListPresenter;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;

public class GoodsListHolder extends RecyclerView.ViewHolder {

    private static final String TAG = GoodsListHolder.class.getSimpleName();

    @BindView(R.id.goods_riv)
    ImageView ivCover;

    @BindView(R.id.goods_title)
    TextView tvTitle;

    @BindView(R.id.goods_money)
    TextView tvPrice;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_percent)
    TextView tvPercent;

    /**
     * Uses the productId saved by the last bindProduct call, so a recycled row opens whichever
     * product it currently shows.
     */
    @OnClick(R.id.ll_root)
    void gotoProductDetail() {
        Intent intent = ProductDetailActivity.createIntent(itemView.getContext(), productId, 0L);
        itemView.getContext().startActivity(intent);
    }

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private long productId;

    public GoodsListHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list, parent, false));

        ButterKnife.bind(this, itemView);
    }

    public void bindProduct(final GoodsListPresenter.ProductModel productModel) {
        productId = productModel.getProduct().getId();
        tvTitle.setText(productModel.getProduct().getName());
        tvPrice.setText(DateUtils.formatFloat(productModel.getProduct().getProductPrice()));

        Glide.with(ivCover.getContext())
                .load(RegexUtil.toAbsoluteUrl(productModel.getProduct().getCover())).asBitmap().placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square).into(ivCover);

        // Both branches set visibility because holders are reused: a row without a model must hide
        // a bar that an earlier product left visible, and a row with a model must show it again.
        Product.Model model = productModel.getProductModel();
        if (model != null) {
            progressBar.setVisibility(View.VISIBLE);
            tvPercent.setVisibility(View.VISIBLE);
            // intValue truncates, so a rate of 67.8 sets the bar to 67, while the label formats
            // the unrounded rate.
            int progress = model.getProgressRate().intValue();
            progressBar.setProgress(progress);
            tvPercent.setText(itemView.getResources()
                                      .getString(R.string.percent_num_format,
                                                 DateUtils.formatFloat(model.getProgressRate())));
        } else {
            progressBar.setVisibility(View.GONE);
            tvPercent.setVisibility(View.GONE);
        }
    }
}
