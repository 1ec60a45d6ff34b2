/*
 * Connects `HomeRecWorkHolder` to its inflated row. The root layout becomes both a field and the
 * click target for `gotoWorkDetail`. The cover image and the four text views are found by id and
 * cast to their types. `unbind` clears every field, removes the single listener and drops the
 * target, and it may run only once.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.view.SquareImageView;

public class HomeRecWorkHolder_ViewBinding<T extends HomeRecWorkHolder> implements Unbinder {
    protected T target;

    private View clickView;

    @UiThread
    public HomeRecWorkHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The root is looked up as a required view; the description string names the field and
        // method, for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'gotoWorkDetail'");
        target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        clickView = view;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoWorkDetail();
            }
        });
        // These views have no click handlers, so they need only lookup and cast, and `unbind` only
        // has to null them.
        target.sivWork = Utils.findRequiredViewAsType(source, R.id.siv_work, "field 'sivWork'", SquareImageView.class);
        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
        target.tvDesignerName = Utils.findRequiredViewAsType(source, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
        target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tvVoteNum'", TextView.class);
        target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target being null means a second `unbind` call, which is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llRoot = null;
        target.sivWork = null;
        target.tvWorkTitle = null;
        target.tvDesignerName = null;
        target.tvVoteNum = null;
        target.tvClassification = null;

        // The listener is detached so the view no longer calls back into the holder.
        clickView.setOnClickListener(null);
        clickView = null;


        this.target = null;
    }
}
