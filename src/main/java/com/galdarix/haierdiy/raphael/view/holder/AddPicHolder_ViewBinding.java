/*
 * Connects AddPicHolder's style_riv view: it sets the styleRiv field and routes clicks through
 * ButterKnife's debouncing listener to addPic. unbind clears both and may be called only once.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class AddPicHolder_ViewBinding<T extends AddPicHolder> implements Unbinder {
  protected T target;

  private View styleRivView;

  @UiThread
  public AddPicHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no style_riv view, with a message naming the field and the method
    // it feeds.
    view = Utils.findRequiredView(source, R.id.style_riv, "field 'styleRiv' and method 'addPic'");
    target.styleRiv = Utils.castView(view, R.id.style_riv, "field 'styleRiv'", ImageView.class);
    styleRivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.styleRiv = null;

    // The view is kept here as well, so its listener can still be removed after the target's field
    // has been nulled.
    styleRivView.setOnClickListener(null);
    styleRivView = null;

    this.target = null;
  }
}
