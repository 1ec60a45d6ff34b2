/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout, and
 * undoes that connection in unbind. The constructor fills the target's fields and installs the
 * listeners; unbind nulls the same fields and removes the listeners. The views that carry
 * listeners are kept here so unbind can reach them after the target's fields are cleared.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galdarix.haierdiy.raphael.R;

public class DesignCenterTestFragment_ViewBinding<T extends DesignCenterTestFragment> implements Unbinder {

  protected T target;
  private View btnImageView;
  private View publishView;

  @UiThread
  public DesignCenterTestFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view is not a TextView; the
    // quoted text names the field in that error.
    target.textView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_image, "field 'btnImage' and method 'insertLocalImage'");
    target.btnImage = butterknife.internal.Utils.castView(view, R.id.btn_image, "field 'btnImage'", Button.class);
    btnImageView = view;
    // The debouncing listener drops a click that follows closely after another, so rapid taps do
    // not start the activity twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insertLocalImage();
      }
    });
    target.time_1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_1, "field 'time_1'", Button.class);
    target.time_2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_2, "field 'time_2'", Button.class);
    target.time_3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_3, "field 'time_3'", Button.class);
    target.time_4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_4, "field 'time_4'", Button.class);
    // This view has no target field, only a click handler. Keeping it in publishView is the only
    // way unbind can detach the listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_publish, "method 'gotoPublishOriginality'");
    publishView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPublishOriginality();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.btnImage = null;
    target.time_1 = null;
    target.time_2 = null;
    target.time_3 = null;
    target.time_4 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target, after unbinding.
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    publishView.setOnClickListener(null);
    publishView = null;

    this.target = null;
  }
}
