/*
 * Handles the delete response that follows a collect. It reads the boolean at $.success and picks
 * one of two outcomes. When it is true, the cart is redrawn from the response and one fixed
 * message is shown. Otherwise only a different fixed message is shown, and the list on screen
 * stays as it was.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.model.ShoppingCart;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import rx.functions.Action1;

final class CollectSuccessAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private CollectSuccessAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new CollectSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        JsonPathReader reader = (JsonPathReader) response;
        boolean check = reader.readBoolean("$.success");
        // The data fields are read only when the check is true, so a failed removal never parses
        // $.data.
        if (check) {
            List<ShoppingCart.Shop> list = reader.readList("$.data.shopList", new TypeRef<List<ShoppingCart.Shop>>() {
            });

            String warePrice = reader.readString("$.data.warePrice");
            int choGoodsNum = reader.readInteger("$.data.choGoodsNum");
            int goodsNum = reader.readInteger("$.data.goodsNum");

            // The cart is redrawn before the message, so the toast appears over the updated list.
            presenter.view.showCartInfo(list, warePrice, choGoodsNum, goodsNum);
            presenter.view.handleMessage("商品收藏成功，并已从购物车中移除", false);
        } else {
            presenter.view.handleMessage("商品收藏成功", false);
        }
    }
}
