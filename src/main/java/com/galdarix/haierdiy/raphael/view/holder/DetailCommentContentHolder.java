/*
 * Renders one comment row in a detail screen's list and turns taps into bus events. bind fills the
 * row and keeps the Comment that both click handlers later read, so bind must run before any tap
 * is handled. A tap on the row posts the comment itself. A tap on the more-replies label first
 * advances the comment's child page number and records the adapter position, then posts the child
 * page data. Each event is addressed to DetailOriginalityActivity when type is 0 and to
 * WorkDetailActivity otherwise.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Comment;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

public class DetailCommentContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.ric_user)
    RoundImageView ricUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_child_num)
    TextView tvChildNum;

    /**
     * Taken from the parent at construction and reused by bind to format the publish time.
     */
    private Context context;
    private Comment comment;
    private int type; // 0 创意 1 作品

    public DetailCommentContentHolder(ViewGroup parent, int type) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_comment_content, parent, false));
        // Binding must follow super, which sets itemView; until it runs every view field is null.
        ButterKnife.bind(this, itemView);
        this.context = parent.getContext();
        this.type = type;
    }

    public void bind(Comment comment) {
        this.comment = comment;
        // A positive group id takes the reply path: the avatar becomes INVISIBLE, so it still
        // keeps its space in the layout, the name is hidden, and sender, recipient and text are
        // merged into one HTML line. Zero or negative ids take the top-level path.
        if(comment.getGroupId() > 0) {
            ricUser.setVisibility(View.INVISIBLE);
            tvUserName.setVisibility(View.GONE);
            // Each user-supplied part is HTML-escaped before it goes into the template, so tags
            // typed by users show as text instead of being parsed by Html.fromHtml; only the
            // template's own markup is rendered.
            tvCommentContent.setText(Html.fromHtml(itemView.getResources().getString(
                    R.string.comment_content_type, escapeHtml(comment.getNickname()),
                    escapeHtml(comment.getToNickname()), escapeHtml(comment.getContent()))));
        } else {
            // Top-level comments load the avatar through Glide, with the default user icon shown
            // while loading and on failure, and show the content as plain text.
            ricUser.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(RegexUtil.toAbsoluteUrl(comment.getHeadImg()))
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(ricUser);
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(comment.getNickname());
            tvCommentContent.setText(comment.getContent());
        }
        tvTime.setText(context.getString(R.string.publish_time_format,
                DateUtils.formatChineseDateTime(comment.getCreateTime())));
        if(comment.getChildPageData() != null) {
            tvChildNum.setVisibility(View.VISIBLE);
            // The count passed is the total number of child replies minus three for each page
            // already loaded. With 10 replies and page number 2 it passes 4, and with page number
            // 0 it passes the full total.
            tvChildNum.setText(Html.fromHtml(itemView.getResources().
                    getString(R.string.more_type, comment.getChildPageData().getChildTotalNum() -
                            comment.getChildPageData().getChildPageNum() * 3)));
        } else {
            // The label is visible only when child page data exists, which loadChildComment relies
            // on because it reads that data without a null check.
            tvChildNum.setVisibility(View.GONE);
        }
    }

    /**
     * Null stays null instead of being encoded; other text goes through TextUtils.htmlEncode,
     * which turns characters such as <, >, & and quotes into entities.
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @OnClick(R.id.ll_root)
    void gotoReplyComment() {
        BusEvent event = new BusEvent(comment, type == 0 ?
                DetailOriginalityActivity.class : WorkDetailActivity.class);
        EventBus.getInstance().post(event);
    }

    @OnClick(R.id.tv_child_num)
    void loadChildComment() {
        // The page number is raised before the event is posted, so the receiver sees the
        // incremented value, and the next bind shows three fewer remaining replies.
        comment.getChildPageData().setChildPageNum(comment.getChildPageData().getChildPageNum() + 1);
        // Read at click time, so it reflects moves since bind; it can be RecyclerView.NO_POSITION
        // while the adapter has pending changes.
        comment.getChildPageData().setChildAdapterPos(getAdapterPosition());
        BusEvent event = new BusEvent(comment.getChildPageData(), type == 0 ?
                DetailOriginalityActivity.class : WorkDetailActivity.class);
        EventBus.getInstance().post(event);
    }
}
