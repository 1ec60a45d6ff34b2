/*
 * Singleton Dagger component over ApplicationModule and DataModule that exposes MallDataRepository
 * as its root.
 */
package com.galdarix.diy.mall.data;

import com.galdarix.diy.base.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class})
public interface  DataManagerComponent {
     MallDataRepository getDataManager();
}
