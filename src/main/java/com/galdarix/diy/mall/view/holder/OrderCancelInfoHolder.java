/*
 * Holds a row inflated from item_order_cancel_info under the given parent, without attaching it;
 * no data is bound, so the layout shows as inflated.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galdarix.diy.mall.R;

public class OrderCancelInfoHolder extends RecyclerView.ViewHolder {

    public OrderCancelInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_order_cancel_info, parent, false));
    }
}
