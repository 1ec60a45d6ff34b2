package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.util.JsonPathReader;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe that emits the address list read at $.data.result of the captured location each
 * time the observable is subscribed, as loadAddresses does.
 */
final class SelectAddressSubscribe implements Observable.OnSubscribe {
  private final SelectAddressActivity activity;

  private final JsonPathReader location;

  private SelectAddressSubscribe(SelectAddressActivity activity, JsonPathReader location) {
    this.activity = activity;
    this.location = location;
  }

  public static Observable.OnSubscribe create(
      SelectAddressActivity activity, JsonPathReader location) {
    return new SelectAddressSubscribe(activity, location);
  }

  @Override
  public void call(Object subscriber) {
    // The subscriber is cast unchecked; it gets the list and is then completed.
    ((Subscriber) subscriber).onNext(
        location.read("$.data.result", new AddressListTypeRef(activity)));
    ((Subscriber) subscriber).onCompleted();
  }
}
