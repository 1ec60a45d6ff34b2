/*
 * The per-activity injection interface for the work-detail screen, built from WorkDetailModule and
 * depending on DataManagerComponent.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(
		modules = WorkDetailModule.class,
		dependencies = DataManagerComponent.class)
public
interface WorkDetailActivityComponent {

	/**
	 * Returns the activity itself, tagged with the ActivityContext qualifier.
	 */
	@ActivityContext
	Context getContext();

	void inject(WorkDetailActivity activity);
}
