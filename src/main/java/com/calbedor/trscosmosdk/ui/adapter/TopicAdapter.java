/*
 * Shows a forum's threads as a paged list, with author, content, time, like and star counts, and
 * an avatar. appendPage adds each page's results to the topics list and records that page for
 * getTotal and hasMore. Tapping a row finds its thread by the holder's adapter position and opens
 * the thread detail with the stored context.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.PagedList;
import com.calbedor.trscosmosdk.data.dto.ThreadItem;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ImageLoadComponent imageLoader;
    private List<ThreadItem> topics;
    /**
     * Latest page seen, updated even when it has no results.
     */
    private PagedList<ThreadItem> page;

    public TopicAdapter(Context context, LayoutInflater inflater, ImageLoadComponent imageLoader, PagedList<ThreadItem> page) {
        this.context = context;
        this.inflater = inflater;
        this.imageLoader = imageLoader;
        this.page = page;
        // Must be created before appendPage, which adds to it.
        topics = new ArrayList<>();
        appendPage(page, false);
    }

    /**
     * Returns how many threads were added, 0 when the page is null or has no results.
     */
    public int appendPage(PagedList<ThreadItem> newPage, boolean notify) {
        int count = 0;
        if (newPage != null) {
            // Row count before the append, e.g. 15 rows plus 5 threads notifies positions 15 to
            // 19.
            int groupItemCount = getItemCount();
            List<ThreadItem> replies = newPage.getResultList();
            // Recorded before the emptiness check, so an empty last page still moves getTotal and
            // hasMore forward.
            page = newPage;

            if (replies != null && !replies.isEmpty()) {
                topics.addAll(replies);
                // The constructor passes false because the RecyclerView has not shown this adapter
                // yet.
                if (notify) {
                    notifyItemRangeInserted(groupItemCount, replies.size());
                }
                count = replies.size();
            }
        }

        return count;
    }

    /**
     * 论坛详情中的 holder
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ImageView avatarView;
        TextView authorView;
        TextView contentView;
        TextView timeView;
        TextView zansView;
        TextView starView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.group_avatar);
            authorView = (TextView) itemView.findViewById(R.id.author);
            contentView = (TextView) itemView.findViewById(R.id.content);
            timeView = (TextView) itemView.findViewById(R.id.time);
            zansView = (TextView) itemView.findViewById(R.id.zans);
            starView = (TextView) itemView.findViewById(R.id.star);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the index matches the current topics list.
                    int position = getAdapterPosition();
                    ThreadItem item = topics.get(position);
                    CommonUtils.openTopicDetail(context, item.getThreadId());
                }
            });

        }

        @Override
        public ItemType getItemType() {
            return ItemType.Group_THREAD;
        }
    }

    public TopicViewHolder createTopicHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_topic, parent, false);
        return new TopicViewHolder(view);
    }

    public void bindTopicHolder(TopicViewHolder holder, int position) {
        ThreadItem topic = topics.get(position);
        holder.authorView.setText(topic.getAuthorName());

        holder.contentView.setText(topic.getContent());
        holder.timeView.setText(topic.getTime());
        // Counts are ints converted to strings so TextView shows the numbers rather than treating
        // them as resource ids.
        holder.zansView.setText(Integer.toString(topic.getZanCount()));
        holder.starView.setText(Integer.toString(topic.getStarCount()));
        // Loads with the adapter's stored context, not the holder's view context.
        imageLoader.load(context, topic.getAvatarUrl(), null, holder.avatarView);
    }

    public boolean hasMore() {
        // True once the page number has reached the page count; false when page is null.
        return page != null && page.getPageNo() >= page.getPageCount();
    }

    public int getTotal() {
        // Page number of the latest page, or 0 when no page has been set.
        return page == null ? 0 : page.getPageNo();
    }

    @Override
    public int getItemCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder groupHolder = (TopicViewHolder) holder;
        bindTopicHolder(groupHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same topic layout whatever the viewType.
        return createTopicHolder(parent, viewType);
    }
}
