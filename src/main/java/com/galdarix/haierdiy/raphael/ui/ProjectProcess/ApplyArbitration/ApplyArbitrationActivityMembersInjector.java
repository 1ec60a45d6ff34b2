/*
 * Injects a DataManager into ApplyArbitrationActivity's dataManager field with Dagger's
 * MembersInjector contract, pulling a fresh value from the held provider on every injectMembers
 * call.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyArbitrationActivityMembersInjector implements MembersInjector<ApplyArbitrationActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public ApplyArbitrationActivityMembersInjector(Provider<DataManager> dataManagerProvider) {  
    // Only checked when assertions are enabled; a null provider otherwise surfaces as a
    // NullPointerException at the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ApplyArbitrationActivity> createMembersInjector(Provider<DataManager> dataManagerProvider) {
      return new ApplyArbitrationActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ApplyArbitrationActivity instance) {  
    // Rejects a null target explicitly so the failure names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectDataManager(instance, dataManagerProvider);
    
  }

  public static void injectDataManager(ApplyArbitrationActivity instance, Provider<DataManager> dataManagerProvider) {
    // The provider is asked once per call and nothing is cached here, so each injected activity
    // gets whatever the provider returns at that moment.
    instance.dataManager = dataManagerProvider.get();
  }
}
