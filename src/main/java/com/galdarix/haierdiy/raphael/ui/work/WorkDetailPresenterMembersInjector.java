/*
 * Completes a WorkDetailPresenter after construction by calling attachView. injectMembers throws
 * NullPointerException for null, and injectPresenterFields makes the same call without that check.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import dagger.MembersInjector;

public final class WorkDetailPresenterMembersInjector
		implements MembersInjector<WorkDetailPresenter> {
	@Override
	public void injectMembers(WorkDetailPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.attachView();
	}

	public static MembersInjector<WorkDetailPresenter> create() {
		return new WorkDetailPresenterMembersInjector();
	}

	public static void injectPresenterFields(WorkDetailPresenter instance) {
		instance.attachView();
	}
}
