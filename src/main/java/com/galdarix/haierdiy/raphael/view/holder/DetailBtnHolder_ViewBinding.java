/*
 * Binds DetailBtnHolder's ivBtn to the iv_btn view and sends taps on it to btnClicked through a
 * debouncing listener, undoing both on unbind.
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

public class DetailBtnHolder_ViewBinding<T extends DetailBtnHolder> implements Unbinder {
    protected T target;

    /**
     * Holds the click view on its own, so unbind can remove the listener after target.ivBtn is set
     * to null.
     */
    private View clickView;

    @UiThread
    public DetailBtnHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'btnClicked'");
        target.ivBtn = Utils.castView(view, R.id.iv_btn, "field 'ivBtn'", ImageView.class);
        clickView = view;
        // setOnClickListener makes the view clickable again. This binding runs in the holder's
        // constructor, before any updateState call, so updateState's clickable setting is the one
        // that holds.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBtn = null;

        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
