/*
 * Forwards editor actions from a text field to GoodsListActivity.onSearchAction together with the
 * bound activity; Android takes the returned boolean as whether the action was consumed.
 */
package com.galdarix.diy.mall.ui.goodslist;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    private final GoodsListActivity activity;

    private EditorActionListener(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(GoodsListActivity activity) {
        return new EditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return GoodsListActivity.onSearchAction(activity, textView, actionId, event);
    }
}
