package com.galdarix.diy.mall.ui.address;

import rx.functions.Action1;

/**
 * Rx error callback for a failed delete: shows the failure's message, as deleteAddress does.
 */
final class EditAddressErrorAction implements Action1<Throwable> {
  private final EditAddressActivity activity;

  private EditAddressErrorAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<Throwable> create(EditAddressActivity activity) {
    return new EditAddressErrorAction(activity);
  }

  @Override
  public void call(Throwable throwable) {
    activity.toaster.showLong(throwable.getMessage());
  }
}
