/*
 * Connects NotLoggedActivity's three view fields to its layout and routes clicks on the back and
 * register views to backClicked and gotoRegister. The constructor fails at once when a required
 * view is missing or has the wrong type. unbind reverses all of this and can be called only once.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class NotLoggedActivity_ViewBinding<T extends NotLoggedActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View registerView;

  @UiThread
  public NotLoggedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'gotoRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.btnRegister = null;
    target.ivBanner = null;

    // Listeners are detached so the views no longer hold references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
