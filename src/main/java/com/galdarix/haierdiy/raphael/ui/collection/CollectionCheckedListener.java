package com.galdarix.haierdiy.raphael.ui.collection;

import android.widget.RadioGroup;

/**
 * Forwards tab changes to the activity's static handler, keeping only a reference to the activity.
 */
final class CollectionCheckedListener implements RadioGroup.OnCheckedChangeListener {
	private final CollectionListActivity activity;

	private CollectionCheckedListener(CollectionListActivity activity) {
		this.activity = activity;
	}

	public static RadioGroup.OnCheckedChangeListener create(CollectionListActivity activity) {
		return new CollectionCheckedListener(activity);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		CollectionListActivity.onTabCheckedChanged(activity, radioGroup, checkedId);
	}
}
