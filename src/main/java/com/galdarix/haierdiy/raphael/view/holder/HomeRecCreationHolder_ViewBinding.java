/*
 * Fills HomeRecCreationHolder's six card view fields from the inflated item and sends taps on
 * ll_root, which has no field of its own, to gotoCreationDetail. unbind clears each field, removes
 * the listener and drops the target, and it works only once; a second call throws
 * IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class HomeRecCreationHolder_ViewBinding<T extends HomeRecCreationHolder> implements Unbinder {
  protected T target;

  /**
   * Holds ll_root only so that unbind can remove the listener installed on it.
   */
  private View clickView;

  @UiThread
  public HomeRecCreationHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the description
    // string names the field in that error.
    target.ricCreator = Utils.findRequiredViewAsType(source, R.id.ric_creator, "field 'ricCreator'", RoundImageView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
    target.tvCreationTitle = Utils.findRequiredViewAsType(source, R.id.tv_creation_title, "field 'tvCreationTitle'", TextView.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    // ll_root is looked up as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'gotoCreationDetail'");
    clickView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so one detail page opens per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoCreationDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ricCreator = null;
    target.tvCreatorName = null;
    target.tvCreationTitle = null;
    target.tvClassification = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;

    // The listener is removed before the reference is dropped, so the view no longer holds on to
    // the holder.
    clickView.setOnClickListener(null);
    clickView = null;

    // Nulling target makes any later unbind fail at the check above.
    this.target = null;
  }
}
