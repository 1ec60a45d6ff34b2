/*
 * Implements TestComponent by linking providers in dependency order: the presenter injector, data
 * manager and view feed PresenterFactory, which feeds the fragment injector. The context provider
 * is cached once per component. Build it with both a TestModule and a DataManagerComponent.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestComponentImpl implements TestComponent {
  private Provider<Context> contextProvider;

  private MembersInjector<DesignCenterTestFragment> fragmentMembersInjector;

  private MembersInjector<TestPresenter> presenterMembersInjector;

  private Provider<TestPresenter> presenterProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<TestConstract.View> viewProvider;

  private TestComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each field is assigned before the provider that captures it is created, or the
   * later providers would capture null.
   */
  private void initialize(final Builder builder) {  
    this.presenterMembersInjector = PresenterMembersInjector.create();
    this.dataManagerProvider = new Factory<DataManager>(){
      // The parent component is captured once from the builder, and the data manager is fetched
      // from it again on every get.
      private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

      @Override
      public DataManager get() {  
        return dagger.internal.Preconditions.checkNotNull(
            dataManagerComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.viewProvider = ViewFactory.create(builder.module);

    this.presenterProvider =
        PresenterFactory.create(presenterMembersInjector, dataManagerProvider, viewProvider);

    this.fragmentMembersInjector = FragmentMembersInjector.create(presenterProvider);

    // DoubleCheck keeps the first context returned and gives back that same object for the rest of
    // this component's life, matching the per-activity scope.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));

  }

  @Override
  public Context getContext() {  
    return contextProvider.get();
  }

  @Override
  public void inject(DesignCenterTestFragment fragment) {  
    // Each call asks presenterProvider for a new presenter and assigns it to the fragment.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TestModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {  
    }

    public TestComponent build() {  
      // Both dependencies are required. A missing one fails here, naming the type, rather than
      // causing a null error later inside a provider.
      if (module == null) {  
        throw new IllegalStateException(TestModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {  
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new TestComponentImpl(this);
    }

    public Builder module(TestModule module) {  
      // A null argument is rejected at once, so build only ever sees a missing value if the setter
      // was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {  
      this.dataManagerComponent = dagger.internal.Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
