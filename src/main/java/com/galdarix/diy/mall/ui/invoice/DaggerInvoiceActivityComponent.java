/*
 * Connects InvoiceActivity to a MallDataRepository taken from an outer DataManagerComponent. The
 * Builder must receive that component before build, which otherwise throws. initialize wraps the
 * outer component in a Factory that asks it for the repository on every get, and hands that
 * Factory to ActivityMembersInjector. inject then delegates to that injector, so each injected
 * activity gets a fresh lookup.
 */
package com.galdarix.diy.mall.ui.invoice;

import com.galdarix.diy.mall.data.DataManagerComponent;
import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoiceActivityComponent implements InvoiceActivityComponent {
  private Provider<MallDataRepository> dataManagerProvider;

  private MembersInjector<InvoiceActivity> membersInjector;

  private DaggerInvoiceActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dataManagerProvider =
        new Factory<MallDataRepository>() {
          // The component is read from the builder once, when the Factory is created, so later
          // setter calls on the same Builder do not change this component.
          private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

          @Override
          public MallDataRepository get() {
            // If getDataManager returns null, this throws NullPointerException with this message
            // instead of leaving the activity's dataManager null.
            return Preconditions.checkNotNull(
                dataManagerComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.membersInjector = ActivityMembersInjector.create(dataManagerProvider);
  }

  @Override
  public void inject(InvoiceActivity invoiceActivity) {
    membersInjector.injectMembers(invoiceActivity);
  }

  public static final class Builder {
    private DataManagerComponent dataManagerComponent;

    private Builder() {}

    public InvoiceActivityComponent build() {
      // setDataManagerComponent already rejects null, so this check only catches a Builder whose
      // setter was never called.
      if (dataManagerComponent == null) {
        throw new IllegalStateException(
            DataManagerComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceActivityComponent(this);
    }

    public Builder setDataManagerComponent(DataManagerComponent dataManagerComponent) {
      this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
      return this;
    }
  }
}
