package com.galdarix.haierdiy.hive.ui.community;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that returns the fragment's onTouch result, which tells the view whether the
 * event was consumed.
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
    return fragment.onTouch(v, event);
  }
}
