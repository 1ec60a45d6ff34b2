/*
 * Calls GoodsListActivity.restoreSortTabIcon for the bound activity whenever the popup it is set
 * on is dismissed, however that dismissal happened.
 */
package com.galdarix.diy.mall.ui.goodslist;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final GoodsListActivity activity;

    private PopupDismissListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(GoodsListActivity activity) {
        return new PopupDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        GoodsListActivity.restoreSortTabIcon(activity);
    }
}
