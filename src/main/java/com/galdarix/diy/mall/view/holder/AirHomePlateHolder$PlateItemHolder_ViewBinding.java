/*
 * Binds PlateItemHolder to a product row. The product image, title, price and text views are
 * looked up by id. The root is cast to ViewGroup to match the field and gets a debounced listener
 * that calls gotoProductDetail. unbind nulls every field and the listener, and it throws if called
 * a second time.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class AirHomePlateHolder$PlateItemHolder_ViewBinding<T extends AirHomePlateHolder.PlateItemHolder> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public AirHomePlateHolder$PlateItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Both layouts that PlateAdapter inflates for this holder must contain these ids, or the
    // lookup throws.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'gotoProductDetail'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", ViewGroup.class);
    clickView = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so a fast double tap does
    // not start the detail screen twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProduct = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llRoot = null;
    target.tvText = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
