/*
 * Turns a click on an order row into a bus event: it keeps one OrderInfoHolder and, on each click,
 * posts page params with code 19 and that holder's adapter position to MyOrderActivity.
 */
package com.galdarix.diy.mall.view.holder;

import android.view.View;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.mall.ui.order.MyOrderPresenter;

/**
 * Holds one OrderInfoHolder and posts its row click (action 19) to MyOrderActivity.
 */
final class OrderInfoClickListener implements View.OnClickListener {

    private final OrderInfoHolder holder;

    private OrderInfoClickListener(OrderInfoHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(OrderInfoHolder holder) {
        return new OrderInfoClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so a row that moved since binding reports its
        // current slot; a detached holder reports RecyclerView.NO_POSITION.
        EventBus.getInstance().post(new BusEvent(
                new MyOrderPresenter.PageParams(19, holder.getAdapterPosition()),
                MyOrderActivity.class));
    }
}
