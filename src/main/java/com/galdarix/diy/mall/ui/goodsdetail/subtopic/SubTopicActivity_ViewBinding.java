/*
 * ButterKnife binding for SubTopicActivity. The constructor finds each required view in the
 * source, casts it into the activity's fields, and attaches debounced click listeners that call
 * backClicked and replyTopic. unbind undoes all of this, nulling the fields and listeners, and may
 * run only once.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class SubTopicActivity_ViewBinding<T extends SubTopicActivity> implements Unbinder {

  protected T target;

  private View ibtnLeftView;

  private View btnPostTopicView;

  @UiThread
  public SubTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredView throws if the id is missing, and this description names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    // Kept so that unbind can detach this view's listener.
    this.ibtnLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view1 = Utils.findRequiredView(source, R.id.btn_post_topic, "field 'btnPostTopic' and method 'replyTopic'");
    target.btnPostTopic = Utils.castView(view1, R.id.btn_post_topic, "field 'btnPostTopic'", Button.class);
    this.btnPostTopicView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.replyTopic();
      }
    });
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'etTopic'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (null == target) throw new IllegalStateException("Bindings already cleared.");
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnPostTopic = null;
    target.etTopic = null;
    // Detaching the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    this.ibtnLeftView.setOnClickListener(null);
    this.ibtnLeftView = null;
    this.btnPostTopicView.setOnClickListener(null);
    this.btnPostTopicView = null;

    this.target = null;
  }
}
