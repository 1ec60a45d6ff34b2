/*
 * Connects CommentAddPicHolder to its layout by finding style_riv and storing it in the holder's
 * styleRiv field. It also gives that view a debouncing click listener that calls addPic. unbind
 * nulls the field, detaches the listener and drops target, and a second unbind throws
 * IllegalStateException.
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

public class CommentAddPicHolder_ViewBinding<T extends CommentAddPicHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after target.styleRiv is nulled.
   */
  private View styleRivView;

  @UiThread
  public CommentAddPicHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.style_riv, "field 'styleRiv' and method 'addPic'");
    target.styleRiv = Utils.castView(view, R.id.style_riv, "field 'styleRiv'", ImageView.class);
    styleRivView = view;
    // Debouncing filters rapid repeated taps, so a double tap posts only one launch event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.styleRiv = null;

    styleRivView.setOnClickListener(null);
    styleRivView = null;

    this.target = null;
  }
}
