/*
 * Binds the activity's pager, text, back button and title views, and routes back-button clicks to
 * backClicked. unbind nulls every field and detaches the listener. Because target is nulled, a
 * second unbind throws IllegalStateException.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class ProductCommentImageActivity_ViewBinding<T extends ProductCommentImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View clickView;

  @UiThread
  public ProductCommentImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    // One lookup serves both the ibtnLeft field and the click binding; the view is then cast to
    // ImageButton.
    clickView = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(clickView, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.textView = null;
    target.ibtnLeft = null;
    target.tvTitle = null;

    // Removing the listener ensures the button no longer reaches the unbound activity.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
