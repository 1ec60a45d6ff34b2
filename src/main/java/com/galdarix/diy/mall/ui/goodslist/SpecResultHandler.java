/*
 * Handles each bus event by casting it to BusEvent and passing it to
 * GoodsListActivity.onSpecOrFilterEvent; any other object makes the cast throw ClassCastException.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class SpecResultHandler implements Action1 {
    private final GoodsListActivity activity;

    private SpecResultHandler(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(GoodsListActivity activity) {
        return new SpecResultHandler(activity);
    }

    @Override
    public void call(Object event) {
        GoodsListActivity.onSpecOrFilterEvent(activity, (BusEvent) event);
    }
}
