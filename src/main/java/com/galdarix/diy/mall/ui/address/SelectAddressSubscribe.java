package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.util.JsonPathReader;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe that starts loadCountries for the captured location each time the observable is
 * subscribed.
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
    // The subscriber is cast unchecked; loadCountries is responsible for emitting to it and
    // completing it.
    activity.loadCountries(location, (Subscriber) subscriber);
  }
}
