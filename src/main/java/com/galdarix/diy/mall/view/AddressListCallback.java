/*
 * Adapts an RxJava Action1 to the address dialog: each emitted list goes to
 * handleAddressListResult together with the timestamp fixed when this callback was created.
 */
package com.galdarix.diy.mall.view;

import java.util.List;

import rx.functions.Action1;

final class AddressListCallback implements Action1 {
  private final AddressPickDialog dialog;
  private final long timestamp;

  private AddressListCallback(AddressPickDialog dialog, long timestamp) {
    this.dialog = dialog;
    this.timestamp = timestamp;
  }

  public static Action1 create(AddressPickDialog dialog, long timestamp) {
    return new AddressListCallback(dialog, timestamp);
  }

  @Override
  public void call(Object listObject) {
    // The raw cast throws ClassCastException for an item that is not a List; a null item passes
    // through as null.
    dialog.handleAddressListResult(timestamp, (List) listObject);
  }
}
