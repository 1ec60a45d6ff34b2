/*
 * Dagger factory handing ProjectDetailModule's activity to the presenter as its ContainerView;
 * DaggerProjectDetailActivityComponent feeds it into PresenterFactory.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory<ProjectDetailActivityContract.ContainerView> {
    private final ProjectDetailModule module;

    public ContainerViewFactory(ProjectDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ProjectDetailActivityContract.ContainerView> create(
            ProjectDetailModule module) {
        return new ContainerViewFactory(module);
    }

    /**
     * Static form of the provision, calling the module directly without the null check done in
     * get.
     */
    public static ProjectDetailActivityContract.ContainerView provideContainerView(
            ProjectDetailModule instance) {
        return instance.provideContainerView();
    }

    @Override
    public ProjectDetailActivityContract.ContainerView get() {
        // A null from the module becomes an immediate NullPointerException here, rather than a
        // null view reaching the presenter.
        return Preconditions.checkNotNull(
                module.provideContainerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
