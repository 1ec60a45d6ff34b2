package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.util.JsonPathReader;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds the activity because the list read needs it for AddressListTypeRef; maps a response
 * to an observable of its address list, as loadAddresses' flatMap does.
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
    return Observable.create(
        SelectAddressSubscribe.create(activity, (JsonPathReader) jsonPathReader));
  }
}
