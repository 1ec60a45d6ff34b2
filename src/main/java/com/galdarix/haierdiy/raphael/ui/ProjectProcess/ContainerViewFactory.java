/*
 * Provider that hands out the ContainerView returned by ProjectProcessModule.provideContainerView
 * and rejects a null result. proxyProvideContainerView calls the module directly with no null
 * check.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory<ProjectProcessActivityContract.ContainerView> {
    private final ProjectProcessModule module;

    public ContainerViewFactory(ProjectProcessModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProjectProcessActivityContract.ContainerView get() {
        // Nothing is cached here: each get calls the module again, and the module returns its one
        // activity, so repeated calls yield that same activity.
        return Preconditions.checkNotNull(module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProjectProcessActivityContract.ContainerView> create(ProjectProcessModule module) {
        return new ContainerViewFactory(module);
    }

    public static ProjectProcessActivityContract.ContainerView proxyProvideContainerView(ProjectProcessModule instance) {
        return instance.provideContainerView();
    }
}
