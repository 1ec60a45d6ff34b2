/*
 * Performs CollectionPresenter's method injection: injecting members calls bindToView, so binding
 * to the view happens as part of creation in CollectionPresenterFactory.
 */
package com.galdarix.diy.mall.ui.collection;

import dagger.MembersInjector;

public final class CollectionPresenterMembersInjector implements MembersInjector<CollectionPresenter> {
  @Override
  public void injectMembers(CollectionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bindToView();
  }

  public static MembersInjector<CollectionPresenter> create() {
    return new CollectionPresenterMembersInjector();
  }

  public static void injectPresenter(CollectionPresenter instance) {
    instance.bindToView();
  }
}
