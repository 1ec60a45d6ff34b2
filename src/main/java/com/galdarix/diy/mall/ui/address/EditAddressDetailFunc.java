/*
 * Shared stateless Func1 that casts each emitted item to DeliveryAddress.DetailAddress and passes
 * it to EditAddressActivity.convertDetailAddress. Any other item type throws ClassCastException.
 */
package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.model.DeliveryAddress;

import rx.functions.Func1;

final class EditAddressDetailFunc implements Func1 {
  private static final EditAddressDetailFunc instance = new EditAddressDetailFunc();

  private EditAddressDetailFunc() {
  }

  public static Func1 getInstance(

      ) {
    return instance;
  }

  @Override
  public Object call(Object detailAddress) {
    return EditAddressActivity.convertDetailAddress((DeliveryAddress.DetailAddress) detailAddress);
  }
}
