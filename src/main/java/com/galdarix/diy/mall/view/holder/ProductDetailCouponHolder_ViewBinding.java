/*
 * Butter Knife binding for the coupon row. It fills the text and root fields and routes root
 * clicks to itemClicked. unbind reverses both and detaches the listener, so the view no longer
 * holds the holder.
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

public class ProductDetailCouponHolder_ViewBinding<T extends ProductDetailCouponHolder> implements Unbinder {
  protected T target;

  private View llRootView;

  @UiThread
  public ProductDetailCouponHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The root is looked up once as a plain View, so one reference can be cast into the field and
    // also kept in llRootView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'itemClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another, so a double
    // tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.llRoot = null;

    llRootView.setOnClickListener(null);
    llRootView = null;

    this.target = null;
  }
}
