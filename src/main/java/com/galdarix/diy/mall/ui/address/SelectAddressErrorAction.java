package com.galdarix.diy.mall.ui.address;

import rx.functions.Action1;

/**
 * Rx error callback that routes a failure to the activity's handError.
 */
final class SelectAddressErrorAction implements Action1<Throwable> {
  private final SelectAddressActivity activity;

  private SelectAddressErrorAction(SelectAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<Throwable> create(SelectAddressActivity activity) {
    return new SelectAddressErrorAction(activity);
  }

  @Override
  public void call(Throwable throwable) {
    activity.handError(throwable);
  }
}
