/*
 * Connects DesignerInfoHolder's thirteen view fields to views found in a source view, and routes
 * taps on the follow and message buttons to the holder's click methods. The two button views are
 * kept in their own fields, so unbind can still remove the listeners after the holder's fields are
 * cleared.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

public class DesignerInfoHolder_ViewBinding<T extends DesignerInfoHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.btnFollow and target.btnMessage because those are set to null during
     * unbind, while the listeners still have to be removed.
     */
    private View followView;
    private View messageView;

    @UiThread
    public DesignerInfoHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.ricDesigner = Utils.findRequiredViewAsType(source, R.id.ric_designer, "field 'ricDesigner'", RoundImageView.class);
        target.tvDesignerName = Utils.findRequiredViewAsType(source, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
        target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
        target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
        target.tvAttentionToNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_to_num, "field 'tvAttentionToNum'", TextView.class);
        target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
        // The view is found once and serves as both the field and the click source. The
        // description names both uses, so an error for a missing id reports each of them.
        View view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'btnFollowClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
        followView = view;
        // Butter Knife's debouncing listener ignores clicks made before its re-enable step has run
        // on the main thread, so a fast double tap reaches btnFollowClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnFollowClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'btnMessageClicked'");
        target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnMessageClicked();
            }
        });
        target.tvTerritory = Utils.findRequiredViewAsType(source, R.id.tv_territory, "field 'tvTerritory'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ricDesigner = null;
        target.tvDesignerName = null;
        target.tvLocal = null;
        target.tvReadNum = null;
        target.tvCommentNum = null;
        target.tvAttentionNum = null;
        target.tvAttentionToNum = null;
        target.tvEnterTime = null;
        target.btnFollow = null;
        target.btnMessage = null;
        target.tvTerritory = null;
        target.tvPerson = null;
        target.tvLevel = null;

        // Removing the listeners drops the anonymous classes' hold on target, so the holder can be
        // garbage collected.
        followView.setOnClickListener(null);
        followView = null;
        messageView.setOnClickListener(null);
        messageView = null;

        // Cleared last, so any later unbind call hits the already-cleared check.
        this.target = null;
    }
}
