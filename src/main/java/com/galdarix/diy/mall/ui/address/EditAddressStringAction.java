package com.galdarix.diy.mall.ui.address;

import rx.functions.Action1;

/**
 * Rx callback that forwards each emitted string to the activity's updateView.
 */
final class EditAddressStringAction implements Action1<String> {
  private final EditAddressActivity activity;

  private EditAddressStringAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<String> create(EditAddressActivity activity) {
    return new EditAddressStringAction(activity);
  }

  @Override
  public void call(String str) {
    activity.updateView(str);
  }
}
