/*
 * Maps each JsonPathReader response to the value AfterSaleActivity.readAreaList returns, so the
 * next step receives that value. Any other input type fails the cast.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class AfterSaleMapper implements Func1 {
  private final AfterSaleActivity activity;

  private AfterSaleMapper(AfterSaleActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(AfterSaleActivity activity) {
    return new AfterSaleMapper(activity);
  }

  @Override
  public Object call(Object event) {
    return activity.readAreaList((JsonPathReader) event);
  }
}
