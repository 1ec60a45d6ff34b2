/*
 * Success callback for ShoppingCartPresenter.requestCartInfo: it reads the shop list and the cart
 * totals from a JSON response, then redraws the whole cart through one showCartInfo call on the
 * presenter's view.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.mall.data.model.ShoppingCart;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import rx.functions.Action1;

final class CartInfoSuccessAction implements Action1 {
    private final ShoppingCartPresenter presenter;

    private CartInfoSuccessAction(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ShoppingCartPresenter presenter) {
        return new CartInfoSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        // Each emitted item must be a JsonPathReader; any other type fails here with
        // ClassCastException.
        JsonPathReader reader = (JsonPathReader) response;
        // The anonymous TypeRef subclass keeps the generic element type, so each entry is mapped
        // to ShoppingCart.Shop.
        List<ShoppingCart.Shop> list = reader.readList("$.data.shopList", new TypeRef<List<ShoppingCart.Shop>>() {
        });

        String warePrice = reader.readString("$.data.warePrice");
        int choGoodsNum = reader.readInteger("$.data.choGoodsNum");
        int goodsNum = reader.readInteger("$.data.goodsNum");

        presenter.view.showCartInfo(list, warePrice, choGoodsNum, goodsNum);
    }
}
