/*
 * Maps each bus event to whatever GoodsListActivity.isTargetEvent returns for it and the bound
 * activity; the event must be a BusEvent or the cast throws.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class TypesResultMapper implements Func1 {
    private final GoodsListActivity activity;

    private TypesResultMapper(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(GoodsListActivity activity) {
        return new TypesResultMapper(activity);
    }

    @Override
    public Object call(Object event) {
        return GoodsListActivity.isTargetEvent(activity, (BusEvent) event);
    }
}
