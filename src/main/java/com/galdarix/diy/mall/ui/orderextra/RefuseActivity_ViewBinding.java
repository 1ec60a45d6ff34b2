/*
 * Binds RefuseActivity's views. The constructor finds each required view by id, stores it in the
 * target's fields and attaches debouncing click listeners: the back button calls backClicked and
 * the post button calls postRequest. unbind undoes all of it, but only once, since a second call
 * throws because target is already null.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class RefuseActivity_ViewBinding<T extends RefuseActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are kept in their own fields, so unbind can remove the
   * listeners after the target's fields are nulled.
   */
  private View ibtnLeftView;

  private View btnPostView;

  @UiThread
  public RefuseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'postRequest'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    btnPostView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, so a quick double tap does not call postRequest twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the exception makes that misuse visible instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvAmount = null;
    target.etReason = null;
    target.btnPost = null;

    // Clearing the listeners drops the anonymous classes' references to the target activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnPostView.setOnClickListener(null);
    btnPostView = null;

    this.target = null;
  }
}
