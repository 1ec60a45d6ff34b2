/*
 * Defines the two sides of the goods-list screen. The Presenter loads product specifications,
 * product types and filtered, sorted pages of products. The ContainerView receives each result
 * through a matching callback and, as a BaseMVPView, is handed its presenter when the presenter
 * attaches itself.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.ProductType;

import java.util.List;

public interface GoodsListContract {
    interface Presenter extends BaseMVPPresenter {
        void getProductSpec(long productId);
        // 获取商品类目
        void getProductTypes();
        void getProductsByCondition(
                // 关键字
                String searchKey
                // 店铺ID
                ,long shopId
                // 商品类目
                ,long productSpecId
                // 筛选条件: 商品颜色
                ,String color
                // 筛选条件: 商品分类
                ,String productsArea
                // 商品排序类型
                ,String sortType
                // 升降序
                ,String asc
                // 页码
                ,int pageNum);
    }

    interface ContainerView extends BaseMVPView<Presenter> {
        /**
         * Receives the specification list loaded by Presenter.getProductSpec.
         */
        void getProductSpec(List<GoodsListPresenter.Spec> specs);

        void getProductTypes(List<ProductType> productTypes);

        void showProducts(List<GoodsListPresenter.ProductModel> products);
    }
}
