/*
 * Connects MineDirectMessageHolder fields to the views of its row by id, and routes taps on the
 * row, the delete button and the set-read button to the holder's handlers. The scroll layout,
 * avatar and three text views are only looked up and cast here and get no listener; the scroll
 * layout's open and close listener is set by the holder itself. unbind works only once: it clears
 * the fields, detaches the three listeners and drops the target.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;

public class MineDirectMessageHolder_ViewBinding<T extends MineDirectMessageHolder> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View rlRootView;

  private View btnDeleteView;

  private View btnSetReadView;

  @UiThread
  public MineDirectMessageHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent, so the layout and the
    // holder must agree on every id below.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'rlRootClicked'");
    target.rlRoot = butterknife.internal.Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // The debouncing listener ignores a repeat click that comes before the first has been handled,
    // so one tap posts one pair of events from rlRootClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRootClicked();
      }
    });
    target.scrollViewLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollview_layout, "field 'scrollViewLayout'", ScrollViewLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClicked'");
    target.btnDelete = butterknife.internal.Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_read, "field 'btnSetRead' and method 'btnSetReadClicked'");
    target.btnSetRead = butterknife.internal.Utils.castView(view, R.id.btn_set_read, "field 'btnSetRead'", Button.class);
    btnSetReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSetReadClicked();
      }
    });
    target.ricUser = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ric_user, "field 'ricUser'", RoundImageView.class);
    target.tvUserName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlRoot = null;
    target.scrollViewLayout = null;
    target.btnDelete = null;
    target.btnSetRead = null;
    target.ricUser = null;
    target.tvUserName = null;
    target.tvContent = null;
    target.tvStatus = null;

    // Listeners are removed after the fields are cleared, so the views are reached through the
    // kept references, not the holder fields.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnSetReadView.setOnClickListener(null);
    btnSetReadView = null;

    this.target = null;
  }
}
