/*
 * Shows a two-column, paged grid of products with keyword search, a three-tab sort and filter bar,
 * and a cart button, driving GoodsListPresenter and receiving its results through the
 * ContainerView callbacks. onCreate builds the Dagger component, wires the listeners and then
 * loads product types and page 1. Every query change resets page to 1 and calls loadProducts,
 * which sends the current keyword, spec, shop, model, sort and order state to the presenter.
 * showProducts hands results to the inner adapter, which replaces or appends them depending on
 * page and then advances page. The static methods below hold the bodies behind the tab, popup,
 * editor, bus and message paths.
 */
package com.galdarix.diy.mall.ui.goodslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.model.ProductType;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.mall.view.GoodsListFilterDialog;
import com.galdarix.diy.mall.view.GoodsListSortPopup;
import com.galdarix.diy.mall.view.GridSpacingDecoration;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.GoodsListHolder;
import com.galdarix.diy.view.LoadMoreRVAdapter;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class GoodsListActivity extends BaseActivity implements GoodsListContract.ContainerView {

    /**
     * Lazy, so the dialog is created only on the first get(); loadProducts shows it for page 1,
     * and showProducts and showMessage dismiss it.
     */
    @Inject
    Lazy<LoadingDialog> loadingDialog;
    /**
     * Used here only to show toasts in showMessage, long for a success result and short otherwise.
     */
    @Inject
    ToastHelper toaster;

    /**
     * Intent extra keys read back in initData; a missing extra falls back to 0 or null.
     */
    private static final String SHOP_ID_EXTRA = "SHOP_ID";
    private static final String MODEL_EXTRA = "MODEL";
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_no_content)
    TextView tvNoContent;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;

    @Inject
    GoodsListPresenter presenter;

    GoodsListSortPopup sortPopup;
    GoodsListFilterDialog filterDialog;
    /**
     * True while the first tab is the active sort; another tap on it then opens the sort popup
     * instead of reloading.
     */
    boolean comprehensiveSelected = true;
    /**
     * Direction the next price-tab tap applies: false means the next tap sorts ascending, after
     * which the flag flips.
     */
    boolean priceDescending = false;

    /**
     * 综合标签在屏幕上的位置 {0:left, 1:top, 2:right, 3:bottom}
     */
    int[] screenBounds;
    /**
     * Built once per activity; the tab listener is shared by all three tab containers, which tell
     * themselves apart by their tags.
     */
    private GoodsListSortPopup.OnSortChangedListener sortChangedListener = SortChangedListener.create(this);
    private View.OnClickListener tabClickListener = ViewClickListener.create(this);
    /**
     * Set only by a non-empty IME search, so it stays null until then and a later blank search
     * keeps the previous keyword.
     */
    String keyword;
    /**
     * Spec id received as a Long BusEvent; 0 means none and is restored when a filter condition
     * carries neither a selected model nor a position.
     */
    long productSpecId;

    /**
     * 型号
     */
    String model;

    /**
     * 筛选时选中的型号
     */
    String selectedModel;
    /**
     * 店铺ID
     */
    private long shopId;
    /**
     * Next page to request, counted from 1; reset to 1 on every query change and advanced by the
     * adapter after each result.
     */
    int page = 1;
    /**
     * Sort key for the first tab, one of all, new or hot; tapping the price tab forces it back to
     * all.
     */
    String sortType = "all";
    /**
     * Null unless the price tab is active, when it holds price_asc or price_desc.
     */
    String orderBy = null;
    private GoodsListAdapter adapter;

    public static Intent newIntent(Context context) {
        return newIntent(context, 0L, null);
    }

    /**
     * Extras are written only for a positive shopId and a non-empty model, so newIntent(context)
     * yields a bare intent and initData reads 0 and null.
     */
    public static Intent newIntent(Context context, long shopId, String model) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        if (shopId > 0L) {
            intent.putExtra(SHOP_ID_EXTRA, shopId);
        }
        if (!TextUtils.isEmpty(model)) {
            intent.putExtra(MODEL_EXTRA, model);
        }
        return intent;
    }

    @Override
    protected void initToolbar() {
        // Zeroes the toolbar's content insets so the inflated back-and-search layout can span the
        // full width.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_search_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Binding must precede the setup calls below, which all use the bound views.
        ButterKnife.bind(this);

        // Builds the per-activity component from this activity's module and the shared
        // data-manager component; presenter, loadingDialog and toaster stay null until
        // inject runs.
        GoodsListActivityComponentImpl.builder()
                .setModule(new GoodsListModule(this))
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build()
                .inject(this);

        tvSearch.setOnEditorActionListener(EditorActionListener.create(this));
        tabLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        // The popup must exist before any tab click, because the first-tab handler calls
        // showAsDropDown on it and the price tab calls reset.
        sortPopup = new GoodsListSortPopup(this, sortChangedListener);
        sortPopup.setOnDismissListener(PopupDismissListener.create(this));
        setupTabs();
        subscribeBusEvents();
        setupRecyclerView();
        // initData runs last because it needs the injected presenter and the adapter created by
        // setupRecyclerView, which showProducts uses.
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        shopId = intent.getLongExtra(SHOP_ID_EXTRA, 0L);
        model = intent.getStringExtra(MODEL_EXTRA);
        // Built once model is known; getProductSpec and getProductTypes skip their update while
        // the dialog is still null.
        filterDialog = new GoodsListFilterDialog(this, model);
        presenter.getProductTypes();
        loadProducts();
    }

    private void subscribeBusEvents() {
        // Incoming events pass a filter built from this activity before reaching the handler, and
        // the subscription goes to addSubscription together with the activity's other
        // subscriptions.
        manageSubscription(
                EventBus.getInstance().toObservable(BusEvent.class)
                        .filter(TypesResultMapper.create(this))
                        .subscribe(SpecResultHandler.create(this))
        );
    }

    private View createTabView(int position, String title, int iconResId) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_icon, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tab);
        textView.setText(title);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        imageView.setImageResource(iconResId);
        View divViewLeft = view.findViewById(R.id.view_left);
        View divViewRight = view.findViewById(R.id.view_right);
        // Position 0 drops its left divider and starts red with left padding as the selected tab;
        // position 2 drops its right divider; position 1 keeps both.
        switch (position) {
            case 0:
                divViewLeft.setVisibility(View.GONE);
                textView.setPadding(getResources().getDimensionPixelSize(R.dimen.card_padding), 0, 0, 0);
                textView.setTextColor(getResources().getColor(R.color.text_red));
                break;
            case 1:
                break;
            case 2:
                divViewRight.setVisibility(View.GONE);
                imageView.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.product_comment_divider_size), 0);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * 排序方式改变
     */
    private void onSortChanged(int sortIndex) {
        ((ImageView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_icon))
                .setImageResource(R.drawable.ic_comprehensive_red_down);
        // 为 5 时只恢复图标
        if (sortIndex != 5) {
            // An index other than 0, 1 or 2 (and not 5) keeps the previous sortType but resets the
            // title to comprehensive and still reloads page 1.
            int titleResId = R.string.comprehensive;
            switch (sortIndex) {
                case 0:
                    titleResId = R.string.comprehensive;
                    sortType = "all";
                    break;
                case 1:
                    titleResId = R.string.newest;
                    sortType = "new";
                    break;
                case 2:
                    titleResId = R.string.hottest;
                    sortType = "hot";
                    break;
                default:
                    break;
            }
            TextView textView = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab);
            textView.setTextColor(getResources().getColor(R.color.text_red));
            textView.setText(titleResId);
            // Any sort change restarts from page 1, so updateProducts replaces the list instead of
            // appending to it.
            page = 1;
            loadProducts();
        }
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab().setCustomView(
                createTabView(0, getString(R.string.comprehensive), R.drawable.ic_comprehensive_red_down)), true);
        tabLayout.addTab(tabLayout.newTab().setCustomView(
                createTabView(1, getString(R.string.price), R.drawable.ic_price_normal)), false);
        tabLayout.addTab(tabLayout.newTab().setCustomView(
                createTabView(2, getString(R.string.filter), R.drawable.ic_filter)), false);
        // Listeners go on the parent of each custom view, tagged 0 to 2, so onTabClicked reads the
        // tapped position from the tag.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);
            parent.setOnClickListener(tabClickListener);
        }
    }

    private void setupRecyclerView() {
        // 添加分割线
        int gap = (int) getResources().getDimension(R.dimen.mall_grid_divider_size);
        // The spacing decoration and the layout manager both use two columns; they must agree for
        // the gaps to line up.
        GridSpacingDecoration decoration = new GridSpacingDecoration(gap, 2);
        recyclerView.addItemDecoration(decoration);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsListAdapter(recyclerView, true);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.ibtn_right)
    void gotoShoppingCart() {
        // Without a login the user sees a failure message and, if a login delegate is registered,
        // its login flow; the cart opens only for a logged-in user.
        if (!UserUtil.isUserLogin()) {
            handleMessage(getString(R.string.please_login_firstly), false);
            if (MallApi.getInstance().getUserLoginDelegate() != null) {
                MallApi.getInstance().getUserLoginDelegate().loginUser(this);
            }
            return;
        }
        startActivity(ShoppingCartActivity.newIntent(this));
    }

    @OnClick(R.id.tv_search)
    void gotoSearch() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the sort popup is open, the next touch-down closes it; if that touch lands inside
        // the first tab's recorded bounds it is consumed, so the same tap does not reach the tab's
        // click handler.
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && sortPopup != null && sortPopup.isShowing()) {
            // screenBounds is filled only on the first tap of tab 0, so before that the touch
            // passes through and the popup is left open.
            if (screenBounds == null) {
                return super.dispatchTouchEvent(ev);
            }
            sortPopup.dismiss();
            float x = ev.getRawX();
            float y = ev.getRawY();
            // The comparisons are strict: with bounds {0,200,360,296}, a tap at (10,250) is
            // consumed but a tap at (0,250) passes through because x is not greater than 0.
            if (x > screenBounds[0] && y > screenBounds[1]
                    && x < screenBounds[2] && y < screenBounds[3]) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setPresenter(GoodsListContract.Presenter presenter) {

    }

    /**
     * 加载商品列表
     */
    final void loadProducts() {
        // Only a first-page load shows the blocking dialog; later pages are requested from the
        // adapter's loadMore without it.
        if (page == 1) {
            loadingDialog.get().show();
        }
        // page is sent as it stands and is advanced only when results come back, in
        // updateProducts.
        presenter.getProductsByCondition(keyword, productSpecId,
                shopId, model, selectedModel, sortType, orderBy, page);
    }

    @Override
    public void getProductSpec(List<GoodsListPresenter.Spec> result) {
        if (filterDialog != null) {
            filterDialog.setSpecs(result);
        }
    }

    @Override
    public void getProductTypes(List<ProductType> types) {
        if (filterDialog != null) {
            filterDialog.setProductTypes(types);
        }
    }

    @Override
    public void showProducts(List<GoodsListPresenter.ProductModel> products) {
        loadingDialog.get().dismiss();
        // Only an empty first page shows the no-content text; an empty later page still goes to
        // the adapter, which then sets footer state 2 because 0 is less than 10.
        if (page == 1 && (products == null || products.size() == 0)) {
            tvNoContent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tvNoContent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.updateProducts(products);
        }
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
     * Both message overloads post through runOnUiThread, so callers may invoke them from any
     * thread.
     */
    @Override
    public void handleMessage(Throwable throwable) {
        runOnUiThread(ShowErrorRunnable.create(this, throwable));
    }

    @Override
    public void handleMessage(String msg, boolean isSuccessResult) {
        runOnUiThread(ShowMessageRunnable.create(this, msg, isSuccessResult));
    }

    /**
     * 排序弹窗关闭时恢复综合标签的图标
     */
    static void restoreSortTabIcon(GoodsListActivity activity) {
        ((ImageView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_icon))
                .setImageResource(R.drawable.ic_comprehensive_red_down);
    }

    /**
     * Entry point for a sort popup selection; the index is passed unchanged to onSortChanged.
     */
    static void onSortSelected(GoodsListActivity activity, int sortIndex) {
        activity.onSortChanged(sortIndex);
    }

    /**
     * 标签点击：0 综合，1 价格，2 筛选
     */
    static void onTabClicked(GoodsListActivity activity, View view) {
        int position = (Integer) view.getTag();
        // The defaults give the comprehensive-selected look; each case overrides them before the
        // shared styling at the end applies icons and colors to tabs 0 and 1.
        int comprehensiveIcon = R.drawable.ic_comprehensive_red_down;
        int priceIcon = R.drawable.ic_price_normal;
        int comprehensiveColor = R.color.text_red;
        int priceColor = R.color.text_color_1;
        switch (position) {
            case 0:
                priceIcon = R.drawable.ic_price_normal;
                activity.orderBy = null;
                activity.priceDescending = false;
                comprehensiveColor = R.color.text_red;
                priceColor = R.color.text_color_1;
                // A tap on the already active first tab opens the popup with an up arrow; a tap
                // made while price was active switches back to comprehensive and reloads page 1.
                if (activity.comprehensiveSelected) {
                    comprehensiveIcon = R.drawable.ic_comprehensive_red_up;
                    activity.sortPopup.showAsDropDown(activity.tabLayout);
                } else {
                    comprehensiveIcon = R.drawable.ic_comprehensive_red_down;
                    activity.comprehensiveSelected = true;
                    activity.page = 1;
                    activity.loadProducts();
                }
                // Bounds are captured once, from the first tap, and reused by dispatchTouchEvent;
                // for example, a tab at (0,200) sized 360 by 96 gives {0,200,360,296}.
                if (activity.screenBounds == null) {
                    activity.screenBounds = new int[4];
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    activity.screenBounds[0] = location[0];
                    activity.screenBounds[1] = location[1];
                    activity.screenBounds[2] = location[0] + view.getWidth();
                    activity.screenBounds[3] = location[1] + view.getHeight();
                }
                break;
            case 1:
                // Price sorting clears the first tab's choice back to all and resets the popup, so
                // only one of the two orderings is in effect.
                activity.sortType = "all";
                activity.sortPopup.resetSort();
                comprehensiveIcon = R.drawable.ic_comprehensive_gray_down;
                activity.comprehensiveSelected = false;
                comprehensiveColor = R.color.text_color_1;
                priceColor = R.color.text_red;
                // Taps alternate: the first sends price_asc with the plus icon, the second
                // price_desc with the minor icon, the third ascending again, because
                // priceDescending flips after each.
                if (!activity.priceDescending) {
                    priceIcon = R.drawable.ic_price_plus;
                    activity.orderBy = "price_asc";
                } else {
                    priceIcon = R.drawable.ic_price_minor;
                    activity.orderBy = "price_desc";
                }
                activity.priceDescending = !activity.priceDescending;
                activity.page = 1;
                activity.loadProducts();
                break;
            case 2:
                // Returns early, leaving the sort state and both tabs' styling untouched.
                activity.filterDialog.showDialog();
                return;
            default:
                break;
        }
        ((ImageView) activity.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.iv_icon))
                .setImageResource(comprehensiveIcon);
        TextView comprehensiveTitle = (TextView) activity.tabLayout.getTabAt(0).getCustomView()
                .findViewById(R.id.tv_tab);
        // A title picked from the popup is kept while comprehensive is active and replaced with
        // the default only after price took over.
        if (!activity.comprehensiveSelected) {
            comprehensiveTitle.setText(activity.getString(R.string.comprehensive));
        }
        comprehensiveTitle.setTextColor(activity.getResources().getColor(comprehensiveColor));
        ((ImageView) activity.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.iv_icon))
                .setImageResource(priceIcon);
        ((TextView) activity.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tab))
                .setTextColor(activity.getResources().getColor(priceColor));
    }

    /**
     * 处理规格选择和筛选结果
     */
    static void onSpecOrFilterEvent(GoodsListActivity activity, BusEvent event) {
        // A Long is taken as a spec id: it is stored and the presenter fetches that spec, whose
        // result arrives in getProductSpec; no product reload happens on this branch.
        if (event.getData() instanceof Long) {
            activity.productSpecId = (Long) event.getData();
            activity.presenter.getProductSpec(activity.productSpecId);
        } else if (event.getData() instanceof GoodsListPresenter.FilterCondition) {
            GoodsListPresenter.FilterCondition condition = (GoodsListPresenter.FilterCondition) event.getData();
            activity.model = condition.getModel();
            // The spec is cleared only when the condition has no selected model and its position
            // is -1; otherwise the previous productSpecId stays in the query.
            if (TextUtils.isEmpty(condition.getSelectedModel()) && condition.getPosition() == -1) {
                activity.productSpecId = 0L;
            }
            activity.selectedModel = condition.getSelectedModel();
            activity.page = 1;
            activity.loadProducts();
        }
    }

    /**
     * Dismisses the loading dialog before the toast, so any message also ends a first-page load's
     * dialog.
     */
    static void showMessage(GoodsListActivity activity, String msg, boolean isSuccessResult) {
        activity.loadingDialog.get().dismiss();
        activity.toaster.show(msg, isSuccessResult ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * Turns the throwable into display text and reuses the string path, always as a failure.
     */
    static void showError(GoodsListActivity activity, Throwable throwable) {
        activity.handleMessage(ErrorHelper.getErrorMessage(activity, throwable), false);
    }

    /**
     * 输入法搜索键触发搜索
     */
    static boolean onSearchAction(GoodsListActivity activity, TextView view, int actionId, KeyEvent event) {
        // Returns true for the search action even when the trimmed text is empty; other actions
        // return false so the TextView handles them by default.
        boolean handled = true;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = view.getText().toString().trim();
            // Blank or whitespace-only input leaves keyword, page and list unchanged.
            if (!TextUtils.isEmpty(text)) {
                activity.keyword = text;
                activity.page = 1;
                activity.loadProducts();
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Filter predicate that keeps only events whose isTarget accepts this activity's runtime
     * class.
     */
    static Boolean isTargetEvent(GoodsListActivity activity, BusEvent event) {
        return event.isTarget(activity.getClass());
    }

    /**
     * Grid adapter holding the accumulated product list; it reads and advances the activity's page
     * field, so all paging state lives in the activity.
     */
    private class GoodsListAdapter extends LoadMoreRVAdapter {
        private List<GoodsListPresenter.ProductModel> products;

        public GoodsListAdapter(RecyclerView recyclerView, boolean hasFooter) {
            super(recyclerView, hasFooter);
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new GoodsListHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((GoodsListHolder) holder).bindProduct(products.get(position));
        }

        @Override
        public int getContentItemCount() {
            return products == null ? 0 : products.size();
        }

        @Override
        public void loadMore() {
            // Asks for the next page only in footer state 0, which updateProducts sets after a
            // full page; state 2 means no more data.
            if (getFooterState() == 0) {
                loadProducts();
            }
        }

        void updateProducts(List<GoodsListPresenter.ProductModel> products) {
            // Page 1 replaces the list and scrolls to the top; later pages append and notify only
            // the inserted range, so 10 items followed by 7 more notifies positions 10 to 16.
            if (page == 1) {
                this.products = products;
                notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            } else {
                int index = this.products.size();
                this.products.addAll(products);
                notifyItemRangeInserted(index, products.size());
            }
            // 不足一页（10 条）时没有更多数据
            setFooterState(products.size() < 10 ? 2 : 0);
            // Runs after every result, so page always names the next page loadMore will request.
            page++;
        }

    }
}
