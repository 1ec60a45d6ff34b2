/*
 * Binds CollectionListActivity's views and click handlers with ButterKnife and undoes the binding
 * in unbind. The constructor finds each required view in the source, assigns it to the target's
 * fields and attaches debounced click listeners for the back and edit buttons, keeping those two
 * views so unbind can detach their listeners.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.NoScrollViewPager;

/**
 * Holds the target until unbind clears it; a null target marks the binding as released.
 */
public class CollectionListActivity_ViewBinding<T extends CollectionListActivity> implements Unbinder {
  protected T target;

  private View ibtnLeftView;

  private View btnRightView;

  @UiThread
  public CollectionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the view, naming both the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageView.class);
    // Kept so unbind can remove the listener after the target field is cleared.
    ibtnLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRightClicked();
      }
    });
    // These views have no click handler, so they are found and cast in one step.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbtnWork = Utils.findRequiredViewAsType(source, R.id.rbtn_work, "field 'rbtnWork'", RadioButton.class);
    target.rbtnOriginality = Utils.findRequiredViewAsType(source, R.id.rbtn_originality, "field 'rbtnOriginality'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.btnRight = null;
    target.rgType = null;
    target.rbtnWork = null;
    target.rbtnOriginality = null;
    target.viewPager = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // click callbacks.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;

    // Cleared last, so a repeated unbind reaches the guard above.
    this.target = null;
  }
}
