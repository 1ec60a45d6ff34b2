/*
 * Connects a DetailTitleHolder to its layout. All six views are found by id, cast and stored in
 * the holder. The classification label and the collect button get click listeners that call
 * gotoClassificationPage and collectBtnClicked. Those two views are kept here so unbind can detach
 * their listeners after it clears the holder's fields.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class DetailTitleHolder_ViewBinding<T extends DetailTitleHolder> implements Unbinder {
  protected T target;

  private View tvClassificationView;

  private View btnCollectView;

  @UiThread
  public DetailTitleHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, and the message names the field involved.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'gotoClassificationPage'");
    target.tvClassification = Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    tvClassificationView = view;
    // Debouncing drops repeat taps that arrive before the first is handled, so a double tap opens
    // one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoClassificationPage();
      }
    });
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'collectBtnClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvClassification = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.btnCollect = null;

    // Detaching the listeners breaks the views' references to the holder that the anonymous
    // listeners carry.
    tvClassificationView.setOnClickListener(null);
    tvClassificationView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;

    this.target = null;
  }
}
