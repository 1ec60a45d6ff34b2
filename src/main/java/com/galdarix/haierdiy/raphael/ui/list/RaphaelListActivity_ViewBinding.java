/*
 * Finds the activity's required views in the source view, assigns them to its fields and sends
 * debounced back-button clicks to backClicked; unbind reverses this.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class RaphaelListActivity_ViewBinding<T extends RaphaelListActivity> implements Unbinder{
  protected T target;

  private View sourceView;

  @UiThread
  public RaphaelListActivity_ViewBinding(final T activity, View source) {
    this.target = activity;

    View view;
    // The back button's view is kept in sourceView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    activity.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageView.class);
    this.sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.backClicked();
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tabLayout = null;
    target.recyclerView = null;

    this.sourceView.setOnClickListener(null);
    this.sourceView = null;

    this.target = null;
  }
}
