/*
 * Binder that wires a DetailInfoDialog to its inflated layout. The constructor looks up each
 * annotated view by id, stores it in the dialog's fields, and attaches debounced click listeners
 * that call the dialog's handler methods. The views that carry listeners are also kept here so
 * that unbind can detach them. unbind then clears every field and may be called only once.
 */
package com.galdarix.haierdiy.raphael.view;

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

public class DetailInfoDialog_ViewBinding<T extends DetailInfoDialog> implements Unbinder {

    protected T target;

    /**
     * One reference for each view that received a click listener; both the avatar and the name
     * route to gotoDesignerPage.
     */
    private View blankView;
    private View designerImageView;
    private View designerNameView;
    private View classificationView;
    private View tipOffView;


    @UiThread
    public DetailInfoDialog_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the quoted text names the
        // field and method in that error message.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank' and method 'viewBlankClicked'");
        target.viewBlank = view;
        blankView = view;
        // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewBlankClicked();
            }
        });
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_classification, "field 'tvClassification' and method 'gotoListPage'");
        // castView checks the found view against TextView and throws, naming the field, when the
        // layout holds another type.
        target.tvClassification = butterknife.internal.Utils.castView(view, R.id.tv_classification, "field 'tvClassification'", TextView.class);
        classificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoListPage();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.ric_designer, "field 'ricDesigner' and method 'gotoDesignerPage'");
        target.ricDesigner = butterknife.internal.Utils.castView(view, R.id.ric_designer, "field 'ricDesigner'", RoundImageView.class);
        designerImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoDesignerPage();
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_designer_name, "field 'tvDesignerName' and method 'gotoDesignerPage'");
        target.tvDesignerName = butterknife.internal.Utils.castView(view, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
        designerNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.gotoDesignerPage();
            }
        });
        // Views without handlers are found and cast in one step with findRequiredViewAsType.
        target.tvReadNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
        target.tvLikeNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvCommentNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvPublishTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_tip_off, "field 'btnTipOff' and method 'tipOffBtnClicked'");
        target.btnTipOff = butterknife.internal.Utils.castView(view, R.id.btn_tip_off, "field 'btnTipOff'", Button.class);
        tipOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tipOffBtnClicked();
            }
        });
        target.tvLikeTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_like_tv, "field 'tvLikeTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws, so each binding is unbound at most once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.viewBlank = null;
        target.tvTitle = null;
        target.tvClassification = null;
        target.ricDesigner = null;
        target.tvDesignerName = null;
        target.tvReadNum = null;
        target.tvLikeNum = null;
        target.tvCommentNum = null;
        target.tvPublishTime = null;
        target.btnTipOff = null;
        target.tvLikeTitle = null;

        // Removing the listeners drops the views' references to the anonymous classes, which
        // capture the dialog.
        blankView.setOnClickListener(null);
        blankView = null;
        classificationView.setOnClickListener(null);
        classificationView = null;
        designerImageView.setOnClickListener(null);
        designerImageView = null;
        designerNameView.setOnClickListener(null);
        designerNameView = null;
        tipOffView.setOnClickListener(null);
        tipOffView = null;

        // Nulling target last is what marks the binding as cleared for the check above.
        this.target = null;
    }

}
