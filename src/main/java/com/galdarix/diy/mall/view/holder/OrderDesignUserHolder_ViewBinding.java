/*
 * Connects OrderDesignUserHolder's four view fields to its inflated layout and sends taps on the
 * image to imageClicked through a debounced listener. unbind clears the fields, detaches that
 * listener and then clears target. It may be called only once, and only after construction.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class OrderDesignUserHolder_ViewBinding<T extends OrderDesignUserHolder> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener from the image view.
   */
  private View imageClickView;

  @UiThread
  public OrderDesignUserHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The image lookup serves both the field and the click binding. castView fails if the view is
    // not a RoundImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'imageClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", RoundImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageClicked();
      }
    });
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvRequirement = null;
    target.llRequirement = null;
    target.tvImageTitle = null;

    // Removing the listener drops its captured reference to the holder.
    imageClickView.setOnClickListener(null);
    imageClickView = null;

    this.target = null;
  }
}
