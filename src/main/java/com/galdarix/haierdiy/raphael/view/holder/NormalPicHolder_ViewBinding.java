/*
 * Binds a NormalPicHolder to its cell view. The picture and the delete button are each found by
 * id, cast to their types, stored in the holder, and given a click listener that calls picClicked
 * or deletePic. unbind clears both fields and both listeners and leaves the binding unusable.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class NormalPicHolder_ViewBinding<T extends NormalPicHolder> implements Unbinder {
    protected T target;

    private View styleRivView;
    private View ibtnDeleteView;

    @UiThread
    public NormalPicHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.style_riv, "field 'styleRiv' and method 'picClicked'");
        target.styleRiv = Utils.castView(view, R.id.style_riv, "field 'styleRiv'", RoundImageView.class);
        styleRivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // picClicked receives the tapped view itself, unlike deletePic, which takes no
                // argument.
                target.picClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_delete, "field 'ibtnDelete' and method 'deletePic'");
        target.ibtnDelete = Utils.castView(view, R.id.ibtn_delete, "field 'ibtnDelete'", ImageButton.class);
        ibtnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePic();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.styleRiv = null;
        target.ibtnDelete = null;

        styleRivView.setOnClickListener(null);
        styleRivView = null;
        // Each anonymous listener holds the holder, so it must be removed or the views would keep
        // the holder reachable.
        ibtnDeleteView.setOnClickListener(null);
        ibtnDeleteView = null;

        this.target = null;
    }
}
