/*
 * Exposes the single WorkDetailActivity it is built with both as the activity-scoped Context and
 * as the ContainerView, so the presenter talks to that same activity.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public
class WorkDetailModule {

	private static final String TAG = WorkDetailModule.class.getSimpleName();

	private WorkDetailActivity activity;

	public WorkDetailModule(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@PerActivity
	@ActivityContext
	@Provides
	Context provideContext() {
		return activity;
	}

	@Provides
	WorkDetailActivityContract.ContainerView provideContainerView() {
		return activity;
	}
}
