/*
 * Binds MallHomeGoodHeaderHolder to its layout and routes clicks on header_more to gotoGoodList.
 * The found view is kept in headerMoreView so that unbind can remove the listener as well as clear
 * the holder field.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class MallHomeGoodHeaderHolder_ViewBinding<T extends MallHomeGoodHeaderHolder> implements Unbinder {
  protected T target;

  private View headerMoreView;

  @UiThread
  public MallHomeGoodHeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_more, "field 'headerMore' and method 'gotoGoodList'");
    target.headerMore = Utils.castView(view, R.id.header_more, "field 'headerMore'", TextView.class);
    headerMoreView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the view has
    // run, which keeps quick repeat taps from calling gotoGoodList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoGoodList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerMore = null;

    headerMoreView.setOnClickListener(null);
    headerMoreView = null;

    this.target = null;
  }
}
