/*
 * Connects a cart row's amount picker to its holder: each change writes the new quantity into the
 * bound cart product, then reports cart id, package id and amount to the holder's listener.
 */
package com.galdarix.diy.mall.view.holder;

import com.galdarix.diy.mall.view.AmountView;

final class ShoppingCartAmountListener implements AmountView.ChangeAmountListener {

    private final ShoppingCartProductHolder holder;

    private ShoppingCartAmountListener(ShoppingCartProductHolder holder) {
        this.holder = holder;
    }

    public static AmountView.ChangeAmountListener create(ShoppingCartProductHolder holder) {
        return new ShoppingCartAmountListener(holder);
    }

    @Override
    public void onChangeAmount(int amount) {
        // The model is updated first, so it already holds the new quantity when the listener is
        // called.
        holder.cartProduct.setQuantity(amount);
        holder.listener.onItemAmountClicked(
                holder.cartProduct.getId(), holder.cartProduct.getPackageId(),amount);
    }
}
