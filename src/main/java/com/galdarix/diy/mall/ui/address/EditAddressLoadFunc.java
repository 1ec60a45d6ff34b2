package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every caller; parses the load response statically.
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
    return EditAddressActivity.parseLoadResponse((JsonPathReader) jsonPathReader);
  }
}
