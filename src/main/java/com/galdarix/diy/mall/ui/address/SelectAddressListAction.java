package com.galdarix.diy.mall.ui.address;

import java.util.List;

import rx.functions.Action1;

/**
 * Raw List callback; element types are not checked here before the adapter receives them. It
 * dismisses the loading dialog and sets the list, as loadAddresses does.
 */
final class SelectAddressListAction implements Action1<List> {
  private final SelectAddressActivity activity;

  private SelectAddressListAction(SelectAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<List> create(SelectAddressActivity activity) {
    return new SelectAddressListAction(activity);
  }

  @Override
  public void call(List listAddresses) {
    activity.getLoadingDialog().dismiss();
    activity.adapter.setAddresses(listAddresses);
  }
}
