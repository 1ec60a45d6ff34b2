/*
 * Wires AboutUsActivity's annotated fields and its click handler to the activity's views. The
 * constructor finds each required view in source, stores it in the target's fields and routes
 * clicks on the back button to backClicked. unbind reverses all of this, once.
 */
package com.galdarix.diy.haierdiy.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener even after the target's ibtnLeft field has
   * been cleared.
   */
  private View ibtnLeftView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id fails here with a description naming both the field
    // and the method, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // A debouncing listener suppresses a click that arrives before the previous one has been
    // handled, so backClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvAboutUsMessage = Utils.findRequiredViewAsType(source, R.id.tv_about_us_message, "field 'tvAboutUsMessage'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call lands here and throws; unbind may
    // be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvAboutUsMessage = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;

    this.target = null;
  }
}
