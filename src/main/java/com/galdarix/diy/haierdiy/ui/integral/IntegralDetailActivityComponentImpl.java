/*
 * Creates the injector for IntegralDetailActivity in two steps. First, the Builder collects the
 * required DataManagerComponent and build turns it into a component. Then initialize places a
 * provider in front of that dependency, and the provider calls getDataManager each time it is
 * asked. IntegralDetailActivityMembersInjector receives this provider, so every inject call stores
 * a freshly requested repository in the activity.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralDetailActivityComponentImpl implements IntegralDetailActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<IntegralDetailActivity> integralDetailActivityMembersInjector;

  private IntegralDetailActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called only from the private constructor. The provider takes its own final copy of
   * builder.dataManagerComponent while it is being constructed, so the Builder can be discarded or
   * changed afterwards without affecting it.
   */
  private void initialize(final Builder builder) {
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            return provideDataManager();
          }

          private MallDataRepository provideDataManager() {
            return dagger.internal.Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.integralDetailActivityMembersInjector = IntegralDetailActivityMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(IntegralDetailActivity activity) {
    integralDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    public IntegralDetailActivityComponent build() {
      // A missing dependency is reported here, with the class's canonical name in the message,
      // instead of surfacing later as a failed get call.
      if (dataManagerComponent == null) {
        throw new IllegalStateException(DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new IntegralDetailActivityComponentImpl(this);
    }

    public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = dagger.internal.Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
