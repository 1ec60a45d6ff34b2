/*
 * Fills DetailVideoHolder's two image fields from the inflated item and sends taps on the main
 * picture to gotoNextPage. unbind reverses each of these steps and can run only once.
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

public class DetailVideoHolder_ViewBinding<T extends DetailVideoHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener it installed.
   */
  private View clickView;

  @UiThread
  public DetailVideoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup of image_view serves both the field and the click binding; the lookup throws
    // if the id is missing, and castView throws if the view is not an ImageView.
    target.imageView = Utils.castView(view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'gotoNextPage'"), R.id.image_view, "field 'imageView'", ImageView.class);
    clickView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive before the previous one has
    // been handled, so a double tap starts one player.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoNextPage();
      }
    });
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.ivStart = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
