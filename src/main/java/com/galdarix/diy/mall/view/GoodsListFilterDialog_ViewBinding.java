/*
 * Binds GoodsListFilterDialog's reset and confirm buttons and its SuperRecyclerView by id, and
 * routes the buttons' clicks to resettingClicked and confirmClicked. unbind nulls the fields and
 * removes both listeners.
 */
package com.galdarix.diy.mall.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.SuperRecyclerView;

public class GoodsListFilterDialog_ViewBinding<T extends GoodsListFilterDialog> implements Unbinder {
  protected T target;

  private View resetView;

  private View confirmView;

  @UiThread
  public GoodsListFilterDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The reset button is found under join_btn and the confirm button under buy_btn. Both views
    // are kept so that unbind can detach their listeners.
    View view = Utils.findRequiredView(source, R.id.join_btn, "field 'btnResetting' and method 'resettingClicked'");
    target.btnResetting = Utils.castView(view, R.id.join_btn, "field 'btnResetting'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'btnConfirm' and method 'confirmClicked'");
    target.btnConfirm = Utils.castView(view, R.id.buy_btn, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClicked();
      }
    });
    // The recycler view's id is nsv_ll. As with the buttons, a missing or mistyped view throws
    // IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nsv_ll, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnResetting = null;
    target.btnConfirm = null;
    target.recyclerView = null;

    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
