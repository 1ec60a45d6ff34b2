/*
 * Fills HomeBannerHolder's pager and indicator fields from the inflated item. unbind nulls them
 * and the target, and a second unbind throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.view.LinePageIndicator;
import com.galdarix.haierdiy.raphael.R;

public class HomeBannerHolder_ViewBinding<T extends HomeBannerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeBannerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout without
    // these ids fails during binding.
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_lpi, "field 'bannerIndicator'", LinePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerViewPager = null;
    target.bannerIndicator = null;

    this.target = null;
  }
}
