/*
 * Routes each click to GoodsListActivity.onTabClicked with the bound activity, passing the clicked
 * view so the handler can tell which view was tapped.
 */
package com.galdarix.diy.mall.ui.goodslist;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
    private final GoodsListActivity activity;

    private ViewClickListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(GoodsListActivity activity) {
        return new ViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        GoodsListActivity.onTabClicked(activity, view);
    }
}
