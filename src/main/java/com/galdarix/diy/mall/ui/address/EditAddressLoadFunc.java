package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every caller; reads the load response at $.data as a
 * DetailAddress, as loadAddress does.
 */
final class EditAddressLoadFunc implements Func1 {
  private static final EditAddressLoadFunc instance = new EditAddressLoadFunc();

  private EditAddressLoadFunc() {
  }

  public static Func1 getInstance(

      ) {
    return instance;
  }

  @Override
  public Object call(Object jsonPathReader) {
    // The input must be a JsonPathReader or the cast throws ClassCastException.
    return ((JsonPathReader) jsonPathReader).read("$.data", DeliveryAddress.DetailAddress.class);
  }
}
