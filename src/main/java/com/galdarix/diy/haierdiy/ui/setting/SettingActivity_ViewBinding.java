/*
 * Binds SettingActivity's fields and click handlers to its views. The constructor looks up each
 * required view in source, casting it where the field has a narrower type, and stores it in the
 * target. It also attaches debounced listeners for the back button, the user card, exit and about.
 * unbind nulls the fields, detaches those four listeners and clears the target, and it may run
 * only once.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.RoundImageView;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a clickable view itself, so unbind can detach the view's
   * listener even after the target's fields are nulled.
   */
  private View ibtnLeftView;

  private View viewCardView;

  private View btnExitView;

  private View aboutUsView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One local is reused for each view that also gets a listener. Its lookup description names
    // both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_card, "field 'viewCard' and method 'cardClicked'");
    // viewCard is declared as a plain View, so it is stored without the cast the typed fields
    // need.
    target.viewCard = view;
    viewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'exitClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitClicked();
      }
    });
    // Views without click handlers are found and cast in a single required lookup.
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivPhoto'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'aboutUsClicked'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUsClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.viewCard = null;
    target.btnExit = null;
    target.rivPhoto = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvAboutUs = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener instances.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    viewCardView.setOnClickListener(null);
    viewCardView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;

    this.target = null;
  }
}
