/*
 * Shows the user's groups in a pull-to-refresh, load-more list inside CommunityActivity. Requests
 * go through activity.loadPage with the fragment's page counter. The activity routes the answer
 * back into showGroups, which either shows the empty hint or hands the list to the adapter. The
 * adapter owns the paging rule: it replaces the data when page is 1 and appends otherwise, then
 * advances page and uses the length of the answer to decide whether more can be loaded.
 * Pull-to-refresh resets page to 1 so that the next answer replaces the list.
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
import com.galdarix.haierdiy.hive.data.model.Groups;
import com.galdarix.haierdiy.hive.view.holder.MyGroupsHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区--我的小组
 */
public class MyGroupsFragment extends BaseFragment {

    /**
     * Set only when attached to a CommunityActivity; cleared in onDetach.
     */
    private CommunityActivity activity;
    private MyGroupsAdapter adapter;
    /**
     * Next page to request; starts at 1, is reset to 1 by pull-to-refresh and is incremented by
     * updateGroups after each answer.
     */
    int page = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;
    @BindView(R.id.tv_no_collection)
    TextView tvNoCollection;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_have_dpfl_hive;
    }

    public static MyGroupsFragment newInstance() {

        return new MyGroupsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CommunityActivity) {
            activity = (CommunityActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // The first load starts as soon as the view exists; on the groups tab loadPage ignores the
        // type argument.
        activity.loadPage(page, 99);
        // 下拉刷新时从第一页重新加载
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, (PtrFrameLayout frame) -> {
            page = 1;
            requestData();
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 5dp converted to pixels for the divider spacing, for example 10 px on a screen with
        // density 2.0.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, space));
        adapter = new MyGroupsAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * page is the page the activity last requested. A null or empty first page shows the no-groups
     * hint instead of the list; any other answer, including an empty later page, goes to the
     * adapter.
     */
    public void showGroups(List<Groups> groupses, int page) {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        if (page == 1 && (groupses == null || groupses.size() == 0)) {
            recyclerView.setVisibility(View.GONE);
            tvNoCollection.setVisibility(View.VISIBLE);
            tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_no_groups), null, null);
            tvNoCollection.setText(getResources().getString(R.string.no_groups_topic));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoCollection.setVisibility(View.GONE);
            adapter.updateGroups(groupses);
        }
    }

    /**
     * Reads the shared page field, so load-more and refresh both request whatever page currently
     * holds.
     */
    final void requestData() {
        activity.loadPage(page, 99);
    }

    public void stopRefresh() {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    /**
     * Uses the enclosing fragment's page field to decide whether an answer replaces the list or
     * extends it.
     */
    public class MyGroupsAdapter extends LoadMoreRVAdapter {
        private List<Groups> groupses;

        public MyGroupsAdapter(RecyclerView recyclerView, boolean shouldAutoLoadMore) {
            super(recyclerView, shouldAutoLoadMore);
        }

        @Override
        public int getContentItemCount() {
            return null == groupses ? 0 : groupses.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new MyGroupsHolder(parent);
        }

        @Override
        public void loadMore() {
            // Requests only while the footer state is 0; updateGroups sets it to 2 after an answer
            // shorter than 10 items.
            if (getFooterState() == 0) {
                requestData();
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyGroupsHolder)
                ((MyGroupsHolder) holder).bind(groupses.get(position));
        }

        /**
         * For example, if page 1 returns 10 groups, the list is replaced, page becomes 2 and the
         * footer state is 0, so scrolling loads page 2. If page 2 then returns 4 groups, they are
         * inserted at positions 10 to 13, page becomes 3 and the footer state becomes 2.
         */
        public void updateGroups(List<Groups> groupses) {
            if (page == 1) {
                this.groupses = new ArrayList<>();
                this.groupses = groupses;
                notifyDataSetChanged();
            } else if (groupses.size() > 0) {
                int count = this.groupses.size();
                this.groupses.addAll(groupses);
                notifyItemRangeInserted(count, groupses.size());
            }
            page++;
            setFooterState(groupses.size() < 10 ? 2 : 0);
        }
    }
}
