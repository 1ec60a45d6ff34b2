/*
 * Connects IntegralTaskHolder to its layout by finding tv_cycle_name, tv_points and tv_times_count
 * in source and assigning them to the holder, and detaches them in unbind.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class IntegralTaskHolder_ViewBinding<T extends IntegralTaskHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralTaskHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCycleName = Utils.findRequiredViewAsType(source, R.id.tv_cycle_name, "field 'tvCycleName'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    // The field tvTimeCount is read from the id tv_times_count, and the two names differ.
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_times_count, "field 'tvTimeCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCycleName = null;
    target.tvPoints = null;
    target.tvTimeCount = null;

    this.target = null;
  }
}
