/*
 * Builds the shop home screen as one two-column grid list backed by a single shared list of
 * section models. The banner always occupies slot 0, and it starts as an empty placeholder that
 * the adapter hides. Home data then fills the wish-product, shop-list and hot-goods header
 * sections from slot 1 onward, followed by hot goods. Data requests go through the host
 * MainActivity, which calls back into the show methods. Those methods edit `models`, and
 * `updateList` rebuilds the item decoration and notifies the adapter. Pull-to-refresh resets the
 * list, and scrolling to the end pages in more hot goods four at a time.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.view.holder.MallCustomMadeHolder;
import com.galdarix.diy.haierdiy.view.holder.MallHomeGoodHeaderHolder;
import com.galdarix.diy.haierdiy.view.holder.MallHomeGoodHolder;
import com.galdarix.diy.haierdiy.view.holder.MallHomeShopListHolder;
import com.galdarix.diy.haierdiy.view.holder.MallPreSaleHolder;
import com.galdarix.diy.mall.base.IMallModel;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ShoppingHomeProduct;
import com.galdarix.diy.mall.data.model.ShoppingHomeShop;
import com.galdarix.diy.mall.view.HeaderGridSpacingDecoration;
import com.galdarix.diy.mall.view.holder.HomeBannerHolder;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MallFragment extends BaseFragment implements MainContract.ShoppingHomeView {
    private static final String TAG = MallFragment.class.getSimpleName();
    /**
     * Grid column count, used for both the layout manager and the spacing decoration; items whose
     * `fitOneLine` is true are treated as full-width rows by the adapter.
     */
    private static final int SPAN_COUNT = 2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;

    private MallAdapter adapter;
    /**
     * Index in `models` where the first hot good sits, or 0 when the last home data had no
     * hot-product section; `loadMore` uses the 0 case to avoid paging.
     */
    private int hotGoodPosition;
    private int dividerSize;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Shared with `MallAdapter`, which keeps the same reference, so every edit here must be
     * followed by an adapter notify call; slot 0 is always a `BannerModel` once views are set up.
     */
    private List<IMallModel> models = new ArrayList<>();

    /**
     * Next hot-goods page to request; it is reset to 2 on each refresh because the home data
     * itself already carries the first batch of hot goods.
     */
    private int pageIndex = 2;

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.diy);
        iconRes = R.drawable.ic_shopping_car_no;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only asks for data while the banner slot is still the empty placeholder, so returning to
        // an already-loaded screen does not reload it.
        if (isAdded() && !hasBannerData() && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.requestLocalBanner("shopping_home");
            activity.queryShoppingHome();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
    }

    private void setUpViews() {
        // Must run before the adapter is created so that `models.get(0)` exists for
        // `hasBannerData` and `hasBannerItem`.
        addPlaceholderBanner();
        dividerSize = (int) getResources().getDimension(R.dimen.mall_grid_divider_size);
        // `hotGoodPosition` is passed by value, so this decoration keeps the value from creation
        // time; `updateList` replaces it whenever the position may have changed.
        itemDecoration = new HeaderGridSpacingDecoration(hotGoodPosition, dividerSize, SPAN_COUNT);
        recyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MallAdapter(recyclerView, true, models);
        recyclerView.setAdapter(adapter);

        // A refresh empties the list down to a new placeholder banner and resets paging before it
        // requests the remote banner and home data; their callbacks rebuild the sections.
        ptrfl.setRecyclerViewAndRefreshDelegate(recyclerView, (frame) -> {
            models.clear();
            addPlaceholderBanner();
            pageIndex = 2;
            adapter.notifyDataSetChanged();
            MainActivity activity = ((MainActivity) getActivity());
            activity.requestRemoteBanner("shopping_home");
            activity.requestShoppingHomeData();
        });
        // Starts a refresh as soon as the views are ready, so the first load is shown with the
        // pull-to-refresh indicator.
        ptrfl.autoRefresh();
    }

    private void addPlaceholderBanner() {
        models.add(new BannerModel());
    }

    private boolean hasBannerData() {
        // Relies on `models` being non-empty, which `setUpViews` and the refresh delegate ensure
        // by adding the placeholder banner.
        return models.get(0) instanceof BannerModel && ((BannerModel) models.get(0)).size() > 0;
    }

    private void requestMoreHotGoods() {
        if (isAdded() && getActivity() instanceof MainActivity) {
            // Same size the `noMore` check in `showMoreHotGood` compares against; a page shorter
            // than this ends paging.
            int pageSize = 4;
            MainActivity activity = (MainActivity) getActivity();
            activity.requestMoreHotGood(pageIndex, pageSize);
        }
    }

    @Override
    public void showShoppingHomeBanner(List<BannerInfo> banners) {
        // Replaces the placeholder in slot 0, so the adapter starts showing the banner row and
        // stops offsetting positions by one.
        DateUtils.setOrAppend(models, 0, new BannerModel(banners));
        updateList();
    }

    @Override
    public void showShoppingHomeData(JsonPathReader data) {
        if (data != null) {
            addHomeData(data);
            updateList();
        }
    }

    @Override
    public void showMoreHotGood(JsonPathReader reader) {
        if (reader != null) {
            List<HotGood> goods = HotGood.generateHotGoodPage(reader);
            // For example, a page of 3 goods sets `noMore`, so the footer state becomes 2 and
            // `loadMore` stops requesting because it needs footer state 0.
            boolean noMore = goods.size() < 4;
            // Advances even when the page is empty, so the next request asks for the following
            // page.
            pageIndex++;
            if (adapter != null) {
                adapter.setFooterState(noMore ? 2 : 0);
                if (goods.size() > 0) {
                    // New goods go after the current last item, so the inserted range starts at
                    // the old size, less one while the empty placeholder banner is hidden.
                    int after = models.size();
                    addHotGoods(after, goods);
                    adapter.notifyItemRangeInserted(hasBannerData() ? after : after - 1, goods.size());
                }
            }
        } else {
            // A null response restores footer state 0, so the next scroll to the end can retry the
            // same page.
            if (adapter != null) adapter.setFooterState(0);
        }
    }

    private void updateList() {
        // Recreated on every list update because the old decoration still holds the previous
        // `hotGoodPosition`.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new HeaderGridSpacingDecoration(hotGoodPosition, dividerSize, SPAN_COUNT);
        recyclerView.addItemDecoration(itemDecoration);

        if (adapter != null) {
            // Load-more is enabled only when the list ends with a hot good, that is, when a
            // hot-product section exists.
            adapter.setCanLoadMore(models.get(models.size() - 1) instanceof HotGood);
            adapter.notifyDataSetChanged();
            adapter.setFooterState(0);
        }

        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    public void completeRefresh() {
        // Ends the refresh indicator from outside, for example when the host gives up on a
        // request, but only while this fragment is resumed.
        if (isResumed() && ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    private void addHotGoods(int position, List<HotGood> goods) {
        for (HotGood good : goods) {
            // Writes goods into consecutive slots starting at `position`, so a refresh overwrites
            // old entries in place.
            DateUtils.setOrAppend(models, position++, good);
        }
    }

    private void addHomeData(JsonPathReader jsonPathReader) {
        // Sections start at slot 1 because slot 0 is reserved for the banner; each section present
        // takes the next slot.
        int position = 1;
        hotGoodPosition = 0;
        if (jsonPathReader.exists("$.app_shopping_home_wish_product")) {
            List<ShoppingHomeProduct> products = jsonPathReader.readList(
                    "$.app_shopping_home_wish_product.adverInfos",
                    new TypeRef<List<ShoppingHomeProduct>>() {
                    });
            DateUtils.setOrAppend(models, position++, new ProductListModel(products));
        }
        if (jsonPathReader.exists("$.app_shopping_home_shop_list")) {
            List<ShoppingHomeShop> shops = jsonPathReader.readList(
                    "$.app_shopping_home_shop_list.adverInfos",
                    new TypeRef<List<ShoppingHomeShop>>() {
                    });
            DateUtils.setOrAppend(models, position++, new ShopListModel(shops));
        }
        if (jsonPathReader.exists("$.app_shopping_home_hot_product")) {
            DateUtils.setOrAppend(models, position++, new HotGoodHeaderModel());
            // With both the wish-product and shop-list sections present, the header lands at slot
            // 3 and hot goods start at slot 4; with neither present, the header is at 1 and goods
            // start at 2.
            hotGoodPosition = position;
            addHotGoods(hotGoodPosition, HotGood.generateHotGoodData(jsonPathReader));
        }
    }

    /**
     * A product parsed straight from JSON, used both in the initial home data and in later paged
     * results; it is the only model that shares a grid row.
     */
    public static class HotGood extends Product implements NotProguard, IMallModel {
        public static List<HotGood> generateHotGoodData(@NonNull JsonPathReader reader) {
            return reader.readList("$.app_shopping_home_hot_product.adverInfos[*].product",
                    new TypeRef<List<HotGood>>() {
                    });
        }

        public static List<HotGood> generateHotGoodPage(@NonNull JsonPathReader reader) {
            return reader.readList("$.data.result",
                    new TypeRef<List<HotGood>>() {
                    });
        }

        @Override
        public boolean fitOneLine() {
            // False lets two goods sit side by side in the two-column grid, unlike the section
            // models, which return true.
            return false;
        }
    }

    private class MallAdapter extends LoadMoreRVAdapter {
        /**
         * Distinct view-type values for each kind of row; any model that matches none of the
         * section classes falls through to `TYPE_GOOD`.
         */
        private static final int TYPE_BANNER = 0;
        private static final int TYPE_CUSTOM_MADE = 0b01;
        private static final int TYPE_PRE_SALE = 0b10;
        private static final int TYPE_GOOD = 0b100;
        private static final int TYPE_SHOP_LIST = 0b1000;
        private static final int TYPE_GOOD_HEADER = 0b10000;

        private List<IMallModel> items;

        public MallAdapter(RecyclerView recyclerView, boolean canLoadMore, List<IMallModel> items) {
            super(recyclerView, canLoadMore);
            this.items = items;
        }

        private boolean hasBannerItem() {
            return items.get(0) instanceof BannerModel && ((BannerModel) items.get(0)).size() > 0;
        }

        @Override
        public int getContentItemCount() {
            // When the banner is still the empty placeholder, it is left out of the count, so
            // adapter position 0 maps to `items[1]`.
            return hasBannerItem() ? items.size() : items.size() - 1;
        }

        @Override
        public int getContentItemType(int position) {
            // an empty placeholder banner is not shown, so positions start after it
            position = hasBannerItem() ? position : position + 1;
            IMallModel item = items.get(position);
            // For example, with no banner data and items of placeholder, ProductList, ShopList,
            // Header and goods, adapter position 2 maps to slot 3, which gives `TYPE_GOOD_HEADER`.
            return item instanceof CustomMadeModel ? TYPE_CUSTOM_MADE
                    : item instanceof BannerModel ? TYPE_BANNER
                    : item instanceof ProductListModel ? TYPE_PRE_SALE
                    : item instanceof ShopListModel ? TYPE_SHOP_LIST
                    : item instanceof HotGoodHeaderModel ? TYPE_GOOD_HEADER
                    : TYPE_GOOD;
        }

        @Override
        public boolean itemFitOneLine(int position) {
            position = hasBannerItem() ? position : position + 1;
            return items.get(position).fitOneLine();
        }

        @Override
        public void loadMore() {
            // Skips paging during a refresh, after the last page has arrived (footer state not 0),
            // or when there is no hot-goods section.
            if (!ptrfl.isRefreshing() && getFooterState() == 0 && hotGoodPosition > 0) {
                requestMoreHotGoods();
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            position = hasBannerItem() ? position : position + 1;
            // Each branch checks both the holder class and the model class; header and custom-made
            // rows get no data bound here.
            if (holder instanceof HomeBannerHolder && items.get(position) instanceof BannerModel) {
                ((HomeBannerHolder) holder).setBanners((BannerModel) items.get(position));
            } else if (holder instanceof MallPreSaleHolder && items.get(position) instanceof ProductListModel) {
                ((MallPreSaleHolder) holder).setProducts((ProductListModel) items.get(position));
            } else if (holder instanceof MallHomeShopListHolder && items.get(position) instanceof ShopListModel) {
                ((MallHomeShopListHolder) holder).bind((ShopListModel) items.get(position));
            } else if (holder instanceof MallHomeGoodHolder && items.get(position) instanceof HotGood) {
                ((MallHomeGoodHolder) holder).bind((HotGood) items.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_BANNER:
                    holder = new HomeBannerHolder(parent);
                    break;
                case TYPE_CUSTOM_MADE:
                    holder = new MallCustomMadeHolder(parent, null);
                    break;
                case TYPE_PRE_SALE:
                    holder = new MallPreSaleHolder(parent);
                    break;
                case TYPE_SHOP_LIST:
                    holder = new MallHomeShopListHolder(parent);
                    break;
                case TYPE_GOOD:
                    holder = new MallHomeGoodHolder(parent);
                    break;
                case TYPE_GOOD_HEADER:
                    holder = new MallHomeGoodHeaderHolder(parent);
                    break;
            }
            return holder;
        }
    }

    private static class CustomMadeModel implements IMallModel {
        @Override
        public boolean fitOneLine() {
            return true;
        }
    }

    /**
     * Holds the banner list itself; a size of 0 marks the placeholder that the adapter hides.
     */
    private static class BannerModel extends ArrayList<BannerInfo> implements IMallModel {

        public BannerModel() {
            super();
        }

        public BannerModel(@NonNull Collection<? extends BannerInfo> c) {
            super(c);
        }

        @Override
        public boolean fitOneLine() {
            return true;
        }
    }

    private static class ProductListModel extends ArrayList<ShoppingHomeProduct> implements IMallModel {
        public ProductListModel() {
            super();
        }

        public ProductListModel(@NonNull Collection<? extends ShoppingHomeProduct> c) {
            super(c);
        }

        @Override
        public boolean fitOneLine() {
            return true;
        }
    }

    private static class ShopListModel extends ArrayList<ShoppingHomeShop> implements IMallModel {
        public ShopListModel() {
            super();
        }

        public ShopListModel(@NonNull Collection<? extends ShoppingHomeShop> c) {
            super(c);
        }

        @Override
        public boolean fitOneLine() {
            return true;
        }
    }

    private static class HotGoodHeaderModel implements IMallModel {
        @Override
        public boolean fitOneLine() {
            return true;
        }
    }
}
