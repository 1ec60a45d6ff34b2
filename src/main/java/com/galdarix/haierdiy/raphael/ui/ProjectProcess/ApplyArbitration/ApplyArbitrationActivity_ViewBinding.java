/*
 * Binds ApplyArbitrationActivity's views to its fields and wires its back and submit buttons to
 * backClicked and postComment, then undoes all of it in unbind. The constructor looks up each view
 * by id, failing on any required view that is missing or of the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind may run only once, after which
 * the activity's view fields are null.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class ApplyArbitrationActivity_ViewBinding<T extends ApplyArbitrationActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on the back button.
   */
  private View backView;

  private View submitView;

  @UiThread
  public ApplyArbitrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and its message names both, so a
    // missing view reports what needed it.
    target.ibtnLeft = butterknife.internal.Utils.castView(view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'"), R.id.ibtn_left, "field 'ibtnLeft'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive right after another handled click, so a
    // double tap calls backClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backClicked();
      }
    });
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvArbitrationHint = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_arbitration_hint, "field 'tvArbitrationHint'", TextView.class);
    target.btnRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPicNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.tvTextSize = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    target.etComment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.btnSubmit = butterknife.internal.Utils.castView(view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'postComment'"), R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The same debouncing applies to submit, so a double tap does not run postComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.postComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.tvArbitrationHint = null;
    target.btnRight = null;
    target.recyclerView = null;
    target.tvPicNum = null;
    target.tvTextSize = null;
    target.etComment = null;
    target.btnSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
