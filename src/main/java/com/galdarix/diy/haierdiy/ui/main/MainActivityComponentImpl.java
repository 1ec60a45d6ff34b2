/*
 * Builds the main screen's dependency graph with Dagger and injects it into a MainActivity. A
 * Builder collects a MainActivityModule and a parent DataManagerComponent. initialize turns them
 * into a chain of providers: data repository, container view, presenter, context and toast helper.
 * inject then hands the presenter and toast helper to the activity. Only the context provider is
 * wrapped in DoubleCheck, so getContext and the toast helper share one cached Context for the
 * component's lifetime.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.api.ToastHelperFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityComponentImpl implements MainActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;

  private Provider<MainContract.ContainerView> containerViewProvider;

  private MembersInjector<MainPresenter> membersInjectorPresenter;

  private Provider<MainPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<ToastHelper> toasterProvider;

  private MembersInjector<MainActivity> activityMembersInjector;

  /**
   * Private, so only Builder.build reaches it, and build has already checked that both builder
   * inputs are set.
   */
  private MainActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.membersInjectorPresenter = MainPresenterMembersInjector.create();
    // The anonymous Factory captures the parent component once, at initialize time. Each get asks
    // that component again and throws NullPointerException if it returns null.
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          private final DataManagerComponent component = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            return Preconditions.checkNotNull(
                component.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.containerViewProvider = MainContainerViewFactory.create(builder.module);
    // The presenter factory receives the three providers assigned above. Moving this assignment
    // earlier would hand it null providers. It is not wrapped in DoubleCheck here.
    this.presenterProvider =
        MainPresenterFactory.create(
            membersInjectorPresenter, dataManagerProvider, containerViewProvider);
    // DoubleCheck caches the first Context returned by the module, so later calls to getContext
    // and the toast helper's provider reuse that instance.
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(builder.module));
    this.toasterProvider = ToastHelperFactory.create(contextProvider);
    // Built last because it depends on the presenter and toast providers. inject fills a
    // MainActivity's members through it.
    this.activityMembersInjector =
        MainActivityMembersInjector.create(presenterProvider, toasterProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(MainActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull. Calling a setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private MainActivityModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called, so
     * a component never exists with a null input.
     */
    public MainActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MainActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(
            DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponentImpl(this);
    }

    public Builder module(MainActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
