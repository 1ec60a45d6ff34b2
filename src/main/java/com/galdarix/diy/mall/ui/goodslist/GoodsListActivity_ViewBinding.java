/*
 * Binds GoodsListActivity's views from a layout root and wires three clickable views to activity
 * methods: the left button to backClicked, the search field to gotoSearch and the right button to
 * gotoShoppingCart. Those three views are kept in fields so unbind() can detach their listeners;
 * the tab layout, recycler view and empty-content text are only assigned. unbind() clears every
 * bound field and listener and may run only once.
 */
package com.galdarix.diy.mall.ui.goodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.mall.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  protected T target;

  private View ibtnLeftView;

  private View tvSearchView;

  private View ibtnRightView;

  @UiThread
  public GoodsListActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    activity.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
    // backClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'gotoSearch'");
    activity.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", EditText.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.gotoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'gotoShoppingCart'");
    activity.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.gotoShoppingCart();
      }
    });
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvSearch = null;
    target.ibtnRight = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.tvNoContent = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;

    this.target = null;
  }
}
