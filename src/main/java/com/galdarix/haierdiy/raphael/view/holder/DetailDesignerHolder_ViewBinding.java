/*
 * Connects a DetailDesignerHolder to its layout. The avatar, the name and the follow button are
 * each found by id, cast, stored in the holder and given a click listener. The avatar and the name
 * both call gotoDesignerPage, and the follow button calls followBtnClicked. The three views are
 * also kept here so unbind can remove their listeners after nulling the holder's fields.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class DetailDesignerHolder_ViewBinding<T extends DetailDesignerHolder> implements Unbinder {
  protected T target;

  private View ricDesignerView;

  private View tvDesignerNameView;

  private View btnFollowView;

  @UiThread
  public DetailDesignerHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names both the field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.ric_designer, "field 'ricDesigner' and method 'gotoDesignerPage'");
    target.ricDesigner = Utils.castView(view, R.id.ric_designer, "field 'ricDesigner'", RoundImageView.class);
    ricDesignerView = view;
    // The debouncing listener drops repeat taps that arrive before the first is handled, so a
    // quick double tap opens the designer page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDesignerPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_designer_name, "field 'tvDesignerName' and method 'gotoDesignerPage'");
    target.tvDesignerName = Utils.castView(view, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
    tvDesignerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDesignerPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'followBtnClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ricDesigner = null;
    target.tvDesignerName = null;
    target.btnFollow = null;

    ricDesignerView.setOnClickListener(null);
    ricDesignerView = null;
    tvDesignerNameView.setOnClickListener(null);
    tvDesignerNameView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;

    this.target = null;
  }
}
