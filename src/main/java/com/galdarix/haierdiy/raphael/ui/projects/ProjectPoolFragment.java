/*
 * Shows the project pool in a two-column grid with pull-to-refresh and load-more. Every request
 * goes through the hosting MyProjectActivity. The reply returns through showProjects with the page
 * the activity recorded, and the adapter either replaces the list or appends to it. page is the
 * next page to request: updateItems sets it past the received page, and refresh or a newly created
 * view sets it back to 1. Requests ask for 10 items, and a shorter reply ends paging.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.ProjectPoolInfo;
import com.galdarix.haierdiy.raphael.view.holder.AllProjectHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Filename ProjectPoolFragment
 * @explain 项目池页面
 */

public class ProjectPoolFragment extends BaseFragment{

    /**
     * Set only when the host is a MyProjectActivity and cleared on detach. Loads dereference it,
     * so they must run while the fragment is attached.
     */
    private MyProjectActivity activity;

    /**
     * Next page to request, shared by refresh, onViewCreated and the adapter.
     */
    int page = 1;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;
    @BindView(R.id.tv_no_collection)
    TextView tvNoCollection;

    private ProjectPoolAdapter adapter;

    public ProjectPoolFragment(){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_have_dpfl;
    }

    public static ProjectPoolFragment newInstance(){
        return new ProjectPoolFragment();
    }

    // Pull-to-refresh callback: reloads from the first page.
    static void refresh(ProjectPoolFragment fragment, PtrFrameLayout layout) {
        // Starting again at page 1 makes the reply replace the list.
        fragment.page = 1;
        fragment.loadProjectPoolData(0, fragment.page, 10);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host of any other type leaves activity null.
        if (context instanceof MyProjectActivity) {
            this.activity = (MyProjectActivity) context;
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

        setupRecyclerView();
        // The new adapter starts empty, so loading starts again from the first page.
        page = 1;
        // Requests 10 items for user id 0. The host activity receives this int id.
        loadProjectPoolData(0,page,10);

        // Links the grid to the pull-to-refresh layout, with a delegate built from this fragment.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, ProjectPoolRefreshDelegate.create(this));
    }

    final void loadProjectPoolData(int userId,int pageNum,int pageSize) {
        activity.loadProjectPoolData(userId, pageNum, pageSize);
    }

    private void setupRecyclerView() {
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The true argument is _canLoadmore. loadMore below also checks the footer state.
        adapter = new ProjectPoolAdapter(recyclerView,true);
        recyclerView.setAdapter(adapter);
    }

    public void showProjects(List<ProjectPoolInfo> listData,int pageNum) {
        // Any reply, empty or not, ends the refresh spinner.
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }

        // The empty state is shown only for an empty first page. An empty later page keeps the
        // current list and marks that there are no more pages.
        if (pageNum == 1 && (listData == null || listData.size() == 0)) {
            recyclerView.setVisibility(View.GONE);
            tvNoCollection.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_no_data);
            tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
            tvNoCollection.setText(getResources().getString(R.string.no_project_project_pool));

        } else{
            recyclerView.setVisibility(View.VISIBLE);
            tvNoCollection.setVisibility(View.GONE);
            adapter.updateItems(listData, pageNum);
        }
    }

    /**
     * Called through the activity after a message or error, when no list reply will end the
     * spinner.
     */
    public void stopRefreshing() {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    private class ProjectPoolAdapter extends LoadMoreRVAdapter {

        /**
         * Null until the first non-empty page 1 arrives. getContentItemCount counts null as zero.
         */
        private List<ProjectPoolInfo> items;

        public ProjectPoolAdapter(RecyclerView recyclerView, boolean _canLoadmore) {
            super(recyclerView, _canLoadmore);
        }

        public NotProguard getItem(int position) {
            return items.get(position);
        }

        /**
         * Empty input keeps page and items the same and sets the footer to no more pages.
         */
        public void updateItems(List<ProjectPoolInfo> listData,int pageNum) {
            if (listData == null || listData.size() == 0) {
                setFooterState(2);
                return;
            }

            // Example: page 1 with 10 items makes a new list, sets page to 2 and the footer to 0.
            // Page 2 with 7 items appends at position 10, sets page to 3 and the footer to 2, so
            // loadMore stops asking.
            page = pageNum;
            // Page 1 builds a fresh list and scrolls to the top before notifying a full change.
            if (page == 1) {
                recyclerView.scrollToPosition(0);
                items = new ArrayList<>();
                items.clear();
                items.addAll(listData);
                notifyDataSetChanged();
            } else {
                // Appending needs the list made by an earlier page-1 reply. Only the inserted
                // range is notified.
                int startPosition = items.size();
                items.addAll(listData);
                notifyItemRangeInserted(startPosition, listData.size());
            }
            // page now names the next page to request.
            page += 1;
            // footer state 2: no more pages, 0: more can be loaded
            setFooterState(listData.size() < 10 ? 2 : 0);
        }

        @Override
        public int getContentItemType(int position) {
            // Every content row uses the same view type.
            return 0;
        }

        @Override
        public int getContentItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public void loadMore() {
            // Requests only while the footer is 0, with the same page size of 10 that updateItems
            // checks.
            if (getFooterState() == 0) {
                loadProjectPoolData(0,page,10);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new AllProjectHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders of any other type are left unbound here.
            if(holder instanceof AllProjectHolder){
                ((AllProjectHolder)holder).bind(items.get(position));
            }

        }
    }

}
