/*
 * Full-screen, bottom-anchored dialog that shows the details of either an Originality or a Work:
 * title, category, designer avatar and name, read, like or vote and comment counts, and publish
 * time. Callers must set the model objects before the first show. onCreate, which runs then, binds
 * the views with ButterKnife and fills them once, and when both models are set the originality
 * wins. A tap on the category opens RaphaelListActivity for that type, a tap on the designer opens
 * DesignerActivity, and a tap on the blank area dismisses the dialog.
 */
package com.galdarix.haierdiy.raphael.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.list.RaphaelListActivity;

public class DetailInfoDialog extends Dialog {

    @BindView(R.id.view_blank)
    View viewBlank;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_classification)
    TextView tvClassification;

    @BindView(R.id.ric_designer)
    RoundImageView ricDesigner;

    @BindView(R.id.tv_designer_name)
    TextView tvDesignerName;

    @BindView(R.id.tv_read_num)
    TextView tvReadNum;

    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;

    @BindView(R.id.btn_tip_off)
    Button btnTipOff;

    @BindView(R.id.tv_like_tv)
    TextView tvLikeTitle;

    private Work work;
    private Originality originality;
    private Designer designer;
    private Context context;

    public DetailInfoDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
    }

    /**
     * Read only by gotoDesignerPage, so it must be non-null before the designer views can be
     * tapped.
     */
    public void setDesigner(Designer designer) {
        this.designer = designer;
    }

    public void setOriginality(Originality originality) {
        this.originality = originality;
    }

    public void setWork(Work work) {
        this.work = work;
    }

    @OnClick(R.id.view_blank)
    void viewBlankClicked() {
        this.dismiss();
    }

    @OnClick(R.id.tv_classification)
    void gotoListPage() {
        // 0: work list, 1: originality list
        int listType = originality == null ? 0 : 1;
        // When originality is null the work must be set, otherwise these reads throw
        // NullPointerException.
        long typeId = originality == null ? work.getTypeId() : originality.getTypeId();
        String typeName = originality == null ? work.getTypeName() : originality.getTypeName();
        getContext().startActivity(RaphaelListActivity.createIntent(getContext(), listType, typeId, typeName));
    }

    @OnClick({R.id.ric_designer, R.id.tv_designer_name})
    void gotoDesignerPage() {
        getContext().startActivity(DesignerActivity.newIntent(getContext(), designer.getId()));
    }

    @OnClick(R.id.btn_tip_off)
    void tipOffBtnClicked() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Window features have to be requested before setContentView, so this call precedes the
        // layout inflation below.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setBackgroundDrawableResource(R.drawable.bg_transparent);
        window.setWindowAnimations(R.style.bottom_sheet_anim_style);

        setContentView(R.layout.dialog_detail_information);
        // Binding must come before bindData, which writes to the bound fields. It must also come
        // before the setClickable calls there, which override the clickable state set when the
        // click listeners are attached.
        ButterKnife.bind(this);
        setCancelable(true);

        // Originality is checked first, so its values are shown even if a work was also set. With
        // neither set, the views keep the content from the layout.
        if (originality != null) {
            bindData(originality.getTitle(), originality.getTypeName(), originality.getHeadImg(), originality.getNickname(),
                    originality.getBrowseNum(), originality.getLikeNum(), originality.getCommentNum(), originality.getCreateTime());
        } else if (work != null) {
            bindData(work.getTitle(), work.getTypeName(), work.getHeadImg(), work.getNickname(),
                    work.getBrowseNum(), work.getVoteNum(), work.getCommentNum(), work.getCreateTime());
        }
    }

    @Override
    public void show() {
        super.show();
        // Sizing runs after super.show, which on the first call creates the dialog and runs
        // onCreate. The window attributes are then stretched to the full display width and height.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = dm.widthPixels;
        wlp.height = dm.heightPixels;
        window.setAttributes(wlp);
    }

    /**
     * likeNum carries the originality's like count or the work's vote count, depending on which
     * model the caller read from.
     */
    private void bindData(String title, String classification, String headImg, String designerName, int browseNum, int likeNum, int commentNum, long createTime) {
        tvTitle.setText(title);
        tvClassification.setText(classification);
        Glide.with(context).load(RegexUtil.toAbsoluteUrl(headImg))
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(ricDesigner);
        tvDesignerName.setText(designerName);
        tvReadNum.setText(String.valueOf(browseNum));
        tvLikeNum.setText(String.valueOf(likeNum));
        tvCommentNum.setText(String.valueOf(commentNum));

        // The designer avatar and name respond to taps only for a work. For an originality they
        // are made unclickable, which also keeps gotoDesignerPage from running.
        ricDesigner.setClickable(work != null);
        tvDesignerName.setClickable(work != null);

        if (work != null) {
            // A work shows vote wording and a grey vote icon in place of the like label that the
            // layout provides.
            tvLikeTitle.setText(R.string.vote);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_vote_gray);
            tvLikeTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // createTime is formatted by DateUtils.formatChineseDate and inserted into the
        // publish_time_format string.
        tvPublishTime.setText(context.getString(R.string.publish_time_format,
                DateUtils.formatChineseDate(createTime)));
    }
}
