package com.galdarix.diy.mall.view.holder;

import android.view.View;

/**
 * Holds one OrderInfoHolder and routes its clicks to OrderInfoHolder.handleClick.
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
        OrderInfoHolder.handleClick(holder, view);
    }
}
