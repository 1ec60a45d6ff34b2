/*
 * Connects GoodsDetailPromotionInfoHolder to its row. Seven views are looked up by id and type
 * into the holder's fields, and rl_root gets a click listener that calls itemClicked. unbind
 * undoes both: it clears the fields and removes the listener.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailPromotionInfoHolder_ViewBinding<T extends GoodsDetailPromotionInfoHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener. The holder itself has no field for this view.
   */
  private View rlRootView;

  @UiThread
  public GoodsDetailPromotionInfoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.tvGiftInfo = Utils.findRequiredViewAsType(source, R.id.tv_gift_info, "field 'tvGiftInfo'", TextView.class);
    target.llLimitation = Utils.findRequiredViewAsType(source, R.id.ll_limitation, "field 'llLimitation'", LinearLayout.class);
    target.tvLimitationInfo = Utils.findRequiredViewAsType(source, R.id.tv_limitation_info, "field 'tvLimitationInfo'", TextView.class);
    target.llPromotionPackage = Utils.findRequiredViewAsType(source, R.id.ll_promotion_package, "field 'llPromotionPackage'", LinearLayout.class);
    target.tvPromotionPackage = Utils.findRequiredViewAsType(source, R.id.tv_promotion_package, "field 'tvPromotionPackage'", TextView.class);
    // The description names the method instead of a field, so the error for a missing rl_root
    // points to itemClicked.
    rlRootView = Utils.findRequiredView(source, R.id.rl_root, "method 'itemClicked'");
    // The debouncing listener drops a tap that arrives before the previous one has finished being
    // handled, so a quick double tap calls itemClicked once.
    rlRootView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llGift = null;
    target.tvGiftInfo = null;
    target.llLimitation = null;
    target.tvLimitationInfo = null;
    target.llPromotionPackage = null;
    target.tvPromotionPackage = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // target through it.
    rlRootView.setOnClickListener(null);
    rlRootView = null;

    this.target = null;
  }
}
