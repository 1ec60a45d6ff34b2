/*
 * Captures an activity and an error so GoodsListActivity.showError can be called later with them
 * wherever a Runnable is accepted, such as a post to the UI thread.
 */
package com.galdarix.diy.mall.ui.goodslist;

final class ShowErrorRunnable implements Runnable {
    private final GoodsListActivity activity;
    private final Throwable error;

    private ShowErrorRunnable(GoodsListActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    public static Runnable create(GoodsListActivity activity, Throwable error) {
        return new ShowErrorRunnable(activity, error);
    }

    @Override
    public void run() {
        GoodsListActivity.showError(activity, error);
    }
}
