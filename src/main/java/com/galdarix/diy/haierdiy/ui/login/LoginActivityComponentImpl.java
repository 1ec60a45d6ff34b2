/*
 * Builds the dependency graph for LoginActivity from a LoginActivityModule and a
 * DataManagerComponent, then writes the activity's injected fields. initialize wires the providers
 * in dependency order. The activity Context is memoized. The ToastHelper and LoadingDialog
 * providers are built on it, and the repository is fetched from the DataManagerComponent. All
 * three feed LoginActivity_MembersInjector. Create it through Builder, which requires both inputs,
 * then call inject once the activity exists.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.content.Context;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.api.ToastHelperFactory;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.LoadingDialog_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityComponentImpl implements LoginActivityComponent {
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<ToastHelper> messageDisplayerProvider;

  private Provider<MallDataRepository> dataManagerProvider;

  private Provider<LoadingDialog> loadingDialogProvider;

  private LoginActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first Context, so every consumer and getContext share one instance
    // for the lifetime of this component.
    this.contextProvider =
        DoubleCheck.provider(ActivityContextFactory.create(builder.module));
    this.messageDisplayerProvider = ToastHelperFactory.create(contextProvider);
    // Not cached: every get() asks the DataManagerComponent again, and a null answer becomes a
    // NullPointerException carrying this message.
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.loadingDialogProvider = LoadingDialog_Factory.create(MembersInjectors.noOp(), contextProvider);
    // This is created last because it takes the three providers above; built earlier, it would
    // capture fields that are still null.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(messageDisplayerProvider, dataManagerProvider, loadingDialogProvider);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginActivityModule module;

    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one throws IllegalStateException naming its class;
     * the setters already turn a null argument into a NullPointerException.
     */
    public LoginActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(LoginActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityComponentImpl(this);
    }

    public Builder setModule(LoginActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
