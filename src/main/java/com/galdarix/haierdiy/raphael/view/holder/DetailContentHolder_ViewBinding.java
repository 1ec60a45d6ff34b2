/*
 * Finds the WebView by id in the content row's layout and assigns it to DetailContentHolder's
 * webView, throwing if the id is missing. unbind nulls that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class DetailContentHolder_ViewBinding<T extends DetailContentHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailContentHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webView = null;

    this.target = null;
  }
}
