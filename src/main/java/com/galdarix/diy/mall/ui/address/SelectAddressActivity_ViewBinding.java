/*
 * Binds SelectAddressActivity's views from a root view and routes two clicks: the left button
 * calls backClicked and the create button calls createNewAddress. The constructor looks up every
 * required view and fails if an id is missing. unbind clears the fields and listeners and can
 * succeed only once per binding.
 */
package com.galdarix.diy.mall.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.mall.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  private View ibtnLeftView;

  private View btnCreateNewView;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view is both the ibtnLeft field and a click source, so it is also kept in ibtnLeftView
    // for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while an earlier bound
    // click is still pending, so a double tap runs backClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    // The create button has no field on the target. Only its listener is bound, so
    // btnCreateNewView is the sole reference unbind uses to clear it.
    view = Utils.findRequiredView(source, R.id.btn_create_new, "method 'createNewAddress'");
    btnCreateNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call lands here and throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;

    // The listeners capture target, so removing them stops the views from holding the activity
    // after unbind.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnCreateNewView.setOnClickListener(null);
    btnCreateNewView = null;

    this.target = null;
  }
}
