/*
 * Binds CollectionActivity's view fields and click handlers to views found in a source view: the
 * constructor assigns every field and attaches one listener per clickable view, forwarding to
 * goBackClicked, btnRightClicked, tvChooseAllClicked and btnBottomBarClicked. The four clickable
 * views are kept in private fields so unbind can later detach their listeners. unbind nulls all
 * target fields, clears those listeners and drops the target, and throws if it is called a second
 * time.
 */
package com.galdarix.diy.mall.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.diy.mall.R;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it already
   * ran.
   */
  protected T target;

  private View ibtnLeftView;

  private View btnRightView;

  private View tvChooseAllView;

  private View btnSettleAccountsView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the same view instance fills the typed field and
    // receives the listener.
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'goBackClicked'");
    target.ibtnLeft = butterknife.internal.Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // The listener holds the final target, so it keeps calling into the activity until unbind
    // removes it.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackClicked();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
    target.btnRight = butterknife.internal.Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRightClicked();
      }
    });
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoCollection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.view = butterknife.internal.Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.bottomBar = butterknife.internal.Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tvChooseAll' and method 'tvChooseAllClicked'");
    target.tvChooseAll = butterknife.internal.Utils.castView(view, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
    tvChooseAllView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvChooseAllClicked();
      }
    });
    target.tvAmountTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvMoneyIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money_icon, "field 'tvMoneyIcon'", TextView.class);
    target.tvMoneyTotal = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_settle_accounts, "field 'btnSettleAccounts' and method 'btnBottomBarClicked'");
    target.btnSettleAccounts = butterknife.internal.Utils.castView(view, R.id.btn_settle_accounts, "field 'btnSettleAccounts'", Button.class);
    btnSettleAccountsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBottomBarClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibtnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.tvNoCollection = null;
    target.recyclerView = null;
    target.view = null;
    target.bottomBar = null;
    target.tvChooseAll = null;
    target.tvAmountTitle = null;
    target.tvMoneyIcon = null;
    target.tvMoneyTotal = null;
    target.btnSettleAccounts = null;

    // Listeners are removed before the references are dropped so these views no longer call back
    // into the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvChooseAllView.setOnClickListener(null);
    tvChooseAllView = null;
    btnSettleAccountsView.setOnClickListener(null);
    btnSettleAccountsView = null;

    // Cleared last, which marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
