/*
 * Forwards each emitted item, cast to BusEvent, to the fragment's onBusEvent; unlike the other
 * consumers it holds the fragment itself rather than the presenter.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Action1;

final class GroupProductionsConsumer implements Action1 {

  private final MallFragment fragment;

  private GroupProductionsConsumer(MallFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MallFragment fragment) {
    return new GroupProductionsConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onBusEvent((BusEvent) o);
  }
}
