/*
 * Assigns the activity's list, toolbar and bottom-bar views from the source view and wires the
 * back button to backClicked. unbind nulls these fields and detaches the click listener, so the
 * views no longer reference the activity.
 */
package com.galdarix.diy.mall.ui.fillorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class FillOrderActivity_ViewBinding<T extends FillOrderActivity> implements Unbinder {
  protected T target;

  private View ibtnLeftView;

  @UiThread
  public FillOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The back button is looked up once and used for both the field and the click listener;
    // ibtnLeftView keeps it so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'",ImageButton.class);
    ibtnLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
    // trigger two back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clippedView) {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.bottomView = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;

    this.target = null;
  }
}
