/*
 * Connects a GrowthStoryDetailHolder to the five views of its inflated card layout and disconnects
 * them again. The constructor fills the holder's fields by id lookup, and unbind() sets them back
 * to null, after which this binding cannot be used again.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodsDetailStoryHolder$GrowthStoryDetailHolder_ViewBinding<T extends GoodsDetailStoryHolder.GrowthStoryDetailHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailStoryHolder$GrowthStoryDetailHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the stated class,
    // so the card layout must contain all five views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_creation_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_creation_content, "field 'tvContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rlRoot = null;

    this.target = null;
  }
}
