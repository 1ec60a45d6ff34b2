/*
 * Wires LoginActivity's nine view fields to views found by resource id in a source hierarchy.
 * Clicks on six of them go to the matching activity methods: back, register, switch mode, login,
 * clear account and get code. The constructor must run on the UI thread before the activity uses
 * those fields. unbind is the one-time reverse: it nulls the fields, detaches each listener and
 * drops the target.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here, apart from the target's field, so unbind can reach it
   * to remove the listener after the fields are nulled.
   */
  private View ibtnLeftView;

  private View tvRegisterView;

  private View tvSwitchView;

  private View btnLoginView;

  private View ivCleanView;

  private View btnGetCodeView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Each lookup is stored in its matching view field
    // before the next lookup overwrites this variable.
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
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'gotoRegister'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'switchLoginType'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchLoginType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'gotoLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoLogin();
      }
    });
    // The title and the two text fields get no click listener; LoginActivity attaches its own text
    // watchers to the text fields.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'cleanEtAccount'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanEtAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'getVerifyCode'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerifyCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.tvRegister = null;
    target.tvSwitch = null;
    target.btnLogin = null;
    target.etAccount = null;
    target.etPassword = null;
    target.ivClean = null;
    target.btnGetCode = null;

    // Detaching the listeners removes the anonymous handlers, which capture target, so the views
    // stop keeping the activity reachable.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;

    this.target = null;
  }
}
