/*
 * Supplies the screen's ContainerView by calling WorkDetailModule.provideContainerView on every
 * get, and throws if that returns null. proxyProvideContainerView calls the module without this
 * null check.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory
		implements Factory<WorkDetailActivityContract.ContainerView> {
	private final WorkDetailModule module;

	public ContainerViewFactory(WorkDetailModule module) {
		// The assert only runs when assertions are enabled; otherwise a null module fails at the
		// first get.
		assert module != null;
		this.module = module;
	}

	@Override
	public WorkDetailActivityContract.ContainerView get() {
		return Preconditions.checkNotNull(
			module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<WorkDetailActivityContract.ContainerView> create(WorkDetailModule module) {
		return new ContainerViewFactory(module);
	}

	public static WorkDetailActivityContract.ContainerView proxyProvideContainerView(
			WorkDetailModule instance) {
		return instance.provideContainerView();
	}
}
