/*
 * Binds the five view fields of a designer card and sends taps on the card root to
 * gotoDesignerActivity. Unlike the creation card, the root also gets its own field, llRoot. unbind
 * clears all five fields, removes the click listener and drops the target, and a second call
 * throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class HomeRecDesignerHolder$PicItemHolder_ViewBinding<T extends HomeRecDesignerHolder.PicItemHolder> implements Unbinder {
  protected T target;

  /**
   * Same view as llRoot; kept separately so unbind can still remove its listener after the field
   * is nulled.
   */
  private View clickView;

  @UiThread
  public HomeRecDesignerHolder$PicItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup of ll_root serves both the llRoot field and the click binding; castView
    // throws if it is not a LinearLayout.
    target.llRoot = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'gotoDesignerActivity'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    clickView = view;
    // Debounced, so a quick double tap on a card opens the designer page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotoDesignerActivity();
      }
    });
    // Each remaining lookup throws if its id is missing or the view has the wrong type.
    target.ivDesigner = Utils.findRequiredViewAsType(source, R.id.iv_designer, "field 'ivDesigner'", ImageView.class);
    target.tvDesignerName = Utils.findRequiredViewAsType(source, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
    target.tvDesignerNameBg = Utils.findRequiredViewAsType(source, R.id.tv_designer_name_bg, "field 'tvDesignerNameBg'", TextView.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRoot = null;
    target.ivDesigner = null;
    target.tvDesignerName = null;
    target.tvDesignerNameBg = null;
    target.tvClassification = null;

    // Removing the listener drops the view's reference to the holder before the binding lets go of
    // the target.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
