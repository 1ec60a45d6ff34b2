/*
 * Success callback for ShoppingCartPresenter.checkCartNum: it reads the same shop list and totals
 * as the cart load response and redraws the whole cart from them.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.model.ShoppingCart;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import rx.functions.Action1;

final class CheckCartNumSuccessAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private CheckCartNumSuccessAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new CheckCartNumSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        JsonPathReader reader = (JsonPathReader) response;
        // The anonymous TypeRef keeps the List<ShoppingCart.Shop> element type for the JSON
        // mapping.
        List<ShoppingCart.Shop> list = reader.readList("$.data.shopList", new TypeRef<List<ShoppingCart.Shop>>() {
        });

        String warePrice = reader.readString("$.data.warePrice");
        int choGoodsNum = reader.readInteger("$.data.choGoodsNum");
        int goodsNum = reader.readInteger("$.data.goodsNum");

        // The full list and all three totals are replaced, not only the line whose quantity was
        // checked.
        presenter.view.showCartInfo(list, warePrice, choGoodsNum, goodsNum);
    }
}
