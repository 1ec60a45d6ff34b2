/*
 * Gives an InvoiceActivity its dataManager field by taking a MallDataRepository from a Provider.
 * DaggerInvoiceActivityComponent builds one of these through create and calls injectMembers for
 * each activity it injects.
 */
package com.galdarix.diy.mall.ui.invoice;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<InvoiceActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public ActivityMembersInjector(Provider<MallDataRepository> dataManagerProvider) {
    // A plain assert only runs when assertions are enabled, so a null provider may instead fail
    // later, at the first get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<InvoiceActivity> create(
      Provider<MallDataRepository> dataManagerProvider) {
    return new ActivityMembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(
      InvoiceActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    // Unlike injectMembers, this does not check instance first, so a null instance fails with a
    // bare NullPointerException at the field write.
    instance.dataManager = dataManagerProvider.get();
  }

  @Override
  public void injectMembers(InvoiceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so each call receives whatever the provider returns
    // at that moment.
    instance.dataManager = dataManagerProvider.get();
  }
}
