/*
 * Implements NotLoggedActivityComponent with a single provider. Each request for the repository
 * goes to the DataManagerComponent given to the Builder, and NotLoggedActivity_MembersInjector
 * writes the result into the activity. Callers set the DataManagerComponent, call build, then call
 * inject.
 */
package com.galdarix.diy.haierdiy.ui.login;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotLoggedActivityComponentImpl implements NotLoggedActivityComponent {
  private MembersInjector<NotLoggedActivity> notLoggedMembersInjector;

  private Provider<MallDataRepository> dataManagerProvider;

  private NotLoggedActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The anonymous factory copies the builder's component into a final field, so later changes to
    // the Builder do not reach it; a null repository from the component throws
    // NullPointerException.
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
    this.notLoggedMembersInjector = NotLoggedActivity_MembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(NotLoggedActivity mainActivity) {
    notLoggedMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    public NotLoggedActivityComponent build() {
      // The setter already rejects null, so this check only catches a build with no
      // setDataManagerComponent call.
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new NotLoggedActivityComponentImpl(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
