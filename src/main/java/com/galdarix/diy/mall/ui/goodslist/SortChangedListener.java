/*
 * Passes the int sort value reported by GoodsListSortPopup to GoodsListActivity.onSortSelected,
 * together with the bound activity.
 */
package com.galdarix.diy.mall.ui.goodslist;

import com.galdarix.diy.mall.view.GoodsListSortPopup;

final class SortChangedListener implements GoodsListSortPopup.OnSortChangedListener {
    private final GoodsListActivity activity;

    private SortChangedListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static GoodsListSortPopup.OnSortChangedListener create(GoodsListActivity activity) {
        return new SortChangedListener(activity);
    }

    @Override
    public void OnSortChanged(int sort) {
        GoodsListActivity.onSortSelected(activity, sort);
    }
}
