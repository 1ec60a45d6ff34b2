/*
 * Binder for OrderServiceHolder that assigns the service layout field and wires its click to
 * contactSeller through a debouncing listener, which drops rapid repeated taps. The raw view is
 * kept in its own field so unbind can still detach the listener after the holder's field is
 * nulled.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class OrderServiceHolder_ViewBinding<T extends OrderServiceHolder> implements Unbinder {
  protected T target;

  private View llServiceView;

  @UiThread
  public OrderServiceHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'contactSeller'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // Kept separately because unbind clears target.llService before it detaches the listener.
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactSeller();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llService = null;

    llServiceView.setOnClickListener(null);
    llServiceView = null;

    this.target = null;
  }
}
