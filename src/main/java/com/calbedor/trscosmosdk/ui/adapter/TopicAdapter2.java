/*
 * Shows topics as RecyclerView rows with an image, name, summary and view, upvote and comment
 * counts, and opens a topic's detail screen when its row is tapped. onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindHolder. bindHolder stores each topic's id as
 * its row's tag, and the click handler reads that tag back.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.Topic;

import java.util.List;
import java.util.Locale;

public class TopicAdapter2 extends RecyclerView.Adapter<TopicAdapter2.TopicViewHolder> {
    /**
     * May be null, which getItemCount treats as empty; the list is stored as given.
     */
    private List<? extends Topic> topics;
    private LayoutInflater inflater;
    private ImageLoadComponent imageLoader;

    /**
     * Reports itself as a HOT_TOPIC item, so code that checks ItemTypeProvider can tell these rows
     * apart.
     */
    final class TopicViewHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ImageView topicImage;
        TextView nameView;
        TextView contentView;
        TextView viewsView;
        TextView upvotesView;
        TextView commentsView;
        View topDivider;

        public TopicViewHolder(View itemView) {
            super(itemView);
            topicImage = (ImageView) itemView.findViewById(R.id.topic_img);
            nameView = (TextView) itemView.findViewById(R.id.topic_name);
            contentView = (TextView) itemView.findViewById(R.id.topic_content);
            viewsView = (TextView) itemView.findViewById(R.id.views);
            upvotesView = (TextView) itemView.findViewById(R.id.upvotes);
            commentsView = (TextView) itemView.findViewById(R.id.comments);
            topDivider = itemView.findViewById(R.id.top_divider);
            // The listener is set once per holder and reads the topic id from the tag at tap time,
            // so it stays correct after the holder is rebound to another topic.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unboxes the Long id that bindHolder stored as the tag.
                    long topicId = (long) v.getTag();
                    CommonUtils.openTopicDetail(v.getContext(), topicId);
                }
            });
        }

        @Override
        public ItemType getItemType() {
            return ItemType.HOT_TOPIC;
        }
    }

    public TopicAdapter2(List<? extends Topic> topics, ImageLoadComponent imageLoader, LayoutInflater inflater) {
        this.topics = topics;
        this.imageLoader = imageLoader;
        this.inflater = inflater;
    }

    public TopicViewHolder createHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_topic_selection, parent, false));
    }

    public void bindHolder(TopicViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        Topic topic = topics.get(position);
        imageLoader.load(context, topic.getImageUrl(), null, holder.topicImage);
        // Falls back to the title when the name is null or empty.
        holder.nameView.setText(TextUtils.isEmpty(topic.getName()) ? topic.getTitle() : topic.getName());
        holder.contentView.setText(topic.getContent());
        // Counts are formatted with the device's default locale.
        holder.viewsView.setText(String.format(Locale.getDefault(), "%d", topic.getViewCount()));
        holder.upvotesView.setText(String.format(Locale.getDefault(), "%d", topic.getUpvoteCount()));
        holder.commentsView.setText(String.format(Locale.getDefault(), "%d", topic.getCommentCount()));
        // The divider is made visible for every row after the first.
        if (position > 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        // Read back by the click handler to open the matching topic.
        holder.itemView.setTag(topic.getId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return topics == null ? 0 : topics.size();
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
