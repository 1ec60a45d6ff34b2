/*
 * Wires a SelectAddressItemHolder's edit icon and three text views from its row, and sends
 * edit-icon clicks to gotoEditAddress. unbind clears the fields, detaches the click listener
 * through the saved edit view, and throws if it is called again.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class SelectAddressItemHolder_ViewBinding<T extends SelectAddressItemHolder> implements Unbinder {
  protected T target;

  private View editView;

  @UiThread
  public SelectAddressItemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The edit icon is looked up once and used both as the ivEdit field and as the click source,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'gotoEditAddress'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editView = view;
    // Rapid repeated taps on the icon are debounced, so a quick double tap does not call
    // gotoEditAddress twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoEditAddress();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEdit = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvAddress = null;

    // The listener is detached before the reference is dropped, so the icon no longer calls back
    // into the holder.
    editView.setOnClickListener(null);
    editView = null;

    this.target = null;
  }
}
