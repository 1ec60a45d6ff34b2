/*
 * Binds MallPreSaleHolder's list and all-pre-sale button by id and sends a debounced button tap to
 * gotoAllPreSale; unbind clears the fields, the listener and the target. ButterKnife.bind in the
 * holder's constructor creates this object. Both lookups throw if the id is missing or has the
 * wrong type.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.ScrollOverRecyclerView;

public class MallPreSaleHolder_ViewBinding<T extends MallPreSaleHolder> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the listener after the button field is nulled.
   */
  private View btnAllPreSaleView;

  @UiThread
  public MallPreSaleHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ScrollOverRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_all_pre_sale, "field 'btnAllPreSale' and method 'gotoAllPreSale'");
    target.btnAllPreSale = Utils.castView(view, R.id.btn_all_pre_sale, "field 'btnAllPreSale'", Button.class);
    btnAllPreSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoAllPreSale();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.btnAllPreSale = null;

    btnAllPreSaleView.setOnClickListener(null);
    btnAllPreSaleView = null;

    this.target = null;
  }
}
