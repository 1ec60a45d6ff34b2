/*
 * Dagger factory that supplies the DaoMaster from DataModule.provideDaoSession, pulling a Context
 * from its provider on each get call. The static create method is how the component builds it,
 * while provideDaoSession calls the module directly without providers.
 */
package com.galdarix.diy.mall.data;

import android.content.Context;

import com.galdarix.diy.mall.data.model.DaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoSessionFactory implements Factory<DaoMaster> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  public DaoSessionFactory(DataModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoMaster get() {
    // The module opens the database and builds a new DaoMaster on every call, and a null result
    // throws instead of being returned.
    return Preconditions.checkNotNull(
        module.provideDaoSession(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaoMaster provideDaoSession(DataModule instance, Context context) {
    return instance.provideDaoSession(context);
  }

  public static Factory<DaoMaster> create(
      DataModule module, Provider<Context> contextProvider) {
    return new DaoSessionFactory(module, contextProvider);
  }
}
