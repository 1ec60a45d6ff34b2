/*
 * Builds the objects ChangeUserInfoActivity needs. The builder takes a ContextModule and a
 * DataManagerComponent. initialize chains the module's Context into a ToastHelper provider and
 * then into the members injector, and inject hands an activity to that injector. Both builder
 * inputs are required, though only the ContextModule feeds a provider here.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.api.ToastHelperFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeUserInfoActivityComponent implements ChangeUserInfoActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<ToastHelper> messageHelperProvider;

  private MembersInjector<ChangeUserInfoActivity> membersInjector;

  private DaggerChangeUserInfoActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first Context returned, so getContext and the ToastHelper provider
    // share that one activity for the component's lifetime.
    this.contextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));

    // Order matters: contextProvider must be set before the ToastHelper factory takes it, and
    // messageHelperProvider before the injector takes it, or they would capture null.
    this.messageHelperProvider = ToastHelperFactory.create(contextProvider);

    this.membersInjector = ChangeUserInfoActivity_MembersInjector.create(messageHelperProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(ChangeUserInfoActivity changeUserInfoActivity) {
    membersInjector.injectMembers(changeUserInfoActivity);
  }

  public static final class Builder {
    private ContextModule contextModule;

    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module that was never set; the setters already
     * reject null arguments.
     */
    public ChangeUserInfoActivityComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeUserInfoActivityComponent(this);
    }

    public Builder setContextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
