/*
 * Shows the user's cart as a list of shops and lets the user select, re-count, collect, delete or
 * settle goods, in either a normal mode or an edit mode, each with its own bottom bar. onCreate
 * injects the presenter, binds the views and asks for cart data. The presenter answers through
 * showCartInfo, which stores the shops, derives which goods are selected and the select-all state,
 * then redraws. In normal mode a checkbox tap is sent to the presenter as a status change. In edit
 * mode selection stays local and feeds collect and delete. Almost every user action first closes
 * any swiped-open row kept in openedLayouts.
 */
package com.galdarix.diy.mall.ui.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.galdarix.diy.mall.data.model.ShoppingCart;
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.ShoppingCartHolder;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.ScrollViewLayout;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class ShoppingCartActivity extends BaseActivity implements ShoppingCartContract.ContainerView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.bottom_bar_two)
    View bottomBarTwo;

    @Inject
    ShoppingCartPresenter presenter;
    @BindView(R.id.btn_settle_accounts)
    Button btnSettleAccounts;
    @BindView(R.id.btn_collect)
    Button btnCollect;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_choose_all_two)
    TextView tvChooseAllTwo;
    @BindView(R.id.tv_no_goods)
    TextView tvNoGoods;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrFrameLayout;

    @Inject
    ToastHelper toaster; //toast助手
    @Inject
    Lazy<LoadingDialog> loadingDialog;
    // 是否处于编辑状态
    private boolean editMode = false;

    // 全选标志
    private boolean allSelected = false;
    /**
     * Select-all flag for the edit-mode bar, kept apart from allSelected; btnRightClicked clears
     * both and syncAllSelectedState sets both to the same value.
     */
    private boolean bottomAllSelected = false;
    private String totalPrice;
    private int totalGoodsCount;
    /**
     * Starts as the count the presenter reports; selectGoodsByStatus lowers it by one for each
     * goods whose beShelves is not "Y", and the result is compared with totalGoodsCount.
     */
    private int onShelfGoodsCount;
    /** 已展开的Layout */
    List<ScrollViewLayout> openedLayouts = new ArrayList<>();

    private String selectedGoodsIds = null; //当前选中的商品id
    private String selectedPackageIds = null; //当前选中的套餐id
    /**
     * Copy of editMode handed to each row when it is bound; only btnRightClicked changes it, so
     * rows show the new mode on the next notifyDataSetChanged.
     */
    private boolean adapterEditMode = false;
    private List<ShoppingCart.Shop> shops = new ArrayList<>();
    public static Intent newIntent(Context context) {
        return new Intent(context, ShoppingCartActivity.class);
    }

    /**
     * Operation 1 sends goods and package ids to collectProducts; any other value deletes by goods
     * ids alone. Both selection strings are reset to null afterwards because collectSelectedIds
     * appends to them whenever they are not null.
     */
    private void executeCartAction(int operation, String goodsIds, String packageIds) { //执行购物车动作,包括加入收藏和删除购物车中的商品
        loadingDialog.get().show(); //展示loading
        if (operation == 1) { //商品收藏
            presenter.collectProducts(goodsIds, packageIds);
        } else { //商品删除
            presenter.deleteCartGoods(goodsIds);
        }
        selectedGoodsIds = null;
        selectedPackageIds = null;
    }

    /**
     * Shows the loading dialog and passes the new quantity to the presenter's checkCartNum; the
     * local model is not changed here.
     */
    private void changeCartNum(long cartId, long productId, int num) {
        loadingDialog.get().show();
        presenter.checkCartNum(cartId, productId, num);
    }

    /**
     * The total is written only outside edit mode, so the edit-mode bar leaves the text as it was.
     * Any open swipe row is closed before the full redraw, so no row stays open over rebound data.
     */
    private void updateSummary(String totalPrice, boolean allSelected) { //更新全选按钮
        if (!editMode) {
            tvMoneyTotal.setText(totalPrice);
        }
        (editMode ? tvChooseAllTwo : tvChooseAll).setSelected(allSelected);
        adapter.clearOpenedLayouts();
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the latest cart snapshot in fields so btnRightClicked can replay it later. In edit
     * mode every shop and goods is deselected locally. Otherwise selectGoodsByStatus derives
     * selection from each goods' status and also triggers the redraw.
     */
    private void setCartData(List<ShoppingCart.Shop> shops, String totalPrice, int totalGoodsCount, int onShelfGoodsCount) {
        this.shops = shops;
        this.totalPrice = totalPrice;
        this.totalGoodsCount = totalGoodsCount;
        this.onShelfGoodsCount = onShelfGoodsCount;
        if (editMode) { //处于编辑状态时
            setAllGoodsSelected(false);
            adapter.notifyDataSetChanged();
        } else {
            selectGoodsByStatus();
        }
    }

    /**
     * An empty cart hides both bottom bars and makes the right button INVISIBLE, so it keeps its
     * space. A non-empty cart shows the bar that matches the current editMode. The empty-state
     * text gets its top drawable on every call but is visible only for an empty cart.
     */
    private void updateEmptyState(boolean emptyCart) {
        recyclerView.setVisibility(emptyCart ? View.GONE : View.VISIBLE);
        if (emptyCart) {
            bottomBar.setVisibility(View.GONE);
            bottomBarTwo.setVisibility(View.GONE);
            btnRight.setVisibility(View.INVISIBLE);
        } else {
            btnRight.setVisibility(View.VISIBLE);
            updateEditMode(editMode);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.ic_no_goods);
        tvNoGoods.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        tvNoGoods.setVisibility(emptyCart ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps the checkbox state to the status string for the presenter: true becomes "balance", the
     * value selectGoodsByStatus reads back as selected, and false becomes "normal". goodsIds may
     * hold several comma-joined ids, as built by getAllGoodsIds.
     */
    private void changeGoodsStatus(boolean balance, String goodsIds) {
        String status = balance ? "balance" : "normal";
        loadingDialog.get().show();
        presenter.choiceGoodsStatus(goodsIds, status);
    }

    /**
     * Exactly one bottom bar is visible at a time: bottomBar in normal mode and bottomBarTwo in
     * edit mode, with the right button reading edit or complete to match.
     */
    private void updateEditMode(boolean editMode) {
        btnRight.setText(!editMode ? R.string.edit : R.string.complete);
        bottomBar.setVisibility(!editMode ? View.VISIBLE : View.GONE);
        bottomBarTwo.setVisibility(!editMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the flag on every shop and on every goods inside it, in the local model only; callers
     * decide whether to redraw or to notify the presenter.
     */
    private void setAllGoodsSelected(boolean selected) {
        for (int i = 0; i < shops.size(); i++) {
            shops.get(i).setSelected(selected);
            for (int j = 0; j < shops.get(i).getGoodsList().size(); j++) {
                shops.get(i).getGoodsList().get(j).setSelected(selected);
            }
        }
    }

    /**
     * One ShoppingCartHolder per shop, with the holder's callbacks routed back to the activity. It
     * shares openedLayouts with the activity and uses clearOpenedLayouts so that at most one
     * swiped row is open at a time.
     */
    public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ShoppingCartHolder holder = new ShoppingCartHolder(parent.getContext());
            holder.setOnItemViewClickListener(new ShoppingCartHolder.OnItemViewClickListener() {
                @Override
                public void onItemAmountClicked(long cartId, long productId, int num) {
                    // Each callback first closes any open swipe row, so that row does not stay
                    // open over data that is about to change.
                    if (openedLayouts.size() != 0) {
                        adapter.clearOpenedLayouts();
                    }
                    changeCartNum(cartId, productId, num);
                }

                @Override
                public void onItemCheckBoxClicked(boolean select, String goodsIds) {
                    if (openedLayouts.size() != 0) {
                        adapter.clearOpenedLayouts();
                    }
                    // In normal mode selection is a status kept by the presenter, so the tap is
                    // sent there. In edit mode nothing is sent and only the select-all flags are
                    // recomputed from the shops.
                    if(!editMode) {
                        changeGoodsStatus(select, goodsIds);
                    }else {
                        syncAllSelectedState();
                    }
                }

                @Override
                public void onItemCollectOrDeleteClicked(int operation, String goodsIds, String packageIds) {
                    if (openedLayouts.size() != 0) {
                        adapter.clearOpenedLayouts();
                    }
                    executeCartAction(operation, goodsIds, packageIds);
                }

                @Override
                public void onItemScrollOpenOrClose(int openOrClose, ScrollViewLayout scrollViewLayout) {
                    switch (openOrClose){
                        case 1: //如果要展开一个Item的layout,先清除已打开的layout,然后将这个Item(添加到list容器中)
                            CartAdapter.this.clearOpenedLayouts();
                            openedLayouts.add(scrollViewLayout);
                            break;
                        case 2: //关闭一个已打开的Item
                            CartAdapter.this.clearOpenedLayouts();
                            break;
                        default:
                            break;
                    }
                }
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each position maps to one shop. The holder receives adapterEditMode, not editMode.
            if (holder instanceof ShoppingCartHolder) {
                ((ShoppingCartHolder) holder).bind(shops.get(position), adapterEditMode);
            }
        }

        @Override
        public int getItemCount() {
            // A null shops list counts as zero rows.
            return shops == null ? 0 : shops.size();
        }

        /**
         * Only index 0 is closed because opening a row always clears the list before adding to it,
         * so the list holds at most one layout. Does nothing when the list is empty.
         */
        public void clearOpenedLayouts(){
            if (openedLayouts.size() != 0){
                openedLayouts.get(0).close();
                openedLayouts.clear();
            }
        }
    }

    /**
     * Null until initViews creates it, so any method that uses it must run after onCreate.
     */
    CartAdapter adapter;

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    /**
     * Toggles edit mode, clears both select-all flags and replays the stored snapshot through
     * setCartData. Entering edit mode therefore starts with nothing selected, and leaving it
     * re-derives selection from goods status. The following updateSummary then shows select-all as
     * cleared, replacing any value setCartData set.
     */
    @OnClick(R.id.btn_right)
    void btnRightClicked() {
        editMode = !editMode;
        updateEditMode(editMode);
        adapterEditMode = editMode;
        allSelected = false;
        bottomAllSelected = false;
        setCartData(shops, totalPrice, totalGoodsCount, onShelfGoodsCount);
        updateSummary(totalPrice, allSelected);
    }

    /**
     * Normal-mode select-all: flips allSelected, updates the local model, and sends the new status
     * for every goods id in the cart to the presenter in a single call.
     */
    @OnClick(R.id.tv_choose_all)
    void chooseAllClicked() {
        allSelected = !allSelected;
        setAllGoodsSelected(allSelected);
        if (openedLayouts.size() != 0){
            adapter.clearOpenedLayouts();
        }
        changeGoodsStatus(allSelected,getAllGoodsIds());
    }

    /**
     * Joins ids across all shops with commas, starting from null, so an empty cart gives null.
     * Example: goods 7 and 9 in the first shop give "7,9".
     */
    private String getAllGoodsIds(){
        String goodsIds = null;
        for (int i = 0; i < shops.size(); i++) {
            for (int j = 0; j < shops.get(i).getGoodsList().size(); j++) {
                goodsIds = goodsIds == null ? String.valueOf(shops.get(i).getGoodsList().get(0).getId()) : goodsIds + "," + shops.get(i).getGoodsList().get(j).getId();
            }
        }
        return goodsIds;
    }

    /**
     * Edit-mode select-all: changes only the local model and redraws; nothing is sent to the
     * presenter.
     */
    @OnClick(R.id.tv_choose_all_two)
    void chooseAllTwoClicked() {
        bottomAllSelected = !bottomAllSelected;
        setAllGoodsSelected(bottomAllSelected);
        updateSummary(totalPrice, bottomAllSelected);
    }

    /**
     * Gathers the selected ids first. A null result means nothing is selected, and a hint toast is
     * shown instead.
     */
    @OnClick(R.id.btn_collect)
    void collectProduct() {
        collectSelectedIds();
        if (selectedGoodsIds != null) {
            executeCartAction(1, selectedGoodsIds, selectedPackageIds);
            selectedGoodsIds = null;
        } else {
            toaster.showShort(getString(R.string.please_select_collection));
        }
    }

    /**
     * Same flow as collectProduct with operation 2, so only the goods ids reach deleteCartGoods.
     */
    @OnClick(R.id.btn_delete)
    void deleteProduct() {
        collectSelectedIds();
        if (selectedGoodsIds != null) {
            executeCartAction(2, selectedGoodsIds, selectedPackageIds);
            selectedGoodsIds = null;
        } else {
            toaster.showShort(getString(R.string.please_select_delete));
        }
    }

    /**
     * Only checks that at least one goods is selected before opening the order form through
     * FillOrderActivity.createCartIntent. The id strings are not put into the intent.
     */
    @OnClick(R.id.btn_settle_accounts)
    void gotoSettleAccounts() {
        boolean success = collectSelectedIds();
        if (success) {
            if (selectedGoodsIds != null) {
                startActivity(FillOrderActivity.createCartIntent(this, true));
                selectedGoodsIds = null;
            } else {
                toaster.showShort(getString(R.string.please_select_goods));
            }
        }
    }

    /**
     * 将选中商品的id以逗号拼接后保存在selectedGoodsIds中,套餐id同理保存在selectedPackageIds中
     */
    private boolean collectSelectedIds() {
        // Appends to any existing value, which is why callers reset selectedGoodsIds to null after
        // use. Example: selected goods 12 and 15 with package ids 3 and 0 give "12,15" and "3,0",
        // and both lists keep the same order and length. The return value is true on every path.
        for (int i = 0; i < shops.size(); i++) {
            for (int j = 0; j < shops.get(i).getGoodsList().size(); j++) {
                ShoppingCart.CartProduct goods = shops.get(i).getGoodsList().get(j);
                if (goods.isSelected()) {
                    if (selectedGoodsIds == null) {
                        selectedGoodsIds = String.valueOf(goods.getId());
                        selectedPackageIds = String.valueOf(goods.getPackageId());
                    } else {
                        selectedGoodsIds = selectedGoodsIds + "," + goods.getId();
                        selectedPackageIds = selectedPackageIds + "," + goods.getPackageId();
                    }
                }
            }
        }
        return true;
    }

    /**
     * 根据商品状态设置选中状态
     */
    private void selectGoodsByStatus() {
        boolean chooseAll = false;
        for (int i = 0; i < shops.size(); i++) {
            for (int j = 0; j < shops.get(i).getGoodsList().size(); j++) {
                ShoppingCart.CartProduct goods = shops.get(i).getGoodsList().get(j);
                if (goods.getStatus().equals("balance") && goods.getBeShelves().equals("Y")) { //如果商品的状态为balance且已上架,则选中这个商品
                    shops.get(i).getGoodsList().get(j).setSelected(true);
                } else { //否则不选中这个商品
                    // Every goods whose beShelves is not "Y" lowers the onShelfGoodsCount field,
                    // even one whose status is "balance".
                    if (!goods.getBeShelves().equals("Y")){
                        onShelfGoodsCount--;
                    }
                    shops.get(i).getGoodsList().get(j).setSelected(false);
                }
            }
        }
        // chooseAll depends only on the counts, not on which goods were selected. Example: 5 total
        // and 5 reported with one off-shelf goods gives 4, so select-all stays off.
        chooseAll = totalGoodsCount == onShelfGoodsCount;
        updateSummary(totalPrice, chooseAll);
    }

    @Override
    protected void initToolbar() {
        // Zero content insets let the inflated title layout span the whole toolbar width.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    private void subscribeCartEvents() { //订阅购物车相关事件
        manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(event -> event.matches(getClass()))
                .subscribe(event -> {
                    // An event carrying an Intent is started as an activity. If a swipe row is
                    // open, the event only closes that row and the Intent is not started.
                    if (event.getData() instanceof Intent) {
                        if (openedLayouts.size() != 0) {
                            adapter.clearOpenedLayouts();
                        } else {
                            startActivity((Intent) event.getData());
                        }
                    }
                }));
    }

    private void initViews() {
        tvTitle.setText(R.string.shopping_cart);
        btnRight.setText(R.string.edit);
        adapter = new CartAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 10dp converted to pixels for the current screen density, used as the gap between shop
        // rows.
        int divideHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, divideHeight));
        recyclerView.setAdapter(adapter);
        // Any touch on the list closes an open swipe row. Returning false lets the list handle the
        // touch as usual.
        recyclerView.setOnTouchListener((v, event) -> {
            if (openedLayouts.size() != 0) {
                adapter.clearOpenedLayouts();
            }
            return false;
        });
        // Pull-to-refresh asks for the cart again; showCartInfo or handleMessage later ends the
        // refresh.
        ptrFrameLayout.setRecyclerViewAndRefreshDelegate(recyclerView, frame -> {
            if (openedLayouts.size() != 0) {
                adapter.clearOpenedLayouts();
            }
            presenter.requestCartInfo();
        });
        ptrFrameLayout.autoRefresh(true);
    }

    /**
     * Select-all is true only when every shop is selected. The loop stops at the first unselected
     * shop, and an empty shop list gives false. Both select-all flags receive the result.
     */
    private void syncAllSelectedState() {
        boolean allSelected = false;
        for (int i = 0; i < shops.size(); i++) {
            if (shops.get(i).isSelected()) {
                allSelected = true;
            } else {
                allSelected = false;
                break;
            }
        }
        this.allSelected =  allSelected;
        this.bottomAllSelected = allSelected;

        updateSummary(totalPrice, allSelected);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_shopping_cart);
        // Dependencies are injected before the views are bound and before initViews, because the
        // refresh callback and the first request below use the presenter. The loading dialog shown
        // here is dismissed in showCartInfo or handleMessage.
        ShoppingCartActivityComponent component = ShoppingCartComponentImpl.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .setModule(new ShoppingCartModule(this))
                .build();
        component.inject(this);
        ButterKnife.bind(this);
        initViews();
        subscribeCartEvents();
        //请求购物车信息时,展示加载框
        loadingDialog.get().show(); //展示loading
        presenter.requestCartInfo();
    }

    @Override
    public void showCartInfo(List<ShoppingCart.Shop> shops, String totalPrice, int quantity, int onShelfGoodsCount) {
        // Always dismisses the loading dialog and ends any refresh first. An empty shops list
        // switches to the empty state and leaves the stored snapshot unchanged.
        loadingDialog.get().dismiss(); //请求到数据后,关闭加载框
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
        // 购物车非空,设置购物车数据
        if (!shops.isEmpty()) {
            updateEmptyState(false);
            setCartData(shops, totalPrice, quantity, onShelfGoodsCount);
        } else {
            updateEmptyState(true);
        }
    }

    /**
     * The presenter arrives through field injection, so this hook does nothing.
     */
    @Override
    public void setPresenter(ShoppingCartContract.Presenter presenter) {

    }

    /**
     * Posts to the UI thread, so it can be called from a background thread. It clears the loading
     * and refresh indicators before the toast, which is long when isLong and short otherwise.
     */
    @Override
    public void handleMessage(String msg, boolean isLong) {
        runOnUiThread(() -> {
            loadingDialog.get().dismiss();
            if (ptrFrameLayout.isRefreshing()) {
                ptrFrameLayout.refreshComplete();
            }
            toaster.show(msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void handleMessage(Throwable throwable) {
        // Turns the throwable into user text with ErrorMessageHelper and reuses the short-toast
        // path.
        runOnUiThread(() -> handleMessage(ErrorHelper.getErrorMessage(this, throwable), false));
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        // The event-bus subscription from subscribeCartEvents also goes through here to the base
        // activity's addSubscription.
        addSubscription(subscription);
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return applySchedulers(observable);
    }
}
