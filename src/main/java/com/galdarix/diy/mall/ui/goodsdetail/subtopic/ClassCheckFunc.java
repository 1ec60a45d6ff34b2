/*
 * Filter predicate for bus events: returns the result of BusEvent.isFrom called with the runtime
 * class of the captured activity.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.event.BusEvent;

import rx.functions.Func1;

final class ClassCheckFunc implements Func1 {

  private final SubTopicActivity activity;

  private ClassCheckFunc(final SubTopicActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(final SubTopicActivity activity) {
    return new ClassCheckFunc(activity);
  }

  @Override
  public Object call(final Object arg) {
    // An item that is not a BusEvent fails here with a ClassCastException.
    return ((BusEvent) arg).isFrom(activity.getClass());
  }
}
