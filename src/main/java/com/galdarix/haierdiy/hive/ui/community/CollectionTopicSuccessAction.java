/*
 * Rx success callback that casts each emitted event to BusEvent and passes it to
 * CollectionTopicFragment.handleFetchSuccess. A value of any other type makes the cast throw.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class CollectionTopicSuccessAction implements Action1 {
  private final CollectionTopicFragment fragment;

  private CollectionTopicSuccessAction(CollectionTopicFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CollectionTopicFragment fragment) {
    return new CollectionTopicSuccessAction(fragment);
  }

  @Override
  public void call(Object event) {
    fragment.handleFetchSuccess((BusEvent) event);
  }
}
