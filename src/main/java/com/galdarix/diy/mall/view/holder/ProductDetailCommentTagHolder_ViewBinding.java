/*
 * Butter Knife binding that copies two radio buttons and their radio group from the inflated row
 * into the holder's fields and nulls them again on unbind. The constructor must run before those
 * fields are read, and unbind may run only once.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class ProductDetailCommentTagHolder_ViewBinding<T extends ProductDetailCommentTagHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailCommentTagHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view there has another class, so the layout
    // and the field types must match.
    target.rbtnAll = Utils.findRequiredViewAsType(source, R.id.rbtn_1, "field 'rbtnAll'", RadioButton.class);
    target.rbtnHasPic = Utils.findRequiredViewAsType(source, R.id.rbtn_2, "field 'rbtnHasPic'", RadioButton.class);
    target.rgFlag = Utils.findRequiredViewAsType(source, R.id.rg_flag, "field 'rgFlag'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbtnAll = null;
    target.rbtnHasPic = null;
    target.rgFlag = null;

    this.target = null;
  }
}
