/*
 * Binds AllWorksOfDesignerHolder's recycler view field and sends debounced clicks on
 * ll_goto_all_works to gotoAllWorks; unbind undoes both and throws if called a second time.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class AllWorksOfDesignerHolder_ViewBinding<T extends AllWorksOfDesignerHolder> implements Unbinder {
  protected T target;

  private View gotoAllWorksView;

  @UiThread
  public AllWorksOfDesignerHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The link view is stored only here, not on the holder, so unbind can still remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_goto_all_works, "method 'gotoAllWorks'");
    gotoAllWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAllWorks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the holder's recyclerView is null, so its methods that use the field must not
    // run afterwards.
    target.recyclerView = null;

    gotoAllWorksView.setOnClickListener(null);
    gotoAllWorksView = null;

    this.target = null;
  }
}
