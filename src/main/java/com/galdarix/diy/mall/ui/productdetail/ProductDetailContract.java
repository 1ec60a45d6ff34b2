package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductComment;
import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.util.JsonPathReader;

import java.util.List;

/**
 * 产品详情界面契约
 */
public interface ProductDetailContract {
    /**
     * Implemented by the activity; the presenter calls back into it only through these methods and
     * the base view.
     */
    interface ContainerView extends BaseMVPView<Presenter> {
        /**
         * 展现产品详情的专用方法
         * @param reader jsonPath阅读器
         */
        void generateProductInfo(JsonPathReader reader);

        /**
         * 批量添加评论
         * @param list 评论列表
         * @param allCount 全部评论数
         * @param imageCount 有图评论数
         */
        void addComment(List<ProductComment> list, int allCount, int imageCount);

        /**
         * 添加话题
         * @param list 话题列表
         * @param refresh true 发起请求刷新现有数据
         */
        void addTopics(List<ProductTopic> list, boolean refresh);

        /**
         * 显示产品选项
         * @param list spec列表
         * @param unit 套餐单元
         */
        void showProductSpec(List<ProductSelectSpec> list, Product.PackageUnit unit);

        /**
         * 产品收藏状态
         * @param state 收藏状态
         */
        void changeCollectState(boolean state);
    }

    /**
     * Each request method reports its result through ContainerView callbacks instead of a return
     * value.
     */
    interface Presenter extends BaseMVPPresenter {
        /**
         * 获取产品在线详情信息
         * @param productId 产品ID
         * @param packageId 套餐ID
         */
        void getProductInfo(long productId, long packageId);

        /**
         * 获取产品的话题列表
         * @param productId 产品ID
         * @param offset 起始位置
         * @param size 请求长度
         */
        void getProductTopic(long productId, int offset, int size);

        /**
         * 收藏产品
         * @param productId 产品ID
         * @param packageId 套餐ID
         * @param isCollected 是否收藏
         */
        void changeCollectState(long productId, long packageId, boolean isCollected);

        /**
         * 用户创建话题
         * @param productId 产品ID
         * @param inputMsg 话题内容
         */
        void createProductTopic(long productId, String inputMsg);

        /**
         * 用户提交话题或回复
         * @param userId 用户ID
         * @param productId 产品ID
         * @param inputMsg 用户内容
         */
        void submitProductTopic(long userId, long productId, String inputMsg);

        /**
         * 获取评论列表,{@code offset, pageSize}为分页信息
         * @param productId 产品ID
         * @param type 评论类型
         * @param offset 分页
         * @param pageSize 请求长度
         */
        void getGoodComment(long productId, int type, int offset, int pageSize);

        /**
         * 规格选型
         * @param productId 产品
         * @param packageId 套餐
         * @param specs spec
         */
        void selectProduct(long productId, long packageId, String specs);
    }
}
