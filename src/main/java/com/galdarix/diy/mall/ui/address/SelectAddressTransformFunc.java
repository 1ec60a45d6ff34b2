package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Holds the activity because transformRegionList is an instance method, unlike the edit screen's
 * static transforms.
 */
final class SelectAddressTransformFunc implements Func1 {
  private final SelectAddressActivity activity;

  private SelectAddressTransformFunc(SelectAddressActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(SelectAddressActivity activity) {
    return new SelectAddressTransformFunc(activity);
  }

  @Override
  public Object call(Object jsonPathReader) {
    return activity.transformRegionList((JsonPathReader) jsonPathReader);
  }
}
