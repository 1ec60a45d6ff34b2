/*
 * Binds MallHomeGoodHolder to its layout. ivCover, tvTitle and tvPrice are looked up by id in
 * source, and ll_root is both stored in llRoot and given a click listener that calls
 * gotoProductDetail. llRootView keeps that view so that unbind can detach the listener.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class MallHomeGoodHolder_ViewBinding<T extends MallHomeGoodHolder> implements Unbinder {
  protected T target;

  private View llRootView;

  @UiThread
  public MallHomeGoodHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.goods_riv, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'tvPrice'", TextView.class);
    // ll_root is fetched as a plain View first, so the same instance can take the listener and
    // also be cast into the field. The description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'gotoProductDetail'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoProductDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llRoot = null;

    // Removing the listener drops the anonymous listener's reference to target.
    llRootView.setOnClickListener(null);
    llRootView = null;

    this.target = null;
  }
}
