/*
 * Shared mapping step in the weekly check of start: when the emitted boolean is true it clears the
 * temp dir through ImageUtils, and either way it passes the boolean on unchanged.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.util.ImageUtils;

import rx.functions.Func1;

final class WeekChangeFunc implements Func1 {

  private static final WeekChangeFunc INSTANCE = new WeekChangeFunc();

  private WeekChangeFunc() {}

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    boolean isTrue = (boolean) o;
    if (isTrue) {
      ImageUtils.clearTempDir();
    }
    return isTrue;
  }
}
