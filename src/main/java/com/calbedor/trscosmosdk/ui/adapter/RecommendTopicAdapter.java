/*
 * Holds the recommended topics as a growing list that each appended page extends, and keeps the
 * latest page object for its page numbers. Cover images are sized from the screen width when each
 * row is created. The create and bind methods are public so another adapter can drive them with
 * its own positions. The standard RecyclerView overrides delegate to the same methods, so the
 * adapter also works on its own.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.PagedList;
import com.calbedor.trscosmosdk.data.dto.TopicItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 话题列表adapter
 */
public class RecommendTopicAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private ImageLoadComponent imageLoader;
    private List<TopicItem> items;
    /**
     * This holds only the most recently appended page. The topics from all pages accumulate in
     * items.
     */
    private PagedList<TopicItem> page;
    private int imageHeight;

    public RecommendTopicAdapter(LayoutInflater inflater, ImageLoadComponent imageLoader) {
      this.imageHeight = 0;
      this.inflater = inflater;
      this.imageLoader = imageLoader;
      this.items = new ArrayList<>();
      DisplayMetrics dm = CommonUtils.getDisplayMetrics();
      // Cover height follows the full screen width. For example, at 1080 px, 1080 * 230 / 943 =
      // 263 px, because integer division truncates.
      this.imageHeight = dm.widthPixels * 230/943;
    }

    /**
     * 暴露给客户端:追加一页推荐数据
     * @param notifyDataSetChanged 是否通知View列表数据变更
     * @return int 新增的条目数
     */
    public int appendPage(PagedList<TopicItem> page, boolean notifyDataSetChanged) {
      int insertCount = 0;
      // A null page adds nothing and returns 0, and the previously stored page is kept.
      if (page != null) {
        this.page = page;
        int oldCount = getItemCount();
        this.items.addAll(page.getResultList());
        int newCount = getItemCount();
        // This is the number of topics the page contributed, because the list is only appended to.
        insertCount = newCount - oldCount;
        // Callers that embed these rows at other positions pass false and send the notification
        // themselves, with their own offset.
        if (notifyDataSetChanged) {
          notifyItemRangeInserted(oldCount, insertCount);
        }
      }
      return insertCount;
    }

    public RecommendTopicHolder createRecommendHolder(ViewGroup viewGroup, int viewType) {
      View view = inflater.inflate(R.layout.item_recommend_topic, viewGroup, false);
      ImageView imageView = (ImageView) view.findViewById(R.id.img);
      // The cover is stretched to full width at the computed height. This happens once per created
      // view, not on each bind.
      ViewGroup.LayoutParams lp = imageView.getLayoutParams();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = imageHeight;
      imageView.setLayoutParams(lp);
      return new RecommendTopicHolder(view);
    }

    /**
     * recommendTopicPos indexes the loaded topics directly, so a caller with header rows must
     * subtract them first.
     */
    public void bindRecommendTopic(RecommendTopicHolder recommendTopicHolder, int recommendTopicPos) {
      TopicItem topicItem = items.get(recommendTopicPos);
      imageLoader.load(recommendTopicHolder.itemView.getContext(), topicItem.getCoverUrl(), null, recommendTopicHolder.coverImage);
      recommendTopicHolder.titleView.setText(topicItem.getTitle());
      recommendTopicHolder.descView.setText(topicItem.getDesc());
      recommendTopicHolder.viewsView.setText(Integer.toString(topicItem.getViewCount()));
      recommendTopicHolder.zansView.setText(Integer.toString(topicItem.getZanCount()));
      recommendTopicHolder.repliesView.setText(Integer.toString(topicItem.getReplyCount()));
      recommendTopicHolder.groupView.setText(topicItem.getGroupName());
      recommendTopicHolder.timeView.setText(CommonUtils.formatDateTime(new Date(topicItem.getTime())));
      // The click handler reads this tag as a Long when the row is clicked, so a recycled row
      // always opens the topic it is currently showing.
      recommendTopicHolder.itemView.setTag(topicItem.getId());
    }

    public boolean hasMoreData() {
        return page!=null?page.getPageNo()>=page.getPageCount():false;
    }

    public int getLoadedCount() {
        return page!=null?page.getPageNo():0;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * As a standalone adapter, list positions and topic indices are the same.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
       bindRecommendTopic((RecommendTopicHolder) viewHolder, pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createRecommendHolder(viewGroup, viewType);
    }

    public class RecommendTopicHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ImageView coverImage;
        TextView  titleView;
        TextView  descView;
        TextView  viewsView;
        TextView  zansView;
        TextView  repliesView;
        TextView  groupView;
        TextView  timeView;

        public RecommendTopicHolder(final View itemView) {
            super(itemView);
            this.coverImage = (ImageView) itemView.findViewById(R.id.img);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.descView = (TextView) itemView.findViewById(R.id.desc);
            this.viewsView = (TextView) itemView.findViewById(R.id.views);
            this.zansView = (TextView) itemView.findViewById(R.id.zans);
            this.repliesView = (TextView) itemView.findViewById(R.id.replies);
            this.groupView = (TextView) itemView.findViewById(R.id.group);
            this.timeView = (TextView) itemView.findViewById(R.id.time);
            // The topic id is read from the tag at click time, not captured in the constructor,
            // because the holder is rebound to other topics as rows are recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                CommonUtils.openTopicDetail(view.getContext(), (Long) itemView.getTag());
              }
            });
        }

        @Override
        public ItemType getItemType() {
            return ItemType.RECOMMEND_TOPIC;
        }
    }
}
