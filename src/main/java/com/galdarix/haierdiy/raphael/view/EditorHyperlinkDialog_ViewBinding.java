/*
 * Connects EditorHyperlinkDialog to its layout by assigning the two text fields and wiring the
 * cancel and confirm buttons to the dialog's handlers. The button views are kept so unbind() can
 * remove their listeners and clear every reference, failing if called twice.
 */
package com.galdarix.haierdiy.raphael.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class EditorHyperlinkDialog_ViewBinding<T extends EditorHyperlinkDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public EditorHyperlinkDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not an EditText.
    target.etLinkName = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'etLinkName'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelClicked'");
    cancelView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another, which
    // stops a double tap from calling a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLinkName = null;
    target.etLink = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the dialog is no
    // longer reachable through the buttons.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
