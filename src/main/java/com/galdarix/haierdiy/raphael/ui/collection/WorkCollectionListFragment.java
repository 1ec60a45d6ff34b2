/*
 * Lists the user's collected works in a paged, pull-to-refresh list whose edit mode lets items be
 * chosen and deleted in a batch. Requests for pages and deletes go through the attached
 * CollectionListActivity, and showWorksCollectForPersonal takes each result back in, either
 * showing the empty text or passing the page to WorkAdapter. BusEvents that pass WorkEventFilter
 * reach handleEvent, which handles swiped layouts, delete id strings and selection changes.
 * editMode, allChosen and selectedViews are shared by the fragment and its adapter.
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
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.view.holder.WorkCollectionHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class WorkCollectionListFragment extends BaseFragment implements CollectionListActivityContract.WorksView {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	WorkAdapter adapter;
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
	 * Each holder receives this on bind, so a change needs the rebind that changeWorkEditStatus
	 * triggers.
	 */
	private boolean editMode = false;
	private boolean allChosen = false;
	/**
	 * Stored in onAttach and nulled in onDetach; page requests, deletes and the bus subscription
	 * all go through it.
	 */
	private CollectionListActivity activity;

	private void requestPage(int page) {
		activity.loadWorks(page);
	}

	// 事件内容: 展开的item布局、待删除的id串或选中状态变化
	static void handleEvent(WorkCollectionListFragment fragment, BusEvent event) {
		// A recorded layout is collapsed and forgotten. A new layout closes the open one first and
		// then becomes the single entry. A String is taken as the ids to delete, and a Boolean
		// only triggers a recount of the choose-all state.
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

	static void onRefresh(WorkCollectionListFragment fragment, PtrFrameLayout layout) {
		fragment.requestPage(1);
	}

	/**
	 * Collapses the open swiped item and returns false, so the RecyclerView still gets the touch
	 * and scrolls.
	 */
	static boolean onListTouch(WorkCollectionListFragment fragment, View view, MotionEvent event) {
		if (fragment.selectedViews.size() != 0) {
			fragment.adapter.clearSelection();
		}
		return false;
	}

	static Boolean isEventForFragment(WorkCollectionListFragment fragment, BusEvent event) {
		return event.isFor(fragment.getClass());
	}

	public static WorkCollectionListFragment newInstance() {
		return new WorkCollectionListFragment();
	}

	final void deleteByIds(String ids) {
		activity.batchDeleteWorks(ids);
	}

	/**
	 * Runs from onCreate, after onAttach has stored the activity. WorkEventFilter passes only
	 * events that isEventForFragment accepts.
	 */
	private void subscribeEvents() {
		Subscription subscription = EventBus.getInstance()
				.toObservable(BusEvent.class)
				.filter(WorkEventFilter.create(this))
				.subscribe(WorkCollectionItemAction.create(this));
		activity.manageSubscription(subscription);
	}

	List<ScrollViewLayout> selectedViews = new ArrayList<>(); // 当前展开的item布局

	/**
	 * isAllSelected reads the items directly, so a page must have loaded. An empty list shows the
	 * toggle as selected.
	 */
	final void refreshSelectAllState() {
		allChosen = adapter.isAllSelected();
		tvChooseAll.setSelected(allChosen);
	}

	private void setupRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, margin));
		adapter = new WorkAdapter(recyclerView, true);
		recyclerView.setAdapter(adapter);
		recyclerView.setOnTouchListener(WorkCollectionTouchListener.create(this));
	}

	@OnClick(R.id.btn_delete)
	void btnDeleteClicked() {
		if (adapter.getSelectedIdsString() == null)
			showToast(getString(R.string.no_choose_originality));
		else {
			deleteByIds(adapter.getSelectedIdsString());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_recycler_view_have_dpfl;
	}


	@Override
	public void changeWorkEditStatus(boolean editMode) {
		this.editMode = editMode;
		bottomBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
		// Collapses any open item before everything is rebound in the new mode.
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
		// WorkRefreshListener sends each pull-down to onRefresh, which requests page 1.
		ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, WorkRefreshListener.create(this));
	}

	@Override
	public void ptrflRefreshComplete() {
		if (ptrfl.isRefreshing())
			ptrfl.refreshComplete();
	}

	@Override
	public void showWorksCollectForPersonal(List<Work> images, int currentPageCode) {
		if (ptrfl.isRefreshing()) {
			ptrfl.refreshComplete();
		}
		// An empty first page shows the empty text. An empty later page reaches the adapter, which
		// adds nothing and sets the footer to stop loading.
		if (currentPageCode == 1 && (images == null || images.size() == 0)) {
			recyclerView.setVisibility(View.GONE);
			tvNoCollection.setVisibility(View.VISIBLE);
			tvNoCollection.setText(getResources().getString(R.string.no_work_collect));
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			tvNoCollection.setVisibility(View.GONE);
			adapter.updateData(images, currentPageCode);
		}
	}

	@OnClick(R.id.tv_choose_all)
	void tvChooseAllClicked() {
		allChosen = !allChosen;
		tvChooseAll.setSelected(allChosen);
		adapter.setAllSelected(allChosen);
	}


	public class WorkAdapter extends LoadMoreRVAdapter {
		private List<Work> items;
		private int nextPage;

		public WorkAdapter(RecyclerView recyclerView, boolean enableLoadMore) {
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
		 * Selected ids are comma-joined in list order, for example "5,9" when items 5 and 9 of 5,
		 * 7 and 9 are selected. Returns null if nothing is selected or loaded.
		 */
		private String getSelectedIdsString() {
			String selectedIds = null;
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).isSelected()) {
						if (selectedIds == null) selectedIds = String.valueOf(items.get(i).getId());
						else selectedIds = selectedIds + "," + items.get(i).getId();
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

		/**
		 * Page 1 keeps the given list and redraws everything. A later page appends and notifies
		 * only the new range, so 10 existing items plus 4 new ones insert at positions 10 to 13.
		 * That path needs a non-null list and a loaded page 1.
		 */
		public void updateData(List<Work> images, int currentPageCode) {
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
			// Fewer than 10 items sets footer state 2, which stops loadMore; page 2 with 3 items
			// leaves nextPage 3 unused.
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
			if (holder instanceof WorkCollectionHolder) {
				((WorkCollectionHolder) holder).bind(items.get(position), editMode);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
			return new WorkCollectionHolder(parent);
		}
	}

}
