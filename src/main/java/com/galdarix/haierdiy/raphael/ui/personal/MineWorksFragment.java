/*
 * Lists the user's published works in a paged, pull-to-refresh list. loadPage sends page requests
 * to the hosting MineActivity with a fixed second argument of 99, and the activity delivers
 * results through showWorks. showWorks either shows the empty-state text or hands the page to the
 * inner WorksAdapter. The adapter accumulates pages, keeps the next page number and sets the
 * footer state that gates loadMore.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.view.holder.MineWorksHolder;

import java.util.ArrayList;
import java.util.List;

public class MineWorksFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;
    /**
     * Set only when attached to a MineActivity and cleared in onDetach; loadPage uses it directly,
     * so loads must happen while attached.
     */
    private MineActivity activity;
    private WorksAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    /**
     * Ends a running pull-to-refresh without delivering data; does nothing when no refresh is
     * running.
     */
    public void stopRefreshing() {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    void loadPage(int page) {
        activity.loadPageData(page, 99);
    }


    public static MineWorksFragment newInstance() {
        return new MineWorksFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MineActivity) {
            activity = (MineActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // Loads page 1 right away, and pull-to-refresh asks for page 1 again, which replaces the
        // adapter's list.
        loadPage(1);
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, layout -> loadPage(1));

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int dpValue = 3; // margin in dips
        // Converts 3 dp to pixels for the divider margin; for example, a density of 3.0 gives 9
        // px.
        int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, margin));
        adapter = new WorksAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 创新作品列表
     *
     * @param works
     * @param page
     */
    public void showWorks(List<Work> works, int page) {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        // Only an empty first page shows the empty state; an empty later page reaches the adapter,
        // which just sets the footer state.
        if (page == 1 && (works == null || works.size() == 0)) {
            // Hides the refresh layout as a whole while the empty-state text shows.
            ptrfl.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
            tvNoContent.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_no_my_works),null,null);
            tvNoContent.setText(getResources().getString(R.string.no_work_publish));
        } else {
            ptrfl.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
            adapter.setData(works, page);
        }
    }

    public class WorksAdapter extends LoadMoreRVAdapter {

        private List<Work> works;
        private int page;

        public WorksAdapter(RecyclerView recyclerView, boolean autoLoadMore) {
            super(recyclerView, autoLoadMore);
        }


        /**
         * Page 1 makes the caller's list the backing list; later non-empty pages are appended and
         * only the new range is announced.
         */
        public void setData(List<Work> items, int page) {
            if (page == 1) {
                works = new ArrayList<>();
                this.works = items;
                notifyDataSetChanged();
            } else {
                if (items.size() > 0) {
                    int start = works.size();
                    works.addAll(items);
                    notifyItemRangeInserted(start, items.size());
                }
            }
            // Example: page 1 returns 10 works, so page becomes 2 and the footer state is 0; page
            // 2 returns 3, so the state becomes 2 and loadMore stops.
            this.page = page + 1;
            setFooterState(items.size() < 10 ? 2 : 0);
        }

        @Override
        public int getContentItemCount() {
            return works == null ? 0 : works.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public void loadMore() {
            // Requests only when the footer state is 0, using the next page number set by the last
            // setData.
            if (getFooterState() == 0)
                loadPage(page);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MineWorksHolder) {
                ((MineWorksHolder) holder).bind(works.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new MineWorksHolder(parent);
        }
    }


}
