/*
 * Fragment that lists the user's replies in a paged RecyclerView, with pull-to-refresh and an
 * empty-state message. It asks the hosting CommunityActivity for pages through loadPage and
 * receives results in showResponses, which either shows the empty view or passes the list to the
 * inner adapter. Fragment and adapter share the page counter. updateData replaces the list when
 * page is 1, appends otherwise and then advances page. loadMore requests that page only while the
 * footer state is 0.
 */
package com.galdarix.haierdiy.hive.ui.community;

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
import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.data.model.Response;
import com.galdarix.haierdiy.hive.view.holder.MyResponseHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MyResponseFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;
    @BindView(R.id.tv_no_collection)
    TextView tvNoCollection;
    private MyResponseAdapter adapter;
    /**
     * Set only when the fragment attaches to a CommunityActivity and cleared on detach. loadPage
     * relies on it.
     */
    private CommunityActivity activity;
    /**
     * The next page to request. It starts at 1, is reset to 1 on refresh and is advanced by the
     * adapter after each delivered page.
     */
    int page = 1;

    private void loadPage(int page) {
        activity.loadPage(page, 99);
    }

    // Pull-to-refresh: reload from the first page
    void onRefresh(PtrFrameLayout frame) {
        page = 1;
        loadPage(1);
    }

    public static MyResponseFragment newInstance() {
        return new MyResponseFragment();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Converts 5 dp to pixels for the divider. For example, at a density of 3.0 this gives 15.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1, px));
        adapter = new MyResponseAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    public void showResponses(List<Response> responses, int page) {
        // The refresh is ended first so the pull-to-refresh indicator stops whether or not the
        // result is empty.
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        // An empty or null first page shows the empty-state text instead, and updateData is
        // skipped, so page stays 1. An empty later page still reaches the adapter, which then ends
        // paging.
        if (page == 1 && (responses == null || responses.size() == 0)) {
            recyclerView.setVisibility(View.GONE);
            tvNoCollection.setVisibility(View.VISIBLE);
            tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(
                    null, getResources().getDrawable(R.drawable.ic_no_post), null, null);
            tvNoCollection.setText(getResources().getString(R.string.no_response_topic));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoCollection.setVisibility(View.GONE);
            adapter.updateData(responses);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_have_dpfl_hive;
    }

    // 停止刷新
    public void stopRefresh() {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CommunityActivity) {
            activity = (CommunityActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecycler must run before the first load so that the adapter exists when
        // showResponses passes data to it.
        initRecycler();
        loadPage(1);
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, MyResponseRefreshDelegate.create(this));
    }

    public class MyResponseAdapter extends LoadMoreRVAdapter {
        private List<Response> responses;

        public MyResponseAdapter(RecyclerView recyclerView, boolean debug) {
            super(recyclerView, debug);
        }

        public void updateData(List<Response> responses) {
            // This reads the fragment's page field, not the page argument given to showResponses.
            if (page == 1) {
                this.responses = responses;
                notifyDataSetChanged();
            } else {
                if (responses.size() > 0) {
                    // The insert starts at the old size so that only the new rows are announced.
                    // For example, 10 existing rows plus 4 new ones insert positions 10 to 13.
                    int start = this.responses.size();
                    this.responses.addAll(responses);
                    notifyItemRangeInserted(start, responses.size());
                }
            }
            // Advancing here makes the next loadMore ask for the page after the one just shown.
            // For example, once page 1 arrives, page becomes 2.
            page++;
            // fewer than 10 items means the last page was reached
            setFooterState(responses.size() < 10 ? 2 : 0);
        }

        @Override
        public int getContentItemCount() {
            return responses == null ? 0 : responses.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;  // single content view type
        }

        @Override
        public void loadMore() {
            // Footer state 0 means more pages may exist. State 2, set after a short page, stops
            // further requests.
            if (getFooterState() == 0)
                loadPage(page);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyResponseHolder) {
                ((MyResponseHolder) holder).bind(responses.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new MyResponseHolder(parent);
        }
    }
}
