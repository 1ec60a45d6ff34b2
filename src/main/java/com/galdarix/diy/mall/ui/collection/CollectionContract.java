/*
 * Pairs the collection screen's presenter and view: the presenter loads pages and removes products
 * by an id string, and the view gets each page as a JsonPathReader and a signal once removal
 * succeeds.
 */
package com.galdarix.diy.mall.ui.collection;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public interface CollectionContract {

    interface Presenter extends BaseMVPPresenter {

        void getProductCollect(int page, int pageSize);

        void cancelCollectProducts(String ids);

    }

    interface ContainerView extends BaseMVPView<Presenter> {

        void showCollection(JsonPathReader pathReader);

        void showCancel();


    }
}
