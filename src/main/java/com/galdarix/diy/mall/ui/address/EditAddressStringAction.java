package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;

import rx.functions.Action1;

/**
 * Rx callback for a finished delete: toasts success, posts the address to SelectAddressActivity
 * and closes the screen, as deleteAddress does.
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
    activity.toaster.showShort(activity.getString(R.string.delete_address_success));
    BusEvent event = new BusEvent<>(activity.address, SelectAddressActivity.class);
    EventBus.getInstance().post(event);
    activity.onBackPressed();
  }
}
