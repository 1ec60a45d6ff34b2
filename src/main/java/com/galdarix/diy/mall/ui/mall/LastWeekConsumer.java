/*
 * Final step of the weekly cleanup in start: it ignores the emitted value and stores the week
 * number captured at creation under the last_week key.
 */
package com.galdarix.diy.mall.ui.mall;

import com.galdarix.diy.util.AppInitializer;

import rx.functions.Action1;

final class LastWeekConsumer implements Action1 {

  private final int week;

  private LastWeekConsumer(int week) {
    this.week = week;
  }

  public static Action1 create(int week) {
    return new LastWeekConsumer(week);
  }

  @Override
  public void call(Object o) {
    AppInitializer.putInt("last_week", week);
  }
}
