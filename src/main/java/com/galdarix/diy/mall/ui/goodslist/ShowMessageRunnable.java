/*
 * Captures an activity, a message and a cancelable flag so GoodsListActivity.showMessage can be
 * called later with exactly those values wherever a Runnable is accepted, such as a post to the UI
 * thread.
 */
package com.galdarix.diy.mall.ui.goodslist;

final class ShowMessageRunnable implements Runnable {
    private final GoodsListActivity activity;
    private final String message;
    private final boolean cancelable;

    private ShowMessageRunnable(GoodsListActivity activity, String message, boolean cancelable) {
        this.activity = activity;
        this.message = message;
        this.cancelable = cancelable;
    }

    public static Runnable create(GoodsListActivity activity, String message, boolean cancelable) {
        return new ShowMessageRunnable(activity, message, cancelable);
    }

    @Override
    public void run() {
        GoodsListActivity.showMessage(activity, message, cancelable);
    }
}
