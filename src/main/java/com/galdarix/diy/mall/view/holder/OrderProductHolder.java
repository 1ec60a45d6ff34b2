/*
 * Displays one product line of an order: name, specification text, a cover image loaded with
 * Glide, and quantity. The constructor inflates item_order_product and binds its views, and bind
 * fills them from a DetailItem. bind writes only four of the bound views, so the progress,
 * deadline, price and info views keep whatever the layout or an earlier use gave them.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.view.RoundImageView;

public class OrderProductHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_product)
    RoundImageView ivProduct;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    @BindView(R.id.tv_spec)
    TextView tvSpec;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_already_number)
    TextView tvAlreadyNumber;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.tv_dead_line)
    TextView tvDeadLine;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.ll_crowd_funding_info)
    LinearLayout llCrowdFundingInfo;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.rl_model)
    RelativeLayout rlModel;

    /**
     * 80 dp converted to pixels for the current display, computed once per holder. For example, at
     * density 2.0 it is 160.
     */
    private int imageSize;

    public OrderProductHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product, parent, false));
        ButterKnife.bind(this, itemView);
        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                itemView.getResources().getDisplayMetrics());
    }

    public void bind(MyOrderModel.OrderItem.DetailItem item) {
        Resources res = itemView.getResources();
        tvProductName.setText(item.getProductName());
        tvSpec.setText(res.getString(R.string.specification_info, item.getSpecString()));
        // Placeholder and error share one drawable, so a missing or failing cover looks the same
        // as one still loading. dontAnimate turns off the transition when the image arrives, and
        // asBitmap decodes the cover as a static bitmap.
        Glide.with(itemView.getContext())
                .load(item.getProductCover())
                .asBitmap()
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .dontAnimate()
                .into(ivProduct);
        tvNum.setText(res.getString(R.string.order_product_num_format, item.getQuantity()));
    }
}
