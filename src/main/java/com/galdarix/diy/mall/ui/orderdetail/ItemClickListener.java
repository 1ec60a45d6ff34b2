package com.galdarix.diy.mall.ui.orderdetail;

import android.view.View;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;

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
    // The event captured at creation is posted, not one read at click time.
    EventBus.getInstance().post(item);
  }

  public static View.OnClickListener create(BusEvent item) {
    return new ItemClickListener(item);
  }
}
