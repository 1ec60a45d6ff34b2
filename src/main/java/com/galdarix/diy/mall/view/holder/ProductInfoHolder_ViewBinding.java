/*
 * Connects a ProductInfoHolder's fields to the views in its row and routes share-button clicks to
 * doShare. The share view is also kept in its own field so unbind can detach its click listener.
 * unbind then nulls every holder field and may run only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class ProductInfoHolder_ViewBinding<T extends ProductInfoHolder> implements Unbinder {
  protected T target;

  private View shareButtonView;

  @UiThread
  public ProductInfoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id throws, and so does castView if the view is not an
    // ImageButton, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'doShare'");
    target.ibtnShare = Utils.castView(view, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    shareButtonView = view;
    // The debouncing listener suppresses a rapid second click, so a quick double tap does not run
    // doShare twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doShare();
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSubProductName = Utils.findRequiredViewAsType(source, R.id.tv_sub_product_name, "field 'tvSubProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnShare = null;
    target.tvProductName = null;
    target.tvSubProductName = null;
    target.tvPrice = null;

    // The listener is removed before the reference is dropped, so the share view no longer calls
    // back into the holder.
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    this.target = null;
  }
}
