/*
 * Shows growth stories as a horizontal carousel of fixed-width cards that snaps to whole pages,
 * with a line indicator below it. bindStories() hands the list to the adapter, which builds one
 * card holder per story. A scroll listener sums horizontal movement. When scrolling stops, it
 * works out the nearest page and posts the remaining distance to a main-thread Handler that
 * smooth-scrolls there, and each scroll state change also updates the indicator.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.GrowthStory;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LineIndicator;

import java.util.List;

public class GoodsDetailStoryHolder extends RecyclerView.ViewHolder {

    private static final String TAG = GoodsDetailStoryHolder.class.getSimpleName();

    private GrowthStoryAdapter adapter;
    private ScrollHandler scrollHandler;
    /**
     * Card width in pixels, used by the adapter and by the page arithmetic.
     */
    private int itemWidth;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.line_indicator)
    LineIndicator lineIndicator;

    public GoodsDetailStoryHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_growth_story, parent, false));
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, since setupViews() uses the bound views.
        setupViews();
    }

    private void setupViews() {
        int screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
        final int dividerColor = ResourcesCompat.getColor(itemView.getResources(), android.R.color.transparent, itemView.getContext().getTheme());
        final int dividerSize = itemView.getResources().getDimensionPixelSize(R.dimen.mall_grid_divider_size);
        // For example, a 1080 px screen with 20 px dividers gives 1020 px cards.
        itemWidth = screenWidth - dividerSize * 3;
        recyclerView.addItemDecoration(new DividerItemDecoration(0, dividerColor, dividerSize));
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GrowthStoryAdapter(itemWidth);
        recyclerView.setAdapter(adapter);
        scrollHandler = new ScrollHandler(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // One page is a card plus a divider (1040 px in that example), while halfPageWidth
            // uses the card alone (510 px).
            private int pageWidth = itemWidth + dividerSize;
            private int halfPageWidth = itemWidth / 2;
            // Sum of every dx since creation, so it assumes the list starts at offset 0.
            private int scrolledDistance;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滚动距离为 dx
                scrolledDistance += dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // snap to the nearest page once scrolling stops
                    int scrollPage = scrolledDistance / pageWidth;

                    int moveX;
                    // Example with 1040 px pages: 1600 px scrolled gives page 1 with 560 px left
                    // over, which is over half a page, so the target becomes page 2 and moveX is
                    // 2080 - 1600 = 480. At 1400 px the remainder of 360 keeps page 1, and moveX
                    // is -360, which scrolls back.
                    if ((scrolledDistance - pageWidth * scrollPage) > (pageWidth / 2)) {
                        scrollPage += 1;
                    }
                    moveX = pageWidth * scrollPage - scrolledDistance;
                    // The scroll is posted to the handler rather than run inside this callback,
                    // and arg2 is 0, so only x moves. Once a snap lands on a page boundary, the
                    // next idle state gives a moveX of 0.
                    Message message = scrollHandler.obtainMessage(ScrollHandler.MSG_SCROLL, moveX, 0);
                    scrollHandler.sendMessage(message);
                }
                // Runs on every state change, not only when idle.
                int scrollPage = scrolledDistance / pageWidth;
                int totalPage = adapter.getItemCount();
                // the last page cannot reach the left edge, so count it as reached past half a page
                if (totalPage > 1 && scrollPage == totalPage - 2 && scrolledDistance % pageWidth > halfPageWidth) {
                    // With 3 stories and 1600 px scrolled, page 1 equals 3 - 2 and the remainder
                    // of 560 exceeds 510, so the indicator shows page 2.
                    scrollPage += 1;
                }
                lineIndicator.setCurrentItem(scrollPage);
            }
        });
    }

    /**
     * Shares the list reference with the adapter. stories must not be null, since size() is called
     * on it.
     */
    public void bindStories(List<GrowthStory> stories) {
        adapter.setStories(stories);
        lineIndicator.setCount(stories.size());
    }

    static class GrowthStoryAdapter extends RecyclerView.Adapter<GrowthStoryDetailHolder> {

        private int width;
        private List<GrowthStory> stories;

        public GrowthStoryAdapter(int width) {
            this.width = width;
        }

        @Override
        public GrowthStoryDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GrowthStoryDetailHolder(parent, width);
        }

        @Override
        public void onBindViewHolder(GrowthStoryDetailHolder holder, int position) {
            holder.bind(stories.get(position));
        }

        public void setStories(List<GrowthStory> stories) {
            this.stories = stories;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return stories == null ? 0 : stories.size();
        }
    }

    static class GrowthStoryDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.tv_creation_title)
        TextView tvTitle;

        @BindView(R.id.tv_creation_time)
        TextView tvTime;

        @BindView(R.id.tv_creation_content)
        TextView tvContent;

        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;


        /**
         * Fixes the card width and sets the content text height to four line heights, so the
         * content box does not grow with the description.
         */
        GrowthStoryDetailHolder(ViewGroup parent, int itemWidth) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_growth_story, parent, false));
            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
            layoutParams.width = itemWidth;
            rlRoot.setLayoutParams(layoutParams);

            int height = measureTextHeight(tvContent.getTextSize());
            ViewGroup.LayoutParams textLayout = tvContent.getLayoutParams();
            textLayout.height = 4 * height;
            tvContent.setLayoutParams(textLayout);
        }

        private int measureTextHeight(float fontSize) {
            Paint paint = new Paint();
            paint.setTextSize(fontSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Line height is the font's ascent-to-descent span, rounded up. For example, an ascent
            // of -37.1 and a descent of 9.8 give ceil(46.9) = 47 px, which makes the content box
            // 188 px tall.
            return (int) Math.ceil(fm.descent - fm.ascent);
        }

        void bind(GrowthStory story) {
            tvTime.setText(story.getHistoryTime());
            tvTitle.setText(story.getTitle());
            tvContent.setText(story.getDescription());
            Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(story.getCover())).placeholder(R.drawable.ic_default_rectangle).error(R.drawable.ic_default_rectangle).dontAnimate().into(imageView);
        }
    }

    /**
     * Runs scroll requests on the main looper. Only MSG_SCROLL is acted on, using arg1 and arg2 as
     * the x and y distances.
     */
    static class ScrollHandler extends Handler {

        public static final int MSG_SCROLL = 0x01;

        private RecyclerView target;

        public ScrollHandler(RecyclerView target) {
            super(target.getContext().getMainLooper());
            this.target = target;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCROLL:
                    target.smoothScrollBy(msg.arg1, msg.arg2);
                    break;
            }
        }
    }
}
