package com.galdarix.diy.mall.ui.orderdetail;

import android.view.View;

import com.galdarix.diy.event.BusEvent;

/**
 * Click listener that captures one BusEvent and holds no activity reference.
 */
final class ItemClickListener implements View.OnClickListener {
  private final BusEvent item;

  private ItemClickListener(BusEvent item) {
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    // The event captured at creation is passed on, not one read at click time.
    OrderDetailActivity.access$3100(item, view);
  }

  public static View.OnClickListener create(BusEvent item) {
    return new ItemClickListener(item);
  }
}
