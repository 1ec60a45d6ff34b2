/*
 * Dagger component contract that exposes the singleton DataManager built from ApplicationModule
 * and DataModule.
 */
package com.galdarix.haierdiy.hive.data;

import com.galdarix.diy.base.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class})
public interface DataManagerComponent {

    DataManager getDataManager();

}
