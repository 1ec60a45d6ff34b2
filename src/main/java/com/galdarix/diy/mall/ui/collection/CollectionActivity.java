/*
 * Shows the user's collected products in a paged list and removes them either one at a time from a
 * swiped-open row or in bulk through an edit mode with row checkboxes and a select-all toggle.
 * onCreate injects, binds views, subscribes to bus events and requests the first page; the
 * presenter answers through showCollection, which appends rows via the inner CollectionAdapter and
 * advances page. cancelCollect starts any removal, and showCancel drops selected rows and reloads
 * from page one, with needRefresh making that page replace the old rows. openedLayouts records the
 * one swiped-open row so touches, checkboxes and bus events close it first.
 */
package com.galdarix.diy.mall.ui.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.CollectionHolder;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.diy.view.ScrollViewLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class CollectionActivity extends BaseActivity implements CollectionContract.ContainerView {

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_collection)
    TextView tvNoCollection;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.tv_amount_title)
    TextView tvAmountTitle;
    @BindView(R.id.tv_money_icon)
    TextView tvMoneyIcon;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.btn_settle_accounts)
    Button btnSettleAccounts;

    private boolean isEditMode = false;
    private boolean allSelected = false;
    /**
     * Set by removeSelectedAndReload and consumed once by addCollectionInfos, which clears the old rows
     * before adding the reloaded first page.
     */
    private boolean needRefresh = false;
    /**
     * Holds at most one open swipe row, since closeOpenedItems runs before each add and only
     * element 0 is ever closed. Package-visible so the touch listener and bus action can check it.
     */
    List<ScrollViewLayout> openedLayouts = new ArrayList<>();
    CollectionAdapter adapter;

    private List<CollectionPresenter.CollectionInfo> collectionList;
    /**
     * Next page to request, starting at 1; showCollection increments it for every page it appends,
     * and removeSelectedAndReload resets it.
     */
    private int page = 1;
    private List<CollectionPresenter.CollectionInfo> collectionInfos = new ArrayList<>();

    @Inject
    CollectionPresenter presenter;
    @Inject
    ToastHelper messageDisplayer;

    @Inject
    dagger.Lazy<LoadingDialog> loadingDialog;

    /**
     * Built by collectSelectedIds, which appends to any existing value, so it must be null before
     * each build; btnBottomBarClicked resets it after sending.
     */
    private String selectedIds = null;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        return intent;
    }


    @OnClick(R.id.ibtn_left)
    void goBackClicked() {
        onBackPressed();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        DaggerCollectionActivityComponent.builder()
            .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
            .setModule(new CollectionModule(this))
            .build()
            .inject(this);
        ButterKnife.bind(this);
        initTitleBar();
        subscribeEvents();
        initRecyclerView();

        loadingDialog.get().show();
        adapter.loadMore();

    }

    private void updateEmptyState(boolean isEmpty) {
        btnRight.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        view.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvNoCollection.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles edit mode and starts each mode with nothing selected: an open swipe row is closed,
     * select-all and every row flag are cleared, and the bottom bar and label follow the mode. The
     * full refresh lets rows rebind with the new mode.
     */
    @OnClick(R.id.btn_right)
    void btnRightClicked() {
        isEditMode = !isEditMode;
        if (openedLayouts.size() != 0) {
            adapter.closeOpenedItems();
        }
        allSelected = false;
        updateSelectAll(allSelected);
        bottomBar.setVisibility(View.VISIBLE);
        btnRight.setText(isEditMode ? R.string.complete : R.string.edit);
        bottomBar.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        selectAllItems(false);
        adapter.notifyDataSetChanged();
    }

    private void updateSelectAll(boolean selected) {
        tvChooseAll.setSelected(selected);
    }

    private void selectAllItems(boolean select) {
        for (int i = 0; i < collectionInfos.size(); i++) {
            collectionInfos.get(i).productCollect.setSelect(select);
        }
    }

    /**
     * Flips select-all and copies it to every loaded row. Rows appended later are not touched
     * here; addCollectionInfos recomputes the toggle from their own flags.
     */
    @OnClick(R.id.tv_choose_all)
    void tvChooseAllClicked() {
        allSelected = !allSelected;
        updateSelectAll(allSelected);
        selectAllItems(allSelected);
        adapter.notifyDataSetChanged();
    }

    /**
     * ActivityClassFunc checks that a bus event matches this activity's class and
     * ActivityResultAction starts the Intent it carries; the subscription is registered through
     * manageSubscription like the presenter's requests.
     */
    private void subscribeEvents() {
        manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
            .filter(ActivityClassFunc.create(this))
            .subscribe(ActivityResultAction.create(this)));
    }

    /**
     * Does nothing: the presenter calls setPresenter from bindToView, but this activity uses its
     * injected presenter field instead.
     */
    public void attachPresenter(CollectionContract.Presenter presenter) {

    }

    @Override
    public void setPresenter(CollectionContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    private void initTitleBar() {
        ibtnLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.my_collect);
        tvAmountTitle.setVisibility(View.INVISIBLE);
        tvMoneyIcon.setVisibility(View.INVISIBLE);
        tvMoneyTotal.setVisibility(View.INVISIBLE);
        btnSettleAccounts.setText(R.string.cancel_collection_bar);
    }

    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    private void initRecyclerView() {
        btnRight.setText(R.string.edit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 3 dp to pixels for the divider spacing, e.g. 9 px on a display with density
        // 3.0.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
            getResources().getDisplayMetrics());
        final RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this,
            1, space);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CollectionAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(ActivityTouchListener.create(this));

    }

    /**
     * Posted to the UI thread because presenter callbacks call it; it dismisses the loading dialog
     * if showing and shows a long toast for success, a short one for failure.
     */
    @Override
    public void handleMessage(final String message, final boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog.get().isShowing()) {
                    loadingDialog.get().dismiss();
                }
                messageDisplayer.show(message, success ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void handleMessage(final Throwable error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleMessage(ErrorHelper.getErrorMessage(CollectionActivity.this, error), false);
            }
        });
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return applySchedulers(observable);
    }

    /**
     * One request removes all selected rows, e.g. ids 5 and 9 give "5,9"; with nothing selected
     * only a prompt appears and no request is sent.
     */
    @OnClick(R.id.btn_settle_accounts)
    void btnBottomBarClicked() {
        collectSelectedIds();
        if (selectedIds != null) {
            cancelCollect(selectedIds);
            selectedIds = null;
        } else {
            messageDisplayer.showShort(getString(R.string.please_select_delete));
        }
    }

    // Joins the product ids of all selected items into a comma-separated list.
    private void collectSelectedIds() {
        for (int index = 0; index < collectionInfos.size(); index++) {
            if (collectionInfos.get(index).productCollect.isSelect()) {
                if (selectedIds == null) {
                    selectedIds = String.valueOf(collectionInfos.get(index).productCollect.getProductId());
                } else {
                    selectedIds += "," +
                        String.valueOf(collectionInfos.get(index).productCollect.getProductId());
                }
            }
        }
    }

    public class CollectionAdapter extends LoadMoreRVAdapter {

        public CollectionAdapter(RecyclerView mRecyclerView, boolean loadMore) {
            super(mRecyclerView, loadMore);
        }

        /**
         * Closes only element 0, relying on openedLayouts holding at most one row; clearing it
         * lets later touches and clicks pass through normally.
         */
        public void closeOpenedItems() {
            if (openedLayouts.size() != 0) {
                openedLayouts.get(0).close();
                openedLayouts.clear();
            }
        }


        /**
         * A full page of 10 leaves footer state 0 so loadMore can fetch again; a shorter or null
         * page, e.g. 7 rows, sets state 2 and paging stops. Adding 10 rows after 10 existing ones
         * notifies an insert at positions 10 to 19, while the first rows get a full refresh.
         */
        public void addCollectionInfos(List<CollectionPresenter.CollectionInfo> collectionInfos) {
            if (needRefresh) {
                CollectionActivity.this.collectionInfos.clear();
                needRefresh = false;
            }
            if (collectionInfos != null && collectionInfos.size() > 0) {
                int startPosition = CollectionActivity.this.collectionInfos.size();
                CollectionActivity.this.collectionInfos.addAll(collectionInfos);
                if (startPosition > 0) {
                    notifyItemRangeInserted(startPosition, collectionInfos.size());
                } else {
                    notifyDataSetChanged();
                }
            }
            refreshSelectAllState();
            int footerState = 0;
            if (collectionInfos == null || collectionInfos.size() < 10) {
                footerState = 2;
            }
            setFooterState(footerState);
        }

        public void removeSelectedAndReload() {
            // Walks backwards so each removal only shifts indices already visited. A row removed
            // from a swiped row is not flagged, so it vanishes only when the reloaded page 1
            // replaces the list through needRefresh; showCollection then moves page on to 2.
            for (int i = collectionInfos.size() - 1; i >= 0; i--) {
                if (collectionInfos.get(i).productCollect.isSelect()) {
                    collectionInfos.remove(i);
                }
            }
            notifyDataSetChanged();
            needRefresh = true;
            page = 1;
            presenter.getProductCollect(page, 10);
        }

        @Override
        public int getContentItemCount() {
            return collectionInfos == null ? 0 : collectionInfos.size();
        }

        @Override
        public int getContentItemType(int i) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int i) {
            CollectionHolder holder = new CollectionHolder(viewGroup.getContext());
            holder.setOnItemViewClickListener(new CollectionHolder.OnItemViewClickListener() {

                @Override
                public void onItemDeleteClicked(long productId) {
                    if (openedLayouts.size() != 0) {
                        adapter.closeOpenedItems();
                    }
                    cancelCollect(String.valueOf(productId));
                }

                // State 1 closes any other open row before recording this one, keeping at most
                // one; state 2 closes and forgets it; other states change nothing.
                @Override
                public void onItemScrollOpenOrClose(int state, ScrollViewLayout itemLayout) {
                    switch (state) {
                        case 1:
                            CollectionAdapter.this.closeOpenedItems();
                            openedLayouts.add(itemLayout);
                            break;
                        case 2:
                            CollectionAdapter.this.closeOpenedItems();
                            break;

                    }
                }

                // While a row is swiped open, a checkbox tap only closes that row; otherwise
                // select-all is recomputed from the row flags.
                @Override
                public void onItemCheckBoxClicked(boolean isSelected, String productId) {
                    if (openedLayouts.size() != 0) {
                        adapter.closeOpenedItems();
                    } else {
                        refreshSelectAllState();
                    }
                }
            });

            return holder;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CollectionHolder) holder).bind(collectionInfos.get(position), isEditMode, position);

        }

        /**
         * Requests 10 rows of the current page only while the footer state is 0, which
         * addCollectionInfos ends after a short page.
         */
        @Override
        public void loadMore() {
            if (getFooterState() == 0) {
                presenter.getProductCollect(page, 10);
            }
        }

    }

    /**
     * Select-all is on only when the list is non-empty and every row is flagged; an empty list
     * gives false. Every row is refreshed afterwards.
     */
    private void refreshSelectAllState() {
        boolean isAllSelected = !collectionInfos.isEmpty();
        for (int index = 0; index < collectionInfos.size(); index++) {
            if (!collectionInfos.get(index).productCollect.isSelect()) {
                isAllSelected = false;
                break;
            }
        }
        allSelected = isAllSelected;
        updateSelectAll(allSelected);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads rows from the response's $.data.result path. An empty first page shows the empty state
     * and leaves page at 1; any other page increments page and is appended, so the next loadMore
     * asks for the following one.
     */
    @Override
    public void showCollection(JsonPathReader reader) {
        if (loadingDialog.get().isShowing()) {
            loadingDialog.get().dismiss();
        }
        if (reader != null)
            collectionList = reader.read("$.data.result",
                new com.jayway.jsonpath.TypeRef<List<CollectionPresenter.CollectionInfo>>() {
                });
        if (page == 1 && collectionList.isEmpty()) {
            updateEmptyState(true);
        } else {
            page++;
            adapter.addCollectionInfos(collectionList);
        }
    }

    /**
     * Shared by single and bulk removal: shows the loading dialog and sends the comma-separated
     * ids; showCancel marks the reload as a replacement once the removal succeeds.
     */
    public void cancelCollect(String collectId) {
        loadingDialog.get().show();
        presenter.cancelCollectProducts(collectId);
    }

    @Override
    public void showCancel() {
        adapter.removeSelectedAndReload();
    }

}
