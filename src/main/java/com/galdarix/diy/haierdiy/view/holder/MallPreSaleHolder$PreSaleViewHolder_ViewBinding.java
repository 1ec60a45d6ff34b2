package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.c;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.RoundImageView;

/**
 * Binds the card's views by id and sends clicks on fl_root to gotoProductDetail().
 */
public class MallPreSaleHolder$PreSaleViewHolder_ViewBinding<T extends MallPreSaleHolder.PreSaleViewHolder> implements Unbinder {
  protected T target;

  private View flRootView;

  @UiThread
  public MallPreSaleHolder$PreSaleViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.preRiv = c.b(source, R.id.pre_riv, "field 'preRiv'", RoundImageView.class);
    target.preTitle = c.b(source, R.id.pre_title, "field 'preTitle'", TextView.class);
    target.preValidity = c.b(source, R.id.pre_validity, "field 'preValidity'", TextView.class);
    target.tvDesigner = c.b(source, R.id.tv_designer, "field 'tvDesigner'", TextView.class);
    target.tvCategory = c.b(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvDesignerType = c.b(source, R.id.tv_designer_type, "field 'tvDesignerType'", TextView.class);
    target.progressBar = c.b(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvAlreadyNumber = c.b(source, R.id.tv_already_number, "field 'tvAlreadyNumber'", TextView.class);
    target.tvProgress = c.b(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvDeadLine = c.b(source, R.id.tv_dead_line, "field 'tvDeadLine'", TextView.class);
    target.tvPrice = c.b(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeposit = c.b(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // fl_root is both a field and a click target, so the view is kept to remove its listener when
    // unbinding.
    View view = c.a(source, R.id.fl_root, "field 'flRoot' and method 'gotoProductDetail'");
    target.flRoot = c.c(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new butterknife.internal.a() {
      @Override
      public void a(View v) {
        target.gotoProductDetail();
      }
    });
    target.llPreInfo = c.b(source, R.id.ll_pre_info, "field 'llPreInfo'", LinearLayout.class);
    target.tvDepositTitle = c.b(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", TextView.class);
  }

  /**
   * Calling this twice throws. All fields are cleared and the click listener is removed, so the
   * holder no longer refers to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preRiv = null;
    target.preTitle = null;
    target.preValidity = null;
    target.tvDesigner = null;
    target.tvCategory = null;
    target.tvDesignerType = null;
    target.progressBar = null;
    target.tvAlreadyNumber = null;
    target.tvProgress = null;
    target.tvDeadLine = null;
    target.tvPrice = null;
    target.tvDeposit = null;
    target.flRoot = null;
    target.llPreInfo = null;
    target.tvDepositTitle = null;

    // Clears the listener, which refers to the target.
    flRootView.setOnClickListener(null);
    flRootView = null;

    this.target = null;
  }
}
