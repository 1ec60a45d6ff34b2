/*
 * Binds ProductDetailActivity's views. The constructor finds each view by id in source, stores it
 * in the target's fields and attaches click listeners that call the target's handlers. The six
 * clickable views are also kept in private fields, so unbind can detach their listeners after it
 * clears the target fields. unbind works only once; a second call throws because target is set to
 * null at the end of the first.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.diy.mall.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity>  implements Unbinder {
    protected T target;

    /**
     * These private handles let unbind detach listeners without relying on the target fields,
     * which it nulls first.
     */
    private View ivBackView;   // 返回
    private View ivShareView;  // 分享

    private View ivBackGrayView;  // 灰色 返回
    private View ivShareGrayView; // 灰色 分享

    private View btnCancelView; // 回复取消按钮
    private View btnSendView;   // 回复发送按钮

    @UiThread
    public ProductDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from source
        // or the view has another type, so a layout mismatch fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // 底部栏
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewStub.class);
        // These fields are bound as ViewStub, so each holds the stub itself and not any layout it
        // may inflate later.
        target.bottomBar2 = Utils.findRequiredViewAsType(source, R.id.bottom_bar2, "field 'bottomBar2'", ViewStub.class);
        target.contentTitle = Utils.findRequiredViewAsType(source, R.id.v_content_title, "field 'contentTitle'", ViewStub.class);

        // 返回
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClicked'");
        // findRequiredView comes first so that one View both fills the typed field and receives
        // the listener; castView then checks that it is an ImageView.
        target.ivBack = Utils.castView(ivBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = ivBack;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double
        // tap calls backClicked only once.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.backClicked();
            }
        });
        // 分享
        View ivShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'doShare'");
        target.ivShare = Utils.castView(ivShare, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = ivShare;
        ivShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.doShare();
            }
        });
        target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);

        // 灰色 返回
        View ivBackGray = Utils.findRequiredView(source, R.id.iv_back_gray, "field 'ivBackGray' and method 'backClicked'");
        target.ivBackGray = Utils.castView(ivBackGray, R.id.iv_back_gray, "field 'ivBackGray'", ImageView.class);
        ivBackGrayView = ivBackGray;
        // The gray back and share icons call the same backClicked and doShare as the top-bar
        // icons, so both variants act the same.
        ivBackGray.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.backClicked();
            }
        });
        // 灰色 分享
        View ivShareGray = Utils.findRequiredView(source, R.id.iv_share_gray, "field 'ivShareGray' and method 'doShare'");
        target.ivShareGray = Utils.castView(ivShareGray, R.id.iv_share_gray, "field 'ivShareGray'", ImageView.class);
        ivShareGrayView = ivShareGray;
        ivShareGray.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.doShare();
            }
        });

        // vLine is kept as a plain View, so no type check is done on it.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");

        target.tvNotShelve = Utils.findRequiredViewAsType(source, R.id.tv_not_shelve, "field 'tvNotShelve'", TextView.class);

        // 回复取消按钮
        View btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'hideReply'");
        target.btnCancel = Utils.castView(btnCancel, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = btnCancel;
        // Cancel routes to hideReply and send routes to replyTopic, both debounced like the icons
        // above.
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.hideReply();
            }
        });
        // 回复发送按钮
        View btnSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'replyTopic'");
        target.btnSend = Utils.castView(btnSend, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = btnSend;
        btnSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.replyTopic();
            }
        });

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is cleared at the end of the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.bottomBar = null;
        target.bottomBar2 = null;

        target.contentTitle = null;
        target.ivBack = null;
        target.ivShare = null;
        target.llTopBar = null;
        target.ivBackGray = null;
        target.ivShareGray = null;

        target.vLine = null;
        target.tvNotShelve = null;
        target.btnCancel = null;
        target.btnSend = null;
        target.etContent = null;
        target.llReply = null;

        // Listeners are removed before the handles are dropped, so the views no longer hold
        // anonymous listeners that reference target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;

        ivBackGrayView.setOnClickListener(null);
        ivBackGrayView = null;
        ivShareGrayView.setOnClickListener(null);
        ivShareGrayView = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;

        // Cleared last, so the null check at the top marks this binding as spent.
        this.target = null;
    }
}
