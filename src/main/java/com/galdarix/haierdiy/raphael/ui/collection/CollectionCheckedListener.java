package com.galdarix.haierdiy.raphael.ui.collection;

import android.widget.RadioGroup;

import com.galdarix.haierdiy.raphael.R;

/**
 * Turns the activity's pager to the checked tab's page (works 0, any other 1), keeping only a
 * reference to the activity.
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
		activity.viewPager.setCurrentItem(checkedId == R.id.rbtn_work ? 0 : 1);
	}
}
