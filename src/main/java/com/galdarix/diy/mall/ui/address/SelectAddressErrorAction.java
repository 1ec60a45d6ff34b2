package com.galdarix.diy.mall.ui.address;

import rx.functions.Action1;

/**
 * Rx error callback for a failed list load: dismisses the loading dialog and shows the failure's
 * message, as loadAddresses does.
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
    activity.getLoadingDialog().dismiss();
    activity.toaster.showLong(throwable.getMessage());
  }
}
