/*
 * Shows one comment in a product-detail topic list, styled by whether it is a reply. bind() picks
 * the indent and avatar size from the topic's parent id, then fills in the name, text and time.
 * Tapping reply posts the bound topic, tagged with ProductDetailActivity's class, to the shared
 * EventBus.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;

public class GoodsDetailTopicHolder extends RecyclerView.ViewHolder {

    private static final String TAG = GoodsDetailTopicHolder.class.getSimpleName();

    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_post_time)
    TextView tvTime;

    @BindView(R.id.btn_reply)
    Button btnReply;

    @BindView(R.id.iv_user_header_small)
    RoundImageView ivUserHeaderSmall;

    @BindView(R.id.fl_user)
    FrameLayout flUser;

    /**
     * Left margins for the user block, converted from 16 dp and 59 dp once per holder.
     */
    private int normalMargin, replyMargin;

    private ProductTopic topic;

    private long topicId;

    public GoodsDetailTopicHolder(ViewGroup parent, long topicId) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_topic, parent, false));
        ButterKnife.bind(this, itemView);
        this.topicId = topicId;
        normalMargin = AndroidUtils.dimensionToPixels(parent.getContext(), TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        replyMargin = AndroidUtils.dimensionToPixels(parent.getContext(), TypedValue.COMPLEX_UNIT_DIP, 59.0F);
    }

    public void bind(ProductTopic topic) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) flUser.getLayoutParams();
        // A positive parent id marks a reply, which is indented further and uses the small round
        // avatar. Both branches set the visibility of both avatars because a recycled holder may
        // last have shown the other kind.
        if (topic.getRealParentId() > 0) {
            layoutParams.leftMargin = replyMargin;
            ivUserHeader.setVisibility(View.GONE);
            ivUserHeaderSmall.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(topic.getHeadImg())).placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user).into(ivUserHeaderSmall);
        } else {
            layoutParams.leftMargin = normalMargin;
            ivUserHeader.setVisibility(View.VISIBLE);
            ivUserHeaderSmall.setVisibility(View.GONE);
            Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(topic.getHeadImg())).placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user).into(ivUserHeader);
        }
        // Reapplies the params so the view lays out again with the changed margin.
        flUser.setLayoutParams(layoutParams);

        // Stored for reply(). A tap before the first bind posts null.
        this.topic = topic;
        tvUserName.setText(topic.getNickname());
        // A null or empty reply target shows the plain content. Otherwise the format receives the
        // target's nickname, then the content.
        if (TextUtils.isEmpty(topic.getToNickname())) {
            tvComment.setText(topic.getContent());
        } else {
            tvComment.setText(itemView.getResources().getString(R.string.reply_topic_format, topic.getToNickname(), topic.getContent()));
        }
        tvTime.setText(topic.getCreateTime());
    }

    @OnClick(R.id.btn_reply)
    void reply() {
        EventBus.getInstance().post(new BusEvent(topic, ProductDetailActivity.class));
    }
}
