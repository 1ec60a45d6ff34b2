/*
 * Binds PlateItemHolderBar by finding the banner image, storing it in ivBanner and routing its
 * clicks through a debounced listener to ivBannerClicked. unbind clears the field and the listener
 * and may run only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class AirHomePlateHolder$PlateItemHolderBar_ViewBinding<T extends AirHomePlateHolder.PlateItemHolderBar> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public AirHomePlateHolder$PlateItemHolderBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout lacks iv_banner.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'ivBannerClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBannerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBanner = null;

    // Removing the listener also drops the listener's hold on the target together with the view.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
