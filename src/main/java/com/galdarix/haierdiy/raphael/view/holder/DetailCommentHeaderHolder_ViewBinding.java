/*
 * Looks up the comment-count TextView in the header layout and stores it in
 * DetailCommentHeaderHolder, throwing if the id is missing. unbind clears that field and the
 * target, and calling it twice throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class DetailCommentHeaderHolder_ViewBinding<T extends DetailCommentHeaderHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailCommentHeaderHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCommentNum = null;

    this.target = null;
  }
}
