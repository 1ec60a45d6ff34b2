/*
 * Shows one order's details as a list of typed rows. When opened with a settle number for an order
 * whose status is 101, it becomes a confirmation screen where the user picks a coupon, invoice and
 * address before submitting. The injected presenter loads data and answers through showOrderInfo,
 * getCouponList, setInvoiceData, gotoPay and handleMessage. Row holders and other screens reach
 * back through event bus events aimed at this class, which carry intents, codes, invoices,
 * coupons, addresses or button numbers. Prices live in originalPrice and totalPrice, and the
 * adapter records where the address and amount rows sit so that later changes redraw only those
 * rows.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.event.ActionEvent;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.data.model.OrderButtons;
import com.galdarix.diy.mall.ui.coupon.CouponActivity;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.mall.ui.order.MyOrderPresenter;
import com.galdarix.diy.mall.ui.pay.OrderPayActivity;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.OrderAddressHolder;
import com.galdarix.diy.mall.view.holder.OrderCancelInfoHolder;
import com.galdarix.diy.mall.view.holder.OrderDesignUserHolder;
import com.galdarix.diy.mall.view.holder.OrderDetailProductInfoHolder;
import com.galdarix.diy.mall.view.holder.OrderInvoiceInfoHolder;
import com.galdarix.diy.mall.view.holder.OrderPayDesignAmountHolder;
import com.galdarix.diy.mall.view.holder.OrderPaymentInfoHolder;
import com.galdarix.diy.mall.view.holder.OrderServiceHolder;
import com.galdarix.diy.mall.view.holder.OrderStatusHolder;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.view.CommonDialog;
import com.galdarix.diy.view.DiyPtrFrameLayout;

import dagger.Lazy;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.ContainerView {
    /**
     * Intent extra keys that createIntent writes and onCreate reads back.
     */
    private static final String EXTRA_ORDER_ID = "ORDER_ID";
    private static final String EXTRA_DIY_ORDER_ID = "DIY_ORDER_ID";
    private static final String EXTRA_POSITION = "POSITION";
    private static final String EXTRA_SETTLE_NO = "SETTLE_NO";
    private static final String EXTRA_ADDRESS_ID = "ADDRESS_ID";
    /**
     * Integer bus code that makes subscribeEvents reload the order; getSharedRequest wraps it in a
     * ready-made event.
     */
    private static final int REQUEST_REFRESH = 1003;
    /**
     * Request code for address picker intents, so onActivityResult can recognise the chosen
     * address.
     */
    private static final int REQUEST_SELECT_ADDRESS = 1002;
    /**
     * Single event built lazily by getSharedRequest.
     */
    private static BusEvent sharedRequest;
    @Inject Lazy<LoadingDialog> loadingDialog;
    @Inject OrderDetailPresenter presenter;

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.ibtn_left) ImageButton ibtnLeft;
    @BindView(R.id.btn_confirm) Button btnConfirm;
    @BindView(R.id.rv_content) RecyclerView recyclerView;
    @BindView(R.id.tv_payment) TextView tvPayment;
    @BindViews({R.id.btn_item1, R.id.btn_item2, R.id.btn_item3, R.id.btn_item4})
    List<Button> buttons;
    @BindView(R.id.ll_confirm_design) LinearLayout llConfirmDesign;
    @BindView(R.id.ll_order_buttons) LinearLayout llOrderButtons;
    @BindView(R.id.ll_leave_pay_time) LinearLayout llLeavePayTime;
    @BindView(R.id.tv_leave_time) TextView tvLeaveTime;
    /**
     * Shows the text passed to handleMessage; its toasts are long for refresh messages and short
     * otherwise.
     */
    @Inject ToastHelper toaster;

    private OrderAdapter adapter;
    private CommonDialog priceInfoDialog;

    String orderId, orderNumber;
    private String diyOrderId;
    /**
     * Amount to pay after any coupon. It starts null, is set in showOrderInfo or selectCoupon, is
     * shown by updatePriceText and is submitted by confirmDesign.
     */
    private Float totalPrice;
    /**
     * Amount before any coupon. It counts as unset while it is 0 or less, so only the first
     * positive value from showOrderInfo or the amount row is kept.
     */
    private Float originalPrice = 0f;
    private int position;
    /**
     * Coupons returned by the presenter; the amount row shows their count.
     */
    private List<CouponModel> couponList;
    /**
     * Coupon currently applied, or null; selecting the same coupon again clears it.
     */
    private CouponModel selectedCoupon;
    /**
     * Settlement number. When it is empty the screen never enters confirmation mode and no coupons
     * or invoice are loaded.
     */
    String settleNo;
    /**
     * Adapter position of the pay amount row, recorded on bind. It stays -1 until that row is
     * bound, and coupon updates redraw the row only when the value is above 0.
     */
    private int selectedItemIndex = -1;
    private InvoiceActivity.InvoiceData invoiceData;
    /**
     * Address row item captured on its first bind; later address changes are applied to this
     * object and redrawn at its saved index.
     */
    OrderDetailPresenter.OrderAddress currentAddress;

    /**
     * Opens the details with a null settle number, so confirmation mode and the coupon and invoice
     * loads are skipped.
     */
    public static Intent createIntent(Context context, String orderId, String diyOrderId, int position) {
        return createIntent(context, orderId, diyOrderId, position, null);
    }

    /**
     * The position goes back to MyOrderActivity inside each button event.
     */
    public static Intent createIntent(Context context, String orderId, String diyOrderId, int position, String settleNo) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_DIY_ORDER_ID, diyOrderId);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SETTLE_NO, settleNo);
        return intent;
    }

    /**
     * 处理订单按钮事件
     */
    private void handleButtonAction(int buttonNo) {
        // The event is built first and targets MyOrderActivity, which performs the action; this
        // screen only confirms or forwards it. Example: button 2 shows a confirm dialog and posts
        // only if the user accepts, while a button with no message posts at once.
        BusEvent event = new BusEvent(new MyOrderPresenter.PageParams(buttonNo, position, false), MyOrderActivity.class);
        // Button 10 never posts the event; it only offers the service phone call.
        switch (buttonNo) {
            case 10:
                showServicePhone();
                break;
            default:
                int messageId = 0;
                switch (buttonNo) {
                    case 2:
                        messageId = R.string.confirm_cancel_order;
                        break;
                    case 9:
                        messageId = R.string.confirm_refuse_design;
                        break;
                    case 11:
                        messageId = R.string.confirm_order_delivery;
                        break;
                    case 12:
                        messageId = R.string.confirm_delay_delivery;
                        break;
                }
                // A message id of 0 means the event is posted without confirmation.
                if (messageId > 0) {
                    createConfirmDialog(getString(messageId), view -> EventBus.getInstance().post(event)).show();
                } else {
                    EventBus.getInstance().post(event);
                    // After posting button 18, this screen also closes.
                    if (buttonNo == 18) {
                        onBackPressed();
                    }
                }
        }
    }

    private void showServicePhone() {
        // The dialog text includes the number, and the call is placed only after the user
        // confirms.
        final String phone = getString(R.string.service_phone);
        createConfirmDialog(getString(R.string.tel_service_phone_format, phone),
                view -> AndroidUtils.callPhone(this, phone, R.string.remember_phone_to_service)).show();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter();
        recyclerView.setAdapter(adapter);
        // Pull to refresh reruns loadOrderInfo, so it fetches the same data as the first load.
        ptrFrameLayout.setRecyclerViewAndRefreshDelegate(recyclerView, (PtrFrameLayout layout) -> loadOrderInfo());
    }

    /**
     * Always requests the order, and requests the coupon list and default invoice only when
     * settleNo is set. Results arrive later through showOrderInfo, getCouponList and
     * setInvoiceData.
     */
    final void loadOrderInfo() {
        presenter.getOrderInfo(orderId, diyOrderId, settleNo);
        if (!TextUtils.isEmpty(settleNo)) {
            presenter.getMineAvailableEcouponList(settleNo);
            presenter.getDefaultInvoiceData();
        }
    }

    private void subscribeEvents() {
        // Chat events aimed at this class open the chat handler with a link to this order; nothing
        // happens if no chat handler is registered.
        manageSubscription(EventBus.getInstance().toObservable(ActionEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    String url = getString(R.string.order_detail_url_format, orderId);
                    if (MallApi.getInstance().getXNChatDelegate() != null) {
                        MallApi.getInstance().getXNChatDelegate()
                                .gotoXNChatActivity(this, MallApi.secret,
                                getString(R.string.seek_advice_on_order),
                                getString(R.string.order_id_format, orderNumber), null, null, url,
                                orderId);
                    }
                }));
        // General events aimed at this class are dispatched on the type of their content.
        manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    if (event.getContent() instanceof Intent) {
                        Intent intent = (Intent) event.getContent();
                        // Only the address picker is started for a result, so its choice returns
                        // through onActivityResult; other intents are just started.
                        if (intent.getComponent().getClassName().contains("SelectAddressActivity")) {
                            startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
                        } else {
                            startActivity(intent);
                        }
                    } else if (event.getContent() instanceof Integer) {
                        int code = (Integer) event.getContent();
                        // 1001 opens the price info dialog and REQUEST_REFRESH reloads; other
                        // numbers are ignored.
                        if (code == 1001) {
                            showPriceInfoDialog();
                        } else if (code == REQUEST_REFRESH) {
                            loadOrderInfo();
                        }
                    } else if (event.getContent() instanceof InvoiceActivity.InvoiceData) {
                        setInvoiceData((InvoiceActivity.InvoiceData) event.getContent());
                    } else if (event.getContent() instanceof CouponModel) {
                        CouponModel model = (CouponModel) event.getContent();
                        // An id above 0 is a real coupon to toggle; any other id opens the full
                        // coupon screen for this settle number.
                        if (model.getId() > 0L) {
                            selectCoupon(model);
                        } else {
                            startActivity(CouponActivity.newIntentForSettle(this, settleNo, 1));
                        }
                    } else if (event.getContent() instanceof DeliveryAddress.ListAddress) {
                        DeliveryAddress.ListAddress address = (DeliveryAddress.ListAddress) event.getContent();
                        // Relies on currentAddress, which is set only once the address row has
                        // been bound.
                        currentAddress.setAddress(address);
                        refreshAddressItem();
                    } else if (event.getContent() instanceof MyOrderPresenter.PageParams) {
                        // Button numbers sent over the bus take the same path as a tapped button.
                        handleButtonAction(((MyOrderPresenter.PageParams) event.getContent()).getPage());
                    }
                }));
    }

    @BindView(R.id.ptr_layout) DiyPtrFrameLayout ptrFrameLayout;
    /**
     * An empty list hides the whole button bar; otherwise OrderButtons fills the four bound
     * buttons.
     */
    private void updateOrderButtons(List<Integer> buttonsName) {
        if (buttonsName.size() > 0) {
            llOrderButtons.setVisibility(View.VISIBLE);
            OrderButtons.bindButtons(buttonsName, buttons);
        } else {
            llOrderButtons.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initToolbar() {
        // Insets are cleared so the inflated title bar fills the toolbar width.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left) void backClicked() {
        onBackPressed();
    }

    /**
     * 订单相关按钮点击事件
     *
     * @param view OrderButton
     */
    @OnClick({R.id.btn_item1, R.id.btn_item2, R.id.btn_item3, R.id.btn_item4})
    void buttonClicked(View view) {
        // Each button carries its number as a tag; an untagged button sends 0, which is posted
        // without confirmation.
        handleButtonAction(view.getTag() == null ? 0 : (int) view.getTag());
    }

    @OnClick(R.id.btn_confirm) void confirmDesign() {
        // The dialog stays up until gotoPay or handleMessage dismisses it.
        loadingDialog.get().show();
        // Missing choices are sent as fixed values: invoice -1, coupon 0 and address 0. The coupon
        // id comes from getGetId, not from getId.
        long invoiceId = invoiceData != null ? invoiceData.getInvoiceId() : -1L,
                couponId = selectedCoupon == null ? 0 : selectedCoupon.getGetId(),
                addressId = currentAddress == null ? 0 : currentAddress.getId();
        presenter.submitOrder(totalPrice, settleNo, couponId, addressId, invoiceId);
    }

    @Override
    public void getCouponList(List<CouponModel> eCouponModels) {
        // Redraws the amount row only if it is already bound at a position above 0 and coupons
        // exist; otherwise the count appears on the row's next bind.
        this.couponList = eCouponModels;
        if (selectedItemIndex > 0 && eCouponModels.size() > 0) {
            adapter.notifyItemChanged(selectedItemIndex);
        }
    }

    @Override
    public void gotoPay(String orderId, String orderCode, float price) {
        // Posts the order list event first, then finishes, so back does not return to the
        // submitted confirmation.
        loadingDialog.get().dismiss();
        EventBus.getInstance().post(MyOrderActivity.getOrderEvent());
        startActivity(OrderPayActivity.newIntent(this, price, orderCode, orderId));
        finish();
    }

    /**
     * Toggles a coupon and recomputes totalPrice from originalPrice. Example: an original of 100
     * with a 30 coupon gives 70; a 150 coupon gives -50, which is clamped to 0; choosing the same
     * priced coupon again restores 100 and clears the selection.
     */
    private void selectCoupon(CouponModel couponModel) {
        if (selectedCoupon == null || selectedCoupon.getPrice() <= 0f ||
                selectedCoupon.getId() != couponModel.getId()) {
            selectedCoupon = couponModel;
            // A zero-priced coupon is stored but changes neither the price nor any view.
            if (selectedCoupon == null || selectedCoupon.getPrice() == 0) {
                return;
            }
            totalPrice = originalPrice - selectedCoupon.getPrice();
            if (totalPrice < 0f) {
                totalPrice = 0f;
            }
        } else {
            totalPrice = originalPrice;
            selectedCoupon = null;
        }
        updatePriceText();
        // Redraws the amount row so it shows the new coupon value.
        if (selectedItemIndex > 0) {
            adapter.notifyItemChanged(selectedItemIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The address is applied only when the result has no address id or its id matches the
        // current address; a result for another address is dropped.
        if (requestCode == REQUEST_SELECT_ADDRESS && resultCode == RESULT_OK) {
            DeliveryAddress.ListAddress address = data.getParcelableExtra("address");
            long addressId = data.getLongExtra("addressId", 0L);
            if (currentAddress != null && (addressId == 0 || currentAddress.getId() == addressId)) {
                currentAddress.setAddress(address);
                refreshAddressItem();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initRecyclerView, which uses recyclerView and ptrFrameLayout.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Injection must finish before loadingDialog and presenter are used below.
        DaggerOrderDetailActivityComponent.builder()
                .dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .activityModule(new OrderDetailModule(this))
                .build()
                .inject(this);
        tvTitle.setText(R.string.order_detail);
        ibtnLeft.setVisibility(View.VISIBLE);
        // Extras are read before loadOrderInfo, which needs orderId, diyOrderId and settleNo.
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        diyOrderId = intent.getStringExtra(EXTRA_DIY_ORDER_ID);
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        settleNo = intent.getStringExtra(EXTRA_SETTLE_NO);
        initRecyclerView();
        loadingDialog.get().show();
        loadOrderInfo();
        subscribeEvents();
    }

    @Override
    public void setInvoiceData(InvoiceActivity.InvoiceData invoiceData) {
        if (invoiceData != null) {
            // An empty title defaults to the trimmed individual string.
            if (TextUtils.isEmpty(invoiceData.getTitle())) {
                invoiceData.setTitle(getResources().getString(R.string.individual).trim());
            }
            this.invoiceData = invoiceData;
            // The invoice is redrawn through the last row; with one row or none, nothing is
            // redrawn and the data waits for the next bind.
            if (adapter != null && adapter.getItemCount() > 1) {
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        bindPresenter((OrderDetailContract.Presenter) presenter);
    }

    public void bindPresenter(OrderDetailContract.Presenter presenter) {
    }

    @Override
    public void showOrderInfo(OrderDetailPresenter.OrderInfo orderInfo) {
        adapter.setItems(orderInfo.items);
        int statusNo = orderInfo.statusNo;
        orderNumber = orderInfo.orderNoCopy;
        // Status 101 plus a settle number means confirmation mode: the confirm bar is shown
        // instead of the order buttons and the title changes.
        if (statusNo == 101 &&
                !TextUtils.isEmpty(settleNo)) {
            llConfirmDesign.setVisibility(View.VISIBLE);
            // Only the first load sets the prices, so a refresh keeps a total that a coupon has
            // already reduced.
            if (originalPrice <= 0f) {
                totalPrice = originalPrice = orderInfo.payMoney;
            }
            updatePriceText();
            tvTitle.setText(R.string.confirm_order);
        } else {
            updateOrderButtons(OrderButtons.initButtons(orderInfo.buttons, statusNo));
            // The remaining pay time shows only for status 0 with a non-empty leave time.
            if (statusNo == 0 &&
                    !TextUtils.isEmpty(orderInfo.leaveTime)) {
                llLeavePayTime.setVisibility(View.VISIBLE);
                tvLeaveTime.setText(orderInfo.leaveTime);
            } else {
                llLeavePayTime.setVisibility(View.GONE);
            }
        }
        loadingDialog.get().dismiss();
        if (ptrFrameLayout.isRefreshing()) {
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override public void handleMessage(String message, boolean isRefresh) {
        // Runs on the UI thread so it can be called from any thread; it also ends the loading
        // dialog and any pull to refresh.
        runOnUiThread(() -> {
            loadingDialog.get().dismiss();
            if (ptrFrameLayout.isRefreshing()) {
                ptrFrameLayout.refreshComplete();
            }
            toaster.show(message, isRefresh ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        });
    }

    @Override public void handleMessage(Throwable error) {
        // The error is turned into text first, then shown as a non-refresh message.
        runOnUiThread(() -> handleMessage(ErrorHelper.getErrorMessage(this, error), false));
    }

    @Override public void manageSubscription(Subscription subscription) {
        addSubscription(subscription);
    }

    @Override public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return applySchedulers(observable);
    }

    /**
     * Redraws the address row at the index saved on its first bind; does nothing before that bind.
     */
    final void refreshAddressItem() {
        if (currentAddress != null) {
            adapter.notifyItemChanged(currentAddress.getIndex());
        }
    }

    /**
     * The dialog is built once and reused; a second request while it is showing does nothing.
     */
    final void showPriceInfoDialog() {
        if (priceInfoDialog == null) {
            priceInfoDialog = new CommonDialog.Builder(this).setMessage(R.string.price_info).create();
        }
        if (!priceInfoDialog.isShowing()) {
            priceInfoDialog.show();
        }
    }

    private void updatePriceText() {
        tvPayment.setText(getString(R.string.get_price, DateUtils.formatFloat(totalPrice)));
    }

    /**
     * Posting this shared event makes subscribers of this class reload through the REQUEST_REFRESH
     * branch in subscribeEvents.
     */
    public static synchronized BusEvent getSharedRequest() {
        if (sharedRequest == null) {
            synchronized (OrderDetailActivity.class) {
                if (sharedRequest == null) {
                    sharedRequest = new BusEvent(REQUEST_REFRESH, OrderDetailActivity.class);
                }
            }
        }
        return sharedRequest;
    }

    /**
     * Builds one row per OrderInfoItem, using each item's getType as the view type.
     */
    class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<OrderDetailContract.OrderInfoItem> orderItems;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Types 1 to 9 map to the holders below; the address holder learns whether the confirm
            // bar is visible at the time it is created.
            switch (viewType) {
                case 1:
                    holder = new OrderStatusHolder(parent);
                    break;
                case 2:
                    holder = new OrderAddressHolder(parent, OrderDetailActivity.class,
                            llConfirmDesign.getVisibility() == View.VISIBLE);
                    break;
                case 3:
                    holder = new OrderDetailProductInfoHolder(parent);
                    break;
                case 4:
                    holder = new OrderServiceHolder(parent);
                    break;
                case 5:
                    holder = new OrderDesignUserHolder(parent);
                    break;
                case 6:
                    holder = new OrderCancelInfoHolder(parent);
                    break;
                case 7:
                    holder = new OrderPayDesignAmountHolder(parent);
                    break;
                case 8:
                    holder = new OrderInvoiceInfoHolder(parent);
                    break;
                case 9:
                    holder = new OrderPaymentInfoHolder(parent);
                    break;
            }
            return holder;
        }

        public void setItems(List<OrderDetailContract.OrderInfoItem> orderItems) {
            this.orderItems = orderItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return orderItems == null ? 0 : orderItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Relies on setItems having run; until then getItemCount is 0, so no position is
            // requested.
            return orderItems.get(position).getType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OrderDetailContract.OrderInfoItem item = orderItems.get(position);

            // Each branch binds only when both the holder and the item have the expected classes;
            // a mismatch leaves the row unbound.
            if (holder instanceof OrderStatusHolder && item instanceof OrderDetailPresenter.OrderStatusInfo) {
                // The order number falls back to diyOrderId when the loaded number is empty.
                OrderDetailPresenter.OrderStatusInfo info = (OrderDetailPresenter.OrderStatusInfo) item;
                ((OrderStatusHolder) holder).bindOrder(
                        TextUtils.isEmpty(orderNumber) ? diyOrderId : orderNumber,
                        info.orderStatus,
                        info.hasLogistics,
                        info.orderStatusNo == 101 &&
                                !TextUtils.isEmpty(settleNo),
                        info.orderStatusNo);

            } else if (holder instanceof OrderAddressHolder && item instanceof OrderDetailPresenter.OrderAddress) {
                OrderDetailPresenter.OrderAddress info = (OrderDetailPresenter.OrderAddress) item;
                // Only the first bound address is kept, so a later rebind shows the address the
                // user chose, not the loaded one.
                if (currentAddress == null) {
                    currentAddress = info;
                    currentAddress.setIndex(position);
                }
                ((OrderAddressHolder) holder).bindAddress(currentAddress);

            } else if (holder instanceof OrderDetailProductInfoHolder && item instanceof OrderDetailPresenter.ShopProduct) {
                OrderDetailPresenter.ShopProduct info = (OrderDetailPresenter.ShopProduct) item;
                ((OrderDetailProductInfoHolder) holder).bind(info.shopName, info.logo, info.orderDetailItems);

            } else if (holder instanceof OrderDesignUserHolder && item instanceof OrderDetailPresenter.DesignInfo) {
                OrderDetailPresenter.DesignInfo info = (OrderDetailPresenter.DesignInfo) item;
                ((OrderDesignUserHolder) holder).bindImageAndRequirement(info.imgUrl, info.description);

            } else if (holder instanceof OrderPayDesignAmountHolder && item instanceof OrderDetailPresenter.PayDesignAmount) {
                // Saved so coupon and coupon list updates can redraw this row.
                selectedItemIndex = position;
                OrderDetailPresenter.PayDesignAmount info = (OrderDetailPresenter.PayDesignAmount) item;
                int eCouponSize = couponList == null ? 0 : couponList.size();
                float currentCoupon = selectedCoupon == null ? 0f : selectedCoupon.getPrice();
                // Sets originalPrice from this row if showOrderInfo has not already, keeping the
                // first positive value.
                if (originalPrice <= 0f) {
                    originalPrice = info.payMoney;
                }
                ((OrderPayDesignAmountHolder) holder).bind(eCouponSize, info.payMoney, currentCoupon, invoiceData);

            } else if (holder instanceof OrderInvoiceInfoHolder && item instanceof OrderDetailPresenter.InvoiceInfo) {
                OrderDetailPresenter.InvoiceInfo info = (OrderDetailPresenter.InvoiceInfo) item;
                ((OrderInvoiceInfoHolder) holder).setInvoiceInfo(info.invoiceType, info.invoiceTop);

            } else if (holder instanceof OrderPaymentInfoHolder && item instanceof OrderDetailPresenter.PaymentInfo) {
                OrderDetailPresenter.PaymentInfo info = (OrderDetailPresenter.PaymentInfo) item;
                ((OrderPaymentInfoHolder) holder).bind(info);
            }
        }
    }
}
