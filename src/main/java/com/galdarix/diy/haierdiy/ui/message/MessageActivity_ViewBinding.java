/*
 * ButterKnife binding for MessageActivity: the constructor copies the activity's views from the
 * given source view into its fields and wires the three clickable views to backClicked,
 * btnRightClicked and llRootClicked. unbind reverses this, clearing the fields and click listeners
 * so the views stop calling into the activity.
 */
package com.galdarix.diy.haierdiy.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Only views that got a click listener are remembered, so unbind can remove those listeners;
   * tvTitle and container need no such field.
   */
  private View viewIbtnLeft;

  private View viewBtnRight;

  private View viewLlRoot;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    viewIbtnLeft = view;
    // The listener holds the final target, so it keeps calling this activity until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRightClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'llRootClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llRootClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.container = null;
    target.llRoot = null;

    // Listeners are removed before the view fields are set to null, since after that there is no
    // reference left to reach them through.
    viewIbtnLeft.setOnClickListener(null);
    viewIbtnLeft = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;

    this.target = null;
  }
}
