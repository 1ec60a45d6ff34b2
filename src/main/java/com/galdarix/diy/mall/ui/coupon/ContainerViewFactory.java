/*
 * Supplies CouponContract.ContainerView from CouponActivityModule; each get calls the module
 * again, with no caching here, and fails on a null view.
 */
package com.galdarix.diy.mall.ui.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerViewFactory implements Factory {
  private final CouponActivityModule module;

  public ContainerViewFactory(CouponActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CouponContract.ContainerView> create(CouponActivityModule module) {
    return new ContainerViewFactory(module);
  }

  public static CouponContract.ContainerView proxyProvideContainerView(CouponActivityModule instance) {
    return instance.provideContainerView();
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null, unlike proxyProvideContainerView, which returns it unchecked.
   */
  public CouponContract.ContainerView provideContainerView() {
    return Preconditions.checkNotNull(module.provideContainerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideContainerView();
  }
}
