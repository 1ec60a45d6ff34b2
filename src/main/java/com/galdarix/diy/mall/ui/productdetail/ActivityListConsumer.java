/*
 * Writes each received list into the activity's introImages field first, then asks the content
 * adapter to redraw just the row at introductionPosition.
 */
package com.galdarix.diy.mall.ui.productdetail;

import java.util.List;

import rx.functions.Action1;

/**
 * Stores the saved introduction image files in the activity and rebinds the introduction row.
 */
final class ActivityListConsumer implements Action1<List> {
    private final ProductDetailActivity activity;

    private ActivityListConsumer(final ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1<List> create(final ProductDetailActivity activity)
    {
        return new ActivityListConsumer(activity);
    }

    @Override
    public void call(List arg) {
        activity.introImages = arg;
        // Positions of zero or below are skipped: the list is still stored, but no row is
        // refreshed. For example, 0 or -1 leaves the adapter untouched, while 3 redraws row 3.
        if (activity.introductionPosition > 0) {
            activity.contentAdapter.notifyItemChanged(activity.introductionPosition);
        }
    }
}
