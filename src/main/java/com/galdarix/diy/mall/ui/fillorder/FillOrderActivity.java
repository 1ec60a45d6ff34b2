/*
 * Drives the order-filling screen: it reads how it was launched (a single package with a quantity,
 * or the shopping cart), asks the injected presenter for the order detail, and renders it in a
 * list made of an address row, one row per shop and a final amount row, above a bottom bar showing
 * the amount to pay. Address, invoice, coupon and price-info actions arrive as BusEvents aimed at
 * this class and update shared fields that the adapter reads when it rebinds. Submitting sends the
 * address, settle number, coupon, invoice and amount after the coupon to the presenter, whose
 * gotoPay callback opens payment. The loading dialog is shown before each request and dismissed by
 * the detail, pay or message callbacks.
 */
package com.galdarix.diy.mall.ui.fillorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.data.model.FillOrderShop;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.ui.coupon.CouponActivity;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.mall.ui.pay.OrderPayActivity;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.OrderAddressHolder;
import com.galdarix.diy.mall.view.holder.OrderAmountDetailHolder;
import com.galdarix.diy.mall.view.holder.OrderProductInfoHolder;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.CommonDialog;
import com.galdarix.diy.view.DividerItemDecoration;
import com.jayway.jsonpath.TypeRef;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * 填写订单界面
 */
public class FillOrderActivity extends BaseActivity implements FillOrderContract.ContainerView {
    // 请求码
    public static final int REQUEST_PRICE_INFO = 1001;
    /**
     * Request code used when the address picker is started for a result; onActivityResult reacts
     * only to this code. REQUEST_PRICE_INFO above is never used as a request code here; it is the
     * Integer event payload that opens the price-info dialog.
     */
    public static final int REQUEST_SELECT_ADDRESS = 1002;
    public static final int DEFAULT_REQUEST_CODE = 1;

    // Intent参数
    private static final String PACKAGE_ID_EXTRA = "package_id";
    private static final String QUANTITY_EXTRA = "quantity";
    private static final String EXCLUSIVE_EXTRA = "exclusive";
    private static final String SHOPPING_CART_EXTRA = "shopping_cart";
    private static final String ORDER_TYPE_NORMAL = "NORMAL";
    private static final String ORDER_TYPE_CROWDFUNDING = "CROWDFUNDING";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_bar)
    View bottomView;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton ibtnRight;

    /**
     * Dagger's Lazy creates the dialog on the first get() and returns that same instance
     * afterwards, so show and dismiss calls made in different methods act on one dialog.
     */
    @Inject
    Lazy<LoadingDialog> loadingDialog;
    @Inject
    ToastHelper toaster;

    private BottomBar bottomBar;
    private OrderAdapter adapter;

    private List<FillOrderShop> shops;
    /**
     * 0 for a normal order and 1 for a crowdfunding order; set in showOrderDetail and passed to
     * the amount row.
     */
    private int orderType;
    /**
     * Boxed prices read from the order detail, null until showOrderDetail runs. payAmount is what
     * is due before any coupon (totalPrice for normal orders, firstPrice for crowdfunding ones),
     * and finalAmount is payAmount after the coupon, which is the value shown in the bottom bar
     * and submitted.
     */
    private Float totalPrice, firstPrice, secondPrice, payAmount, finalAmount;
    private DeliveryAddress.ListAddress selectedAddress;
    private List<CouponModel> coupons;
    private CouponModel selectedCoupon;
    private InvoiceActivity.InvoiceData invoiceData;

    // 只有一个商品时用作该商品的封面
    private String exclusive;

    private CommonDialog priceInfoDialog;

    @Inject
    FillOrderPresenter presenter;

    /**
     * Settle number from the order detail. Fetching coupons, opening the coupon screen and
     * submitting the order all need it, so those steps only work after showOrderDetail.
     */
    String settleNo;

    /**
     * Entry point for buying one package directly; loadOrderDetail reads these three extras when
     * the cart flag is absent.
     */
    public static Intent createIntent(Context context, long packageId, int quantity, String exclusive) {
        Intent intent = new Intent(context, FillOrderActivity.class);
        intent.putExtra(PACKAGE_ID_EXTRA, packageId);
        intent.putExtra(QUANTITY_EXTRA, quantity);
        intent.putExtra(EXCLUSIVE_EXTRA, exclusive);
        return intent;
    }

    /**
     * Entry point for checking out the cart; when fromCart is true, the package extras are ignored
     * and the presenter loads the cart order instead.
     */
    public static Intent createCartIntent(Context context, boolean fromCart) {
        Intent intent = new Intent(context, FillOrderActivity.class);
        intent.putExtra(SHOPPING_CART_EXTRA, fromCart);
        return intent;
    }

    /**
     * Holds the bottom bar's title, amount and submit views, bound by ButterKnife against the view
     * passed in, so it can only be built after the activity's own bindings have set bottomView.
     */
    static class BottomBar {
        @BindView(R.id.tv_amount_title)
        TextView tvAmountTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.btn_submit)
        Button btnSubmit;

        public BottomBar(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    public void attachPresenter(FillOrderContract.Presenter presenter) {
    }

    @Override
    protected void initToolbar() {
        // Zero insets let the inflated custom title layout span the whole toolbar.
        this.toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, this.toolbar);
        setSupportActionBar(this.toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order);

        // Injection must run before anything uses presenter, loadingDialog or toaster;
        // the module is built from this activity, which the component also provides as the
        // container view.
        FillOrderActivityComponent activityComponent = FillOrderActivityComponentImpl.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .setModule(new FillOrderModule(this))
                .build();
        activityComponent.inject(this);

        ButterKnife.bind(this);

        bottomBar = new BottomBar(bottomView);
        ibtnLeft.setVisibility(View.VISIBLE);
        ibtnRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(R.string.fill_order);
        bottomBar.btnSubmit.setOnClickListener(v -> submitOrder());

        initRecyclerView();

        // Events are subscribed only after the adapter exists, because their handlers notify it.
        subscribeEvents();

        // The dialog stays up until showOrderDetail or an error message dismisses it.
        loadingDialog.get().show();
        loadOrderDetail();
        presenter.getDefaultInvoiceData();
    }

    /**
     * Toggles the coupon. Picking the already selected coupon again, when it has a positive price,
     * deselects it and restores finalAmount to payAmount. Otherwise the new coupon is stored and,
     * for normal orders only, subtracted and clamped at zero: a payAmount of 100 with a 30 coupon
     * gives 70, and with a 120 coupon gives 0. Crowdfunding orders keep finalAmount unchanged. A
     * coupon with price 0 is stored, but the method returns before the bottom bar and the amount
     * row are refreshed.
     */
    private void applyCoupon(CouponModel couponModel) {
        if (selectedCoupon != null && selectedCoupon.getPrice() > 0 && selectedCoupon.getId() == couponModel.getId()) {
            finalAmount = payAmount;
            selectedCoupon = null;
        } else {
            selectedCoupon = couponModel;
            if (selectedCoupon == null || selectedCoupon.getPrice() == 0)
                return;
            if (orderType == 0) {
                finalAmount = payAmount - selectedCoupon.getPrice();
                finalAmount = finalAmount < 0 ? 0 : finalAmount;
            }
        }

        bottomBar.tvAmount.setText(getString(R.string.get_price, DateUtils.formatFloat(finalAmount)));
        // The last adapter item is always the amount row, which shows the selected coupon's price.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    private void updateAddress(DeliveryAddress.ListAddress address) {
        selectedAddress = address;
        // Position 0 is always the address row.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void gotoPay(String payType, String orderNo, float totalAmount) {
        loadingDialog.get().dismiss();
        startActivity(OrderPayActivity.newIntent(this, totalAmount, orderNo, payType));
    }

    @Override
    public void getCouponList(List<CouponModel> couponModels) {
        coupons = couponModels;

        if (adapter.getItemCount() > 0) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 10dp to pixels for the divider height; for example, a display with density 2
        // gives 20px.
        int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                1, dividerHeight));
        adapter = new OrderAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void subscribeEvents() {
        // Only events targeted at this class reach the handler, which dispatches on the content
        // type; the subscription is handed to the base activity through manageSubscription.
        manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    if (event.getContent() instanceof Intent) { // 跳转页面事件
                        Intent intent = (Intent) event.getContent();
                        // The address picker is started for a result so that onActivityResult can
                        // receive the chosen address; any other Intent is launched without waiting
                        // for a result.
                        if (intent.getComponent().getClassName().contains("SelectAddressActivity")) {
                            startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
                        } else {
                            startActivity(intent);
                        }
                    } else if (event.getContent() instanceof DeliveryAddress.ListAddress) { // 选择地址完成事件
                        updateAddress((DeliveryAddress.ListAddress) event.getContent());
                    } else if (event.getContent() instanceof Integer) { // 其他事件
                        if ((int) event.getContent() == REQUEST_PRICE_INFO) {
                            showPriceInfoDialog();
                        }
                    } else if (event.getContent() instanceof InvoiceActivity.InvoiceData) {
                        setInvoiceData((InvoiceActivity.InvoiceData) event.getContent());
                    } else if (event.getContent() instanceof CouponModel) {
                        CouponModel couponModel = (CouponModel) event.getContent();
                        // A coupon with a positive id is applied directly; any other id opens the
                        // coupon list for the current settle number.
                        if (couponModel.getId() > 0) {
                            applyCoupon(couponModel);
                        } else {
                            startActivity(CouponActivity.newIntentForSettle(this, settleNo, 0));
                        }
                    }
                }));
    }

    /**
     * The dialog is built once and reused, and the isShowing check keeps repeated price-info
     * events from showing it twice.
     */
    final void showPriceInfoDialog() {
        if (priceInfoDialog == null) {
            priceInfoDialog = new CommonDialog.Builder(this)
                    .setMessage(R.string.price_info)
                    .create();
        }

        if (!priceInfoDialog.isShowing()) {
            priceInfoDialog.show();
        }
    }

    /**
     * Chooses between the cart request and the single-package request, with missing extras
     * defaulting to 0. exclusive is set only on the single-package path, so the cover override in
     * showOrderDetail never applies to cart orders.
     */
    private void loadOrderDetail() {
        int quantity;
        long packageId;
        boolean fromShoppingCart;
        Intent intent = getIntent();
        fromShoppingCart = intent.getBooleanExtra(SHOPPING_CART_EXTRA, false);
        if (fromShoppingCart) {
            presenter.getOrderDetailFromShoppingCart();
        } else {
            packageId = intent.getLongExtra(PACKAGE_ID_EXTRA, 0);
            quantity = intent.getIntExtra(QUANTITY_EXTRA, 0);
            exclusive = intent.getStringExtra(EXCLUSIVE_EXTRA);
            presenter.getOrderDetail(packageId, quantity, exclusive);
        }
    }

    @Override
    public void showOrderDetail(JsonPathReader reader) {
        loadingDialog.get().dismiss();
        String orderTypeStr = reader.readString("$.data.orderType");
        totalPrice = reader.readFloat("$.data.totalPrice");
        firstPrice = reader.readFloat("$.data.firstPrice");
        secondPrice = reader.readFloat("$.data.secondPrice");
        settleNo = reader.readString("$.data.settleNo");
        presenter.getMineAvailableEcouponList(settleNo);

        // 预售订单
        if (orderTypeStr.equals(ORDER_TYPE_CROWDFUNDING)) {
            orderType = 1;
            payAmount = firstPrice;
            bottomBar.tvAmountTitle.setText(getString(R.string.pre_payment_title));
        }
        // 普通订单
        else {
            orderType = 0;
            payAmount = totalPrice;
            bottomBar.tvAmountTitle.setText(getString(R.string.actual_payment_title));
        }
        finalAmount = payAmount;
        bottomBar.tvAmount.setText(getString(R.string.get_price, DateUtils.formatFloat(payAmount)));

        // An address in the response replaces the current one only when present; otherwise any
        // earlier selection is kept.
        if (reader.exists("$.data.address")) {
            selectedAddress = reader.read("$.data.address", DeliveryAddress.ListAddress.class);
        }

        shops = reader.readList("$.data.shopProductsList", new TypeRef<List<FillOrderShop>>() {
        });

        // The exclusive cover replaces the product image only when the order has exactly one shop
        // holding exactly one product.
        if (!TextUtils.isEmpty(exclusive) && shops.size() == 1 && shops.get(0).getProducts().size() == 1) {
            shops.get(0).getProducts().get(0).setCover(exclusive);
        }

        // Rebinds every row, since the shop count, and with it the item count, may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setInvoiceData(InvoiceActivity.InvoiceData data) {
        if (data != null) {
            if (TextUtils.isEmpty(data.getTitle())) {
                data.setTitle(getResources().getString(R.string.individual).trim());
            }
            invoiceData = data;
            if (adapter != null && adapter.getItemCount() > 1) {
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Reads the activity's fields directly instead of keeping its own copy, so every notify call
     * rebinds from the current state. With three shops there are five rows: 0 is the address, 1 to
     * 3 are shops (shop index position - 1), and 4 is the amount row. With no shops it still shows
     * the address and amount rows.
     */
    class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int TYPE_ADDRESS = 1;
        static final int TYPE_PRODUCT = 2;
        static final int TYPE_AMOUNT = 3;

        public int getShopCount() {
            return shops == null ? 0 : shops.size();
        }

        @Override
        public int getItemCount() {
            return getShopCount() + 2; // 1 + shopinfo + 1
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) { // 收货地址
                return TYPE_ADDRESS;
            } else if (position == getItemCount() - 1) { // 订单详情
                return TYPE_AMOUNT;
            } else { // 商品信息
                return TYPE_PRODUCT;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof OrderAddressHolder) {
                ((OrderAddressHolder) holder).bindAddress(selectedAddress);
            } else if (holder instanceof OrderProductInfoHolder) {
                ((OrderProductInfoHolder) holder).bind(shops.get(position - 1));
            } else if (holder instanceof OrderAmountDetailHolder) {
                // The amount row gets the number of coupons and the selected coupon's price, which
                // is 0 when none is chosen.
                int couponSize = coupons == null ? 0 : coupons.size();
                float couponPrice = selectedCoupon == null ? 0 : selectedCoupon.getPrice();
                ((OrderAmountDetailHolder) holder).bindAmountDetail(
                        orderType,
                        couponSize,
                        totalPrice,
                        firstPrice,
                        secondPrice,
                        couponPrice,
                        0f,
                        0f,
                        invoiceData);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType only returns these three types, so the switch always assigns a
            // holder.
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_ADDRESS:
                    holder = new OrderAddressHolder(parent, FillOrderActivity.class);
                    break;
                case TYPE_PRODUCT:
                    holder = new OrderProductInfoHolder(parent);
                    break;
                case TYPE_AMOUNT:
                    holder = new OrderAmountDetailHolder(parent);
                    break;
            }
            return holder;
        }
    }

    @Override
    public void handleMessage(String message, boolean showLength) {
        runOnUiThread(() -> {
            loadingDialog.get().dismiss();
            toaster.show(message, showLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        });
    }

    @Override
    public void handleMessage(Throwable e) {
        runOnUiThread(() -> {
            handleMessage(ErrorHelper.getErrorMessage(this, e), false);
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

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        attachPresenter((FillOrderContract.Presenter) presenter);
    }

    void submitOrder() {
        // An order needs a delivery address with a nonzero id; otherwise a message is shown and
        // nothing is sent.
        if (selectedAddress == null || selectedAddress.getId() == 0) {
            handleMessage(getString(R.string.no_delivery_address), false);
            return;
        }
        loadingDialog.get().show();
        // -1 means no invoice and 0 means no coupon. The coupon is identified by getGetId rather
        // than getId, and finalAmount already includes the coupon discount.
        long invoiceId = invoiceData == null ? -1 : invoiceData.getInvoiceId();
        long couponId = selectedCoupon == null ? 0 : selectedCoupon.getGetId();
        presenter.submitOrder(finalAmount, settleNo, couponId, selectedAddress.getId(), invoiceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from the address picker are handled; every other result goes
        // straight to super.
        if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {
            DeliveryAddress.ListAddress address = data.getParcelableExtra("address");
            long addressId = data.getLongExtra("addressId", 0);
            // addressId为0、当前没有地址或与当前地址相同时才更新
            if (addressId == 0 || selectedAddress == null || selectedAddress.getId() == addressId) {
                updateAddress(address);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
