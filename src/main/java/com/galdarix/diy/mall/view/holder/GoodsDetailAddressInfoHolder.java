/*
 * Shows the delivery-address row of a product detail list. The constructor binds the outer
 * layout_info block and wraps it in IncludeVew to reach the title, info text and divider inside
 * it. It then sets the location icon and the deliver_to title and hides the divider, all once.
 * After that, setInfo only changes the info text.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;

public class GoodsDetailAddressInfoHolder extends RecyclerView.ViewHolder {
    private static final String TAG = GoodsDetailAddressInfoHolder.class.getSimpleName();

    @BindView(R.id.layout_info)
    View view;
    private IncludeVew includeView;

    /**
     * Binds against the included block, not the whole row, so ids such as tv_title are searched
     * only inside that block.
     */
    static class IncludeVew {
        public IncludeVew(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.h_line)
        View line;

    }

    public GoodsDetailAddressInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_address_info, parent, false));
        Context context = parent.getContext();
        ButterKnife.bind(this, itemView);
        // Must come after ButterKnife.bind, because view is null until then.
        includeView = new IncludeVew(view);
        includeView.tvInfo.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_local,
                context.getTheme()), null, null, null);
        includeView.tvTitle.setText(context.getString(R.string.deliver_to));
        // This row never shows the divider line of the included block.
        includeView.line.setVisibility(View.GONE);
    }

    public void setInfo(String info) {
        includeView.tvInfo.setText(info);
    }
}
