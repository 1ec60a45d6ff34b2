/*
 * Pairs the mall presenter's requests (advert groups, banners, group plates, paged group products,
 * recommendations) with the view methods that receive the results. Plate and product results
 * arrive as JsonPathReader and are read by path in the view.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.AdverGroup;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.util.JsonPathReader;

import java.util.List;

/**
 * contract of {@link MallFragment}
 */
public interface MallFragmentContract {

    interface Presenter extends BaseMVPPresenter {
        void requestAdverGroup(long shopId);

        void requestBannerByKey(String channel);

        void requestGroupDataByGroupId(long groupId);

        /**
         * pageIndex starts at 1 on the fragment side and grows by one per page shown.
         */
        void requestGroupProductsByGroupId(long groupId, int pageIndex);

        void requestRecommendation(long shopId);
    }

    interface ContainerView extends BaseMVPView<Presenter> {

        void showAdverGroup(List<AdverGroup> adverGroups);

        void showGroupPlateData(JsonPathReader response);

        void showGroupProductionsData(JsonPathReader response);

        void showShoppingHomeBanner(List<BannerInfo> entities);
    }

}
