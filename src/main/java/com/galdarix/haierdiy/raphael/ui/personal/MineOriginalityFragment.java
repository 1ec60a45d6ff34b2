/*
 * Lists the user's originality entries in a paged, pull-to-refresh list, with a radio group that
 * filters them by review state. The checked button maps to an int filter (99 for all; 1, 2 or 3
 * for the other buttons), which is kept in reviewFilter and sent with every page request to the
 * hosting MineActivity. The activity answers through showOriginalities, which also uses
 * reviewFilter to pick the empty-state message. The inner OriginalityAdapter accumulates pages,
 * tracks the next page number and sets the footer state that decides whether scrolling asks for
 * more.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.view.holder.MineOriginalityHolder;

import java.util.ArrayList;
import java.util.List;

public class MineOriginalityFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.view)
    View view1;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_review_wait)
    RadioButton rbReviewWait;
    @BindView(R.id.rb_review_already)
    RadioButton rbReviewAlready;
    @BindView(R.id.rb_review_back)
    RadioButton rbReviewBack;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;

    private MineActivity activity;
    private OriginalityAdapter adapter;
    /**
     * Starts at 99 to match rbAll, which onViewCreated checks before the first load.
     */
    int reviewFilter = 99;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_list;
    }

    public void stopRefreshing() {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    void loadPage(int page, int reviewFilter) {
        activity.loadPageData(page, reviewFilter);
    }


    public static MineOriginalityFragment newInstance() {
        return new MineOriginalityFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MineActivity) {
            activity = (MineActivity) context;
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();

        // The shared layout keeps these hidden by default, so this screen shows them explicitly.
        rgType.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        // Checked before the listener is attached, so this call does not trigger a second page-1
        // load alongside the explicit one below.
        rgType.check(rbAll.getId());
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_all) {
                reviewFilter = 99;
            } else if (checkedId == R.id.rb_review_wait) {
                reviewFilter = 1;
            } else if (checkedId == R.id.rb_review_already) {
                reviewFilter = 2;
            } else if (checkedId == R.id.rb_review_back) {
                reviewFilter = 3;
            }
            // Footer state 2 holds further loads until page 1 of the new filter arrives.
            adapter.setFooterState(2);
            // Changing the filter always restarts from page 1, and the adapter replaces its list
            // when that page arrives.
            loadPage(1, reviewFilter);
        });

        loadPage(1, reviewFilter);
        // Pull-to-refresh reads the current filter when it fires, so it reloads the selected
        // review state, not the initial one.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, layout -> loadPage(1, reviewFilter));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int dpValue = 3; // margin in dips
        int margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, margin));
        adapter = new OriginalityAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 创新作品列表
     *
     * @param originalities
     * @param page
     */
    public void showOriginalities(List<Originality> originalities, int page) {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        if (page == 1 && (originalities == null || originalities.size() == 0)) {
            // Hides the whole refresh layout rather than only the list, so pull-to-refresh is not
            // available while the empty state shows.
            ptrfl.setVisibility(View.GONE);
            tvNoContent.setVisibility(View.VISIBLE);
            tvNoContent.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_no_my_creation),null,null);
            // The default message covers 99 and any other value; for example, filter 2 selects
            // no_review_already.
            int id = R.string.no_originality_publish;
            switch (reviewFilter) {
                case 1:
                    id = R.string.no_review_wait;
                    break;
                case 2:
                    id = R.string.no_review_already;
                    break;
                case 3:
                    id = R.string.no_review_back;
                    break;
                default:
                    break;
            }
            tvNoContent.setText(getResources().getString(id));
        } else {
            ptrfl.setVisibility(View.VISIBLE);
            // The list and the refresh layout are both made visible again after an empty state.
            recyclerView.setVisibility(View.VISIBLE);
            tvNoContent.setVisibility(View.GONE);
            adapter.setData(originalities, page);
        }
    }

    public class OriginalityAdapter extends LoadMoreRVAdapter {

        private List<Originality> originalities;
        private int page;

        public OriginalityAdapter(RecyclerView recyclerView, boolean autoLoadMore) {
            super(recyclerView, autoLoadMore);
        }


        /**
         * Page 1 replaces the list with the caller's list; later pages append and announce the
         * inserted range. The next page becomes page + 1, and fewer than 10 items set footer state
         * 2 instead of 0.
         */
        public void setData(List<Originality> items, int page) {
            if (page == 1) {
                originalities = new ArrayList<>();
                this.originalities = items;
                notifyDataSetChanged();
            } else {
                if (items.size() > 0) {
                    // For example, 10 loaded items plus 10 new ones gives an insert at position 10
                    // with a count of 10.
                    int start = originalities.size();
                    originalities.addAll(items);
                    notifyItemRangeInserted(start, items.size());
                }
            }
            this.page = page + 1;
            setFooterState(items.size() < 10 ? 2 : 0);
        }

        @Override
        public int getContentItemCount() {
            return originalities == null ? 0 : originalities.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public void loadMore() {
            // Reads the fragment's current reviewFilter at call time, so later pages follow the
            // selected filter.
            if (getFooterState() == 0)
                loadPage(page, reviewFilter);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MineOriginalityHolder) {
                ((MineOriginalityHolder) holder).bind(originalities.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new MineOriginalityHolder(parent);
        }
    }
}
