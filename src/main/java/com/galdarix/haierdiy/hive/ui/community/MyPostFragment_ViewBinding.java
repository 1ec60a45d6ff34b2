/*
 * ButterKnife binding for MyPostFragment. The constructor looks up eight views by id in the source
 * view and writes them into the fragment's package-visible fields, and unbind clears those fields
 * again. The binding keeps the target between the two calls, so unbind is meant to follow
 * construction exactly once.
 */
package com.galdarix.haierdiy.hive.ui.community;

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
import com.galdarix.haierdiy.hive.R;

public class MyPostFragment_ViewBinding<T extends MyPostFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyPostFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or has the wrong type. Every listed view must therefore exist in the
    // inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_post_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoPost = Utils.findRequiredViewAsType(source, R.id.tv_no_post, "field 'tvNoPost'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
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
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNoPost = null;
    target.rgType = null;
    target.rbAll = null;
    target.rbReviewWait = null;
    target.rbReviewAlready = null;
    target.rbReviewBack = null;
    target.ptrfl = null;

    // The target is dropped last so that a later unbind call can detect the repeat.
    this.target = null;
  }
}
