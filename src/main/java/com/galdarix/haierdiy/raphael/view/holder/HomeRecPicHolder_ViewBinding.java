/*
 * Connects `HomeRecPicHolder` to its inflated view: it fills `imageView` and sends taps on that
 * view to `gotoNextPage` through a debouncing click listener. `unbind` reverses both steps.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;

public class HomeRecPicHolder_ViewBinding<T extends HomeRecPicHolder> implements Unbinder {
    protected T target;

    private View clickView;

    @UiThread
    public HomeRecPicHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'gotoNextPage'");
        target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
        // The clicked view is kept in a field so that `unbind` can detach its listener later.
        clickView = view;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNextPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to `unbind` fails here, because the first call cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;

        clickView.setOnClickListener(null);
        clickView = null;


        this.target = null;
    }
}
