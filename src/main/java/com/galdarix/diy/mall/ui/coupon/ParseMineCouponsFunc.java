/*
 * Reads the available coupons at $.data.result and normalizes each one in place before
 * getMineAvailableEcouponList shows the list.
 */
package com.galdarix.diy.mall.ui.coupon;

import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.util.JsonPathReader;

import java.util.List;

import rx.functions.Func1;

final class ParseMineCouponsFunc implements Func1 {
    private final CouponPresenter presenter;

    private ParseMineCouponsFunc(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(CouponPresenter presenter) {
        return new ParseMineCouponsFunc(presenter);
    }

    @Override
    public Object call(Object reader) {
        JsonPathReader jsonPath = (JsonPathReader) reader;
        List<CouponModel> result = jsonPath.read("$.data.result", new ParseMineCouponsTypeRef(presenter));
        // For each coupon a getFlg of 0 becomes 1 and a null useStatus becomes "normal"; a coupon
        // with flag 0 and no status leaves with 1 and "normal", and other values stay as they are.
        for (int i=0;i < result.size();i++) {
            CouponModel couponModel = result.get(i);
            if (couponModel.getGetFlg() == 0) {
                couponModel.setGetFlg(1);
            }
            if (couponModel.getUseStatus() == null) {
                couponModel.setUseStatus("normal");//标注为正常可用优惠券
            }
        }
        return result;
    }
}
