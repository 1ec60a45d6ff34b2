/*
 * Inflates the section header of the mall home goods list and binds its "more" text view, whose
 * clicks the binding routes to gotoGoodList. The header carries no data, so there is no bind
 * method.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;

public class MallHomeGoodHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_more)
    TextView headerMore;

    @OnClick(R.id.header_more)
    void gotoGoodList() {
    }

    public MallHomeGoodHeaderHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_home_goods_header, parent, false));

        ButterKnife.bind(this, itemView);
    }

}
