/*
 * Member injection for the presenter is a single step: calling its @Inject method bindView so it
 * registers with its view. PresenterFactory applies this right after construction.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import dagger.MembersInjector;

public final class PresenterMembersInjector
        implements MembersInjector<PublishOriginalityPresenter> {
  public PresenterMembersInjector() {}

  public static MembersInjector<PublishOriginalityPresenter> create() {
    return new PresenterMembersInjector();
  }

  @Override
  public void injectMembers(PublishOriginalityPresenter instance) {
    injectPresenterMembers(instance);
  }

  public void injectPresenterMembers(PublishOriginalityPresenter instance) {
    // A null presenter is refused with NullPointerException before bindView is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindView();
  }

  public static void injectPresenter(PublishOriginalityPresenter instance) {
    instance.bindView();
  }
}
