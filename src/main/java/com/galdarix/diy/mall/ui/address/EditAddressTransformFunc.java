package com.galdarix.diy.mall.ui.address;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Stateless, so one shared instance serves every caller; delegates to a static method of the
 * activity.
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
    return EditAddressActivity.transformResponse((JsonPathReader) jsonPathReader);
  }
}
