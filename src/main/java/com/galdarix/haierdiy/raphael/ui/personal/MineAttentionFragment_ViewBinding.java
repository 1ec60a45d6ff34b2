/*
 * Links MineAttentionFragment's bound fields to the views in the given source view by id, failing
 * at construction if a required view is missing or has the wrong type. The choose-all and delete
 * views also get debounced click listeners that call tvChooseAllClicked and btnDeleteClicked.
 * unbind nulls every field, removes both listeners, and throws IllegalStateException if it is
 * called a second time.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.raphael.R;

public class MineAttentionFragment_ViewBinding<T extends MineAttentionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener after the fragment field is cleared.
   */
  private View chooseAllView;

  private View deleteView;

  @UiThread
  public MineAttentionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoCollection = Utils.findRequiredViewAsType(source, R.id.tv_no_collection, "field 'tvNoCollection'", TextView.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    // The view is looked up once and then used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tvChooseAll' and method 'tvChooseAllClicked'");
    target.tvChooseAll = Utils.castView(view, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
    chooseAllView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvChooseAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'btnDeleteClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnDeleteClicked();
      }
    });
    target.ptrfl = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvNoCollection = null;
    target.bottomBar = null;
    target.tvChooseAll = null;
    target.btnDelete = null;
    target.ptrfl = null;

    // Removing the listeners drops their references to the fragment along with the views.
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
