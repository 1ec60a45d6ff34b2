/*
 * Connects the nested ShopItemHolder to its layout by storing the classification_iv ImageView and
 * the classification_tv TextView from source in ivIcon and tvName. unbind clears them and marks
 * the binding as spent.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class MallHomeShopListHolder$ShopItemHolder_ViewBinding<T extends MallHomeShopListHolder.ShopItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MallHomeShopListHolder$ShopItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.classification_iv, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.classification_tv, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;

    this.target = null;
  }
}
