/*
 * Points OrderInvoiceInfoHolder's two text views at required views in the inflated row and nulls
 * them on unbind. A missing or wrongly typed view fails when the binding is created. A second
 * unbind throws IllegalStateException, because target is already null by then.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class OrderInvoiceInfoHolder_ViewBinding<T extends OrderInvoiceInfoHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderInvoiceInfoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTop = Utils.findRequiredViewAsType(source, R.id.tv_invoice_top, "field 'tvInvoiceTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvoiceType = null;
    target.tvInvoiceTop = null;

    this.target = null;
  }
}
