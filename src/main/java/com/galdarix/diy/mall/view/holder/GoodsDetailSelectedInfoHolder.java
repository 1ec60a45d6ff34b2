/*
 * Row in a product detail list that shows a summary of the current selection. When tapped, it
 * reports its position through the app's EventBus. bind writes text built from a ProductInfoItem.
 * The tap handler does not use the bound item; it posts a new one.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.goodsdetail.GoodsDetailPresenter;
import com.galdarix.diy.mall.ui.goodsdetail.GoodsDetailProductFragment;

public class GoodsDetailSelectedInfoHolder extends RecyclerView.ViewHolder {
    private static final String TAG = GoodsDetailSelectedInfoHolder.class.getSimpleName();

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    public GoodsDetailSelectedInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_chosen_info, parent, false));
        ButterKnife.bind(this, itemView);

    }

    /**
     * Builds the title, then, for a positive quantity, a space, the fixed quantity label and the
     * number. A title "Red" with quantity 2 gives "Red 数量：2". With no title and a zero or negative
     * quantity, the builder stays empty and the alternate title is shown instead.
     */
    public void bind(GoodsDetailPresenter.ProductInfoItem productInfoItem) {
        StringBuilder builder = new StringBuilder();
        // Appends the title when it is not empty.
        if (!TextUtils.isEmpty(productInfoItem.getTitle())) {
            builder.append(productInfoItem.getTitle());
        }
        if (productInfoItem.getQuantity() > 0) {
            builder.append(" " + "数量：").append(productInfoItem.getQuantity());
        }
        if (builder.length() > 0) {
            tvInfo.setText(builder.toString());
        } else {
            tvInfo.setText(productInfoItem.getAlternateTitle());
        }
    }

    @OnClick(R.id.rl_root)
    void itemClicked() {
        GoodsDetailPresenter.ProductInfoItem productInfoItem = new GoodsDetailPresenter.ProductInfoItem();
        productInfoItem.setPriority(getAdapterPosition());
        BusEvent<GoodsDetailPresenter.ProductInfoItem> event = new BusEvent<GoodsDetailPresenter.ProductInfoItem>(productInfoItem, GoodsDetailProductFragment.class);
        EventBus.getInstance().post(event);
    }
}
