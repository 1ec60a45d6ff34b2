/*
 * Shows the SDK home screen: home data plus recommended topics in a RecyclerView inside a
 * pull-to-refresh layout. A refresh, started automatically on first display, fetches the home
 * data. bindTopic stores that data, builds a new IndexAdapter and asks for the next recommendation
 * page. Further pages are appended when the user pulls up to load more. The bound HomeData is
 * written to saved state, so a recreated fragment rebinds it instead of refreshing. Carousel
 * clicks are first offered to the host as an OPEN_LINK event and fall back to a web browser.
 */
package com.calbedor.trscosmosdk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.component.Component;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.CosmoTopicImpl;
import com.calbedor.trscosmosdk.data.DataCallback;
import com.calbedor.trscosmosdk.data.dto.Result;
import com.calbedor.trscosmosdk.data.dto.HomeData;
import com.calbedor.trscosmosdk.data.dto.PagedList;
import com.calbedor.trscosmosdk.data.dto.TopicItem;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.ui.adapter.CarouselAdapter;
import com.calbedor.trscosmosdk.ui.adapter.IndexAdapter;
import com.calbedor.trscosmosdk.ui.BaseFragment2;

import java.util.HashMap;
import java.util.Map;

/**
 * TopicSdk主界面
 */
public class CosmoTopicMainFragment extends BaseFragment2 implements OnLoadmoreListener, OnRefreshListener, CarouselAdapter.OnItemClickListener {
    private CosmoTopicImpl dataClient;
    private RecyclerView recyclerView;
    //当前绑定的数据
    private HomeData topic;
    //主界面适配器
    private IndexAdapter adapter;

    /**
     * Every request path must finish the matching refresh or load-more indicator, otherwise the
     * spinner stays visible.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * 绑定topic
     *
     * @param topic topic实例
     */
    private void bindTopic(HomeData topic) {
        // A new adapter is created on every bind, so pages appended to the previous adapter are
        // dropped and paging continues from whatever count the new adapter reports.
        this.topic = topic;
        ImageLoadComponent imageLoader= (ImageLoadComponent)dataClient.getComponent(Component.Name.IMAGE_LOADER);
        adapter = new IndexAdapter(getContext(), topic,imageLoader, this);
        recyclerView.setAdapter(adapter);
        loadNextPage();
    }

    private void loadNextPage() {
        // The meaning of hasMore is inverted here: when it is true, no request is sent and only
        // refreshLayout.finishLoadmore() is called.
        if (adapter == null || adapter.hasMore()) {
            refreshLayout.finishLoadmore();
        } else {
            // Numbering follows the adapter's loaded count: with getLoadedCount() returning 2,
            // page 3 is requested.
            int pageToLoad = adapter.getLoadedCount() + 1;
            dataClient.getRecommendList(pageToLoad, new DataCallback<Result<PagedList<TopicItem>>>() {
                @Override
                public void onError(ApiException e) {
                    e.printStackTrace();
                    refreshLayout.finishLoadmore();
                }

                @Override
                public void onSuccess(@NonNull Result<PagedList<TopicItem>> result) {
                    // Both success and error paths call refreshLayout.finishLoadmore().
                    adapter.appendRecommendPage(result.getData());
                    refreshLayout.finishLoadmore();
                }
            });
        }
    }

    @Keep
    public static CosmoTopicMainFragment newInstance() {
        Bundle args = new Bundle();
        CosmoTopicMainFragment fragment = new CosmoTopicMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The SDK client comes from the base class and must be set before any refresh or bindTopic
        // call uses it.
        dataClient = getSdk();
        recyclerView = rootView.findViewById(R.id.contentRcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        // Saved state is read under the same key that onSaveInstanceState writes. If nothing had
        // been bound before the save, the stored value is null and the screen refreshes instead.
        if (savedInstanceState != null) {
            HomeData restored = savedInstanceState.getParcelable(HomeData.class.getSimpleName());
            if (restored != null) {
                bindTopic(restored);
                return;
            }
        }
        // autoRefresh shows the refresh header and triggers onRefresh, which loads the home data.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemClick(String url) {
        //活动点击事件回调
        Map<String, Object> args = new HashMap<>();
        args.put(Constants.URL, url);
        boolean dispatched = dataClient.onEvent(getContext(), UIPage.TOPIC_MAIN, EventType.OPEN_LINK,
                "Lunbo", args);
        // When onEvent returns false, meaning the host did not take the event, the link is opened
        // with CommonUtils.openWebBrowser.
        if (!dispatched) {
            CommonUtils.openWebBrowser(getContext(), "", url);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //加载更多相关活动
        loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新数据
        dataClient.getIndexInfo(new DataCallback<Result<HomeData>>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                // The callback parameter shadows the field, so the field is reached through the
                // outer instance. Both paths finish the refresh before handling the result.
                CosmoTopicMainFragment.this.refreshLayout.finishRefresh();
                String msg = e.getErrorMessage(getContext());
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(@NonNull Result<HomeData> result) {
                CosmoTopicMainFragment.this.refreshLayout.finishRefresh();
                // Binding also starts loading the first recommendation page.
                bindTopic(result.getData());
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // topic is null until the first successful refresh; a stored null is handled by initView
        // on restore.
        outState.putParcelable(HomeData.class.getSimpleName(), topic);
    }
}
