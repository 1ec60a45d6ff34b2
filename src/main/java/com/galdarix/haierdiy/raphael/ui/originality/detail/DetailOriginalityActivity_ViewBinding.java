/*
 * Binds the activity's view fields from a layout root, wires its click handlers, and later undoes
 * both. The constructor looks up each id under source and fails if a view is missing or has the
 * wrong type. It stores each view on the target and, for the six clickable ones, keeps its own
 * reference so unbind can still reach the listener. unbind nulls the target's fields, removes
 * those listeners and drops the target, so a second call throws.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

/**
 * T may be the activity or a subclass of it; every field is assigned on that instance.
 */
public class DetailOriginalityActivity_ViewBinding<T extends DetailOriginalityActivity> implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    protected T target;

    /**
     * These six view references are kept apart from the target's fields, so unbind can still
     * remove listeners after it has nulled those fields.
     */
    private View leftButtonView;

    private View infoButtonView;

    private View shareButtonView;

    private View designerImageView;

    private View designerNameView;

    private View publishButtonView;

    @UiThread
    public DetailOriginalityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if source has no view with this id. The description string names the field and
        // the method for that error.
        View ibtnLeft = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'backClicked'");
        // castView checks the class, so if the layout changes this id to another widget type,
        // binding fails here rather than at first use.
        target.ibtnLeft = Utils.castView(ibtnLeft, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        leftButtonView = ibtnLeft;
        // The debouncing listener ignores a click that follows another before its posted re-enable
        // runs, so a quick double tap calls backClicked once.
        ibtnLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View ibtnRight1 = Utils.findRequiredView(source, R.id.ibtn_right1, "field 'ibtnRight1' and method 'gotoInformationPage'");
        target.ibtnRight1 = Utils.castView(ibtnRight1, R.id.ibtn_right1, "field 'ibtnRight1'", ImageButton.class);
        infoButtonView = ibtnRight1;
        ibtnRight1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoInformationPage();
            }
        });
        View ibtnRight2 = Utils.findRequiredView(source, R.id.ibtn_right2, "field 'ibtnRight2' and method 'gotoShare'");
        target.ibtnRight2 = Utils.castView(ibtnRight2, R.id.ibtn_right2, "field 'ibtnRight2'", ImageButton.class);
        shareButtonView = ibtnRight2;
        ibtnRight2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoShare();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // viewDesigner and viewPublish are bound as plain View, with no type check and no click
        // listener.
        target.viewDesigner = Utils.findRequiredView(source, R.id.view_designer, "field 'viewDesigner'");
        // The avatar and the name both call gotoDesignerPage, so a tap on either opens the same
        // page.
        View ricDesigner = Utils.findRequiredView(source, R.id.ric_designer, "field 'ricDesigner' and method 'gotoDesignerPage'");
        target.ricDesigner = Utils.castView(ricDesigner, R.id.ric_designer, "field 'ricDesigner'", RoundImageView.class);
        designerImageView = ricDesigner;
        ricDesigner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoDesignerPage();
            }
        });
        View tvDesignerName = Utils.findRequiredView(source, R.id.tv_designer_name, "field 'tvDesignerName' and method 'gotoDesignerPage'");
        target.tvDesignerName = Utils.castView(tvDesignerName, R.id.tv_designer_name, "field 'tvDesignerName'", TextView.class);
        designerNameView = tvDesignerName;
        tvDesignerName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoDesignerPage();
            }
        });
        // btnFollow gets no click listener from this binding.
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", Button.class);
        target.viewPublish = Utils.findRequiredView(source, R.id.view_publish, "field 'viewPublish'");
        View btnPublish = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'publishComment'");
        target.btnPublish = Utils.castView(btnPublish, R.id.btn_publish, "field 'btnPublish'", Button.class);
        publishButtonView = btnPublish;
        btnPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishComment();
            }
        });
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // The pull-to-refresh container is bound as DiyPtrFrameLayout. The page reads its
        // refreshing state and ends refreshes through this field.
        target.ptrfl = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the null check and the clearing on one reference.
        T target = this.target;
        // A second unbind reaches this line with target already null and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any code that reads these fields sees null, so view access has to stop
        // before unbind.
        target.ibtnLeft = null;
        target.tvTitle = null;
        target.ibtnRight1 = null;
        target.ibtnRight2 = null;
        target.recyclerView = null;
        target.viewDesigner = null;
        target.ricDesigner = null;
        target.tvDesignerName = null;
        target.btnFollow = null;
        target.viewPublish = null;
        target.btnPublish = null;
        target.etComment = null;
        target.ptrfl = null;

        // Each listener captures target, so clearing them cuts the path from the views back to the
        // activity.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        designerImageView.setOnClickListener(null);
        designerImageView = null;
        designerNameView.setOnClickListener(null);
        designerNameView = null;
        publishButtonView.setOnClickListener(null);
        publishButtonView = null;

        // Cleared last, which marks the binding as done for the check above.
        this.target = null;
    }
}
