package com.galdarix.diy.mall.ui.productdetail;

/**
 * Captures the text and flag at creation time so the UI update later shows exactly that text (the
 * flag is not read).
 */
final class ActivityStringRunnable implements Runnable {
    private final ProductDetailActivity activity;

    private final String text;

    private final boolean flag;

    private ActivityStringRunnable(final ProductDetailActivity activity,
            final String text,
            final boolean flag) {
        this.activity = activity;
        this.text = text;
        this.flag = flag;
    }

    public static Runnable create(final ProductDetailActivity activity,
            final String text,
            final boolean flag)
    {
        return new ActivityStringRunnable(activity, text, flag);
    }

    @Override
    public void run() {
        activity.hideLoading();
        activity.showToast(text);
        if (activity.contentAdapter.getFooterState() == 0) {
            activity.contentAdapter.updateFooterState();
        }
    }
}
