/*
 * Connects MainActivity's view fields and click handlers to its layout. The constructor finds the
 * bottom navigation, title and three image buttons by id in source and stores them in the target's
 * fields. It also gives each button a debouncing click listener that calls the matching target
 * method. The button views are kept in private fields so unbind can remove their listeners, then
 * clear every field, and it throws if it is called a second time.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View ibtnRightView;

  private View ibtnLeftView;

  private View ibtnOtherView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each description string names the field, and the method if any, that a missing or mistyped
    // view would break, so the failure message points at the binding.
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigation.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'ibtnRightClicked'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ibtnRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'ibtnLeftClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ibtnLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_other, "field 'ibtnOther' and method 'ibtnOtherClicked'");
    target.ibtnOther = Utils.castView(view, R.id.ibtn_other, "field 'ibtnOther'", ImageButton.class);
    ibtnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ibtnOtherClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigation = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.ibtnLeft = null;
    target.ibtnOther = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    ibtnOtherView.setOnClickListener(null);
    ibtnOtherView = null;

    this.target = null;
  }
}
