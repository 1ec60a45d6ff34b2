/*
 * Connects IntegralActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. The exchange, detail and back buttons also get debounced click listeners that call
 * btnExchangeClicked, btnDetailClicked and backClicked. unbind reverses all of this and may be
 * called only once.
 */
package com.galdarix.diy.haierdiy.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after it clears those fields.
   */
  private View btnExchangeView;

  private View btnDetailView;

  private View ibtnLeftView;

  @UiThread
  public IntegralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field in its message, when the id is absent from
    // the layout, so a renamed id fails at bind time rather than later.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'btnExchangeClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnExchangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'btnDetailClicked'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", Button.class);
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDetailClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalAmount = null;
    target.btnExchange = null;
    target.btnDetail = null;
    target.recyclerView = null;
    target.ibtnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it.
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;

    this.target = null;
  }
}
