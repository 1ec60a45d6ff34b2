/*
 * Shows a paged list of groups with pull-to-refresh and load-more. Each refresh requests page 1
 * and installs a new PagedGroupAdapter wrapped in an EmptyHintAdapter, which shows a no-group
 * hint. Load-more appends the next page to that adapter. Until a refresh has created the adapter,
 * load-more only stops its spinner.
 */
package com.calbedor.trscosmosdk.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.Component;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.DataCallback;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.dto.GroupInfo;
import com.calbedor.trscosmosdk.data.dto.PagedList;
import com.calbedor.trscosmosdk.data.dto.Result;
import com.calbedor.trscosmosdk.ui.adapter.EmptyHintAdapter;
import com.calbedor.trscosmosdk.ui.adapter.PagedGroupAdapter;

public class CosmoGroupListActivity extends BaseActivity2 implements OnRefreshLoadmoreListener {


    private RefreshLayout refreshLayout;
    private RecyclerView groupList;
    /**
     * Null until the first successful refresh, which is why load-more checks it before use.
     */
    private PagedGroupAdapter groupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        groupList = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // The refresh listener is registered first, so this automatic refresh reaches onRefresh
        // and loads page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadmoreListener(this);
        groupList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onLoadmore(final RefreshLayout layout) {
        if (groupAdapter != null && !groupAdapter.hasMore()) {
            // The next page is the adapter's getTotal() + 1, so a getTotal() of 2 requests page 3.
            int nextPage = groupAdapter.getTotal() + 1;
            sdk.queryGroupList(nextPage,
                    new DataCallback<Result<PagedList<GroupInfo>>>() {
                        @Override
                        public void onError(ApiException e) {
                            // Both callbacks finish load-more, so the spinner is not left running.
                            layout.finishLoadmore();
                        }

                        @Override
                        public void onSuccess(@NonNull Result<PagedList<GroupInfo>> result) {
                            layout.finishLoadmore();
                            groupAdapter.appendPage(result.getData(), true);
                        }
                    });
        } else {
            layout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout layout) {
        sdk.queryGroupList(1,
                new DataCallback<Result<PagedList<GroupInfo>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error ends the spinner and shows the error text, and any current
                        // adapter stays in place.
                        layout.finishRefresh();
                        Toast.makeText(CosmoGroupListActivity.this, e.getErrorMessage(CosmoGroupListActivity.this), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(@NonNull Result<PagedList<GroupInfo>> result) {
                        layout.finishRefresh();
                        // Each successful refresh builds a new adapter, which discards pages
                        // appended by earlier load-more calls.
                        groupAdapter = new PagedGroupAdapter(result.getData(),
                                (ImageLoadComponent) sdk.getComponent(Component.Name.IMAGE_LOADER));
                        EmptyHintAdapter wrapperAdapter = new EmptyHintAdapter(groupAdapter,
                                getString(R.string.prompt_no_any_group));
                        groupList.setAdapter(wrapperAdapter);
                    }
                });
    }
}
