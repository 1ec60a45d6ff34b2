/*
 * Members injector whose only step is calling attachView, so the presenter registers itself with
 * its view. A null instance throws NullPointerException first.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import dagger.MembersInjector;

public final class CollectionListPresenter_MembersInjector implements MembersInjector<CollectionListPresenter> {

  public CollectionListPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(CollectionListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static MembersInjector<CollectionListPresenter> create() {
    return new CollectionListPresenter_MembersInjector();
  }

  public static void injectPresenterMembers(CollectionListPresenter instance) {
    instance.attachView();
  }
}
