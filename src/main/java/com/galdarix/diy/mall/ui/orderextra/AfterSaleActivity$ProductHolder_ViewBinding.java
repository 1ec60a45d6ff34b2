/*
 * Links a ProductHolder's five row widgets to their layout ids, failing through
 * Utils.findRequiredViewAsType when a required view is missing or of another type. unbind clears
 * those fields and the target so the holder stops referencing its views.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class AfterSaleActivity$ProductHolder_ViewBinding<T extends AfterSaleActivity.ProductHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public AfterSaleActivity$ProductHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    target.cbProduct = Utils.findRequiredViewAsType(source, R.id.cb_product, "field 'cbProduct'", CheckBox.class);
    target.rivProduct = Utils.findRequiredViewAsType(source, R.id.riv_product, "field 'rivProduct'", RoundImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a second call into an
    // IllegalStateException.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.cbProduct = null;
    target.rivProduct = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvMoney = null;
    this.target = null;
  }
}
