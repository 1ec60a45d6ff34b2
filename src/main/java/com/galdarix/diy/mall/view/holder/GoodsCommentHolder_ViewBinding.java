/*
 * Looks up the six views that GoodsCommentHolder declares with @BindView and stores them in its
 * fields. unbind sets all six back to null.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsCommentHolder_ViewBinding<T extends GoodsCommentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsCommentHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, so a
    // layout that lacks one of these views fails when the holder is built.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails when unbind is called twice, because target is cleared at the end of the first call.
    // The check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHeader = null;
    target.tvTime = null;
    target.tvUserName = null;
    target.tvComment = null;
    target.tvBuyTime = null;
    target.recyclerView = null;

    this.target = null;
  }
}
