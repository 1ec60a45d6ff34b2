/*
 * Defines the contract between the main screen and its presenter. ContainerView is the activity
 * side: it combines the mine, shopping-home and test view roles, so one object can forward results
 * to any tab. Presenter extends BannerPresenter with requests for hot goods, user info and
 * shopping-home data, and ContainerView receives the resulting observables or values.
 */
package com.galdarix.diy.haierdiy.ui.main;

import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.base.BannerPresenter;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.util.JsonPathReader;

import java.util.List;

import rx.Observable;

/**
 * 表示-逻辑 公有接口
 */
public interface MainContract {
    /**
     * MainActivity implements this and forwards each inherited view call to the matching tab
     * fragment.
     */
    interface ContainerView extends BaseMVPView<Presenter>, MineUserView, ShoppingHomeView, TestView {
        /**
         * 按类型(type) 获取banner
         * @param observable type 对应的banner list的 observable
         */
        void getBannerInfo(String type, Observable<List<BannerInfo>> observable);

        /** 显示 shopping home data */
        void getShoppingHomeData(Observable<JsonPathReader> observable);

        /** 请求更多 hot goods */
        void requestMoreHotGood(int page, int size);
    }

    interface Presenter extends BannerPresenter {
        /**
         * Called by the activity with the page and size from requestMoreHotGood.
         */
        void getHotProductPage(int pageNo, int productCount);

        /** 获取Local data */
        void getLocalData();

        /** 获取Remote data */
        void getRemoteData();

        /** 刷新用户信息 */
        void updateUserInfo(boolean update);

        /**
         * Results come back as an observable through ContainerView.getShoppingHomeData.
         */
        void requestShoppingHomeData();

        /**
         * 获取用户信息
         */
        void getLoginUserInfo();

        /**
         * 查询 shopping home data
         */
        void queryShoppingHomeData();
    }

    /**
     * Receives the local, remote and category strings the presenter produces.
     */
    interface TestView {
        void setLocalData(String data);

        void setRemoteData(String data);

        void showGoodCategory(String data);
    }

    /** 我的 */
    interface MineUserView {
        void showMineUserInfo(UserInfo userInfo);
    }

    interface ShoppingHomeView {
        /**
         * 类型为shopping home的banner
         */
        void showShoppingHomeBanner(List<BannerInfo> list);

        /**
         * data is the shopping home response read through JSON paths.
         */
        void showShoppingHomeData(JsonPathReader data);

        void showMoreHotGood(JsonPathReader reader);
    }
}
