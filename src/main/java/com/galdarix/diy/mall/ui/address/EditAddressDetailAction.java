package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.model.DeliveryAddress;

import rx.functions.Action1;

/**
 * Rx callback for a loaded detail address: dismisses the loading dialog and binds the address, as
 * the activity's loadAddress does.
 */
final class EditAddressDetailAction implements Action1<DeliveryAddress.DetailAddress> {
  private final EditAddressActivity activity;

  private EditAddressDetailAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<DeliveryAddress.DetailAddress> create(EditAddressActivity activity) {
    return new EditAddressDetailAction(activity);
  }

  @Override
  public void call(DeliveryAddress.DetailAddress detailAddress) {
    activity.getLoadingDialog().dismiss();
    activity.bindAddress(detailAddress);
  }
}
