package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every caller; reads the save response at $.data as a
 * DetailAddress, giving null when it is unreadable, as saveAddress does.
 */
final class EditAddressTransformFunc implements Func1 {
  private static final EditAddressTransformFunc instance = new EditAddressTransformFunc();

  private EditAddressTransformFunc() {
  }

  public static Func1 getInstance(

      ) {
    return instance;
  }

  @Override
  public Object call(Object jsonPathReader) {
    // The input must be a JsonPathReader or the cast throws ClassCastException.
    JsonPathReader json = (JsonPathReader) jsonPathReader;
    DeliveryAddress.DetailAddress detail = null;
    try {
      detail = json.read("$.data", DeliveryAddress.DetailAddress.class);
    } catch (Exception ignored) {
      // an unreadable response yields no address
    }
    return detail;
  }
}
