/*
 * Sets getFlg to 1 on every coupon in the list whose flag is 0, in place, and returns the same
 * list; used after ParseCouponListFunc.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;

import java.util.List;

import rx.functions.Func1;

final class MarkReceivedFunc implements Func1 {

    private static final MarkReceivedFunc INSTANCE = new MarkReceivedFunc();

    private MarkReceivedFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object model) {
        List<CouponModel> models = (List<CouponModel>) model;
        //添加优惠券标记已领取
        for (CouponModel couponModel : models) {
            // Only 0 changes: flags [0, 1, 2] become [1, 1, 2].
            if (couponModel.getGetFlg() == 0) {
                couponModel.setGetFlg(1);
            }
        }

        return models;
    }
}
