/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. loadDetails
 * requests page currentPage with ten items per page. The response handler passes the $.data.result
 * list to PointsDetailAdapter.updateDetails, which replaces or appends rows, advances currentPage
 * and sets the footer state. Refreshing resets currentPage to 1 before loading. Reaching the
 * footer calls loadMore, which loads again only while the footer state is 0.
 */
package com.galdarix.diy.haierdiy.ui.integral;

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
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.data.PointsDetailTasks;
import com.galdarix.diy.haierdiy.view.holder.IntegralDetailTaskHolder;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class IntegralDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, IntegralDetailActivity.class);
    }

    @Inject
    MallDataRepository integralRepository;

    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    @BindView(R.id.btn_right)
    Button btnRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private PointsDetailAdapter taskAdapter;

    private ToastHelper toaster;

    /**
     * Page number of the next request. It starts at 1, is reset to 1 by refresh, and goes up only
     * after a successful response, so a failed request is retried for the same page.
     */
    private int currentPage = 1;

    /**
     * Raised by each refresh; a response from a request started before the latest refresh is
     * dropped.
     */
    private int requestGeneration;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_dpfl_app);
        IntegralDetailActivityComponent component = IntegralDetailActivityComponentImpl.builder()
                .dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build();
        component.inject(this);
        ButterKnife.bind(this);
        toaster = new ToastHelper(this);

        btnRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.my_hai_bei);

        setupRecyclerView();

        showLoading();

        loadDetails();

        // Refresh puts the page back to 1 first, so updateDetails replaces the list instead of
        // appending to it.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, ptrFrameLayout-> {
            currentPage = 1;
            requestGeneration++;
            loadDetails();
        });
    }

    private void loadDetails(){
        final int generation = requestGeneration;
        addSubscription(integralRepository
                .loadUserRewardPointsPage(currentPage, 10, 11L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response->{
                    if (generation != requestGeneration) return;
                    hideLoading();
                    List<PointsDetailTasks> temp = response.read("$.data.result", new TypeRef<List<PointsDetailTasks>>() {
                    });
                    taskAdapter.updateDetails(temp);
                }, e->{
                    // On error the page number and footer state stay unchanged.
                    if (generation != requestGeneration) return;
                    hideLoading();
                    toaster.showLong(e.getMessage());
                }));
    }

    private void setupRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        int dimen = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());

        recyclerView.addItemDecoration(
                new DividerItemDecoration(this, 1, dimen));
        // Built before loadDetails is first called, so the response handler always has an adapter
        // to update.
        taskAdapter = new PointsDetailAdapter(recyclerView, true);
        recyclerView.setAdapter(taskAdapter);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @Override
    protected void setupToolbar() {
        toolbar.setContentInsetsRelative(0,0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    public class PointsDetailAdapter extends LoadMoreRVAdapter {
        private List<PointsDetailTasks> details;

        public PointsDetailAdapter(RecyclerView recyclerView, boolean isLoadDisabled) {
            super(recyclerView, isLoadDisabled);
        }

        public void updateDetails(List<PointsDetailTasks> details){
            // Page 1 takes the received list as the whole content and redraws everything; later
            // pages append and announce only the new range.
            if(currentPage == 1){
                this.details = new ArrayList<>();
                this.details = details;
                notifyDataSetChanged();
            } else {
                if(details.size()>0){
                    // Example: with 10 rows shown and 4 received, rows 10 to 13 are inserted.
                    int lastPos = this.details.size();
                    this.details.addAll(details);
                    notifyItemRangeInserted(lastPos, details.size());
                }
            }
            // Advanced even when a later page comes back empty, so the next request asks for the
            // page after it.
            currentPage++;
            // a short page means there is nothing more to load
            setFooterState(details.size()<10? 2 : 0);
        }


        @Override
        public int getContentItemCount() {
            // A null list, as before the first response, counts as no content rows.
            return details == null ? 0 : details.size();
        }

        @Override
        public int getContentItemType(int position) {
            // Every content row uses the same type, 0, and therefore the same holder.
            return 0;
        }

        @Override
        public void loadMore() {
            // Only footer state 0 loads another page. Example: pages of 10 and then 4 rows leave
            // state 2 after the second page, and no more pages load until a refresh brings a full
            // first page again.
            if(getFooterState() == 0)
            loadDetails();
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof IntegralDetailTaskHolder) {
                ((IntegralDetailTaskHolder) holder).bind(details.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new IntegralDetailTaskHolder(parent);
        }

    }
}
