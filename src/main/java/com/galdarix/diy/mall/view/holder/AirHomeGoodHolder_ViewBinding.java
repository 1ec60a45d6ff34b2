/*
 * Wires AirHomeGoodHolder to its inflated row. The constructor looks up each annotated view by id,
 * casts it to the field's type and gives the root a debounced click listener that calls
 * gotoProductDetail. unbind reverses this so the holder stops referring to the views.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class AirHomeGoodHolder_ViewBinding<T extends AirHomeGoodHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View llRootView;

  @UiThread
  public AirHomeGoodHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws with a message naming the field when the id is missing from the
    // layout.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'gotoProductDetail'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoProductDetail();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llRoot = null;
    target.tvText = null;

    llRootView.setOnClickListener(null);
    llRootView = null;

    this.target = null;
  }
}
