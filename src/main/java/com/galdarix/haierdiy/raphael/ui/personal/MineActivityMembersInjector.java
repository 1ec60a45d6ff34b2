/*
 * Sets MineActivity's presenter field from the presenter provider. With the provider that
 * MineActivityComponentImpl builds, each injection creates a new presenter.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineActivityMembersInjector implements MembersInjector<MineActivity> {
	private final Provider<MineActivityPresenter> presenterProvider;

	public MineActivityMembersInjector(Provider<MineActivityPresenter> presenterProvider) {
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MineActivity> create(Provider<MineActivityPresenter> presenterProvider) {
		return new MineActivityMembersInjector(presenterProvider);
	}

	/**
	 * Unlike injectActivity, this method rejects a null activity with an explicit
	 * NullPointerException before touching the provider.
	 */
	@Override
	public void injectMembers(MineActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	/**
	 * Static path with no null check. For a null instance, Java evaluates the provider call first
	 * and then throws NullPointerException on the field write.
	 */
	public static void injectActivity(MineActivity instance, Provider<MineActivityPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}
