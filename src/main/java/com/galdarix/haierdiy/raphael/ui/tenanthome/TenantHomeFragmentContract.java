/*
 * Pairs the tenant home presenter with its view. The presenter requests banners and adverts by
 * shop key, and the view receives each result list; TenantHomeFragment requests adverts only after
 * showShoppingHomeBanner has run.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.haierdiy.raphael.data.model.AdverData;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;

import java.util.List;

public interface TenantHomeFragmentContract {

    interface Presenter extends BaseMVPPresenter {
        void getTenantBannerByKey(String shopKey);

        void getAdversByTenantPage(String shopKey);
    }

    interface ContainerView extends BaseMVPView<Presenter> {
        void showShoppingHomeBanner(List<BannerInfo> bannerInfos);

        void showAdverData(List<AdverData> adverData);
    }
}
