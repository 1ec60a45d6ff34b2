/*
 * Sets a WorkDetailActivity's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity, while injectActivityPresenter skips that check. Each
 * call takes a new value from the provider, so with the component's unscoped factory every
 * injection installs a new presenter.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailActivityMembersInjector
		implements MembersInjector<WorkDetailActivity> {
	private final Provider<WorkDetailPresenter> presenterProvider;

	public WorkDetailActivityMembersInjector(Provider<WorkDetailPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(WorkDetailActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static MembersInjector<WorkDetailActivity> create(
			Provider<WorkDetailPresenter> presenterProvider) {
		return new WorkDetailActivityMembersInjector(presenterProvider);
	}

	public static void injectActivityPresenter(WorkDetailActivity instance,
											   Provider<WorkDetailPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
