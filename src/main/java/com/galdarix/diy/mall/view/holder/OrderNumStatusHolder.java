/*
 * Shows an order number, formatted through order_id_format, beside the order's status name.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;

public class OrderNumStatusHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    public OrderNumStatusHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_num_status, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * orderId fills the format unchanged; unlike OrderInfoHolder, no second id is appended here.
     */
    public void bind(String orderId, String orderStatusName) {
        Resources res = itemView.getResources();
        tvOrderId.setText(res.getString(R.string.order_id_format, orderId));
        tvOrderStatus.setText(orderStatusName);
    }
}
