/*
 * Binds GoodsDetailSelectedInfoHolder. rl_root serves as both a field and the click source for
 * itemClicked, and tv_info is looked up by type. unbind clears both fields and removes the
 * listener.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailSelectedInfoHolder_ViewBinding<T extends GoodsDetailSelectedInfoHolder> implements Unbinder {
  protected T target;

  private View rlRootView;

  @UiThread
  public GoodsDetailSelectedInfoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast, so the same instance is used for the
    // field, the listener and rlRootView.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'itemClicked'");
    // castView throws if the view with this id is not a RelativeLayout.
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClicked();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_root = null;
    target.tvInfo = null;

    // Removing the listener stops later taps from calling itemClicked on a holder whose fields are
    // now null.
    rlRootView.setOnClickListener(null);
    rlRootView = null;

    this.target = null;
  }
}
