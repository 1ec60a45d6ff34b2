package com.galdarix.haierdiy.hive.ui.community;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that closes the fragment's open swipe rows and never consumes the event, so the
 * list still scrolls.
 */
final class CollectionTopicTouchListener implements View.OnTouchListener {
  private final CollectionTopicFragment fragment;

  private CollectionTopicTouchListener(CollectionTopicFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(CollectionTopicFragment fragment) {
    return new CollectionTopicTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (fragment.selectedLayouts.size() != 0) {
      fragment.adapter.closeSwipeLayouts();
    }
    return false;
  }
}
