/*
 * Fills the dataManager field of an EditAddressActivity from a Provider of MallDataRepository. The
 * component builds one injector through create and then calls injectMembers for each activity,
 * which asks the provider for a value every time.
 */
package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.MallDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivityMembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<MallDataRepository> dataManagerProvider;

  public EditAddressActivityMembersInjector(
      Provider<MallDataRepository> dataManagerProvider) {
    // The assert runs only when JVM assertions are on; otherwise a null provider is stored and
    // fails at the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EditAddressActivity> create(
      Provider<MallDataRepository> dataManagerProvider) {
    return new EditAddressActivityMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    // Checking the instance first gives a clear message instead of a failure while assigning the
    // field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * This static path skips the null check on the instance and takes the provider per call instead
   * of the stored one.
   */
  public static void injectDataManagerProvider(
      EditAddressActivity instance, Provider<MallDataRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
