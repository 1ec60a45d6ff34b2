package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.data.model.DeliveryAddress;

import rx.functions.Action1;

/**
 * Rx callback for a saved list address: dismisses the loading dialog, posts the address to
 * SelectAddressActivity and closes the screen, as saveAddress does.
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
    activity.getLoadingDialog().dismiss();
    BusEvent event = new BusEvent<>(listAddress, SelectAddressActivity.class);
    EventBus.getInstance().post(event);
    activity.onBackPressed();
  }
}
