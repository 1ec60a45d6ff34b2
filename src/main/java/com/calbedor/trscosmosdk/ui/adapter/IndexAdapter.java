/*
 * Builds the home feed list, a carousel, a hot-group section, a topic-selection section and a
 * recommend-section title row, followed by the recommended topic rows. The carousel, hot-group and
 * topic-selection rows each appear only when their own adapter has data, and the recommend title
 * row is always present. Each position is turned into an item type by counting which headers are
 * present, and onBindViewHolder then dispatches on the type that each holder reports. Recommended
 * rows are created and bound through RecommendTopicAdapter's helper methods, with their positions
 * offset by the header count. Further pages arrive through appendRecommendPage, which notifies
 * only the inserted range.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.HomeData;
import com.calbedor.trscosmosdk.data.dto.PagedList;
import com.calbedor.trscosmosdk.data.dto.TopicItem;
import com.calbedor.trscosmosdk.ui.CosmoGroupListActivity;
import com.calbedor.trscosmosdk.ui.adapter.ItemTypeProvider.ItemType;
import com.calbedor.trscosmosdk.ui.util.PageLoopListener;
import com.viewpagerindicator.PageIndicator;

/**
 * Index List
 */
public class IndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private HomeData homeData;
    private LayoutInflater inflater;
    //header
    private CarouselAdapter carouselAdapter;
    private HotGroupAdapter hotGroupAdapter;
    private TopicAdapter2 topicAdapter;
    //recommend section
    private RecommendTopicAdapter recommendAdapter;

    /**
     * All four child adapters are built once here from homeData's lists. The header rows shown
     * later depend on how many items those adapters hold at the time of each call.
     * recommendAdapter starts empty and is filled only by appendRecommendPage.
     */
    public IndexAdapter(Context context, HomeData homeData, ImageLoadComponent imageLoader, CarouselAdapter.OnItemClickListener listener) {
        this.context = context;
        this.homeData = homeData;
        this.inflater = LayoutInflater.from(context);
        carouselAdapter = new CarouselAdapter(homeData.getLunBoList(), imageLoader, listener);
        hotGroupAdapter = new HotGroupAdapter(homeData.getHotGroupList(), imageLoader, inflater);
        topicAdapter = new TopicAdapter2(homeData.getTopicSelectionList(), imageLoader, inflater);
        recommendAdapter = new RecommendTopicAdapter(inflater, imageLoader);
    }

    @Override
    public int getItemCount() {
        // The recommend title row is part of headerCount, so with no headers and no topics loaded
        // this still returns 1.
        int headerCount = getHeaderCount();
        int recommendCount = recommendAdapter.getItemCount();
        return headerCount + recommendCount;
    }

    /**
     * Headers are stacked in a fixed order, skipping any that are absent. For example, with no
     * carousel but with hot groups and topics, position 0 is HOT_GROUP_SECTION, position 1 is
     * TOPIC_SELECTION_SECTION, position 2 is RECOMMEND_TOPIC_SECTION, and position 3 onward is
     * RECOMMEND_TOPIC.
     */
    private int getViewTypeAt(int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            boolean hasCarousel = (carouselAdapter.getCount() > 0);
            if (position < (hasCarousel ? 1 : 0)) {
                return ItemType.CAROUSEL.ordinal();
            }
            boolean hasHotGroups = (hotGroupAdapter.getItemCount() > 0);
            if (position < (hasCarousel ? 1 : 0) + (hasHotGroups ? 1 : 0)) {
                return ItemType.HOT_GROUP_SECTION.ordinal();
            }
            boolean hasTopics = (topicAdapter.getItemCount() > 0);
            if (position < (hasCarousel ? 1 : 0) + (hasHotGroups ? 1 : 0) + (hasTopics ? 1 : 0)) {
                return ItemType.TOPIC_SELECTION_SECTION.ordinal();
            }
            if (position == (hasCarousel ? 1 : 0) + (hasHotGroups ? 1 : 0) + (hasTopics ? 1 : 0)) {
                return ItemType.RECOMMEND_TOPIC_SECTION.ordinal();
            }
            return ItemType.RECOMMEND_TOPIC.ordinal();
        } else {
            return ItemType.RECOMMEND_TOPIC.ordinal();
        }
    }

    /**
     * This must count headers by the same rules as getViewTypeAt, or recommended rows would be
     * bound with the wrong item index.
     */
    private int getHeaderCount() {
        int count = 0;
        if(carouselAdapter.getCount() > 0) {
            count ++;
        }
        if (hotGroupAdapter.getItemCount() > 0) {
            count ++;
        }
        if (topicAdapter.getItemCount() > 0) {
            count ++;
        }
        count ++; //recommend section
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewTypeAt(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Dispatch uses the type the holder reports, not the position. Every holder created in
        // onCreateViewHolder therefore has to implement ItemTypeProvider.
        ItemType itemType = ((ItemTypeProvider) holder).getItemType();
        switch (itemType) {
            case CAROUSEL:
                CarouselHolder holder1 = (CarouselHolder) holder;
                holder1.viewPager.setAdapter(carouselAdapter);
                holder1.pageIndicator.setViewPager(holder1.viewPager);
                break;
            case HOT_GROUP_SECTION:
                bindHotGroup((HotGroupHolder) holder);
                break;
            case TOPIC_SELECTION_SECTION:
                bindTopicSelection((TopicSelectionHolder) holder);
                break;
            case RECOMMEND_TOPIC_SECTION:
                bindRecommendSection((RecommendSectionHolder) holder);
                break;
            case RECOMMEND_TOPIC:
                // This converts the list position into an index into the loaded topics. For
                // example, with a carousel and hot groups but no topic selection there are 3
                // headers, so position 3 binds topic 0.
                recommendAdapter.bindRecommendTopic((RecommendTopicAdapter.RecommendTopicHolder) holder, pos - getHeaderCount());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The three section types share the item_index_section layout and differ only in how each
        // holder sets it up and how it is bound.
        if (viewType == ItemType.CAROUSEL.ordinal()) {
            View view = inflater.inflate(R.layout.layout_carousel, viewGroup, false);
            return new CarouselHolder(applyCarouselHeight(view));
        }
        if (viewType == ItemType.HOT_GROUP_SECTION.ordinal()) {
            return new HotGroupHolder(inflater.inflate(R.layout.item_index_section, viewGroup, false));
        }
        if (viewType == ItemType.TOPIC_SELECTION_SECTION.ordinal()) {
            return new TopicSelectionHolder(inflater.inflate(R.layout.item_index_section, viewGroup, false));
        }
        if (viewType == ItemType.RECOMMEND_TOPIC_SECTION.ordinal()) {
            return new RecommendSectionHolder(inflater.inflate(R.layout.item_index_section, viewGroup, false));
        }
        // Any view type not matched above is taken to be a recommended topic row.
        return recommendAdapter.createRecommendHolder(viewGroup, viewType);
    }

    /**
     * The carousel advances itself only while its row is on screen. The matching stop in
     * onViewDetachedFromWindow cancels the pending step when the row scrolls away or the list is
     * torn down.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof CarouselHolder) {
            ((CarouselHolder) holder).startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof CarouselHolder) {
            ((CarouselHolder) holder).stopAutoScroll();
        }
    }

    /**
     * 根据显示参数修改轮播图尺寸
     * @param view 轮播图视图
     * @return 传入的视图
     */
    private View applyCarouselHeight(View view) {
        // The height is derived from the full screen width, not the parent's width. For example,
        // at 1080 px wide, 1080 * 6 / 16 = 405 px. If the inflated view has no layout params, its
        // layout height is left as it is.
        int width = CommonUtils.getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = width * 6/16; //轮播图高宽比为: 16:6
            view.setLayoutParams(lp);
        }
        return view;
    }

    /**
     * 公开:追加推荐列表页面数据到adapter
     */
    public void appendRecommendPage(PagedList<TopicItem> page) {
        // insertCount is the size of the page's result list, and it is already included in
        // getItemCount. For example, with 4 header rows and 10 loaded topics, appending 10 more
        // gives a count of 24, so the range starts at 14.
        int insertCount = recommendAdapter.appendPage(page, false);
        // The new rows start after the header rows and the rows already loaded. RecommendTopicAdapter is told not to
        // notify, because its positions are not this adapter's positions.
        this.notifyItemRangeInserted(getItemCount() - insertCount, insertCount);
    }

    public boolean hasMore() {
        return recommendAdapter.hasMoreData();
    }

    public int getLoadedCount() {
        return recommendAdapter.getLoadedCount();
    }

    private void bindHotGroup(HotGroupHolder holder) {
        // A recycled holder still holds the children from its last bind. They are cleared so that
        // each bind rebuilds exactly one child view per hot group.
        holder.contentLayout.removeAllViews();
        for (int i=0; i<hotGroupAdapter.getItemCount(); ++i) {
            HotGroupAdapter.HotGroupViewHolder itemHolder = hotGroupAdapter.createGroupHolder(holder.contentLayout, i);
            hotGroupAdapter.bindGroupHolder(itemHolder, i);
            holder.contentLayout.addView(itemHolder.itemView);
        }
        holder.sectionName.setText(R.string.label_hot_group);
    }

    private void bindTopicSelection(TopicSelectionHolder holder) {
        holder.contentLayout.removeAllViews();
        for (int i=0; i<topicAdapter.getItemCount(); ++i) {
            TopicAdapter2.TopicViewHolder itemHolder = topicAdapter.createHolder(holder.contentLayout, i);
            topicAdapter.bindHolder(itemHolder, i);
            holder.contentLayout.addView(itemHolder.itemView);
        }
        // Topic selection has no "more" action, so its button is hidden. Only HotGroupHolder wires
        // a click handler to the shared button.
        holder.moreButton.setVisibility(View.GONE);
        holder.sectionName.setText(R.string.label_topic_selection);
    }

    private void bindRecommendSection(RecommendSectionHolder holder) {
        // The recommend header shows only its title. The holder's constructor already hides the
        // section card.
        holder.moreButton.setVisibility(View.GONE);
        holder.sectionName.setText(R.string.label_recommend_topic);
    }

    /**
     * 轮播图
     */
    final class CarouselHolder extends RecyclerView.ViewHolder implements ItemTypeProvider, Runnable {
        ViewPager   viewPager;
        PageIndicator pageIndicator;
        PageLoopListener pageChangeListener;

        /**
         * PageLoopListener is created once per holder. startAutoScroll and stopAutoScroll add and
         * remove this same instance.
         */
        public CarouselHolder(View itemView) {
            super(itemView);
            this.viewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            this.pageIndicator = (PageIndicator) itemView.findViewById(R.id.pager_indicator);
            pageChangeListener = new PageLoopListener(viewPager);
        }

        @Override
        public ItemType getItemType() {
            return ItemType.CAROUSEL;
        }

        public void startAutoScroll() {
            // Any pending step is cancelled before a new one is posted, so repeated attaches leave
            // only one scheduled step.
            viewPager.removeCallbacks(this);
            viewPager.postDelayed(this, 5000);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        public void stopAutoScroll() {
            viewPager.removeCallbacks(this);
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }

        @Override
        public void run() {
            // The carousel moves forward one page every 5000 ms and wraps to page 0 after the last
            // one. For example, with 3 pages it goes 0, 1, 2, 0. With no pages nothing is
            // reposted, and scrolling stays off until startAutoScroll runs again.
            int count = viewPager.getAdapter().getCount();
            if (count > 0) {
                int curPos = viewPager.getCurrentItem();
                viewPager.setCurrentItem((curPos + 1) % count, true);
                viewPager.postDelayed(this, 5000);
            }
        }
    }

    /**
     * 热门圈子section
     */
    final class HotGroupHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ViewGroup contentLayout;
        Button moreButton;
        TextView sectionName;

        public HotGroupHolder(View itemView) {
            super(itemView);
            contentLayout = (ViewGroup) itemView.findViewById(R.id.content_layout);
            moreButton = (Button) itemView.findViewById(R.id.more);
            sectionName = (TextView) itemView.findViewById(R.id.section_name);
            // The "more" button opens the group list activity, using the context of the clicked
            // view.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Context context1 = view.getContext();
                    context1.startActivity(new Intent(context1, CosmoGroupListActivity.class));
                }
            });
        }

        @Override
        public ItemType getItemType() {
            return ItemType.HOT_GROUP_SECTION;
        }
    }
    /**
     * 专题精选section
     */
    final class TopicSelectionHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ViewGroup contentLayout;
        Button moreButton;
        TextView sectionName;

        public TopicSelectionHolder(View itemView) {
            super(itemView);
            contentLayout = (ViewGroup) itemView.findViewById(R.id.content_layout);
            moreButton = (Button) itemView.findViewById(R.id.more);
            sectionName = (TextView) itemView.findViewById(R.id.section_name);
        }

        @Override
        public ItemType getItemType() {
            return ItemType.TOPIC_SELECTION_SECTION;
        }

    }

    /**
     * 推荐话题section
     */
    final class RecommendSectionHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ViewGroup contentLayout;
        Button moreButton;
        TextView sectionName;
        CardView sectionCard;

        public RecommendSectionHolder(View itemView) {
            super(itemView);
            contentLayout = (ViewGroup) itemView.findViewById(R.id.content_layout);
            moreButton = (Button) itemView.findViewById(R.id.more);
            sectionName = (TextView) itemView.findViewById(R.id.section_name);
            sectionCard = (CardView) itemView.findViewById(R.id.section_card);
            // In the recommend title row the card part of the shared section layout is hidden,
            // leaving only the title row visible.
            sectionCard.setVisibility(View.GONE);
        }

        @Override
        public ItemType getItemType() {
            return ItemType.RECOMMEND_TOPIC_SECTION;
        }
    }

}
