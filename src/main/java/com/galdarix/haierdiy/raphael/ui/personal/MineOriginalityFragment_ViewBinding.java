/*
 * Fills each of MineOriginalityFragment's bound fields from the source view by id, checking the
 * view type and failing if a required view is missing. No click listeners are attached, since that
 * fragment declares no click handlers. unbind nulls every field and the target, and a second call
 * throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.raphael.R;

public class MineOriginalityFragment_ViewBinding<T extends MineOriginalityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MineOriginalityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'tvNoContent'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // view1 is declared as a plain View, so it is looked up without a type check.
    target.view1 = Utils.findRequiredView(source, R.id.view, "field 'view1'");
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbReviewWait = Utils.findRequiredViewAsType(source, R.id.rb_review_wait, "field 'rbReviewWait'", RadioButton.class);
    target.rbReviewAlready = Utils.findRequiredViewAsType(source, R.id.rb_review_already, "field 'rbReviewAlready'", RadioButton.class);
    target.rbReviewBack = Utils.findRequiredViewAsType(source, R.id.rb_review_back, "field 'rbReviewBack'", RadioButton.class);
    target.ptrfl = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard stops bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNoContent = null;
    target.rgType = null;
    target.view1 = null;
    target.rbAll = null;
    target.rbReviewWait = null;
    target.rbReviewAlready = null;
    target.rbReviewBack = null;
    target.ptrfl = null;

    // Clearing the target last marks this binding as used.
    this.target = null;
  }
}
