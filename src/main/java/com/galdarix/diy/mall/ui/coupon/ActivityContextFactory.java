/*
 * Supplies the coupon activity's Context from CouponActivityModule: get delegates to
 * provideContext, which calls the module and rejects a null result.
 */
package com.galdarix.diy.mall.ui.coupon;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory {
  private final CouponActivityModule module;

  public ActivityContextFactory(CouponActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(CouponActivityModule module) {
    return new ActivityContextFactory(module);
  }

  public static Context proxyProvideContext(CouponActivityModule instance) {
    return instance.provideContext();
  }

  /**
   * Throws NullPointerException with the given message if the module returns null;
   * proxyProvideContext above skips this check and returns whatever the module gives.
   */
  public Context provideContext() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideContext();
  }
}
