/*
 * Shows a paged list of followed designers and lets the user unfollow one by swiping its row open
 * and tapping delete. onCreate injects the presenter, binds views, builds the list and asks the
 * adapter for page 1. Each page the presenter delivers arrives in showAttention and is appended to
 * the adapter. Unfollowing records the row's position, shows the loading dialog and calls the
 * presenter, and showCancel then drops that row. openedLayouts is shared with
 * AttentionTouchListener so that at most one swiped row stays open.
 */
package com.galdarix.diy.mall.ui.attention;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.AttentionHolder;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.diy.view.ScrollViewLayout;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class AttentionActivity extends BaseActivity implements AttentionContract.ContainerView {

    /**
     * Lazy, so the dialog is only created on first get(); the same instance is then reused for
     * every show and dismiss.
     */
    @Inject Lazy<LoadingDialog> progressDialog;
    @Inject AttentionPresenter presenter;
    @Inject ToastHelper messageDisplayer;
    @BindView(R.id.ibtn_left) ImageButton ibtnLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_right) Button btnRight;
    @BindView(R.id.tv_no_collection) TextView tvNoCollection;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.view) View view;
    @BindView(R.id.bottom_bar) View bottomBar;
    DesignerAdapter adapter;
    /**
     * Holds the row currently swiped open; the open/close callback and closeOpenedItems keep it to
     * zero or one entry.
     */
    List<ScrollViewLayout> openedLayouts = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and advances by one after each delivered page.
     */
    private int pageNumber = 1;
    /**
     * Position remembered by the delete click and read by showCancel once the server confirms the
     * unfollow.
     */
    private int pendingDeletePosition = -1;

    public static Intent createIntent(Context context) {
        return new Intent(context, AttentionActivity.class);
    }

    public void bindPresenter(AttentionContract.Presenter presenter) {
    }

    @OnClick(R.id.ibtn_left)
    void goBackClicked() {
        onBackPressed();
    }

    /**
     * Callers may be Rx callbacks off the main thread, so the toast work is posted to the UI
     * thread; isLong picks a long toast.
     */
    public void handleMessage(String msg, boolean isLong) {
        this.runOnUiThread(MessageRunnable.create(this, msg, isLong));
    }

    /**
     * The throwable is turned into text by ThrowableRunnable, which then re-enters the String
     * overload above.
     */
    public void handleMessage(Throwable throwable) {
        this.runOnUiThread(ThrowableRunnable.create(this, throwable));
    }

    public void manageSubscription(Subscription subscription) {
        this.addSubscription(subscription);
    }

    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return this.applySchedulers(observable);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Injection must come before anything reads presenter, progressDialog or messageDisplayer,
        // and binding must come before the views are touched.
        AttentionActivityComponentImpl.builder().dataManagerComponent(MallApi.getInstance().getDataManagerComponent()).attentionModule(new AttentionModule(this)).build().inject(this);
        ButterKnife.bind(this);
        this.ibtnLeft.setVisibility(View.VISIBLE);
        this.tvTitle.setText(R.string.attention);
        this.btnRight.setVisibility(View.INVISIBLE);
        setupRecyclerView();
        // The dialog stays up until showAttention, showCancel or an error message dismisses it.
        this.progressDialog.get().show();
        // The adapter's footer starts in the loadable state, so this requests page 1 with a page
        // size of 10.
        this.adapter.loadMore();
    }

    public void setPresenter(BaseMVPPresenter presenter) {
        this.bindPresenter((AttentionContract.Presenter)presenter);
    }

    public void showAttention(List<Designer> data) {
        if (this.progressDialog.get().isShowing()) {
            this.progressDialog.get().dismiss();
        }
        // An empty first page switches to the empty-state view and leaves pageNumber at 1. Any
        // later page, even an empty one, advances the counter, so after pages of 10 and 10 the
        // next request is page 3.
        if (this.pageNumber == 1 && data.isEmpty()) {
            this.showEmptyState(true);
        } else {
            this.pageNumber++;
            this.adapter.addDesigners(data);
        }
    }

    public void showCancel() {
        if (this.progressDialog.get().isShowing()) {
            this.progressDialog.get().dismiss();
        }
        // Removes only the row whose position the delete click stored.
        this.adapter.removeItem(this.pendingDeletePosition);
    }

    private void showEmptyState(boolean show) {
        // GONE for the list, divider view and bottom bar when showing the empty message, VISIBLE
        // when hiding it; the message itself gets the opposite state.
        int viewState = show ? View.GONE : View.VISIBLE;
        this.recyclerView.setVisibility(viewState);
        this.view.setVisibility(viewState);
        this.bottomBar.setVisibility(viewState);
        this.tvNoCollection.setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(R.drawable.ic_no_attention), null, null);
        this.tvNoCollection.setText(getString(R.string.no_attention));
        this.tvNoCollection.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 3dp to pixels for the divider height, e.g. 6px on a density-2.0 screen.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3F, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, height));
        adapter = new DesignerAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
        // Any touch on the list closes a swiped-open row.
        recyclerView.setOnTouchListener(AttentionTouchListener.create(this));
    }

    private void cancelAttention(long designerId) {
        progressDialog.get().show();
        presenter.cancelDesignerAttention(designerId);
    }

    @Override
    protected void initToolbar() {
        this.toolbar.setContentInsetsRelative(0, 0);
        this.getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, this.toolbar);
        this.setSupportActionBar(this.toolbar);
    }

    /**
     * Keeps the loaded designers in order and asks the presenter for the next page only while the
     * footer state is 0.
     */
    public class DesignerAdapter extends LoadMoreRVAdapter {
        List<Designer> designers = new ArrayList<>();

        public DesignerAdapter(RecyclerView recyclerView, boolean onEndCheck) {
            super(recyclerView, onEndCheck);
        }

        public void addDesigners(List<Designer> data) {
            if (data != null && data.size() > 0) {
                int start = this.designers.size();
                this.designers.addAll(data);
                // Appending to a non-empty list only notifies the new range, e.g. 10 existing plus
                // 10 new gives notifyItemRangeInserted(10, 10); the first batch refreshes
                // everything.
                if (start > 0) {
                    this.notifyItemRangeInserted(start, data.size());
                } else {
                    this.notifyDataSetChanged();
                }
            }
            // a page shorter than the requested size means there is nothing more to load
            this.setFooterState(data != null && data.size() >= 10 ? 0 : 2);
        }

        public int getContentItemCount() {
            return designers == null ? 0 : designers.size();
        }

        public int getContentItemType(int position) {
            return 0;
        }

        public void loadMore() {
            // After a short page the footer is set to 2, so further scroll-end calls request
            // nothing.
            if (this.getFooterState() == 0) {
                presenter.getDes(pageNumber, 10);
            }
        }

        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof AttentionHolder) {
                ((AttentionHolder) viewHolder).bind(this.designers.get(position), position);
            }
        }

        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup group, int viewType) {
            AttentionHolder holder = new AttentionHolder(group.getContext());
            holder.setOnItemViewClickListener(new AttentionHolder.OnItemViewClickListener() {
                public void onItemDeleteClicked(long designerId, int position) {
                    // The swiped row is closed before the unfollow starts so that no row is left
                    // open while the list changes.
                    if (openedLayouts.size() != 0) {
                        adapter.closeOpenedItems();
                    }
                    pendingDeletePosition = position;
                    cancelAttention(designerId);
                }

                public void onItemScrollOpenOrClose(int state, ScrollViewLayout layout) {
                    switch (state) {
                        // State 1 means a row opened: any previously open row is closed first, and
                        // then only the new row is recorded.
                        case 1:
                            closeOpenedItems();
                            openedLayouts.add(layout);
                            break;
                        case 2:
                            // 关闭时清除所有
                            closeOpenedItems();
                            break;
                    }
                }
            });
            return holder;
        }

        public void closeOpenedItems() {
            if (openedLayouts.size() != 0) {
                // The list holds at most one row, so closing index 0 and clearing it covers every
                // open row.
                openedLayouts.get(0).close();
                openedLayouts.clear();
            }
        }

        public void removeItem(int position) {
            designers.remove(position);
            // Removing the last designer switches to the empty-state view instead of animating the
            // removal.
            if (designers.size() == 0) {
                showEmptyState(true);
            } else {
                notifyItemRemoved(position);
                // Rebinds the rows below, so each holder's stored position matches the list again
                // and a later delete click reports the correct index.
                notifyItemRangeChanged(position, getItemCount());
            }
        }
    }
}
