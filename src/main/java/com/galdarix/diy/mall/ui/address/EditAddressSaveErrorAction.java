package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.api.ErrorHelper;

import rx.functions.Action1;

/**
 * Rx error callback for saving failures, kept apart from load and general errors: dismisses the
 * loading dialog and toasts the ErrorHelper message, as saveAddress does.
 */
final class EditAddressSaveErrorAction implements Action1<Throwable> {
  private final EditAddressActivity activity;

  private EditAddressSaveErrorAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<Throwable> create(EditAddressActivity activity) {
    return new EditAddressSaveErrorAction(activity);
  }

  @Override
  public void call(Throwable throwable) {
    activity.getLoadingDialog().dismiss();
    activity.toaster.showLong(ErrorHelper.getErrorMessage(activity, throwable));
  }
}
