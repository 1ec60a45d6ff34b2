/*
 * Success callback for ShoppingCartPresenter.deleteCartGoods: it reads the shop list left after
 * deletion and the new totals, and redraws the cart with them.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.model.ShoppingCart;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import rx.functions.Action1;

final class DeleteSuccessAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private DeleteSuccessAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new DeleteSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        JsonPathReader reader = (JsonPathReader) response;
        // The anonymous TypeRef keeps the element type, so each entry is mapped to
        // ShoppingCart.Shop.
        List<ShoppingCart.Shop> list = reader.readList("$.data.shopList", new TypeRef<List<ShoppingCart.Shop>>() {
        });

        String warePrice = reader.readString("$.data.warePrice");
        int choGoodsNum = reader.readInteger("$.data.choGoodsNum");
        int goodsNum = reader.readInteger("$.data.goodsNum");

        // The view gets the server's totals rather than recomputing them from the removed goods.
        presenter.view.showCartInfo(list, warePrice, choGoodsNum, goodsNum);
    }
}
