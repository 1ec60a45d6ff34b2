/*
 * Pairs the coupon presenter's requests with the view callbacks that answer them; the activity
 * calls the Presenter methods and implements ContainerView.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.CouponModel;

import java.util.List;

public interface CouponContract {
    interface Presenter extends BaseMVPPresenter {
        void getCoupon(int position, long id);

        void getCouponMineList(String status);

        void getCouponByShopAndUser(long shopId);

        void getMineAvailableEcouponList(String settleNo);

        void exchangeCoupon(String settleNo, long shopId, String redeemCode);
    }

    interface ContainerView extends BaseMVPView<Presenter> {
        void showCouponList(List<CouponModel> model);
        /**
         * Signals that a coupon was claimed; the activity ignores the id and reloads its list.
         */
        void getCoupon(int couponId);
        void exchangeCoupon();
    }
}
