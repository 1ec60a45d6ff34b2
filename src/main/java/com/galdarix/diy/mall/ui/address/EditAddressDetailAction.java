package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.model.DeliveryAddress;

import rx.functions.Action1;

/**
 * Rx callback that hands each detail address to the activity's updateView overload for that type.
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
    activity.updateView(detailAddress);
  }
}
