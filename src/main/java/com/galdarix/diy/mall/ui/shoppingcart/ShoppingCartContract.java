/*
 * MVP contract for the cart screen: the presenter fetches, deletes, re-counts, collects and marks
 * cart goods, and the view receives the shops, total price and goods counts.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.ShoppingCart;

import java.util.List;

public interface ShoppingCartContract {
    interface Presenter extends BaseMVPPresenter { //presenter层接口
        void requestCartInfo();

        void deleteCartGoods(String goodsIds);

        void checkCartNum(long cartId, long productId, int amount);

        void collectProducts(String goodsIds, String specPackageIds);

        /**
         * The activity passes status as "balance" or "normal", and cartIds as comma-joined ids.
         */
        void choiceGoodsStatus(String cartIds, String status);
    }

    interface ContainerView extends BaseMVPView<ShoppingCartContract.Presenter> {
        void showCartInfo(List<ShoppingCart.Shop> shops, String totalPrice, int quantity, int onShelfGoodsCount);
    }
}
