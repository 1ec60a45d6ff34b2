/*
 * Wires IntegralDetailTaskHolder to its row layout. The constructor looks up tv_name,
 * tv_create_time and tv_count in source and stores them in the holder's fields, and unbind clears
 * those fields again.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class IntegralDetailTaskHolder_ViewBinding<T extends IntegralDetailTaskHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralDetailTaskHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvCreateTime = null;
    target.tvCount = null;

    this.target = null;
  }
}
