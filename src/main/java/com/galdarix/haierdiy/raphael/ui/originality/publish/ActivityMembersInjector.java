/*
 * Fills the activity's presenter field for Dagger. The component hands in a presenter provider,
 * and each injectMembers call takes one presenter from it and assigns it to the activity.
 * PublishOriginalityComponentImpl.inject reaches this class through its activity members injector.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector
        implements MembersInjector<PublishOriginalityActivity> {
  /**
   * Source of the presenter. With PresenterFactory behind it, every get builds a new presenter
   * that has already registered itself with its view.
   */
  private final Provider<PublishOriginalityPresenter> presenterProvider;

  public ActivityMembersInjector(Provider<PublishOriginalityPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishOriginalityActivity> create(
          Provider<PublishOriginalityPresenter> presenterProvider) {
    return new ActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishOriginalityActivity instance) {
    injectActivityMembers(instance);
  }

  public void injectActivityMembers(PublishOriginalityActivity instance) {
    // A null activity is rejected here with a NullPointerException instead of failing at the field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
          PublishOriginalityActivity instance,
          Provider<PublishOriginalityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
