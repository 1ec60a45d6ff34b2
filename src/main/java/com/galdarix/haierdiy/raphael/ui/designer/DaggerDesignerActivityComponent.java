/*
 * Wires the designer screen's dependency graph. initialize builds providers in dependency order: a
 * DataManager read from the dependency component on each get, the ContainerView and Context from
 * DesignerModule, a DesignerPresenter provider built from those, and finally the members injector
 * that inject uses to fill DesignerActivity.presenter. Instances come only from the nested
 * builder, which requires both inputs.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivityContract.ContainerView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDesignerActivityComponent implements DesignerActivityComponent {
  private MembersInjector<DesignerPresenter> presenterMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<ContainerView> containerViewProvider;

  private Provider<DesignerPresenter> presenterProvider;

  private MembersInjector<DesignerActivity> activityMembersInjector;

  private Provider<Context> contextProvider;

  private DaggerDesignerActivityComponent(DaggerDesignerActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerDesignerActivityComponentBuilder builder() {
    return new DaggerDesignerActivityComponentBuilder();
  }

  private void initialize(final DaggerDesignerActivityComponentBuilder builder) {

    this.presenterMembersInjector = PresenterMembersInjector.create();
    this.dataManagerProvider =
      new Factory<DataManager>() {
        // Captures the dependency component once; each get asks it again and throws if it returns
        // null.
        private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

        @Override
        public DataManager get() {
          return Preconditions.checkNotNull(
            dataManagerComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method");
        }
      };
    this.containerViewProvider = ContainerViewFactory.create(builder.module);
    // The presenter provider needs the data manager and container view providers, so those are
    // created first; the activity injector below in turn needs this provider.
    this.presenterProvider =
      PresenterFactory.create(
        presenterMembersInjector, dataManagerProvider, containerViewProvider);
    this.activityMembersInjector = DesignerActivityInjector.create(presenterProvider);
    // DoubleCheck makes this provider return one Context per component, matching the @PerActivity
    // scope on provideContext.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(DesignerActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class DaggerDesignerActivityComponentBuilder {
    private DesignerModule module;

    private DataManagerComponent dataManagerComponent;

    private DaggerDesignerActivityComponentBuilder() {}

    public DesignerActivityComponent build() {
      // Both inputs are mandatory; build throws IllegalStateException naming whichever type is
      // missing.
      if (module == null) {
        throw new IllegalStateException(
          DesignerModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(
          DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDesignerActivityComponent(this);
    }

    public DaggerDesignerActivityComponentBuilder setDataManagerComponent(
      DataManagerComponent dataManagerComponent) {
      // Null is rejected at set time, before build; setModule does the same.
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }

    public DaggerDesignerActivityComponentBuilder setModule(DesignerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
