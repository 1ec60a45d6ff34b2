/*
 * Finds the two image views of the picture row by id and stores them in DetailPicHolder, throwing
 * if either id is missing from the layout. unbind clears both fields and the target. Because the
 * target is gone after the first call, a second unbind throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class DetailPicHolder_ViewBinding<T extends DetailPicHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailPicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageView = null;
    target.ivStart = null;

    this.target = null;
  }
}
