/*
 * Adds a "load more" footer row and a floating back-to-top button to a RecyclerView list whose
 * content rows come from a subclass through the abstract content methods. When loading more is
 * enabled, item count, view type and grid span size all treat the one position after the content
 * as the footer. The inner scroll listener notes when the footer is fully on screen and, once
 * scrolling stops, calls loadMore and moves the footer to the loading state. The subclass must
 * then report the outcome through setFooterState, which redraws the current footer holder.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galdarix.diy.R;
import com.galdarix.diy.view.loadingview.LoadingIndicatorView;

@Keep
public abstract class LoadMoreRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_FOOTER = -1; // 试图类型为footer，-1
    public static final int FOOT_STATE_CAN_LOAD_MORE = 0; // 可以使用loadMore方法
    public static final int FOOT_STATE_LOADING = 1; // 正在载入
    public static final int FOOT_STATE_NO_MORE = 2; // 已没有更多的数据加载

    /**
     * When false the footer row is left out of the count and setFooterState does nothing.
     */
    private boolean canLoadMore = false;
    private FooterViewHolder footerViewHolder; //为底部添加Loading View
    /**
     * Holds one of the FOOT_STATE_* values and is re-applied to every footer holder when it is
     * bound.
     */
    private int footerState = FOOT_STATE_CAN_LOAD_MORE;
    private ImageButton btnUp;
    /**
     * The back-to-top button shows only while the first visible position is above this value, so
     * with 1 it appears from position 2 on.
     */
    private int btnUpLimit = 1;

    public LoadMoreRVAdapter(RecyclerView recyclerView, boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        // Made whatever the flag, so that a later setCanLoadMore(true) finds them.
        createFootViewHolder(recyclerView);

        // This listener is what triggers loadMore; see LoadMoreScrollListener.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener());
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract int getContentItemCount();

    public abstract int getContentItemType(int position);

    abstract public void loadMore();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_FOOTER) {
            // A freshly inflated footer holder is made for each request, so the footer row never
            // reuses a view that is still attached; the one last bound is the current one.
            holder = footerViewHolder = new FooterViewHolder(viewGroup);
        } else {
            holder = onCreateContentViewHolder(viewGroup, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // 对于Footer ViewHolder的处理
        if (holder instanceof FooterViewHolder) {
            footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.updateState(footerState);
        } else { // 对于其它内容的RecyclerView SubView的处理。
            onBindContentViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // With 10 content items and loading enabled this returns 11: positions 0 to 9 are content
        // and 10 is the footer.
        int count = getContentItemCount();
        if (canLoadMore) {
            return count + 1;
        } else {
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // 对于index是recyclerView最后一个位置并且可以加载更多的试图，type修改为“value = -1”;
        if (canLoadMore && position == getContentItemCount()) {
            itemViewType = VIEW_TYPE_FOOTER;
        } else {
            itemViewType = getContentItemType(position);
        }
        return itemViewType;
    }

    /**
     * Subclasses override this to make a content row fill a whole grid row; by default every
     * content row takes one span.
     */
    public boolean itemFitOneLine(int position) {
        return false;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // On a GridLayoutManager the footer always spans the full width, so it sits
                    // alone under the last content row.
                    if (getItemViewType(position) == VIEW_TYPE_FOOTER
                            || itemFitOneLine(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }

        // Runs on every attach, but the button is built and added only the first time.
        addUpButton2RecyclerView(recyclerView);
    }

    private void addUpButton2RecyclerView(final RecyclerView recyclerView) {
        if (btnUp == null) {
            // The button is placed in the nearest FrameLayout ancestor; if there is none, no
            // button is made.
            FrameLayout contentFrameLayout = getContentFrameLayout(recyclerView);
            if (contentFrameLayout != null) {
                Context context = recyclerView.getContext();
                btnUp = new ImageButton(context);
                btnUp.setImageResource(R.drawable.ic_stick);
                // hidden until the list is scrolled down
                btnUp.setVisibility(View.GONE);
                btnUp.setBackgroundResource(android.R.color.transparent);
                btnUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });

                FrameLayout.LayoutParams upLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = context.getResources().getDimensionPixelSize(R.dimen.up_to_top_margin);
                // Pinned to the bottom-end corner, inset by the same margin on the end and bottom
                // sides.
                upLayoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                upLayoutParams.setMargins(0,0,margin,margin);
                contentFrameLayout.addView(btnUp, upLayoutParams);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Visibility is updated only for linear and grid layout managers, since
                        // GridLayoutManager extends LinearLayoutManager.
                        if (layoutManager instanceof LinearLayoutManager) {
                            int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            btnUp.setVisibility(firstVisiblePosition > btnUpLimit ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Walks up the parent chain and returns the first FrameLayout, or null when the top is reached
     * without one.
     */
    private FrameLayout getContentFrameLayout(View view) {
        FrameLayout result = null;
        ViewParent viewParent = view.getParent();
        while (viewParent != null) {
            if (viewParent instanceof FrameLayout) {
                result = (FrameLayout) viewParent;
                break;
            }
            viewParent = viewParent.getParent();
        }
        return result;
    }

    /**
     * Shows or hides the footer row; the footer and the scroll listener are made in the
     * constructor either way.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public int getFooterState() {
        return footerState;
    }

    public synchronized void setFooterState(final int state) {
        // Does nothing while loading more is off or when the state is unchanged.
        if (canLoadMore && footerState != state) {
            // Leaving the loading state is held back for 1000 ms, so the spinner stays visible for
            // at least that long. Until then getFooterState still reports loading, so the scroll
            // listener does not call loadMore again.
            if (footerState == FOOT_STATE_LOADING) {
                footerViewHolder.itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerState = state;
                        // The field is read when the delayed task runs, so the holder bound at
                        // that moment is updated, not the one that posted the task.
                        footerViewHolder.updateState(footerState);
                    }
                }, 1000);
            } else {
                footerState = state;
                footerViewHolder.updateState(footerState);
            }
        }
    }

    private void createFootViewHolder(ViewGroup parent) {
        footerViewHolder = new FooterViewHolder(parent);
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        LoadingIndicatorView loadMoreIndicator;
        private IndicatorAnimator progressIndicator = new IndicatorAnimator();
        TextView textView;

        public FooterViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_load_more_footer, parent, false));

            textView = (TextView) itemView.findViewById(R.id.text_view);//加载状态提示
            loadMoreIndicator = (LoadingIndicatorView) itemView.findViewById(R.id.load_more);
            loadMoreIndicator.setIndicator(progressIndicator);
            progressIndicator.stop();
        }

        public void updateState(int state) {
            // Stopped first so that only the loading state leaves the spinner running; any unknown
            // state shows the "load more" text.
            progressIndicator.stop();
            int resId;
            switch (state) {
                case FOOT_STATE_LOADING: // 正在加载
                    progressIndicator.start();
                    resId = R.string.loading_more;
                    break;
                case FOOT_STATE_NO_MORE: // 没有更多需要加载
                    resId = R.string.no_more_to_load;
                    break;
                case FOOT_STATE_CAN_LOAD_MORE: //可以加载
                default:
                    resId = R.string.up_to_load_more;
                    break;
            }
            textView.setText(resId);
        }
    }


    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        private int lastVisiblePosition = 0;
        private View lastVisibleView;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // lastVisibleView is set only when the footer is the last visible row, so this
                // checks that the footer's bottom edge is fully inside the list.
                if (lastVisibleView != null && lastVisibleView.getBottom() <= recyclerView.getHeight()) {
                    if (getFooterState() == FOOT_STATE_CAN_LOAD_MORE) {
                        // loadMore runs before the state becomes loading. A setFooterState call
                        // made synchronously inside loadMore is therefore applied first and then
                        // replaced by LOADING.
                        loadMore();
                        setFooterState(LoadMoreRVAdapter.FOOT_STATE_LOADING);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                lastVisiblePosition = linearManager.findLastVisibleItemPosition();
                // Position getContentItemCount() is the footer's position, so any other last
                // visible row clears the stored view.
                if (lastVisiblePosition == getContentItemCount()) {
                    lastVisibleView = linearManager.findViewByPosition(lastVisiblePosition);
                } else {
                    lastVisibleView = null;
                }
            }
        }
    }

    public void setUpButtonMarginBottom(int marginBottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) btnUp.getLayoutParams();
        // Adds to the current bottom margin rather than replacing it, so each call moves the
        // button further up. Calling it twice with 20 adds 40 pixels.
        layoutParams.setMargins(0,0,layoutParams.rightMargin,layoutParams.bottomMargin + marginBottom);
        btnUp.setLayoutParams(layoutParams);
    }

}
