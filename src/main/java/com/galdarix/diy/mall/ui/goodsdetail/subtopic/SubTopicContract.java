/*
 * Pairs the sub-topic presenter and view. The presenter loads a page of child topics or submits a
 * reply, and the view receives results through showTopic, where isReply marks the outcome of a
 * post rather than a page of topics.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.ProductTopic;

import java.util.List;

public interface SubTopicContract {

    interface Presenter extends BaseMVPPresenter {

        /**
         * id is the parent topic, and pageNumber counts from 1 as SubTopicActivity uses it.
         */
        void getProductTopic(long productId, long id, int pageNumber, int pageSize);

        void submitProductTopic(long productId, long productTopicId, String content);
    }

    interface ContainerView extends BaseMVPView<Presenter> {

        void showTopic(List<ProductTopic> topics, boolean isReply);
    }

}
