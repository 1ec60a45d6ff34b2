/*
 * Shows one comment in a sub-topic list: the author's name, the text, the post time and an avatar,
 * with a reply button. bind() stores the topic, so a later tap on reply posts an event carrying
 * it, tagged with SubTopicActivity's class, to the shared EventBus.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.ui.goodsdetail.subtopic.SubTopicActivity;
import com.galdarix.diy.util.RegexUtil;

public class GoodsDetailSubTopicHolder extends RecyclerView.ViewHolder {

    private static final String TAG = GoodsDetailSubTopicHolder.class.getSimpleName();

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

    /**
     * Set by bind(). If reply is tapped before any bind, the event carries null.
     */
    private ProductTopic topic;

    public GoodsDetailSubTopicHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_topic, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ProductTopic topic) {
        this.topic = topic;
        tvUserName.setText(topic.getNickname());
        // A null or empty reply target shows the plain content. Otherwise the format string
        // receives the target's nickname, then the content.
        if (TextUtils.isEmpty(topic.getToNickname())) {
            tvComment.setText(topic.getContent());
        } else {
            tvComment.setText(itemView.getResources().getString(R.string.reply_topic_format, topic.getToNickname(), topic.getContent()));
        }
        tvTime.setText(topic.getCreateTime());

        // The avatar path goes through RegexUtil.toAbsoluteUrl, and the default user image shows
        // while loading and on failure.
        Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(topic.getHeadImg())).placeholder(R.drawable.ic_default_user).error(R.drawable.ic_default_user).into(ivUserHeader);
    }

    @OnClick(R.id.btn_reply)
    void reply() {
        EventBus.getInstance().post(new BusEvent<>(topic, SubTopicActivity.class));
    }
}
