/*
 * Implements ButterKnife's Unbinder for ShoppingCartActivity. The constructor finds each required
 * view under source, casts it into the matching activity field and attaches debounced click
 * listeners that call the activity's handler methods. unbind reverses this, setting every field
 * and listener to null, and may run only once. Views that carry a click handler are also kept in
 * private fields so their listeners can be removed later.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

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

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.DiyPtrFrameLayout;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  /**
   * The activity that receives the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * References are kept only for views that have a click listener, so unbind can detach each one.
   */
  private View btnRightView;

  private View ibtnLeftView;

  private View btnSettleAccountsView;

  private View btnCollectView;

  private View btnDeleteView;

  private View tvChooseAllView;

  private View tvChooseAllTwoView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'btnRightClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so the handler does not run twice in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // bottomBar and bottomBarTwo only have their visibility toggled, so they stay plain View
    // without a cast.
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.bottomBarTwo = Utils.findRequiredView(source, R.id.bottom_bar_two, "field 'bottomBarTwo'");
    view = Utils.findRequiredView(source, R.id.btn_settle_accounts, "field 'btnSettleAccounts' and method 'gotoSettleAccounts'");
    target.btnSettleAccounts = Utils.castView(view, R.id.btn_settle_accounts, "field 'btnSettleAccounts'", Button.class);
    btnSettleAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSettleAccounts();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'collectProduct'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collectProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deleteProduct'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tvChooseAll' and method 'chooseAllClicked'");
    target.tvChooseAll = Utils.castView(view, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
    tvChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAllClicked();
      }
    });
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_all_two, "field 'tvChooseAllTwo' and method 'chooseAllTwoClicked'");
    target.tvChooseAllTwo = Utils.castView(view, R.id.tv_choose_all_two, "field 'tvChooseAllTwo'", TextView.class);
    tvChooseAllTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseAllTwoClicked();
      }
    });
    target.tvNoGoods = Utils.findRequiredViewAsType(source, R.id.tv_no_goods, "field 'tvNoGoods'", TextView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrFrameLayout'", DiyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnRight = null;
    target.ibtnLeft = null;
    target.recyclerView = null;
    target.bottomBar = null;
    target.bottomBarTwo = null;
    target.btnSettleAccounts = null;
    target.btnCollect = null;
    target.btnDelete = null;
    target.tvChooseAll = null;
    target.tvMoneyTotal = null;
    target.tvChooseAllTwo = null;
    target.tvNoGoods = null;
    target.ptrFrameLayout = null;

    // Listeners are removed from the stored views so those views no longer reach the activity
    // through target.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    btnSettleAccountsView.setOnClickListener(null);
    btnSettleAccountsView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    tvChooseAllView.setOnClickListener(null);
    tvChooseAllView = null;
    tvChooseAllTwoView.setOnClickListener(null);
    tvChooseAllTwoView = null;

    this.target = null;
  }
}
