/*
 * Binds the single image view of CommentImageHolder by id from the inflated image cell, and clears
 * it again on unbind.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class GoodsCommentHolder$CommentImageHolder_ViewBinding<T extends GoodsCommentHolder.CommentImageHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsCommentHolder$CommentImageHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the cell layout has no style_riv view or that view is not a RoundImageView, so a
    // layout mismatch fails when the cell is created.
    target.styleRiv = Utils.findRequiredViewAsType(source, R.id.style_riv, "field 'styleRiv'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.styleRiv = null;

    this.target = null;
  }
}
