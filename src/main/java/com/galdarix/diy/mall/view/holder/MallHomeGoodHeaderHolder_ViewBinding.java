/*
 * Binds a MallHomeGoodHeaderHolder's "more" view and sends its clicks to gotoGoodList through a
 * debouncing listener. unbind removes that listener, clears the field and throws if the binding
 * was already cleared.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.mall.R;

public class MallHomeGoodHeaderHolder_ViewBinding<T extends MallHomeGoodHeaderHolder>
        implements Unbinder {

    protected T target;

    private View headerMoreView;

    @UiThread
    public MallHomeGoodHeaderHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler. The view is also kept in
        // headerMoreView because unbind needs it after target.headerMore has been nulled.
        view = Utils.findRequiredView(source, R.id.header_more, "field 'headerMore' and method 'gotoGoodList'");
        target.headerMore = Utils.castView(view, R.id.header_more, "field 'headerMore'", TextView.class);
        headerMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoGoodList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.headerMore = null;

        headerMoreView.setOnClickListener(null);
        headerMoreView = null;

        this.target = null;
    }
}
