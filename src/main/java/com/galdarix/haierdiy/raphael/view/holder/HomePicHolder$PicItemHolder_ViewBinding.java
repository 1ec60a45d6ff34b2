/*
 * Stores the item's ric_pic view, a RoundImageView, in the holder's ricPic field. unbind nulls the
 * field and drops the target, and a second unbind throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class HomePicHolder$PicItemHolder_ViewBinding<T extends HomePicHolder.PicItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomePicHolder$PicItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if ric_pic is missing from the item or is not a RoundImageView.
    target.ricPic = Utils.findRequiredViewAsType(source, R.id.ric_pic, "field 'ricPic'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ricPic = null;

    this.target = null;
  }
}
