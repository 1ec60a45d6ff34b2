package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.model.DeliveryAddress;

import rx.functions.Action1;

/**
 * Rx callback that hands a loaded list address to the activity's handleLoading.
 */
final class EditAddressListAction implements Action1<DeliveryAddress.ListAddress> {
  private final EditAddressActivity activity;

  private EditAddressListAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<DeliveryAddress.ListAddress> create(EditAddressActivity activity) {
    return new EditAddressListAction(activity);
  }

  @Override
  public void call(DeliveryAddress.ListAddress listAddress) {
    activity.handleLoading(listAddress);
  }
}
