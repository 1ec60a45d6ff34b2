/*
 * Binder for ProductDesignerHolder that assigns its avatar, follow button, four text views and
 * root layout by id, and routes follow clicks to changeFollowState through a debouncing listener.
 * A missing view or a wrong type throws during construction. unbind clears the fields, removes the
 * listener, and throws on any later call.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class ProductDesignerHolder_ViewBinding<T extends ProductDesignerHolder> implements Unbinder {
  protected T target;

  private View btnFollowView;

  @UiThread
  public ProductDesignerHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The avatar is cast to the project's RoundImageView, so the layout must use that class for
    // this id.
    target.icDesigner = Utils.findRequiredViewAsType(source, R.id.ic_designer, "field 'icDesigner'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'changeFollowState'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    // Kept so that unbind can remove the listener, which captures target, after btnFollow is
    // nulled.
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFollowState();
      }
    });
    target.tvDesignerLevel = Utils.findRequiredViewAsType(source, R.id.tv_designer_level, "field 'tvDesignerLevel'", TextView.class);
    target.tvDesignerName = Utils.findRequiredViewAsType(source, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
    target.tvCrowdFunding = Utils.findRequiredViewAsType(source, R.id.tv_crowd_funding, "field 'tvCrowdFunding'", TextView.class);
    target.tvDesignNum = Utils.findRequiredViewAsType(source, R.id.tv_design_num, "field 'tvDesignNum'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target last makes this check the guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icDesigner = null;
    target.btnFollow = null;
    target.tvDesignerLevel = null;
    target.tvDesignerName = null;
    target.tvCrowdFunding = null;
    target.tvDesignNum = null;
    target.rlRoot = null;

    // Without this the view would keep calling changeFollowState on a holder whose fields are
    // gone.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;

    this.target = null;
  }
}
