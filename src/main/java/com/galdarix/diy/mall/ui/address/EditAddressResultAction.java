package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.mall.data.model.DeliveryAddress;

import rx.functions.Action1;

/**
 * Rx callback that passes a bus event's picked DetailAddress to the activity's
 * applyPickedAddress, as subscribeEvents does.
 */
final class EditAddressResultAction implements Action1<BusEvent> {
  private final EditAddressActivity activity;

  private EditAddressResultAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  public static Action1<BusEvent> create(EditAddressActivity activity) {
    return new EditAddressResultAction(activity);
  }

  @Override
  public void call(BusEvent busEvent) {
    if (busEvent.getData() instanceof DeliveryAddress.DetailAddress) {
      activity.applyPickedAddress((DeliveryAddress.DetailAddress) busEvent.getData());
    }
  }
}
