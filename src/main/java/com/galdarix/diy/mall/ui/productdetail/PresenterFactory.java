/*
 * Dagger factory that builds a new presenter on every get. It takes a repository and a container
 * view from their providers, passes them to the constructor, then runs the members injector on the
 * new object before returning it. With PresenterMembersInjector, that last step calls
 * bindPresenter.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ProductDetailPresenter> {
    private final MembersInjector<ProductDetailPresenter> membersInjector;
    private final Provider<MallDataRepository> dataRepositoryProvider;
    private final Provider<ProductDetailContract.ContainerView> containerViewProvider;

    public PresenterFactory(
            MembersInjector<ProductDetailPresenter> membersInjector,
            Provider<MallDataRepository> dataRepositoryProvider,
            Provider<ProductDetailContract.ContainerView> containerViewProvider) {
        // These asserts catch null providers only when assertions are enabled; without them, a
        // null shows up as a NullPointerException the first time get runs.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
        assert containerViewProvider != null;
        this.containerViewProvider = containerViewProvider;
    }

    public static Factory<ProductDetailPresenter> create(
            MembersInjector<ProductDetailPresenter> membersInjector,
            Provider<MallDataRepository> dataRepositoryProvider,
            Provider<ProductDetailContract.ContainerView> containerViewProvider) {
        return new PresenterFactory(membersInjector, dataRepositoryProvider, containerViewProvider);
    }

    @Override
    public ProductDetailPresenter get() {
        return newPresenter();
    }

    public ProductDetailPresenter newPresenter() {
        // The constructor runs first with both dependencies, and only then does injectMembers run,
        // so anything injection triggers can rely on the repository and view having already been
        // passed in.
        return MembersInjectors.injectMembers(membersInjector, new ProductDetailPresenter(
            dataRepositoryProvider.get(),
            containerViewProvider.get()));
    }
}
