/*
 * Shows top-level comments as expandable groups, with each comment's replies split across two
 * places. The first three replies are inflated inline into the group view's childContainer, while
 * replies from index 3 on are the expandable children, so every child index is offset by 3 into
 * the reply list. Comments come in by appending pages, prepending a new comment at the top, or
 * adding a reply to one group, and each path sends the matching insert or change notification to
 * the expandable item manager. Tapping a group row does not toggle it, because canExpandOrCollapse
 * returns false; groups open only through expandGroup calls from the "more" view or from addReply.
 * Click handlers read the position and comment stored in view tags during binding.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.Comment2;
import com.calbedor.trscosmosdk.data.dto.PagedList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 评论的 adapter
 */
public class CommentExpandableAdapter extends AbstractExpandableItemAdapter {
    private LayoutInflater inflater;
    private ImageLoadComponent imageLoader;
    private RecyclerViewExpandableItemManager expandManager;
    private List<Comment2> groups;
    private Context context;
    /**
     * Package-visible so the view holder click handlers can reach it; stays null until setListener
     * is called.
     */
    OnCommentClickListener listener;
    /**
     * Last page appended; getTotal and hasMore read its page number and page count.
     */
    private PagedList<Comment2> page;

    private CommentExpandableAdapter(RecyclerViewExpandableItemManager expandManager) {
        this.expandManager = expandManager;
        // Group ids come from comment ids, so each comment id must be unique among the groups.
        setHasStableIds(true);
        groups = new ArrayList<>();
    }


    /**
     * 添加一页
     */
    public int appendPage(PagedList<Comment2> newPage, boolean notify) {
        int count = 0;

        if (newPage != null) {
            // Size before the append is where the new groups start, e.g. 20 existing groups plus a
            // page of 10 notifies positions 20 to 29.
            int groupItemCount = getGroupCount();
            groups.addAll(newPage.getResultList());
            // Returns the number of comments in the new page; the size is 0 and nothing changes
            // when newPage is null.
            page = newPage;
            count = newPage.getResultList().size();
            if (notify) {
                expandManager.notifyGroupItemRangeInserted(groupItemCount, count);
            }
        }

        return count;
    }

    /**
     * 添加自己的回复
     *
     * @param groupPosition 父评论的索引
     * @param comment       子评论
     */
    public void addReply(int groupPosition, Comment2 comment) {
        if (comment != null) {
            List<Comment2> replies = groups.get(groupPosition).getReplies();
            replies.add(comment);

            // Once there are more than three replies the new one is an expandable child, so the
            // group is expanded and the last child index is announced, e.g. 5 replies give child
            // index 1.
            if (replies.size() > 3) {
                expandManager.expandGroup(groupPosition);
                expandManager.notifyChildItemInserted(groupPosition, replies.size() - 3 - 1);
            } else {
                // With three or fewer replies the new one appears inline, so the whole group is
                // rebound to rebuild its container.
                expandManager.notifyGroupItemChanged(groupPosition);
            }
        }

    }

    /**
     * @return 已请求的页数
     */
    public int getTotal() {
        // Page number of the last appended page, or 0 before any page.
        return page == null ? 0 : page.getPageNo();
    }

    /**
     * 是否已加载到最后一页
     */
    public boolean hasMore() {
        // True once the last page number has reached the page count; false before any page is
        // appended.
        return page != null && page.getPageNo() >= page.getPageCount();
    }

    public CommentExpandableAdapter(Context context, LayoutInflater inflater, ImageLoadComponent imageLoader, RecyclerViewExpandableItemManager expandManager) {
        this(expandManager);
        this.context = context;
        this.inflater = inflater;
        this.imageLoader = imageLoader;
    }

    /**
     * 添加一条新评论，显示在最前面
     *
     * @param comment 评论
     */
    public void prependComment(Comment2 comment) {
        if (comment != null) {
            groups.add(0, comment);
            // Shifts every later group down by one; ids stay stable because they come from comment
            // ids.
            expandManager.notifyGroupItemInserted(0);
        }
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        int total = groups.get(groupPosition).getReplies().size();
        // The first three replies are shown in the group view, so 5 replies give 2 children and 3
        // or fewer give 0.
        return total >= 3 ? total - 3 : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groups.get(groupPosition).getCommentId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        List<Comment2> replies = groups.get(groupPosition).getReplies();
        // Child 0 is reply index 3, since replies 0 to 2 are drawn inside the group view.
        return replies.get(childPosition + 3).getCommentId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        CommentGroupViewHolder groupHolder = (CommentGroupViewHolder) holder;
        bindGroupHolder(groupHolder, groupPosition, viewType);

    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        CommentChildViewHolder childHolder = (CommentChildViewHolder) holder;
        bindChildHolder(childHolder, groupPosition, childPosition, viewType);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        CommentGroupViewHolder groupHolder = (CommentGroupViewHolder) holder;
        return canExpandOrCollapse(groupHolder, groupPosition, x, y, expand);
    }

    /**
     * 当前 group 是否可以展开
     */
    public boolean canExpandOrCollapse(CommentGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Returning false makes the library ignore taps on the group row for expanding or
        // collapsing.
        return false;
    }

    /**
     * 帮定子评论 holder
     */
    public void bindChildHolder(CommentChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // Adds 3 to childPosition, so callers pass an index already reduced by 3 for inline
        // replies.
        holder.bind(groupPosition, childPosition, groups.get(groupPosition).getReplies().get(childPosition + 3));
    }

    /**
     * 建立子评论的 holder
     */
    public CommentChildViewHolder createChildHolder(ViewGroup parent, int viewType) {
        return new CommentChildViewHolder(inflater.inflate(R.layout.item_comment_child, parent, false));
    }

    /**
     * 绑定 父评论的 holder
     */
    public void bindGroupHolder(CommentGroupViewHolder holder, int groupPosition, int viewType) {
        Comment2 comment = groups.get(groupPosition);
        imageLoader.load(context, comment.getUserPhoto(), null, holder.avatarView);
        holder.contentView.setText(comment.getContent());
        holder.authorView.setText(comment.getAuthorLoginName());
        // Create dates are used as epoch milliseconds for the Date.
        holder.timeView.setText(CommonUtils.formatDateTime(new Date(comment.getCreateDate())));
        List<Comment2> childComments = comment.getReplies();

        boolean expanded = expandManager.isGroupExpanded(groupPosition);

        // Hidden first because holders are reused, and shown again below only when there are
        // hidden replies.
        holder.moreView.setVisibility(View.GONE);
        // The "more" click listener reads this tag to know which group to expand.
        holder.moreView.setTag(groupPosition);

        // A reused holder still holds the inline replies of its previous group, so they are
        // cleared before rebuilding.
        holder.childContainer.removeAllViews();
        int count = childComments.size();

        // 只显示头三条
        for (int i = 0; i < count; i++) {
            CommentChildViewHolder childHolder = createChildHolder(holder.childContainer, 0);
            // Passing i - 3 cancels bindChildHolder's +3 offset, so reply i itself is bound
            // inline.
            bindChildHolder(childHolder, groupPosition, i - 3, 0);
            holder.childContainer.addView(childHolder.itemView);

            // After the third inline reply the loop stops; fewer than three replies end the loop
            // without reaching this branch.
            if (i == 2) {
                // The prompt appears only while collapsed, since the expanded children already
                // show the rest, e.g. 7 replies format the prompt with 4.
                if (childComments.size() > 3 && !expanded) {
                    String moreText = context.getString(R.string.prompt_comment_more, count - 3);
                    // The last four characters of the formatted prompt are drawn in the accent
                    // color.
                    Spannable text = CommonUtils.highlightText(moreText, ContextCompat.getColor(context, R.color.colorAccentBBS), moreText.length() - 4, moreText.length());
                    holder.moreView.setText(text);
                    holder.moreView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        // Read by the group row's click listener to report position and comment.
        holder.itemView.setTag(R.id.id_group_position, groupPosition);
        holder.itemView.setTag(R.id.id_object, comment);
    }

    public CommentGroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        return new CommentGroupViewHolder(inflater.inflate(R.layout.item_comment_group, parent, false));
    }

    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(int groupPosition, Comment2 comment);
    }

    public class CommentChildViewHolder extends AbstractExpandableItemViewHolder {
        TextView contentView;
        TextView timeView;
        TextView moreView;

        public CommentChildViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.content);
            timeView = (TextView) itemView.findViewById(R.id.time);
            moreView = (TextView) itemView.findViewById(R.id.more);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child rows report through the same listener as groups, using the tags
                    // written in bind.
                    if (listener != null) {
                        int position = (Integer) itemView.getTag(R.id.id_group_position);
                        Comment2 comment = (Comment2) itemView.getTag(R.id.id_object);
                        listener.onCommentClick(position, comment);
                    }
                }
            });
        }

        public void bind(int groupPosition, int childPosition, Comment2 comment) {
            String prefix = comment.getAuthorLoginName();
            String text = prefix + ":" + comment.getContent();
            // Only the author prefix, from 0 to its length, is colored; the colon and content stay
            // plain.
            Spannable textStyle = CommonUtils.highlightText(text, ContextCompat.getColor(context, R.color.colorAccentBBS), 0, prefix.length());
            contentView.setText(textStyle);
            timeView.setText(CommonUtils.formatDateTime(new Date(comment.getCreateDate())));

            // For inline replies this holds the group's position, so a click reports the parent
            // group.
            itemView.setTag(R.id.id_group_position, groupPosition);
            itemView.setTag(R.id.id_object, comment);
        }
    }

    public class CommentGroupViewHolder extends AbstractExpandableItemViewHolder {
        ImageView avatarView;
        TextView contentView;
        TextView authorView;
        TextView timeView;
        TextView moreView;
        ViewGroup childContainer;

        public CommentGroupViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.avatar);
            authorView = (TextView) itemView.findViewById(R.id.author_name);
            contentView = (TextView) itemView.findViewById(R.id.content);
            timeView = (TextView) itemView.findViewById(R.id.time);
            childContainer = (ViewGroup) itemView.findViewById(R.id.child_comment_container);
            moreView = (TextView) itemView.findViewById(R.id.more);

            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = (Integer) v.getTag();
                    // The group position comes from the tag set in bindGroupHolder, not from the
                    // holder's adapter position.
                    expandManager.expandGroup(groupPosition);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = (Integer) itemView.getTag(R.id.id_group_position);
                        Comment2 comment = (Comment2) itemView.getTag(R.id.id_object);
                        listener.onCommentClick(position, comment);
                    }
                }
            });
        }
    }
}
