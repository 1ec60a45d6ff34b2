package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

/**
 * Rx filter function that casts the incoming event to BusEvent and tells whether it is aimed at
 * the fragment's class.
 */
final class CollectionTopicLoadFunc implements Func1 {
  private final CollectionTopicFragment fragment;

  private CollectionTopicLoadFunc(CollectionTopicFragment fragment) {
    this.fragment = fragment;
  }

  public static Func1 create(CollectionTopicFragment fragment) {
    return new CollectionTopicLoadFunc(fragment);
  }

  @Override
  public Object call(Object event) {
    return ((BusEvent) event).isTarget(fragment.getClass());
  }
}
