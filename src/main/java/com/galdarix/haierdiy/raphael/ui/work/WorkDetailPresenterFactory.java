/*
 * Builds a new WorkDetailPresenter on every get and caches nothing. Each call takes a DataManager
 * and a ContainerView from their providers, calls the constructor, then runs the members injector,
 * which for this presenter calls attachView. Two get calls therefore produce two presenters, and
 * each registers itself with the view.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkDetailPresenterFactory implements Factory<WorkDetailPresenter> {
	private final MembersInjector<WorkDetailPresenter> workDetailPresenterMembersInjector;
	private final Provider<DataManager> dataManagerProvider;
	private final Provider<WorkDetailActivityContract.ContainerView> containerViewProvider;

	public WorkDetailPresenterFactory(
			MembersInjector<WorkDetailPresenter> workDetailPresenterMembersInjector,
			Provider<DataManager> dataManagerProvider,
			Provider<WorkDetailActivityContract.ContainerView> containerViewProvider) {
		// Asserts run only when enabled; otherwise a null provider fails at the first get.
		assert workDetailPresenterMembersInjector != null;
		this.workDetailPresenterMembersInjector = workDetailPresenterMembersInjector;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
		assert containerViewProvider != null;
		this.containerViewProvider = containerViewProvider;
	}

	@Override
	public WorkDetailPresenter get() {
		// Injection follows construction, so attachView sees both fields already set.
		return MembersInjectors.injectMembers(
			workDetailPresenterMembersInjector,
			new WorkDetailPresenter(
				dataManagerProvider.get(),
				containerViewProvider.get()));
	}

	public static Factory<WorkDetailPresenter> create(
			MembersInjector<WorkDetailPresenter> workDetailPresenterMembersInjector,
			Provider<DataManager> dataManagerProvider,
			Provider<WorkDetailActivityContract.ContainerView> containerViewProvider) {
		return new WorkDetailPresenterFactory(
			workDetailPresenterMembersInjector, dataManagerProvider, containerViewProvider);
	}
}
