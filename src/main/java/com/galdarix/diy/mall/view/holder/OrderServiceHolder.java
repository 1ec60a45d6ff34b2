/*
 * Row holder for the order service entry: it inflates item_order_service without attaching it to
 * the parent, binds the service layout, and turns a tap on it into an event on the shared bus.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.ActionEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;

public class OrderServiceHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.ll_service)
    LinearLayout llService;

    public OrderServiceHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_service, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.ll_service)
    void contactSeller() {
        // The event carries only the activity class, with no row position or order data.
        EventBus.getInstance().post(new ActionEvent(OrderDetailActivity.class));
    }
}
