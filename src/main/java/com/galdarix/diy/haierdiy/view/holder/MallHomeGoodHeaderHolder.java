/*
 * Shows the header row of the mall home goods list; tapping its header_more view opens
 * GoodsListActivity.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.mall.ui.goodslist.GoodsListActivity;

public class MallHomeGoodHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_more)
    TextView headerMore;


    public MallHomeGoodHeaderHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_home_goods_header, parent, false));
        ButterKnife.bind(this, itemView);
    }


    /**
     * This method must not be private, because the binding class in this package calls it
     * directly.
     */
    @OnClick(R.id.header_more)
    void gotoGoodList() {
        // Always passes the same fixed arguments, since the header carries no item data.
        itemView.getContext().startActivity(GoodsListActivity.newIntent(itemView.getContext(), 0L, "PT"));
    }
}
