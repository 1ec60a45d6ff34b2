/*
 * Shows one designer's profile followed by a two-column grid of their works, with pull-to-refresh,
 * paged loading and an edit button. onCreate reads the designer id from the intent, injects
 * DesignerPresenter and asks it for the profile. The presenter answers through showDesignerInfo.
 * Its first non-null answer installs the profile in the adapter and only then requests page 1 of
 * works, which come back through showWorks; a later answer requests them again from page 1. The
 * page field is shared by four parts: loadWorks reads it, the adapter's appendWorks advances it,
 * and DesignerRefreshDelegate and showDesignerInfo reset it to 1. Bus
 * events are handed to ActivityTypeFilter and FollowAction, and messages and errors reach the
 * screen through ShowMessageRunnable and ShowErrorRunnable on the UI thread.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.DesignerInfo;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.designer.edit.EditDesignerActivity;
import com.galdarix.haierdiy.raphael.view.GridSpacingItemDecoration;
import com.galdarix.haierdiy.raphael.view.holder.DesignerInfoHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecWorkHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 个人设计详情
 */
public class DesignerActivity extends BaseActivity implements DesignerActivityContract.ContainerView{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    @BindView(R.id.btn_right)
    Button btnRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;

    /**
     * Request code for the edit screen; onActivityResult reloads the profile only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_EDIT = 200;

    /**
     * Intent extra key shared by newIntent and onCreate; the value is stored and read as a long.
     */
    private static final String EXTRA_DESIGNER_ID = "DESIGNER_ID";

    private DesignerContentAdapter adapter;

    /**
     * Profile currently shown. It stays null until the first non-null showDesignerInfo call, and
     * that null is what selects the first-load branch there.
     */
    private DesignerInfo designerInfo;

    /**
     * Next page of works to request, starting at 1. appendWorks increments it after each non-null
     * result and DesignerRefreshDelegate sets it back to 1, which is why it is package-visible.
     */
    int page = 1;

    private int itemSpacing;

    /**
     * Field-injected by DaggerDesignerActivityComponent in onCreate; FollowAction also reads it
     * directly.
     */
    @Inject
    DesignerPresenter presenter;

    /**
     * Id of the designer shown, read from the intent extra; it is 0 when the extra is missing.
     * Both load methods and FollowAction use it.
     */
    long designerId;

    /**
     * Builds the intent that opens this screen for the given designer; onCreate reads the id back
     * under the same key.
     */
    public static Intent newIntent(Context context, long designId) {
        Intent intent = new Intent(context, DesignerActivity.class);
        intent.putExtra(EXTRA_DESIGNER_ID, designId);
        return intent;
    }


    /**
     * Sets up a 2-span grid whose span sizes come from the adapter, adds the spacing decoration
     * and attaches the adapter. This must run before the first profile arrives, because
     * showDesignerInfo writes into adapter.
     */
    private void initRecyclerView(){
        itemSpacing = (int) getResources().getDimension(R.dimen.air_item_decoration_eight);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                1, itemSpacing
        );
        recyclerView.addItemDecoration(itemDecoration);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setBackgroundColor(getResources().getColor(android.R.color.white));

        adapter = new DesignerContentAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    // handle bus events addressed to this activity
    private void subscribeToEvents() {
        manageSubscription(EventBus.getInstance()
                .toObservable(BusEvent.class)
                .filter(ActivityTypeFilter.create(this))
                .subscribe(FollowAction.create(this))
        );
    }


    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btn_right)
    void btnRightClicked() {
        // Passes the current profile to the edit screen. The button starts INVISIBLE, and
        // showDesignerInfo makes it visible only after storing designerInfo.
        startActivityForResult(EditDesignerActivity.newIntent(this, designerInfo), REQUEST_CODE_EDIT);
    }




    @Override
    protected void setupToolbar() {
        // Clears the toolbar's content insets before the custom title layout is inflated into it
        // and installed as the action bar.
        toolbar.setContentInsetsRelative(0,0);
        getLayoutInflater().inflate(R.layout.layout_title_back_edit_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }


    @Override
    public void handleMessage(String message, boolean messageOrToast) {
        // Runs the view work on the UI thread because ShowMessageRunnable touches ptrfl and the
        // loading view; messageOrToast becomes showMessage's int argument, true as 1 and false as
        // 0.
        runOnUiThread(ShowMessageRunnable.create(this, message, messageOrToast));
    }

    @Override
    public void handleMessage(Throwable throwable) {
        // ShowErrorRunnable turns the throwable into text and then comes back through the string
        // form of handleMessage with false.
        runOnUiThread(ShowErrorRunnable.create(this, throwable));
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        // Every presenter request passes its Subscription here, and so does subscribeToEvents.
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        // Each presenter stream is wrapped here before the presenter attaches its value and error
        // handlers.
        return observable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void setPresenter(DesignerActivityContract.Presenter presenter) {

    }




    @Override
    public void showDesignerInfo(@Nullable DesignerInfo designerInfo) {
        // Hides the loading indicator and does the same ptrfl check-and-call as showWorks and
        // ShowMessageRunnable, then picks one of three cases.
        hideLoading();
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }

        // A null argument comes only from the success handler in DesignerPresenter.followDesigner.
        // It marks the cached profile as followed and redraws position 0, the profile header.
        if (designerInfo == null) {
            // designer followed.
            this.designerInfo.setIsAttention("Y");
            this.adapter.notifyItemChanged(0);
        } else if (this.designerInfo == null){
            // first time after initialized.
            this.designerInfo = designerInfo;
            // Replaces the adapter contents with a one-item list holding the profile, so works
            // appended later follow it from index 1.
            this.adapter.setDesignerInfo(this.designerInfo);

            // show edit button if the designer is the current user.
            btnRight.setVisibility(
                    "Y".equals(designerInfo.getIsCurrentDesigner()) ?
                            View.VISIBLE : View.INVISIBLE
            );

            // after success, call designer works.
            loadWorks();
        } else {
            // refresh designer info
            this.designerInfo = designerInfo;
            // Refresh path, reached from pull-to-refresh and after a successful edit. The list is
            // reset to the header and works are requested again from page 1.
            page = 1;
            this.adapter.setDesignerInfo(this.designerInfo);
            loadWorks();
        }
    }

    @Override
    public void showWorks(List<Work> works) {
        if (ptrfl.isRefreshing()) { ptrfl.refreshComplete(); }

        // Works only arrive after the profile, and appendWorks relies on the contents list that
        // setDesignerInfo created.
        adapter.appendWorks(works);
    }

    /**
     * Package-visible so DesignerRefreshDelegate can trigger a reload; the result comes back
     * through showDesignerInfo.
     */
    final void loadDesignerInfo() {
        presenter.getDesignerInfo(designerId);
    }

    private void loadWorks() {
        // Asks for pages of 10, the same size appendWorks compares against to decide whether
        // another page may exist. page is advanced in appendWorks, not here.
        presenter.getWorks(this.designerId, page, 10);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the edit screen reloads the profile. Because designerInfo
        // is already set, the result goes through the refresh branch of showDesignerInfo.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            loadDesignerInfo();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_dpfl);
        // Views must be bound before anything below touches recyclerView, btnRight, tvTitle or
        // ptrfl.
        ButterKnife.bind(this);


        // Fills presenter; this has to come before loadDesignerInfo, which calls it.
        DaggerDesignerActivityComponent.builder()
                .setModule(new DesignerModule(this))
                .setDataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build()
                .inject(this);

        tvTitle.setText(R.string.designer_introduce);
        // The edit button stays hidden until the loaded profile says it belongs to the current
        // user.
        btnRight.setVisibility(View.INVISIBLE);
        btnRight.setText(R.string.designer_edit);

        designerId = getIntent().getLongExtra(EXTRA_DESIGNER_ID, 0L);

        // The adapter must exist before the first request, because the response calls
        // adapter.setDesignerInfo.
        initRecyclerView();

        subscribeToEvents();

        // This loading indicator is hidden by showDesignerInfo on success or by
        // ShowMessageRunnable on failure.
        showLoading();
        loadDesignerInfo();

        // Pull-to-refresh goes through DesignerRefreshDelegate, which resets page and reloads the
        // profile.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, DesignerRefreshDelegate.create(this));


    }

    /**
     * Holds the profile at index 0 followed by works in one NotProguard list. LoadMoreRVAdapter
     * asks it for content counts, types and holders, and calls loadMore. It reads and writes the
     * outer activity's page and reads its designerInfo.
     */
    private class DesignerContentAdapter extends LoadMoreRVAdapter {

        private static final int VIEW_TYPE_INFO = 0;
        private static final int VIEW_TYPE_WORK = 1;

        /**
         * Null until setDesignerInfo runs; getContentItemCount treats null as empty.
         */
        private List<NotProguard> contents;

        public DesignerContentAdapter(RecyclerView recyclerView, boolean hasEvenTail) {
            super(recyclerView, hasEvenTail);
            // Starts in footer state 2, under which loadMore does nothing, until a page of works
            // sets the state.
            setFooterState(2);
        }

        public void setDesignerInfo(DesignerInfo designerInfo) {
            this.contents = new ArrayList<>();
            this.contents.add(designerInfo);

            notifyDataSetChanged();
        }

        /**
         * Null works only set footer state 2 and leave page unchanged. On page 1 the works go
         * after the profile and the whole list is redrawn; later pages insert only the new range.
         * Example: page 1 returns 10 works, so contents holds 11, page becomes 2 and the footer
         * state 0. A page 2 of 4 works is inserted at 11 for 4 items, page becomes 3 and the
         * footer state 2 stops further loads.
         */
        public void appendWorks(List<Work> works) {
            if (works == null) {
                setFooterState(2);
            } else {
                if (page == 1) {
                    this.contents.addAll(works);
                    notifyDataSetChanged();
                } else {
                    // An empty later page inserts nothing but still advances page and sets footer
                    // state 2.
                    if (works.size() > 0) {
                        int insertStartPosition = this.contents.size();
                        this.contents.addAll(works);
                        this.notifyItemRangeInserted( insertStartPosition,  works.size());
                    }

                }

                page++;
                // a full page means more works may follow
                setFooterState(works.size() >= 10 ? 0 : 2);
            }

        }

        @Override
        public int getContentItemCount() {
            return contents == null ? 0 : contents.size();
        }

        @Override
        public int getContentItemType(int positionInContent) {
            NotProguard item = contents.get(positionInContent);
            // Only a DesignerInfo item is the header; every other content item is treated as a
            // Work.
            return  (item instanceof DesignerInfo) ? VIEW_TYPE_INFO : VIEW_TYPE_WORK;
        }

        @Override
        public void loadMore() {
            // Only state 0, set after a page of at least 10 works, lets scrolling fetch the next
            // page.
            if (getFooterState() == 0) {
                DesignerActivity.this.loadWorks();
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

            // works take one of the two spans, every other item takes both.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // getItemViewType covers the whole adapter, so any type other than
                        // VIEW_TYPE_WORK takes both of the grid's 2 columns.
                        switch (getItemViewType(position)) {
                            case VIEW_TYPE_WORK: {
                                return 1;
                            }
                            default:
                                return 2;
                        }
                    }
                });
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The header binds the activity's designerInfo field rather than contents item 0. That
            // way the follow branch of showDesignerInfo, which changes only the field, is shown
            // after notifyItemChanged(0).
            if (holder instanceof DesignerInfoHolder) {
                ((DesignerInfoHolder)holder).setDesigner(designerInfo);
            } else if (holder instanceof HomeRecWorkHolder) {
                ((HomeRecWorkHolder)holder).bindWork((Work) contents.get(position));
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // A view type other than the two content types gets a null holder.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case VIEW_TYPE_INFO: {
                    holder = new DesignerInfoHolder(parent);
                    break;
                }
                case VIEW_TYPE_WORK: {
                    holder = new HomeRecWorkHolder(parent, 2);
                    break;
                }
            }

            return holder;
        }

    }

}
