/*
 * Shows the mall home screen as a two-column grid whose model list keeps a banner slot at index 0
 * and a group-tab slot at index 1, followed by plate rows and product cells. A refresh chains
 * presenter calls: banners, then advert groups, then the recommendation or a group's plate data,
 * then, for a group, paged products. Each callback appends to the shared models list, hands the
 * adapter a copy and ends the pull-to-refresh spinner. selectGroup resets paging and trims the
 * list back to the two header slots before each request. The presenter must be injected in
 * onCreateView before onViewCreated starts the first refresh.
 */
package com.galdarix.diy.mall.ui.mall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.adapter.TabTitleAdapter;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.base.IMallModel;
import com.galdarix.diy.mall.data.model.AdverGroup;
import com.galdarix.diy.mall.data.model.AdverInfos;
import com.galdarix.haierdiy.raphael.data.model.AdverPosition;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.HeaderGridSpacingDecoration;
import com.galdarix.diy.mall.view.holder.AirHomeGoodHolder;
import com.galdarix.diy.mall.view.holder.AirHomePlateHolder;
import com.galdarix.diy.mall.view.holder.AirHomeTabTitleListHolder;
import com.galdarix.diy.mall.view.holder.HomeBannerHolder;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MallFragment extends BaseFragment implements MallFragmentContract.ContainerView {
    public static final String GROUP_ID_KEY = "GROUP_ID";
    private static final String TAG = MallFragment.class.getSimpleName();
    /**
     * Number of models up to and including the product-section title row, passed to the grid
     * decoration; 0 means no product section yet, which keeps loadMore idle.
     */
    private int loadedItemCount = 0;
    /**
     * Next product page to request, starting at 1 and incremented after each page is shown.
     */
    private int pageIndex = 1;
    private List<IMallModel> models = new ArrayList<>();
    /**
     * MallApi.appId marks the recommendation tab at index 0; any other value is a group id.
     */
    private long selectedGroupId = MallApi.appId;
    List<AdverGroup> groups = new ArrayList<>();
    /**
     * Adapter position of the group-tab row, recorded when that row is bound; it is 99 until then,
     * so the sticky tab bar stays hidden near the top.
     */
    private int tabTitlePosition = 99;
    private int firstVisiblePosition;
    private int gridSpacing;
    private RecyclerView.ItemDecoration itemDecoration;
    private int selectedIndex;
    /**
     * Group id from the fragment arguments to preselect once groups arrive; 0 means none, and it
     * is reset to 0 after a match.
     */
    private long pendingGroupId;
    @Inject
    MallPresenter presenter;
    @Inject
    ToastHelper toaster;
    private CompositeSubscription subscriptions;
    private List<AdverGroupData> plateData;
    MallAdapter adapter;
    TabTitleAdapter tabTitleAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.tab_title_bar)
    View tabTitleBar;
    @BindView(R.id.recycler_view1)
    RecyclerView tabRecyclerView;

    /**
     * Paging restarts at page 1 and load-more is disabled so that a scroll during the switch
     * cannot request the old group's next page.
     */
    private void selectGroup(int position) {
        loadedItemCount = 0;
        pageIndex = 1;
        selectedIndex = position;
        adapter.setCanLoadMore(false);
        // 清除所有板块和商品数据
        DateUtils.removeRange(models, 2, models.size() - 2);
        // Index 0 is the recommendation tab, keyed by the app id; every other index requests the
        // plates of the group at that position.
        if (position > 0) {
            selectedGroupId = groups.get(position).getId();
            presenter.requestGroupDataByGroupId(selectedGroupId);
        } else {
            selectedGroupId = MallApi.appId;
            presenter.requestRecommendation(selectedGroupId);
        }
    }

    /**
     * Lists match only when they have the same size and each pair, in order, has equal id, name,
     * shop id, show name and default advert name. For example, [A, B] against [B, A] does not
     * match.
     */
    private boolean isSameGroupList(List<AdverGroup> list, List<AdverGroup> list1) {
        boolean flag = false;
        if (list.size() == list1.size()) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getId().equals(list1.get(i).getId()) ||
                        !list.get(i).getName().equals(list1.get(i).getName()) ||
                        !list.get(i).getShopId().equals(list1.get(i).getShopId()) ||
                        !list.get(i).getShowName().equals(list1.get(i).getShowName()) ||
                        !list.get(i).getDefaultAdverName().equals(list1.get(i).getDefaultAdverName())) {
                    return flag;
                }
            }
            flag = true;
            return flag;
        }
        return flag;
    }

    /**
     * Sets up the horizontal tab list used by the sticky tab bar, with divider spacing from a
     * dimension resource.
     */
    private void setupTabRecycler() {
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.setting_relativeLayout_top);
        tabRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, dimensionPixelSize));
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabTitleAdapter = new TabTitleAdapter();
        tabRecyclerView.setAdapter(tabTitleAdapter);
    }

    /**
     * Runs from the pull-to-refresh delegate. It refills the two header slots with empty lists,
     * then requests banners, whose callback continues the chain.
     */
    final void refreshData() {
        loadedItemCount = 0;
        pageIndex = 1;
        models.clear();
        addHeaderModels();
        presenter.requestBannerByKey(MallApi.channel);
    }

    private void addHeaderModels() {
        models.add(new BannersList());
        models.add(new GroupList());
    }

    private void setupRecycler() {
        // The header slots are added before the adapter exists so that slots 0 and 1 are always
        // present for setOrAppend and removeRange.
        addHeaderModels();
        gridSpacing = (int) getResources().getDimension(R.dimen.air_item_decoration_eight);
        // The decoration is built with loadedItemCount, still 0 here, and is rebuilt in
        // refreshItemDecoration whenever that count changes.
        itemDecoration = new HeaderGridSpacingDecoration(loadedItemCount, gridSpacing, 2);
        recyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new MallFragment.MallAdapter(recyclerView, true);
        adapter.setCanLoadMore(false);
        recyclerView.setAdapter(adapter);
        // 监听滑动事件
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                // GridLayoutManager is a LinearLayoutManager, so this branch runs for the grid;
                // the sticky bar appears once the first visible item is at or past the tab row.
                if (recyclerView1.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    tabTitleBar.setVisibility(firstVisiblePosition >= tabTitlePosition ? View.VISIBLE : View.GONE);
                }
            }
        });
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, MallRefreshDelegate.create(this));
        // autoRefresh calls the refresh delegate, so this triggers the first data load through
        // refreshData.
        ptrfl.autoRefresh();
    }

    private void subscribeEvents() {
        // The bus subscription goes into the composite so onDestroyView ends it together with the
        // presenter's subscriptions.
        manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(MallFilterFunc.create(this))
                .subscribe(GroupProductionsConsumer.create(this)));
    }

    /**
     * The decoration keeps a fixed loadedItemCount, so it is swapped out instead of updated. If
     * the user had scrolled past the tab row, the list jumps back to that row so the newly loaded
     * group is shown from its start.
     */
    private void refreshItemDecoration() {
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new HeaderGridSpacingDecoration(loadedItemCount, gridSpacing, 2);
        recyclerView.addItemDecoration(itemDecoration);
        if (firstVisiblePosition >= tabTitlePosition) {
            recyclerView.getLayoutManager().scrollToPosition(tabTitlePosition);
        }
    }

    // Selects a group tab by its index or by the group id carried in an advert position's url
    void onBusEvent(BusEvent event) {
        // Every tab is deselected first, so only the tab chosen below ends up selected.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelected(false);
        }
        if (event.getContent() instanceof Integer) {
            int position = (Integer) event.getContent();
            groups.get((Integer) event.getContent()).setSelected(true);
            selectGroup(position);
        } else if (event.getContent() instanceof AdverPosition) {
            String url = ((AdverPosition) event.getContent()).getUrl();
            // There is no break, so each group whose id string equals the url is selected, and
            // selectGroup runs for each one.
            for (int index = 0; index < groups.size(); index++) {
                if (String.valueOf(groups.get(index).getId()).equals(url)) {
                    groups.get(index).setSelected(true);
                    selectGroup(index);
                }
            }
        }
        tabTitleAdapter.setGroups(groups);
        tabTitleAdapter.notifyDataSetChanged();
    }

    public void bindPresenter(MallFragmentContract.Presenter presenter) {
    }

    /**
     * The composite is created lazily; once onDestroyView sets it to null, the next call starts a
     * fresh one.
     */
    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    public void handleMessage(String message, boolean finish) {
        // Posts the message handling to the UI thread, because the toast and the refresh layout
        // must be touched there.
        getActivity().runOnUiThread(StringFlagRunnable.create(this, message, finish));
    }

    @Override
    public void handleMessage(Throwable throwable) {
        getActivity().runOnUiThread(ErrorRunnable.create(this, throwable));
    }

    void showMessage(String message, boolean finish) {
        // The toast is long when the message ends the screen and short when it does not.
        toaster.show(message, finish ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // Ending the spinner and resetting the footer to state 0, the only state loadMore accepts,
        // lets the user retry after a message.
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
        if (adapter != null) {
            adapter.setFooterState(0);
        }
    }

    /**
     * The throwable becomes a readable message and goes through handleMessage, so it is shown on
     * the UI thread as a short toast.
     */
    void showError(Throwable throwable) {
        handleMessage(ErrorHelper.getErrorMessage(getContext(), throwable), false);
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return applySchedulers(observable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing GROUP_ID argument leaves pendingGroupId at 0, which means there is no
        // preselection.
        if (this.getArguments() != null) {
            pendingGroupId = this.getArguments().getLong(GROUP_ID_KEY, 0L);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v  = inflater.inflate(R.layout.layout_recycler_view, container, false);
        // Injection happens before the views are bound, so presenter and toaster are set by
        // the time onViewCreated triggers the first refresh.
        DaggerMallFragmentComponent.builder()
                .setModule(new MallFragmentModule(this))
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build()
                .inject(this);
        unbinder = ButterKnife.bind(this, v);
        // Subscribing after ButterKnife binds the views means bus events never reach a fragment
        // with unbound views.
        subscribeEvents();
        return v;
    }

    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            // Unsubscribing here also ends the bus subscription, which onCreateView makes again
            // when the view is recreated.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls start on every resume, not only the first.
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupRecycler ends with autoRefresh, which uses the presenter, so injection in
        // onCreateView must already have happened.
        setupRecycler();
        setupTabRecycler();
    }

    /**
     * The presenter comes from injection, so the presenter passed in here is ignored.
     */
    @Override
    public void setPresenter(MallFragmentContract.Presenter presenter) {
        this.bindPresenter(presenter);
    }

    @Override
    public void showAdverGroup(List<AdverGroup> adverGroups) {
        // A change counts only when an earlier non-empty list differs, so the first load gives
        // false. For example, previous ids [A, B] and new ids [A, C] give true, which forces tab 0
        // below.
        boolean needRefresh = groups.size() != 0 && !isSameGroupList(groups, adverGroups);
        groups = adverGroups;
        // With no groups, only the header slots are shown and the refresh ends here; there is no
        // plate or product request.
        if (adverGroups.size() == 0) {
            if (ptrfl.isRefreshing()) {
                ptrfl.refreshComplete();
            }
            adapter.setModels(models);
        } else {
            // Slot 1 holds the group list that the tab-title row renders.
            DateUtils.setOrAppend(models, 1, new GroupList(adverGroups));
            tabTitleAdapter.setGroups(adverGroups);
            tabTitleAdapter.notifyDataSetChanged();
            if (pendingGroupId > 0) {
                int index = 0;
                for (AdverGroup group : adverGroups) {
                    // Index 0 matches only when the pending id is the app id, meaning the
                    // recommendation tab; later indexes match on group id. For example, pending 42
                    // with ids [x, 17, 42] gives selectedIndex 2.
                    if ((index > 0 && group.getId().longValue() == pendingGroupId)
                            || (index == 0 && pendingGroupId == MallApi.appId)) {
                        selectedGroupId = pendingGroupId;
                        selectedIndex = index;
                        pendingGroupId = 0;
                        break;
                    }
                    ++index;
                }
            }

            // Falls back to tab 0 when the recommendation tab is current or the group list
            // changed; otherwise it reselects the previous index so a refresh keeps the user's
            // tab.
            if (selectedGroupId == MallApi.appId || needRefresh) {
                groups.get(0).setSelected(true);
                selectGroup(0);
            } else {
                groups.get(selectedIndex).setSelected(true);
                selectGroup(selectedIndex);
            }
        }
    }

    @Override
    public void showGroupPlateData(JsonPathReader response) {
        // A null response shows the empty text and renders just the models already held.
        if (response == null) {
            tvNoContent.setVisibility(View.VISIBLE);
            if (ptrfl.isRefreshing()) {
                ptrfl.refreshComplete();
            }
            adapter.setModels(models);
        } else {
            TypeRef<List<AdverGroupData>> typeRef = new TypeRef<List<AdverGroupData>>() {
            };
            plateData = new ArrayList();
            // Plates are read from the $.data.adverPositionData path, which replaces the empty
            // list created on the line above.
            plateData = response.read("$.data.adverPositionData", typeRef);
            if (plateData.size() > 0) {
                // Each plate's position is flagged to show before the plates are appended after
                // the header slots.
                for (int i = 0; i < plateData.size(); i++) {
                    plateData.get(i).getAdverPosition().setAdverShow(true);
                }
                models.addAll(plateData);
                tvNoContent.setVisibility(View.GONE);
            } else if (plateData.size() == 0 && selectedGroupId == MallApi.appId) {
                tvNoContent.setVisibility(View.VISIBLE);
            }

            refreshItemDecoration();
            // A group tab continues with its first product page, and that callback ends the
            // refresh; the recommendation tab renders and finishes here.
            if (selectedGroupId != MallApi.appId) {
                presenter.requestGroupProductsByGroupId(selectedGroupId, pageIndex);
            } else {
                if (ptrfl.isRefreshing()) {
                    ptrfl.refreshComplete();
                }
                adapter.setModels(models);
            }
        }
    }

    /**
     * Plate row model pairing an advert position with its advert infos; it fills a whole grid
     * line.
     */
    public class AdverGroupData implements NotProguard, IMallModel {
        private List<AdverInfos> adverInfos;
        private AdverPosition adverPosition;

        public AdverGroupData() {
        }

        public AdverGroupData(AdverPosition adverPosition, List<AdverInfos> adverInfos) {
            this.adverPosition = adverPosition;
            this.adverInfos = adverInfos;
        }

        @Override
        public boolean fitOneLine() {
            return true;
        }

        public List<AdverInfos> getAdverInfos() {
            return adverInfos;
        }

        public AdverPosition getAdverPosition() {
            return adverPosition;
        }

        public void setAdverInfos(List<AdverInfos> adverInfos) {
            this.adverInfos = adverInfos;
        }

        public void setAdverPosition(AdverPosition adverPosition) {
            this.adverPosition = adverPosition;
        }
    }

    @Override
    public void showGroupProductionsData(JsonPathReader response) {
        // Responses are dropped while the recommendation tab is selected, so a product page
        // arriving after a switch to tab 0 adds nothing.
        if (selectedGroupId != MallApi.appId && response != null) {
            List<GroupProduct> tempList = response.read("$.data.result", new TypeRef<List<GroupProduct>>() {});
            // On the first page with results, a title row named after the group's default advert
            // name is appended. loadedItemCount then marks where products start, and load-more is
            // enabled.
            if (pageIndex == 1 && tempList.size() > 0) {
                tvNoContent.setVisibility(View.GONE);

                AdverGroupData adverGroupData = new AdverGroupData();
                adverGroupData.setAdverPosition(new AdverPosition());
                adverGroupData.getAdverPosition().setShowName(groups.get(selectedIndex).getDefaultAdverName());
                adverGroupData.getAdverPosition().setMoreInfo("");
                models.add(adverGroupData);
                loadedItemCount = models.size();
                adapter.setCanLoadMore(true);
                refreshItemDecoration();
            }
            // A first page with no products and no plates trims the list back to the header slots
            // and shows the empty text.
            if (pageIndex == 1 && tempList.size() == 0 && plateData.size() == 0) {
                DateUtils.removeRange(models, 2, models.size() - 2);
                if (ptrfl.isRefreshing()) {
                    ptrfl.refreshComplete();
                }
                adapter.setModels(models);
                tvNoContent.setVisibility(View.VISIBLE);
            } else {
                int size = models.size();
                models.addAll(tempList);
                if (ptrfl.isRefreshing()) {
                    ptrfl.refreshComplete();
                }
                // A page of fewer than 10 items is taken as the last page.
                boolean fewResult = tempList.size() < 10;

                if (pageIndex == 1 && fewResult) {
                    // 如果第一次刷新时返回的结果太少，则预设footer的状态为“已显示全部”
                    adapter.setFooterState(2);
                    adapter.setModels(models);
                } else if (pageIndex > 1) {
                    adapter.setFooterState(fewResult ? 2 : 0);
                    adapter.setModels(models);
                } else {
                    adapter.setFooterState(0);
                    adapter.setModels(models);
                }
                // Incremented after every appended page, so the next loadMore asks for the
                // following page.
                pageIndex++;

            }
        }

    }

    @Override
    public void showShoppingHomeBanner(List<BannerInfo> banners) {
        // Slot 0 is filled with the banners, then the chain moves on to the advert groups.
        DateUtils.setOrAppend(models, 0, new BannersList(banners));
        presenter.requestAdverGroup(MallApi.appId);
    }

    /**
     * Product cell model; unlike header and plate rows it reports false for fitOneLine.
     */
    public class GroupProduct extends Product implements IMallModel {
        @Override
        public boolean fitOneLine() {
            return false;
        }
    }

    /**
     * The grid adapter keeps its own copy of the models, so the fragment's list changes show only
     * after the next setModels call.
     */
    private class MallAdapter extends LoadMoreRVAdapter {
        private static final int TYPE_BANNER = 0;
        private static final int TYPE_PLATE = 1;
        private static final int TYPE_GOOD = 2;
        private static final int TYPE_TAB_TITLE = 3;

        private List<IMallModel> models;

        public MallAdapter(RecyclerView recyclerView, boolean showHeader) {
            super(recyclerView, showHeader);
        }

        public void setModels(List<IMallModel> models) {
            // The list is copied, so later additions by the fragment do not reach the adapter
            // until the next call.
            this.models = new ArrayList(models);
            this.notifyDataSetChanged();
        }

        @Override
        public int getContentItemCount() {
            return models == null ? 0 : models.size();
        }

        @Override
        public int getContentItemType(int position) {
            // Any model that is not a banner list, group list or plate row is drawn as a goods
            // cell.
            IMallModel model = models.get(position);
            if (model instanceof BannersList) {
                return TYPE_BANNER;
            } else if (model instanceof GroupList) {
                return TYPE_TAB_TITLE;
            } else if (model instanceof AdverGroupData) {
                return TYPE_PLATE;
            } else {
                return TYPE_GOOD;
            }
        }

        @Override
        public boolean itemFitOneLine(int position) {
            return models.get(position).fitOneLine();
        }

        @Override
        public void loadMore() {
            // 推荐列表没有分页功能
            if (!ptrfl.isRefreshing() && selectedGroupId != MallApi.appId
                    && getFooterState() == 0 && loadedItemCount > 0) {
                presenter.requestGroupProductsByGroupId(selectedGroupId, pageIndex);
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch checks both the holder type and the model type, so a mismatched pair is
            // left unbound.
            if (holder instanceof HomeBannerHolder && models.get(position) instanceof BannersList) {
                ((HomeBannerHolder) holder).setBanners((BannersList) models.get(position));
            } else if (holder instanceof AirHomePlateHolder && models.get(position) instanceof AdverGroupData) {
                ((AirHomePlateHolder) holder).bind((AdverGroupData) models.get(position));
            } else if (holder instanceof AirHomeTabTitleListHolder && models.get(position) instanceof GroupList) {
                // Records where the tab row sits so the scroll listener knows when to show the
                // sticky tab bar.
                tabTitlePosition = position;
                ((AirHomeTabTitleListHolder) holder).setAdverGroups((GroupList) models.get(position));
            } else if (holder instanceof AirHomeGoodHolder && models.get(position) instanceof GroupProduct) {
                ((AirHomeGoodHolder) holder).bindProduct((GroupProduct) models.get(position));
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // An unknown view type returns null.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_BANNER:
                    holder = new HomeBannerHolder(parent);
                    break;
                case TYPE_PLATE:
                    holder = new AirHomePlateHolder(parent);
                    break;
                case TYPE_GOOD:
                    holder = new AirHomeGoodHolder(parent);
                    break;
                case TYPE_TAB_TITLE:
                    holder = new AirHomeTabTitleListHolder(parent);
                    break;
                default:
                    break;
            }
            return holder;
        }
    }

    /**
     * List model for slot 1; the empty constructor fills the slot until the groups arrive.
     */
    private static class GroupList
            extends ArrayList<AdverGroup>
            implements NotProguard, IMallModel {
        @Override
        public boolean fitOneLine() {
            return true;
        }

        public GroupList() {
        }

        public GroupList(@NonNull Collection<? extends AdverGroup> collection) {
            super(collection);
        }
    }

    /**
     * List model for slot 0; the empty constructor fills the slot until the banners arrive.
     */
    private static class BannersList
            extends ArrayList<BannerInfo>
            implements NotProguard, IMallModel {
        @Override
        public boolean fitOneLine() {
            return true;
        }

        public BannersList() {
        }

        public BannersList(@NonNull Collection<? extends BannerInfo> collection) {
            super(collection);
        }
    }
}
