/*
 * Wires a GoodsDetailSubTopicHolder to its views and to its reply button's clicks. The constructor
 * looks up four views and the button by id and routes button clicks to reply(). unbind() clears
 * all of it and may run only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailSubTopicHolder_ViewBinding<T extends GoodsDetailSubTopicHolder> implements Unbinder {
  protected T target;

  private View replyButtonView;

  @UiThread
  public GoodsDetailSubTopicHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'tvTime'", TextView.class);
    View view;
    // The button is looked up once as a plain View and then cast, so the same object serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_reply, "field 'btnReply' and method 'reply'");
    target.btnReply = Utils.castView(view, R.id.btn_reply, "field 'btnReply'", Button.class);
    replyButtonView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHeader = null;
    target.tvUserName = null;
    target.tvComment = null;
    target.tvTime = null;
    target.btnReply = null;

    // The kept button reference lets the listener be removed, so the button no longer holds
    // target.
    replyButtonView.setOnClickListener(null);
    replyButtonView = null;

    this.target = null;
  }
}
