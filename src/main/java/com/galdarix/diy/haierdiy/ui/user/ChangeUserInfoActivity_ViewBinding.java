/*
 * Binds ChangeUserInfoActivity's fields to views under a root view, wires its click handlers, and
 * undoes both in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The six clickable views are also kept in fields of
 * their own, so unbind can detach their listeners after the target's fields are cleared. Each
 * listener is a DebouncingOnClickListener that forwards to one handler method of the target.
 * Binding happens on the UI thread, and unbinding is allowed once.
 */
package com.galdarix.diy.haierdiy.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class ChangeUserInfoActivity_ViewBinding<T extends ChangeUserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View ibtnLeftListenerView;
  private View btnRightListenerView;
  private View ivCleanListenerView;
  private View llSexMaleListenerView;
  private View llSexFemaleListenerView;
  private View llSexSecrecyListenerView;

  @UiThread
  public ChangeUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, when the id is absent from
    // the layout, so a layout missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    // The view is looked up once and then cast, so the field and the click listener always refer
    // to the same instance.
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftListenerView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // re-enabled on the main thread. A quick double tap on a sex row therefore calls its handler,
    // and finishWithResult, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the cast in one
    // call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'confirmClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClicked();
      }
    });
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.tvNickLimit = Utils.findRequiredViewAsType(source, R.id.nick_limit, "field 'tvNickLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'cleanEtAccount'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanEtAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex_male, "field 'llSexMale' and method 'llSexMaleClicked'");
    target.llSexMale = Utils.castView(view, R.id.ll_sex_male, "field 'llSexMale'", LinearLayout.class);
    llSexMaleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llSexMaleClicked();
      }
    });
    target.tvSexMale = Utils.findRequiredViewAsType(source, R.id.tv_sex_male, "field 'tvSexMale'", TextView.class);
    target.ivSexMale = Utils.findRequiredViewAsType(source, R.id.iv_sex_male, "field 'ivSexMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex_female, "field 'llSexFemale' and method 'llSexFemaleClicked'");
    target.llSexFemale = Utils.castView(view, R.id.ll_sex_female, "field 'llSexFemale'", LinearLayout.class);
    llSexFemaleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llSexFemaleClicked();
      }
    });
    target.tvSexFemale = Utils.findRequiredViewAsType(source, R.id.tv_sex_female, "field 'tvSexFemale'", TextView.class);
    target.ivSexFemale = Utils.findRequiredViewAsType(source, R.id.iv_sex_female, "field 'ivSexFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex_secrecy, "field 'llSexSecrecy' and method 'llSexSecrecyClicked'");
    target.llSexSecrecy = Utils.castView(view, R.id.ll_sex_secrecy, "field 'llSexSecrecy'", LinearLayout.class);
    llSexSecrecyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llSexSecrecyClicked();
      }
    });
    target.tvSexSecrecy = Utils.findRequiredViewAsType(source, R.id.tv_sex_secrecy, "field 'tvSexSecrecy'", TextView.class);
    target.ivSexSecrecy = Utils.findRequiredViewAsType(source, R.id.iv_sex_secrecy, "field 'ivSexSecrecy'", ImageView.class);
    // view1 to view3 are declared as plain View, so no cast is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to its view tree.
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.llNickName = null;
    target.etNickName = null;
    target.tvNickLimit = null;
    target.ivClean = null;
    target.llSexMale = null;
    target.tvSexMale = null;
    target.ivSexMale = null;
    target.llSexFemale = null;
    target.tvSexFemale = null;
    target.ivSexFemale = null;
    target.llSexSecrecy = null;
    target.tvSexSecrecy = null;
    target.ivSexSecrecy = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;

    // Each anonymous listener captures target, so leaving the listeners on the views would keep
    // the activity reachable through them.
    ibtnLeftListenerView.setOnClickListener(null);
    ibtnLeftListenerView = null;
    btnRightListenerView.setOnClickListener(null);
    btnRightListenerView = null;
    ivCleanListenerView.setOnClickListener(null);
    ivCleanListenerView = null;
    llSexMaleListenerView.setOnClickListener(null);
    llSexMaleListenerView = null;
    llSexFemaleListenerView.setOnClickListener(null);
    llSexFemaleListenerView = null;
    llSexSecrecyListenerView.setOnClickListener(null);
    llSexSecrecyListenerView = null;

    // Cleared last so the null check above catches any later unbind call.
    this.target = null;
  }
}
