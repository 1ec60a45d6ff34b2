/*
 * Item click listener that passes every click unchanged to the activity's onCategoryItemClick,
 * with the adapter view, the clicked child, its position and its row id; no filtering happens
 * here.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.view.View;
import android.widget.AdapterView;

final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final PublishOriginalityActivity activity;

    private GridItemClickListener(PublishOriginalityActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(PublishOriginalityActivity activity) {
        return new GridItemClickListener(activity);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.onCategoryItemClick(parent, view, position, id);
    }
}
