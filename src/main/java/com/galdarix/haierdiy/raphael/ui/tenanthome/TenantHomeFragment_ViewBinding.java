/*
 * Binds the fragment's RecyclerView and pull-to-refresh layout from its inflated view by resource
 * id, and clears both fields on unbind.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.haierdiy.raphael.R;

public class TenantHomeFragment_ViewBinding<T extends TenantHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TenantHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,"field 'recyclerView'", RecyclerView.class);
    target.ptrfl = Utils.findRequiredViewAsType(source,R.id.ptr_root,"field 'ptrfl'", DiyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. It sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ptrfl = null;

    // Clearing target drops this binding's reference to the fragment.
    this.target = null;
  }
}
