/*
 * Shows a single line of time-limited bonus information, built from a formatted string resource.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;

public class GoodsDetailTimeBonusHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_info)
    TextView tvInfo;

    public GoodsDetailTimeBonusHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_time_bonus, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(String exchangeEndTime, int bonusPoint) {
        // The resource is filled with the end time, then the bonus points, and the result is
        // parsed as HTML, so any markup in the resource or in exchangeEndTime is rendered.
        tvInfo.setText(Html.fromHtml(itemView.getResources().getString(R.string.time_bonus_format, exchangeEndTime, bonusPoint)));
    }
}
