/*
 * Fills ViewPagerHolder's pager and indicator fields from the row view by id and clears them on
 * unbind. A missing or wrongly typed view throws during construction, and unbinding twice throws
 * IllegalStateException because the first call nulls target.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.LinePageIndicator;

public class ViewPagerHolder_ViewBinding<T extends ViewPagerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ViewPagerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.linePageIndicator = Utils.findRequiredViewAsType(source, R.id.banner_lpi, "field 'linePageIndicator'", LinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the cleared flag, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.linePageIndicator = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
