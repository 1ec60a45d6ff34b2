/*
 * Fills a designer profile card from a DesignerInfo and forwards its two button taps over the app
 * EventBus, addressed to DesignerActivity. The constructor passes the layout id to BaseHolder and
 * keeps the parent's Context for image loading. setDesigner must run before either button is
 * tapped, because both click handlers read the designerInfo it stores.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;
import com.galdarix.haierdiy.raphael.data.model.DesignerInfo;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.directmessage.publish.DirectMessageActivity;

/**
 * 描述：设计师信息 viewholder
 */

public class DesignerInfoHolder extends BaseHolder {
    @BindView(R.id.ric_designer)
    RoundImageView ricDesigner;

    @BindView(R.id.tv_designer_name)
    TextView tvDesignerName;

    @BindView(R.id.tv_local)
    TextView tvLocal;

    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_attention_to_num)
    TextView tvAttentionToNum;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;

    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.btn_message)
    Button btnMessage;
    @BindView(R.id.tv_territory)
    TextView tvTerritory;    //所属领域
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_level)
    TextView tvLevel;


    private Context context;
    /**
     * Kept only for the click handlers, which need the designer's id and user id.
     */
    private DesignerInfo designerInfo;

    public DesignerInfoHolder(ViewGroup parent) {
        super(parent, R.layout.item_designer);
        context = parent.getContext();
    }

    public void setDesigner(DesignerInfo designer) {
        ImageLoader.load(context, RegexUtil.toAbsoluteUrl(designer.getHeadImg()), R.drawable.ic_default_user, ricDesigner);
        tvDesignerName.setText(designer.getNickname());
        tvLocal.setText(designer.getCountryName());
        // Counts are wrapped in String.valueOf because setText with a bare int would be read as a
        // string resource id.
        tvReadNum.setText(String.valueOf(designer.getPopularity()));
        tvCommentNum.setText(String.valueOf(designer.getVoteNum()));
        tvAttentionNum.setText(String.valueOf(designer.getFansNum()));
        tvAttentionToNum.setText(String.valueOf(designer.getAttendOtherNum()));
        tvEnterTime.setText(getString(R.string.enter_time_format, DateUtils.formatChineseDate(designer.getAuthTime())));
        // Only the exact string "Y" counts as already following, and a null value counts as not
        // following. When following, the button is disabled and relabelled; otherwise it is
        // enabled with the follow label.
        boolean isFollow = "Y".equals(designer.getIsAttention());
        btnFollow.setEnabled(!isFollow);
        btnFollow.setText(isFollow ? R.string.already_followed : R.string.follow);

        // Joins the field names with two spaces, starting from null so that no separator leads;
        // names A, B and C give "A  B  C". An empty list leaves field null, which setText shows as
        // empty text.
        String field = null;
        for (int i = 0; i < designer.getFieldList().size(); i++) {
            if (field == null) {
                field = designer.getFieldList().get(i).getName();
            } else {
                field = field + "  " + designer.getFieldList().get(i).getName();
            }
        }
        tvTerritory.setText(field);
        tvLevel.setText(designer.getLevel());
        tvPerson.setText(designer.getIntroduction());
        designerInfo = designer;
    }

    /**
     * Posts only the designer id, tagged with DesignerActivity.class; the button's look does not
     * change here, only when setDesigner runs again.
     */
    @OnClick(R.id.btn_follow)
    void btnFollowClicked() {
        EventBus.getInstance().post(new BusEvent(designerInfo.getId(), DesignerActivity.class));
    }

    /**
     * Builds the direct-message Intent but does not start it. Instead it hands the Intent over in
     * a BusEvent, leaving the start to whatever receives events for DesignerActivity.
     */
    @OnClick(R.id.btn_message)
    void btnMessageClicked() {
        Intent intent = DirectMessageActivity.createIntent(itemView.getContext(), designerInfo.getUserId());
        EventBus.getInstance().post(new BusEvent(intent, DesignerActivity.class));
    }

}
