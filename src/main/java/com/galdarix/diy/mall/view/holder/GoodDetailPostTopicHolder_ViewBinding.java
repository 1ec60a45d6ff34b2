/*
 * Binds the post button and topic input into a GoodDetailPostTopicHolder and routes button clicks
 * to postTopic. unbind nulls both fields, detaches the listener and drops target, so calling it a
 * second time throws IllegalStateException.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class GoodDetailPostTopicHolder_ViewBinding<T extends GoodDetailPostTopicHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the holder's field has been cleared.
   */
  private View btnPostTopicView;

  @UiThread
  public GoodDetailPostTopicHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if btn_post_topic is missing; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_post_topic, "field 'btnPostTopic' and method 'postTopic'");
    target.btnPostTopic = Utils.castView(view, R.id.btn_post_topic, "field 'btnPostTopic'", Button.class);
    btnPostTopicView = view;
    // Debounced, so a fast double tap on the button calls postTopic only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postTopic();
      }
    });
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnPostTopic = null;
    target.etTopic = null;

    // The anonymous listener captures target, so detaching it lets the holder be collected even
    // while the button view lives on.
    btnPostTopicView.setOnClickListener(null);
    btnPostTopicView = null;

    this.target = null;
  }
}
