/*
 * Connects MineOriginalityHolder to its row. The root layout is looked up, cast and given a
 * debouncing click listener that calls rlRootClicked, while the title, status and time views are
 * only looked up and cast. unbind clears the four fields, detaches the root listener through the
 * kept view reference and drops the target.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class MineOriginalityHolder_ViewBinding<T extends MineOriginalityHolder> implements Unbinder {
  protected T target;

  /**
   * Kept because unbind nulls target.rlRoot before it detaches the listener.
   */
  private View rlRootView;

  @UiThread
  public MineOriginalityHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'rlRootClicked'");
    target.rlRoot = butterknife.internal.Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRootClicked();
      }
    });
    target.tvOriginalityTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_originality_title, "field 'tvOriginalityTitle'", TextView.class);
    target.tvReviewStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_review_status, "field 'tvReviewStatus'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRoot = null;
    target.tvOriginalityTitle = null;
    target.tvReviewStatus = null;
    target.tvTime = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;

    this.target = null;
  }
}
