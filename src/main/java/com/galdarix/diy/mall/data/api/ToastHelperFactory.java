/*
 * Dagger factory that builds a ToastHelper from a provided Context.
 */
package com.galdarix.diy.mall.data.api;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastHelperFactory implements Factory<ToastHelper> {
  private final Provider<Context> contextProvider;

  public ToastHelperFactory(Provider<Context> contextProvider) {
    // This null check runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<ToastHelper> create(javax.inject.Provider<Context> contextProvider) {
    return new ToastHelperFactory(contextProvider);
  }

  public ToastHelper newToastHelper() {
    // Each call builds a new ToastHelper with a context fetched from the provider, so no helper or
    // Toast is shared between calls.
    return new ToastHelper(contextProvider.get());
  }

  @Override public ToastHelper get() {
    return newToastHelper();
  }
}
