/*
 * Butter Knife binding for the selection row. It fills the text and root fields and sends
 * debounced root clicks to itemClicked. On unbind it clears the fields and the listener before
 * dropping the target.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class ProductDetailSelectedHolder_ViewBinding<T extends ProductDetailSelectedHolder> implements Unbinder {
  protected T target;

  private View llRootView;

  @UiThread
  public ProductDetailSelectedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'itemClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The root is kept apart from target.llRoot, so unbind can still reach the view to remove its
    // listener after that field is nulled.
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. A later call finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.llRoot = null;

    llRootView.setOnClickListener(null);
    llRootView = null;

    this.target = null;
  }
}
