/*
 * Shows the user's collected originality items in a paged, pull-to-refresh list that has an edit
 * mode for choosing items and deleting them in a batch. Page loads and deletes go through the
 * attached CollectionListActivity. Results come back through showOriginalityCollectForPersonal,
 * which either shows the empty-state text or passes the page to the inner adapter. Item swipes,
 * delete requests and selection changes arrive as BusEvents on the shared EventBus, which is
 * subscribed in onCreate, and handleEvent routes them. The fragment and its adapter share
 * editMode, allChosen and selectedViews, so one swiped layout is tracked at a time and the
 * choose-all toggle follows the items' selected flags.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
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
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.view.holder.OriginalityCollectionHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class OriginalityCollectionListFragment extends BaseFragment implements CollectionListActivityContract.OriginalityView {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	OriginalityAdapter adapter;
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
	 * Passed to each holder on bind, so a change only shows after a rebind such as the
	 * notifyDataSetChanged in changeOriginalityEditStatus.
	 */
	private boolean editMode = false;
	private boolean allChosen = false;
	/**
	 * Set in onAttach and cleared in onDetach; requestPage, deleteByIds and subscribeEvents
	 * dereference it, so they rely on the fragment being attached.
	 */
	private CollectionListActivity activity;

	private void requestPage(int page) {
		activity.loadCreations(page);
	}

	// 事件内容: 展开的item布局、待删除的id串或选中状态变化
	static void handleEvent(OriginalityCollectionListFragment fragment, BusEvent event) {
		// A layout that is already recorded is closed and forgotten, so a second event for it just
		// collapses it. Any other layout first closes the open one and then becomes the only
		// entry, because entries are added only right after clearSelection empties the list. A
		// Boolean's value is ignored and only triggers a recount.
		if (event.getData() instanceof ScrollViewLayout) {
			ScrollViewLayout layout = (ScrollViewLayout) event.getData();
			if (fragment.selectedViews.contains(layout)) {
				fragment.adapter.clearSelection();
			} else {
				fragment.adapter.clearSelection();
				fragment.selectedViews.add((ScrollViewLayout) event.getData());
			}
		} else if (event.getData() instanceof String) {
			fragment.deleteByIds((String) event.getData());
		} else if (event.getData() instanceof Boolean) {
			fragment.refreshSelectAllState();
		}
	}

	static void onRefresh(OriginalityCollectionListFragment fragment, PtrFrameLayout layout) {
		fragment.requestPage(1);
	}

	static boolean onListTouch(OriginalityCollectionListFragment fragment, View view, MotionEvent event) {
		// Touching the list collapses the open swiped item. Returning false leaves the touch
		// unconsumed, so the RecyclerView still scrolls as usual.
		if (fragment.selectedViews.size() != 0) {
			fragment.adapter.clearSelection();
		}
		return false;
	}

	static Boolean isEventForFragment(OriginalityCollectionListFragment fragment, BusEvent event) {
		return event.isFor(fragment.getClass());
	}

	public static OriginalityCollectionListFragment newInstance() {
		return new OriginalityCollectionListFragment();
	}

	final void deleteByIds(String ids) {
		activity.batchDeleteCreations(ids);
	}

	private void subscribeEvents() {
		Subscription subscription = EventBus.getInstance().toObservable(BusEvent.class)
				.filter(OriginalityItemMapper.create(this))
				.subscribe(OriginalityItemAction.create(this));
		activity.manageSubscription(subscription);
	}

	List<ScrollViewLayout> selectedViews = new ArrayList<>(); // 当前展开的item布局

	/**
	 * Needs a non-null item list, since isAllSelected walks it directly. An empty list counts as
	 * all selected, so the toggle then shows as selected.
	 */
	final void refreshSelectAllState() {
		allChosen = adapter.isAllSelected();
		tvChooseAll.setSelected(allChosen);
	}

	private void setupRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Converts 3dp to pixels for the divider margin; at density 2.0 this gives 6 pixels.
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, margin));
		adapter = new OriginalityAdapter(recyclerView, true);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnTouchListener(OriginalityTouchListener.create(this));
	}

	@OnClick(R.id.btn_delete)
	void btnDeleteClicked() {
		// A null id string means no item is selected, so a prompt is shown instead of deleting.
		if (adapter.getSelectedIdsString() == null)
			showToast(getString(R.string.no_choose_originality));
		else
			deleteByIds(adapter.getSelectedIdsString());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_recycler_view_have_dpfl;
	}

	@Override
	public void changeOriginalityEditStatus(boolean editMode) {
		// Collapses any open swiped item before the full rebind, so no stale open layout survives
		// the mode change.
		this.editMode = editMode;
		bottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
		if (selectedViews.size() != 0) {
			adapter.clearSelection();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof CollectionListActivity) {
			activity = (CollectionListActivity) context;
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
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupRecyclerView();
		ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, OriginalityRefreshDelegate.create(this));
	}

	@Override
	public void ptrflRefreshComplete() {
		if (ptrfl.isRefreshing())
			ptrfl.refreshComplete();
	}

	@Override
	public void showOriginalityCollectForPersonal(List<Originality> originalityList, int currentPageCode) {
		if (ptrfl.isRefreshing()) {
			ptrfl.refreshComplete();
		}
		// Only an empty first page shows the empty-state text. An empty later page still goes to
		// the adapter, which appends nothing and sets the footer so loading stops.
		if (currentPageCode == 1 && (originalityList == null || originalityList.size() == 0)) {
			recyclerView.setVisibility(View.GONE);
			tvNoCollection.setVisibility(View.VISIBLE);
			tvNoCollection.setText(getResources().getString(R.string.no_originality_collect));
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			tvNoCollection.setVisibility(View.GONE);
			adapter.updateData(originalityList, currentPageCode);
		}
	}

	@OnClick(R.id.tv_choose_all)
	void tvChooseAllClicked() {
		allChosen = !allChosen;
		tvChooseAll.setSelected(allChosen);
		adapter.setAllSelected(allChosen);
	}

	/**
	 * Page 1 replaces the list and later pages append to it. nextPage and the footer state decide
	 * whether reaching the end asks the activity for more. Selection lives in each item's selected
	 * flag.
	 */
	public class OriginalityAdapter extends LoadMoreRVAdapter {
		private List<Originality> items;
		private int nextPage;

		public OriginalityAdapter(RecyclerView recyclerView, boolean enableLoadMore) {
			super(recyclerView, enableLoadMore);
		}

		private void setAllSelected(boolean allSelected) {
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					items.get(i).setSelected(allSelected);
				}
				notifyDataSetChanged();
			}
		}

		/**
		 * Joins the ids of selected items with commas in list order. Returns null when none is
		 * selected or nothing has loaded; with ids 5, 7 and 9, where 5 and 9 are selected, it
		 * returns "5,9".
		 */
		private String getSelectedIdsString() {
			String selectedIds = null;
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).isSelected()) {
						if (selectedIds == null) selectedIds = String.valueOf(items.get(i).getId());
						else selectedIds = selectedIds + "," + String.valueOf(items.get(i).getId());
					}
				}
			}
			return selectedIds;
		}

		private boolean isAllSelected() {
			boolean isAllSelected = true;
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).isSelected()) {
					isAllSelected = true;
				} else {
					isAllSelected = false;
					break;
				}
			}
			return isAllSelected;
		}

		public void clearSelection() {
			if (selectedViews.size() != 0) {
				selectedViews.get(0).close();
				selectedViews.clear();
			}
		}

		public void updateData(List<Originality> images, int currentPageCode) {
			// Page 1 takes the given list itself and redraws everything. A later non-empty page
			// appends and announces only the inserted range; for example, 10 existing items plus 4
			// new ones insert at positions 10 to 13. For a later page the argument must be
			// non-null and page 1 must already be loaded.
			if (currentPageCode == 1) {
				items = new ArrayList<>();
				items = images;
				notifyDataSetChanged();
			} else if (images.size() > 0) {
				int positionStart = this.items.size();
				this.items.addAll(images);
				notifyItemRangeInserted(positionStart, images.size());
			}
			nextPage = currentPageCode + 1;
			// A page of fewer than 10 items sets footer state 2, and loadMore asks only in state
			// 0; for example, page 3 with 4 items leaves nextPage 4 and stops further requests.
			if (images.size() < 10) {
				setFooterState(2);
			} else {
				setFooterState(0);
			}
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
				requestPage(nextPage);
			}
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof OriginalityCollectionHolder) {
				((OriginalityCollectionHolder) holder).bind(items.get(position), editMode);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
			return new OriginalityCollectionHolder(parent);
		}
	}
}
