/*
 * Connects a DetailCommentContentHolder to its inflated layout. The constructor looks up each view
 * by id, casts it into the holder's fields, and wires the row and the more-replies label to
 * gotoReplyComment and loadChildComment. unbind reverses this by nulling the fields, removing both
 * listeners and dropping the target. The two listener views are kept in their own fields so unbind
 * can reach them.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class DetailCommentContentHolder_ViewBinding<T extends DetailCommentContentHolder> implements Unbinder {
  protected T target;

  private View llRootView;

  private View tvChildNumView;

  @UiThread
  public DetailCommentContentHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method, so the layout and the holder must stay in step.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'gotoReplyComment'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    llRootView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first has been handled,
    // so a quick double tap posts one event, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoReplyComment();
      }
    });
    target.ricUser = Utils.findRequiredViewAsType(source, R.id.ric_user, "field 'ricUser'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_child_num, "field 'tvChildNum' and method 'loadChildComment'");
    target.tvChildNum = Utils.castView(view, R.id.tv_child_num, "field 'tvChildNum'", TextView.class);
    tvChildNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadChildComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llRoot = null;
    target.ricUser = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvTime = null;
    target.tvChildNum = null;

    // Removing the listeners lets the views drop their references back to the holder through the
    // anonymous listeners.
    llRootView.setOnClickListener(null);
    llRootView = null;
    tvChildNumView.setOnClickListener(null);
    tvChildNumView = null;

    this.target = null;
  }
}
