/*
 * Shows the designers the user follows in a paged, pull-to-refresh list, and lets the user cancel
 * follows one at a time or in bulk from a bottom bar shown in edit mode. Page requests go up to
 * the hosting MineActivity through loadPage. The activity sends results back through
 * showDesigners, which either shows the empty-state text or passes the page to the inner
 * AttentionAdapter. The adapter holds the accumulated list, the next page number and the footer
 * state that decides whether scrolling asks for more. EventBus events aimed at this class track
 * swiped-open rows, trigger single cancels and refresh the choose-all state; the touch listener
 * and setEditMode also use the shared selectedLayouts list.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.view.holder.MineAttentionHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MineAttentionFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_collection)
    TextView tvNoCollection;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;

    /**
     * Created in initRecyclerView, so it is null until onViewCreated has run.
     */
    AttentionAdapter adapter;
    /**
     * Set only when the host context is a MineActivity and cleared in onDetach; loadPage and
     * cancelAttention call it directly, so they must run while attached.
     */
    private MineActivity activity;
    /**
     * Holds at most one open row: the event handler calls clearSelection before adding, and
     * clearSelection closes index 0 and then empties the list.
     */
    List<ScrollViewLayout> selectedLayouts = new ArrayList<>();

    /**
     * Passed to every holder in onBindContentViewHolder; it changes only through setEditMode,
     * which rebinds all rows.
     */
    private boolean editMode = false;
    /**
     * Mirrors the selected state of the choose-all TextView; a click flips it and
     * updateChooseAllState recomputes it from the adapter.
     */
    private boolean allChosen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_have_dpfl;
    }

    /**
     * Lets the host end a running pull-to-refresh without delivering data; does nothing when no
     * refresh is running.
     */
    public void stopRefreshing() {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    /**
     * The payload type of each event picks the action: a ScrollViewLayout is a row swiped open, a
     * String is an id list to cancel, and a Boolean only prompts a re-check of the choose-all
     * state.
     */
    private void subscribeEvents() {
        Subscription s = EventBus.getInstance()
                .toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    if (event.getData() instanceof ScrollViewLayout) {
                        // an item was swiped open: close the previously opened one
                        ScrollViewLayout layout = (ScrollViewLayout) event.getData();
                        // If the same row is reported again, it is closed and forgotten. Otherwise
                        // the previously open row is closed and the new one is remembered, so only
                        // one row stays open.
                        if (selectedLayouts.contains(layout)) {
                            adapter.clearSelection();
                        } else {
                            adapter.clearSelection();
                            selectedLayouts.add((ScrollViewLayout) event.getData());
                        }
                    } else if (event.getData() instanceof String) {
                        // The string goes to deleteAttention unchanged, the same way the
                        // comma-joined ids from the delete button do.
                        cancelAttention((String) event.getData());
                    } else if (event.getData() instanceof Boolean) {
                        // The Boolean value itself is ignored; the choose-all state is re-read
                        // from the adapter's items.
                        updateChooseAllState();
                    }
                });
        // Called from onCreate, which the fragment lifecycle runs after onAttach, so activity is
        // already set here when the host is a MineActivity.
        activity.manageSubscription(s);
    }

    void loadPage(int page) {
        // Always sends 99 as the second argument, the value MineOriginalityFragment uses for its
        // "all" filter.
        activity.loadPageData(page, 99);
    }

    public static MineAttentionFragment newInstance() {
        return new MineAttentionFragment();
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
        subscribeEvents();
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
        btnDelete.setText(R.string.cancel_attention_1);
        // Loads the first page as soon as the views exist; after that, pull-to-refresh also asks
        // for page 1, which makes the adapter replace its list.
        loadPage(1);
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, layout -> loadPage(1));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int dpValue = 3; // margin in dips
        // Converts 3 dp to pixels for the divider margin; for example, a density of 2.0 gives 6
        // px, and the cast truncates any fraction.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, margin));
        adapter = new AttentionAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
        // Returns false so the touch is not consumed and the list still scrolls and handles clicks
        // after an open row is closed.
        recyclerView.setOnTouchListener((v, event) -> {
            // touching the list closes an opened item
            if (selectedLayouts.size() != 0) {
                adapter.clearSelection();
            }
            return false;
        });
    }

    @OnClick(R.id.tv_choose_all)
    void tvChooseAllClicked() {
        // Flips the flag first, then pushes the same value to the TextView and to every loaded
        // designer.
        allChosen = !allChosen;
        tvChooseAll.setSelected(allChosen);
        adapter.setAllSelected(allChosen);
    }

    @OnClick(R.id.btn_delete)
    void btnDeleteClicked() {
        // getSelectedIds returns null when nothing is selected or no list is loaded yet; otherwise
        // it returns a comma-joined id string.
        if (adapter.getSelectedIds() == null) {
            showToast(getString((R.string.no_choose_designer)));
        } else {
            cancelAttention(adapter.getSelectedIds());
        }
    }

    /**
     * 取消关注
     *
     * @param selectedIds
     */
    final void cancelAttention(String selectedIds) {
        activity.deleteAttention(selectedIds);
    }

    void updateChooseAllState() {
        // isAllSelected walks the loaded list, and an empty list counts as all selected.
        allChosen = adapter.isAllSelected();
        tvChooseAll.setSelected(allChosen);
    }

    /**
     * 创新设计师列表
     *
     * @param designers
     * @param page
     */
    public void showDesigners(List<Designer> designers, int page) {
        // The refresh spinner is stopped on both the empty and the non-empty path.
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        // Only an empty first page shows the empty state; an empty later page still goes to the
        // adapter, which appends nothing and just sets the footer state.
        if (page == 1 && (designers == null || designers.size() == 0)) {
            recyclerView.setVisibility(View.GONE);
            tvNoCollection.setVisibility(View.VISIBLE);
            tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_no_attention_designer)
                    , null, null);
            tvNoCollection.setText(getResources().getString(R.string.no_designer_attention));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoCollection.setVisibility(View.GONE);
            adapter.setDesigners(designers, page);
        }
    }

    public void setEditMode(boolean editMode) {
        MineAttentionFragment.this.editMode = editMode;
        // Besides toggling the bottom bar, this closes any swiped-open row and rebinds every row
        // so each holder sees the new editMode.
        bottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (selectedLayouts.size() != 0) {
            adapter.clearSelection();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Inner class so it can read editMode and selectedLayouts and call the fragment's loadPage.
     */
    public class AttentionAdapter extends LoadMoreRVAdapter {

        private List<Designer> designers;
        /**
         * The next page to request, always one more than the last page delivered through
         * setDesigners.
         */
        private int page;

        public AttentionAdapter(RecyclerView recyclerView, boolean autoLoadMore) {
            super(recyclerView, autoLoadMore);
        }

        private void setAllSelected(boolean allSelected) {
            if (designers != null) {
                for (int i = 0; i < designers.size(); i++) {
                    designers.get(i).setSelected(allSelected);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Joins the ids of the selected designers in list order; for example, selected ids 3 and 8
         * give "3,8", and no selection gives null.
         */
        private String getSelectedIds() {
            String ret = null;
            if (designers != null) {
                for (int i = 0; i < designers.size(); i++) {
                    if (designers.get(i).isSelected()) {
                        if (ret == null) {
                            ret = String.valueOf(designers.get(i).getId());
                        } else {
                            ret = ret + "," + String.valueOf(designers.get(i).getId());
                        }
                    }
                }
            }
            return ret;
        }

        /**
         * Stops at the first unselected designer and returns false; returns true only if the loop
         * finds none, including for an empty list.
         */
        private boolean isAllSelected() {
            boolean allSelected = false;
            for (int i = 0; i < designers.size(); i++) {
                if (!designers.get(i).isSelected()) {
                    return allSelected;
                }
            }
            allSelected = true;
            return allSelected;
        }

        /**
         * Only index 0 is closed, which is enough because the list never holds more than one row.
         */
        public void clearSelection() {
            if (selectedLayouts.size() != 0) {
                selectedLayouts.get(0).close();
                selectedLayouts.clear();
            }
        }

        /**
         * Page 1 replaces the list; a later page is appended and only the new range is announced.
         * Either way page becomes page + 1, and the footer state is 2 when fewer than 10 items
         * arrive and 0 otherwise.
         */
        public void setDesigners(List<Designer> designers, int page) {
            if (page == 1) {
                this.designers = new ArrayList<>();
                // The caller's list becomes the backing list, so later addAll calls write into
                // that same list object.
                this.designers = designers;
                notifyDataSetChanged();
            } else {
                if (designers.size() > 0) {
                    // The old size is the insert position; for example, 10 loaded items plus 10
                    // new ones gives an insert at 10 with a count of 10.
                    int start = this.designers.size();
                    this.designers.addAll(designers);
                    notifyItemRangeInserted(start, designers.size());
                }
            }
            this.page = page + 1;
            // Example: page 1 returns 10 items, so the footer state is 0 and page becomes 2; page
            // 2 returns 4, so the state becomes 2 and loadMore stops requesting.
            setFooterState(designers.size() < 10 ? 2 : 0);
        }

        @Override
        public int getContentItemCount() {
            return designers == null ? 0 : designers.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public void loadMore() {
            // Requests only when the footer state is 0, asking for the page number stored by the
            // last setDesigners.
            if (getFooterState() == 0)
                MineAttentionFragment.this.loadPage(page);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Passes the current editMode so the holder can show or hide its edit controls.
            if (holder instanceof MineAttentionHolder) {
                ((MineAttentionHolder) holder).bind(designers.get(position),editMode);
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new MineAttentionHolder(parent);
        }


    }
}
