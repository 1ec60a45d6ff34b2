/*
 * Connects a CommentPicHolder to its inflated layout. It finds the image and the delete button
 * under source, stores them in the holder's fields, and routes their clicks to picClicked and
 * deletePic. unbind reverses all of this and may run only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class CommentPicHolder_ViewBinding<T extends CommentPicHolder> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the listener after the holder's own field has been nulled.
   */
  private View styleRivView;

  private View ibtnDeleteView;

  @UiThread
  public CommentPicHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent;
    // castView throws if the view is not a RoundImageView.
    view = Utils.findRequiredView(source, R.id.style_riv, "field 'styleRiv' and method 'picClicked'");
    target.styleRiv = Utils.castView(view, R.id.style_riv, "field 'styleRiv'", RoundImageView.class);
    styleRivView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_delete, "field 'ibtnDelete' and method 'deletePic'");
    target.ibtnDelete = Utils.castView(view, R.id.ibtn_delete, "field 'ibtnDelete'", ImageButton.class);
    ibtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.styleRiv = null;
    target.ibtnDelete = null;

    styleRivView.setOnClickListener(null);
    styleRivView = null;
    ibtnDeleteView.setOnClickListener(null);
    ibtnDeleteView = null;

    this.target = null;
  }
}
