/*
 * Fills PreSaleViewHolder's view fields by id from the inflated card and wires a debounced tap on
 * the root frame to gotoProductDetail; unbind undoes both steps. ButterKnife.bind in the holder's
 * constructor creates this object. Each findRequired call throws if its id is missing from the
 * layout or has the wrong type, so the layout and the annotated fields must stay in step.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.RoundImageView;

public class MallPreSaleHolder$PreSaleViewHolder_ViewBinding<T extends MallPreSaleHolder.PreSaleViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view apart from target.flRoot so that unbind can still detach the listener
   * after the field has been nulled.
   */
  private View flRootView;

  @UiThread
  public MallPreSaleHolder$PreSaleViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.preRiv = Utils.findRequiredViewAsType(source, R.id.pre_riv, "field 'preRiv'", RoundImageView.class);
    target.preTitle = Utils.findRequiredViewAsType(source, R.id.pre_title, "field 'preTitle'", TextView.class);
    target.preValidity = Utils.findRequiredViewAsType(source, R.id.pre_validity, "field 'preValidity'", TextView.class);
    target.tvDesigner = Utils.findRequiredViewAsType(source, R.id.tv_designer, "field 'tvDesigner'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvDesignerType = Utils.findRequiredViewAsType(source, R.id.tv_designer_type, "field 'tvDesignerType'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvAlreadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_already_number, "field 'tvAlreadyNumber'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_dead_line, "field 'tvDeadLine'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // One lookup serves both the field and the click binding. The description string names both,
    // so a missing fl_root produces an error that points at either use.
    View view = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot' and method 'gotoProductDetail'");
    target.flRoot = Utils.castView(view, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a
    // quick double tap opens the detail page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoProductDetail();
      }
    });
    target.llPreInfo = Utils.findRequiredViewAsType(source, R.id.ll_pre_info, "field 'llPreInfo'", LinearLayout.class);
    target.tvDepositTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_title, "field 'tvDepositTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here and does not dereference
    // a null holder.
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

    // Removing the listener stops the root view from holding this binding and, through it, the
    // holder after unbinding.
    flRootView.setOnClickListener(null);
    flRootView = null;

    this.target = null;
  }
}
