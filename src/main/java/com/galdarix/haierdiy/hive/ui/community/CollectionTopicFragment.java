/*
 * Shows the user's collected topics in a pull-to-refresh list with paging, swipe-open rows and an
 * edit mode for bulk removal. Loading and cancel requests go to the host CommunityActivity through
 * loadPage and cancelCollect. Results come back in through the public showTopics, finishRefresh
 * and onDeleteSuccess. The inner adapter owns the Cards list and shares the pageNo counter with
 * the fragment. Row events arrive on the EventBus: a row layout swiped open, a single-item delete,
 * or a selection change.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.data.model.Cards;
import com.galdarix.haierdiy.hive.view.holder.CommunityCollectionTopicHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CollectionTopicFragment extends BaseFragment{
    public static CollectionTopicFragment newInstance(){
        return new CollectionTopicFragment();
    }

    /**
     * Set only when the host is a CommunityActivity and cleared on detach; requestTopics,
     * deleteTopics and subscribeEvents use it directly, so they must run while attached.
     */
    private CommunityActivity activity;

    /**
     * Event payload for deleting a single row: the tid to send and the adapter position to remove
     * once the cancel succeeds.
     */
    public static class CurrentItemData implements NotProguard{
        private int index;

        public CurrentItemData(Long id, int index) {
            this.id = id;
            this.index = index;
        }

        public Long getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public void setId(Long id) {
            this.id = id;
        }

        private Long id;

        public void setIndex(int index) {
            this.index = index;
        }
    }


    /**
     * Decides whether rows bind with selection UI, and whether onDeleteSuccess removes every
     * selected row or only currentItem.
     */
    private boolean editMode = false;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;

    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.bottom_bar)
    View bottomBar;

    @BindView(R.id.tv_no_collection)
    TextView tvNoCollection;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;

    /**
     * Mirror of the choose-all toggle: flipped on click, and recomputed from the items when a row
     * reports a selection change.
     */
    private boolean allChosen = false;

    CollectionTopicAdapter adapter;

    /**
     * Swipe layouts reported open through the bus; it holds at most one, because the handler
     * closes and clears any recorded layout before adding a new one.
     */
    List<ScrollViewLayout> selectedLayouts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view_have_dpfl_hive;
    }

    /**
     * Next page to request, starting at 1; pull-to-refresh resets it, loadMore recomputes it and
     * setItems increments it after each page.
     */
    int pageNo = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        btnDelete.setText(R.string.cancel_collection_1);
        // The first load runs here; a later pull resets pageNo to 1 so that setItems replaces the
        // list rather than appending.
        requestTopics();
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, layout -> {
            pageNo = 1;
            requestTopics();
        });
    }

    final void requestTopics() {
        activity.loadPage(pageNo, 99);
    }

    /**
     * Ends the spinner only if a refresh is running, so it can be called whatever started the
     * load.
     */
    public void finishRefresh() {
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

    private void subscribeEvents() {
        // Only bus events whose target is this fragment class get through; the subscription goes
        // to activity.manageSubscription, which needs onAttach to have stored the activity before
        // onCreate.
        Subscription subscription = EventBus.getInstance()
                .toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    // Reporting the already-recorded layout again just closes it and leaves none
                    // recorded; a different layout closes the open one and becomes the recorded
                    // one.
                    if (event.getData() instanceof ScrollViewLayout) {
                        ScrollViewLayout layout = (ScrollViewLayout) event.getData();
                        if (selectedLayouts.contains(layout)) {
                            adapter.closeSwipeLayouts();
                        } else {
                            adapter.closeSwipeLayouts();
                            selectedLayouts.add((ScrollViewLayout) event.getData());
                        }
                    } else if (event.getData() instanceof CurrentItemData) {
                        // Stored so that onDeleteSuccess can remove the row at this index when not
                        // in edit mode.
                        currentItem = (CurrentItemData) event.getData();
                        deleteTopics(String.valueOf(currentItem.getId()));
                    } else if (event.getData() instanceof Boolean) {
                        // A Boolean payload only signals that some selection changed; its value is
                        // not read.
                        refreshChooseAll();
                    }
                });
        activity.manageSubscription(subscription);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Converts 5dp to pixels for the current screen, for example 10px at density 2.0.
        int divideHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, divideHeight));
        adapter = new CollectionTopicAdapter(recyclerView, true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Any touch on the list closes an open swipe row; returning false lets the RecyclerView
        // still scroll and handle clicks.
        recyclerView.setOnTouchListener((v, event) -> {
            if (selectedLayouts.size() != 0) {
                adapter.closeSwipeLayouts();
            }
            return false;
        });
    }

    public void showTopics(List<Cards> list, int pageNo) {
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        // The pageNo parameter shadows the field, and setItems reads the field. The empty view is
        // shown only for an empty first page; an empty later page falls through to setItems, which
        // just sets footer state 2.
        if (pageNo==1&&(list==null||list.size()==0)){
            recyclerView.setVisibility(View.GONE);
            tvNoCollection.setVisibility(View.VISIBLE);
            tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_no_collection_hive), null, null);
            tvNoCollection.setText(getResources().getString(R.string.no_collection_topic));

        }else {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoCollection.setVisibility(View.GONE);
            adapter.setItems(list);
        }
    }

    /**
     * tids is either one id or several ids joined by commas, as produced by getSelectedTids.
     */
    final void deleteTopics(String tids) {
        activity.cancelCollect(tids);
    }

    @OnClick(R.id.tv_choose_all)
    void tvChooseAllClicked() {
        // Applies the new state to every loaded item, not only the visible rows.
        allChosen = !allChosen;
        tvChooseAll.setSelected(allChosen);
        adapter.selectAll(allChosen);
    }

    @OnClick(R.id.btn_delete)
    void btnDeleteClicked() {
        // getSelectedTids returns null when nothing is selected or nothing is loaded, so null is
        // the no-selection signal.
        if (adapter.getSelectedTids() == null) {
            showToast(getString(R.string.no_choose_topic));
        } else {
            deleteTopics(adapter.getSelectedTids());
        }
    }

    final void refreshChooseAll() {
        allChosen = adapter.isAllSelected();
        tvChooseAll.setSelected(allChosen);
    }

    public void setEditMode(boolean edit) {
        this.editMode = edit;
        // Changing mode closes any open swipe row and rebinds all rows, so holders receive the new
        // editMode.
        bottomBar.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (selectedLayouts.size() != 0) {
            adapter.closeSwipeLayouts();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Meaningful only after a single-item delete event; onDeleteSuccess reads it outside edit
     * mode.
     */
    CurrentItemData currentItem;

    public void onDeleteSuccess() {
        showToast(getString(R.string.delete_success));
        // The removal path depends on editMode when the success arrives, not when the delete was
        // requested.
        if (editMode) {
            adapter.removeSelectedItems();
        } else {
            adapter.removeItem(currentItem.getIndex());
        }
    }


    /**
     * Footer-aware adapter over the Cards list. Footer state 0 is set after a full page of 10 and
     * is the only state in which loadMore requests more. State 2 is set after a short page, and it
     * gates the empty view after removals.
     */
    public class CollectionTopicAdapter extends LoadMoreRVAdapter {

        private List<Cards> items;

        public CollectionTopicAdapter(RecyclerView recyclerView, boolean hasFooter) {
            super(recyclerView, hasFooter);
        }

        @Override
        public int getContentItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public void loadMore() {
            if (getFooterState() == 0) {
                if (items != null) {
                    // Derives the page from the loaded count at 10 per page: 23 items give 23 / 10
                    // + 1 = 3, so the partial page 3 is fetched again and setItems trims the old
                    // copy.
                    pageNo = items.size() / 10 + 1;
                }
                requestTopics();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new CommunityCollectionTopicHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CommunityCollectionTopicHolder) {
                ((CommunityCollectionTopicHolder) holder).bind(items.get(position), editMode);
            }
        }

        private void selectAll(boolean selected) {
            if (items != null) {
                // Rewrites the flag on every item and redraws all rows; does nothing before the
                // first load.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(selected);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Joins selected tids in list order with commas, for example tids 7 and 9 give "7,9".
         */
        private String getSelectedTids() {
            String tids = null;
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        tids = tids == null ?
                                String.valueOf(items.get(i).getTid()) :
                                tids + "," + items.get(i).getTid();
                    }
                }
            }
            return tids;
        }

        /**
         * Returns false at the first unselected item; an empty list counts as all selected.
         */
        private boolean isAllSelected() {
            boolean selected = false;
            for (int i = 0; i < items.size(); i++) {
                if (!items.get(i).isSelected()) {
                    return selected;
                }
            }
            selected = true;
            return selected;
        }

        /**
         * Closes only the first recorded layout, which is enough because the event handler keeps
         * at most one.
         */
        public void closeSwipeLayouts() {
            if (selectedLayouts.size() != 0) {
                selectedLayouts.get(0).close();
                selectedLayouts.clear();
            }
        }

        public void removeItem(int index) {
            // Positions after index shift down by one, so a stored index such as currentItem's
            // stays valid only until the next removal.
            items.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(0, items.size() - index);
            // The empty view appears only once no more pages remain (footer state 2); otherwise
            // the list stays visible with its footer.
            if (items.size() == 0) {
                if (getFooterState() == 2) {
                    tvNoCollection.setVisibility(View.VISIBLE);
                    tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_no_collection_hive), null, null);
                    tvNoCollection.setText(getResources().getString(R.string.no_collection_topic));
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        public void setItems(List<Cards> list) {
            // The first page adopts the caller's list object itself, so later removals here also
            // change that list.
            if (pageNo == 1) {
                items = new ArrayList<>();
                items = list;
                notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    // Example: with 23 loaded and page 3 returning 8, start is 23 and startIndex
                    // is 20. Items 21 to 23 are removed and the 8 are appended, giving 28.
                    // itemCount is 8 - 23 % 10 = 5, the net new rows announced from position 23.
                    final int start = items.size();
                    int itemCount = list.size() - items.size() % 10;
                    final int startIndex = (items.size() / 10) * 10;
                    // drop the trailing partial page before appending the reloaded one
                    DateUtils.removeRange(items, startIndex, items.size() - startIndex);
                    items.addAll(list);
                    notifyItemRangeInserted(start, itemCount);
                }
            }
            // Runs after every page, even an empty one; a page shorter than 10 sets footer state
            // 2, which stops loadMore.
            pageNo += 1;
            setFooterState(list.size() < 10 ? 2 : 0);
        }

        public void removeSelectedItems() {
            // Walks from the end, so a removal does not shift indices that are still to be
            // visited.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).isSelected()) {
                    items.remove(i);
                }
            }
            notifyDataSetChanged();
            if (items.size() == 0) {
                if (getFooterState() == 2) {
                    tvNoCollection.setVisibility(View.VISIBLE);
                    tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_no_collection_hive), null, null);
                    tvNoCollection.setText(getResources().getString(R.string.no_collection_topic));
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }
}
