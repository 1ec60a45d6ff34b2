/*
 * Shows the user's orders as a paged list, four per request. The order type is either chosen with
 * a radio group or fixed by the launch intent. Loads go through the injected presenter, which
 * answers through the ContainerView callbacks showMyOrder, orderStateChanged, submitDesignOrder
 * and handleMessage. Per-row actions arrive as BusEvents targeted at this class. A PageParams
 * content carries the action code in page, the row position in pageSize and the confirm flag in
 * enabled, while an Integer content requests a reload. The page counter, orderType and orderItems
 * are shared by all of these paths.
 */
package com.galdarix.diy.mall.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.mall.ui.orderextra.AfterSaleActivity;
import com.galdarix.diy.mall.ui.orderextra.DeliveryInfoActivity;
import com.galdarix.diy.mall.ui.orderextra.OrderCommentActivity;
import com.galdarix.diy.mall.ui.orderextra.RefuseActivity;
import com.galdarix.diy.mall.ui.pay.OrderPayActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.OrderInfoHolder;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.LoadMoreRVAdapter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * desc  : 我的订单页
 */
public class MyOrderActivity extends BaseActivity implements
    MyOrderContract.ContainerView, RadioGroup.OnCheckedChangeListener {

  /**
   * Lazy, so the dialog is only created the first time a load or action shows or dismisses it.
   */
  @Inject Lazy<LoadingDialog> loadingDialog;
  @Inject MyOrderPresenter presenter;
  @Inject ToastHelper toaster;

  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.btn_right) Button btnRight;
  @BindView(R.id.ibtn_left) ImageButton ibtnBack;
  @BindView(R.id.ptr_root) DiyPtrFrameLayout ptrRoot;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.tv_no_order) TextView tvNoOrder;

  @BindView(R.id.rg_type) RadioGroup rgType;
  @BindView(R.id.rbtn_all) RadioButton rbtnAll;
  @BindView(R.id.rbtn_finished) RadioButton rbtnFinished;
  @BindView(R.id.rbtn_canceled) RadioButton rbtnCanceled;

  public static final String ORDER_TAG = "order";

  /**
   * Intent extra holding a fixed order type; when it is absent, the radio group picks the type
   * instead.
   */
  private static final String ORDER_TYPE_KEY = "ORDER_TYPE";
  /**
   * Integer bus content that makes the subscription in subscribeEvents reload the list;
   * getOrderEvent wraps it in a reusable event.
   */
  private static final int REFRESH_CODE = 1003;

  /**
   * Next 1-based page to request; reloadOrders resets it to 1 and showMyOrder advances it after
   * every delivered page.
   */
  private int page = 1;
  /**
   * Null or empty means radio-group mode; otherwise it holds one of the app* type strings sent to
   * the presenter.
   */
  private String orderType = "";
  private MyOrderActivity.OrderListAdapter adapter;
  /**
   * Stays null until the first page arrives; the adapter reports zero items while it is null.
   */
  List<MyOrderModel.OrderItem> orderItems;
  int selectedPosition;

  /**
   * Built on the first call to getOrderEvent and reused afterwards.
   */
  private static BusEvent orderEventCache;

  /**
   * The extra is left out for a null or empty type, which makes the activity show the type
   * selector.
   */
  public static Intent createIntent(Context context, String orderType) {
    Intent intent = new Intent(context, MyOrderActivity.class);
    if (!TextUtils.isEmpty(orderType)) {
      intent.putExtra(ORDER_TYPE_KEY, orderType);
    }
    return intent;
  }

  /**
   * Zero insets let the inflated title layout use the full toolbar width.
   */
  @Override protected void setupToolbar() {
    toolbar.setContentInsetsRelative(0, 0);
    getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
    setSupportActionBar(toolbar);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_order);
    ButterKnife.bind(this);
    // Injection has to finish before any load below, because loadOrders and onCheckedChanged call
    // the injected presenter and loading dialog.
    MyOrderActivityComponent component = MyOrderActivityComponentImpl.builder()
        .module(new MyOrderModule(this))
        .dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
        .build();
    component.inject(this);

    initRecyclerView();
    subscribeEvents();

    btnRight.setVisibility(View.GONE);
    orderType = getIntent().getStringExtra(ORDER_TYPE_KEY);
    if (TextUtils.isEmpty(orderType)) {
      // The listener is attached before rbtnAll is checked, so checking it fires onCheckedChanged,
      // which performs the first load with type "appAll".
      rgType.setOnCheckedChangeListener(this);
      rbtnAll.setChecked(true);
      tvTitle.setText(R.string.my_order);
    } else {
      rgType.setVisibility(View.GONE);
      // An unknown type string keeps the waiting-for-payment title but is still sent to the
      // presenter as-is.
      int titleRes = R.string.wait_payment;
      switch (orderType) {
        case "appNonpay":
          titleRes = R.string.wait_payment;
          break;
        case "appSend":
          titleRes = R.string.wait_delivery;
          break;
        case "appReceive":
          titleRes = R.string.delivery;
          break;
      }
      tvTitle.setText(titleRes);
      loadOrders();
    }
  }

  /**
   * Carries the main order ids of the row being replaced over to the new item and redraws only
   * that row. It then posts OrderDetailActivity's shared request on the event bus.
   */
  private void replaceOrderItem(int position, MyOrderModel.OrderItem orderItem) {
    orderItem.setMainOrderId(orderItems.get(position).getMainOrderId());
    orderItem.setMainDiyOrderId(orderItems.get(position).getMainDiyOrderId());
    orderItems.set(position, orderItem);
    adapter.notifyItemChanged(position);
    EventBus.getInstance().post(OrderDetailActivity.getSharedRequest());
  }

  /**
   * The dialog is dismissed by submitDesignOrder, orderStateChanged or handleMessage, whichever
   * the presenter calls back.
   */
  private void confirmDesignWithLoading(int position, String orderId) {
    loadingDialog.get().show();
    presenter.confirmDesign(position, orderId);
  }

  /**
   * With needConfirm, the presenter call is deferred to the click on a confirmation dialog;
   * without it, the call is made at once. The three methods below follow the same pattern, each
   * with its own prompt.
   */
  final void cancelOrderWithConfirm(int position, String subOrderId, String diyOrderId,
      boolean needConfirm) {
    if (needConfirm) {
      createConfirmDialog(
          getString(R.string.confirm_cancel_order),
          view -> presenter.cancelOrder(position, subOrderId, diyOrderId)).show();
    } else {
      presenter.cancelOrder(position, subOrderId, diyOrderId);
    }
  }

  final void confirmDeliveryWithConfirm(int position, String orderId, boolean needConfirm) {
    if (needConfirm) {
      createConfirmDialog(
          getString(R.string.confirm_order_delivery),
          view -> presenter.confirmDelivery(position, orderId)).show();
    } else {
      presenter.confirmDelivery(position, orderId);
    }
  }

  final void delayDeliveryWithConfirm(int position, String orderId, boolean needConfirm) {
    if (needConfirm) {
      createConfirmDialog(
          getString(R.string.confirm_delay_delivery),
          view -> presenter.delayDelivery(position, orderId)).show();
    } else {
      presenter.delayDelivery(position, orderId);
    }
  }

  final void refuseDesignWithConfirm(int position, String orderId, boolean needConfirm) {
    if (needConfirm) {
      createConfirmDialog(
          getString(R.string.confirm_refuse_design),
          view -> presenter.refuseDesign(position, orderId)).show();
    } else {
      presenter.refuseDesign(position, orderId);
    }
  }

  /**
   * An order with several products opens the mall home page through the optional delegate and does
   * nothing if none is registered. A single-product order opens that product's detail page with
   * its product and package ids.
   */
  private void gotoProductDetail(MyOrderModel.OrderItem orderItem) {
    if (orderItem.getOrderDetailItems().size() > 1) {
      if (MallApi.getInstance().getGotoMallHomePageDelegate() != null) {
        MallApi.getInstance().getGotoMallHomePageDelegate().gotoMallHomePage(this);
      }
    } else {
      MyOrderModel.OrderItem.DetailItem detailItem = orderItem.getOrderDetailItems().get(0);
      Intent intent =
          ProductDetailActivity.createIntent(this, detailItem.getProductId(),
              detailItem.getPackageId());
      startActivity(intent);
    }
  }

  /**
   * Runs on the UI thread, so it can be called from any thread. It also closes the loading dialog
   * and ends a pull-to-refresh in progress, so a failed load does not leave either showing.
   */
  @Override public void handleMessage(String msg, boolean showToast) {
    runOnUiThread(() -> {
      loadingDialog.get().dismiss();
      if (ptrRoot.isRefreshing()) {
        ptrRoot.refreshComplete();
      }
      // A long toast when showToast is set, a short one otherwise.
      toaster.show(msg, showToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    });
  }

  /**
   * Turns the error into a message with ErrorHelper and shows it as a short toast.
   */
  @Override public void handleMessage(Throwable e) {
    runOnUiThread(() -> handleMessage(ErrorHelper.getErrorMessage(this, e), false));
  }

  /**
   * Lets the presenter register its subscriptions with the activity through BaseActivity's
   * addSubscription.
   */
  @Override public void manageSubscription(Subscription subscription) {
    addSubscription(subscription);
  }

  @Override public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
    return applySchedulers(observable);
  }

  /**
   * Exactly one of the list and the no-orders text is visible.
   */
  private void setEmptyState(boolean empty) {
    recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    tvNoOrder.setVisibility(empty ? View.VISIBLE : View.GONE);
  }

  /**
   * Left empty: the presenter reaches this activity through injection instead.
   */
  @Override public void setPresenter(MyOrderContract.Presenter presenter) {

  }

  @OnClick(R.id.ibtn_left) void backClicked() {
    onBackPressed();
  }

  /**
   * Single-view-type list over orderItems, with the load-more footer handled by LoadMoreRVAdapter.
   */
  class OrderListAdapter extends LoadMoreRVAdapter {

    public OrderListAdapter(RecyclerView recyclerView) {
      super(recyclerView, true);
    }

    @Override public int getContentItemCount() {
      return orderItems == null ? 0 : orderItems.size();
    }

    @Override public int getContentItemType(int position) {
      return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
      return new OrderInfoHolder(parent);
    }

    @Override public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((OrderInfoHolder) holder).bind(orderItems.get(position));
    }

    /**
     * Footer state 0 is the only state that loads. showMyOrder sets it to 2 once a page returns
     * fewer than four items, so paging stops until a reload clears it.
     */
    @Override public void loadMore() {
      if (getFooterState() == 0) {
        loadOrders();
      }
    }
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this));
    adapter = new MyOrderActivity.OrderListAdapter(recyclerView);
    recyclerView.setAdapter(adapter);
    // Pull-to-refresh restarts from page 1.
    ptrRoot.setRecyclerViewAndRefreshDelegate(recyclerView, frame -> reloadOrders());
  }

  private void subscribeEvents() {
    // Only events whose target is this class are handled; the subscription is registered through
    // manageSubscription.
    manageSubscription(EventBus.getInstance()
        .toObservable(BusEvent.class)
        .filter(event -> event.isTarget(getClass()))
        .subscribe(event -> {
          if (event.getContent() instanceof MyOrderPresenter.PageParams) {
            MyOrderPresenter.PageParams operation =
                (MyOrderPresenter.PageParams) event.getContent();
            DebugLog.logDebug(operation.getPage() + ":" + operation.getPageSize());
            // PageParams is reused here: pageSize holds the row position, page holds the action
            // code and enabled says whether to ask for confirmation.
            int position = operation.getPageSize();
            boolean needConfirm = operation.isEnabled();
            selectedPosition = position;
            MyOrderModel.OrderItem orderItem = orderItems.get(position);
            if (orderItem != null) {
              int type = operation.getPage();
              // dispatch the action requested for this order item
              switch (type) {
                case 1:
                case 7:
                case 8: {
                  // Type 1 pays the full payMoney, type 8 the first payment and type 7 the second.
                  // For type 7, payMoney is computed as the first payment, but the ternary below
                  // replaces it with getSecondPayMoney.
                  float payMoney =
                      type == 1 ? orderItem.getPayMoney() : orderItem.getFirstPayMoney();
                  startActivity(OrderPayActivity.newIntent(this,
                      type == 7 ? orderItem.getSecondPayMoney().floatValue() : payMoney,
                      orderItem.getDiyOrderId(), String.valueOf(orderItem.getHbaseOrderId())));
                  break;
                }
                case 2:
                  cancelOrderWithConfirm(position, orderItem.getOrderId(),
                      orderItem.getDiyOrderId(), needConfirm);
                  break;
                case 3:
                  startActivity(DeliveryInfoActivity.newIntent(this, orderItem.getHbaseOrderId()));
                  break;
                case 4:
                  startActivity(AfterSaleActivity.createIntent(this, orderItem));
                  break;
                case 5:
                  startActivity(OrderCommentActivity.newIntent(this, orderItem, true));
                  break;
                case 6:
                  gotoProductDetail(orderItem);
                  break;
                case 9:
                  refuseDesignWithConfirm(position, orderItem.getMainDiyOrderId(), needConfirm);
                  break;
                case 10:
                  callService();
                  break;
                case 11:
                  confirmDeliveryWithConfirm(position, orderItem.getHbaseOrderId(), needConfirm);
                  break;
                case 12:
                  delayDeliveryWithConfirm(position, orderItem.getHbaseOrderId(), needConfirm);
                  break;
                case 13:
                case 17:
                  // RefuseActivity mode 1 is started plainly, while mode 2 for codes 14 and 15 is
                  // started for a result with REQUEST_REFUSE_DESIGN.
                  startActivity(RefuseActivity.createIntent(this, 1, orderItem));
                  break;
                case 14:
                case 15:
                  startActivityForResult(RefuseActivity.createIntent(this, 2, orderItem),
                      REQUEST_REFUSE_DESIGN);
                  break;
                case 16:
                  startActivity(OrderCommentActivity.newIntent(this, orderItem, false));
                  break;
                case 18:
                  confirmDesignWithLoading(position, orderItem.getMainDiyOrderId());
                  break;
                case 19:
                  startActivity(OrderDetailActivity.createIntent(this, orderItem.getOrderId(),
                      orderItem.getMainDiyOrderId(), position));
                  break;
                default:
                  break;
              }
            }
          } else if (event.getContent() instanceof Integer) {
            // REFRESH_CODE only reloads, while REQUEST_REFRESH and REQUEST_REFUSE_DESIGN also post
            // the shared request for OrderDetailActivity. Any other integer is ignored.
            int code = (Integer) event.getContent();
            if (code == REFRESH_CODE) {
              reloadOrders();
            } else if (code == REQUEST_REFRESH || code == REQUEST_REFUSE_DESIGN) {
              reloadOrders();
              EventBus.getInstance().post(OrderDetailActivity.getSharedRequest());
            }
          }
        }));
  }

  /**
   * The page size must stay equal to the threshold in showMyOrder's footer check, which treats any
   * shorter page as the last one.
   */
  private void loadOrders() {
    presenter.getMyOrderByPage(orderType, page, 4);
  }

  /**
   * Resetting page makes the next showMyOrder replace the list instead of appending to it.
   */
  final void reloadOrders() {
    page = 1;
    loadOrders();
  }

  @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    loadingDialog.get().show();
    // Any id not matched, rbtn_canceled included, maps to "appCancel"; rbtn_paying and
    // rbtn_on_delivery are only referenced here by id.
    orderType = checkedId == R.id.rbtn_all ? "appAll"
        : checkedId == R.id.rbtn_finished ? "appFinish"
        : checkedId == R.id.rbtn_paying ? "appNonpay"
        : checkedId == R.id.rbtn_on_delivery ? "appSend"
        : "appCancel";
    reloadOrders();
  }

  /**
   * Example: after a reload, page is 1. A first page of 4 items replaces the list, keeps the
   * footer at 0 and sets page to 2. A second page of 3 items is inserted at rows 4 to 6, sets the
   * footer to 2 and sets page to 3, so loadMore stops.
   */
  @Override public void showMyOrder(List<MyOrderModel.OrderItem> orders) {
    loadingDialog.get().dismiss();
    if (ptrRoot.isRefreshing()) {
      ptrRoot.refreshComplete();
    }
    if (orderItems == null) {
      orderItems = new ArrayList<>();
    }
    // Only an empty first page shows the empty state; an empty later page leaves the list as it
    // is.
    if (page == 1 && orders.size() == 0) {
      setEmptyState(true);
    } else {
      setEmptyState(false);
    }

    // The footer is reset to 0 on a reload, so a list that had run out can page again.
    if (page == 1 && orderItems.size() > 0) {
      orderItems.clear();
      adapter.setFooterState(0);
    }
    int start = orderItems.size();
    orderItems.addAll(orders);
    if (page == 1) {
      adapter.notifyDataSetChanged();
      recyclerView.scrollToPosition(0);
    } else {
      adapter.notifyItemRangeInserted(start, orders.size());
    }
    adapter.setFooterState(orders.size() < 4 ? 2 : 0);
    page++;
  }

  /**
   * Checks position against the current list before touching it, so a position from an earlier,
   * longer list is ignored.
   */
  @Override public void orderStateChanged(int position, MyOrderModel.OrderItem orderItem,
      String msg) {
    loadingDialog.get().dismiss();
    if (!TextUtils.isEmpty(msg)) {
      handleMessage(msg, false);
    }
    if (position >= 0 && position < adapter.getContentItemCount() && orderItem != null) {
      // In all-types mode the row is always replaced in place. With a fixed type, a changed status
      // triggers a full reload instead of a replacement, and the shared request is posted in both
      // cases.
      if (TextUtils.isEmpty(orderType)) {
        replaceOrderItem(position, orderItem);
      } else {
        if (orderItems.get(position).getStatus() == orderItem.getStatus()) {
          replaceOrderItem(position, orderItem);
        } else {
          reloadOrders();
        }
        EventBus.getInstance().post(OrderDetailActivity.getSharedRequest());
      }
    }
  }

  /**
   * Dials only after the user confirms the dialog showing the service number.
   */
  final void callService() {
    String phoneNumber = getString(R.string.service_phone);
    createConfirmDialog(
        getString(R.string.tel_service_phone_format, phoneNumber),
        view -> AndroidUtils.callPhone(this, phoneNumber, R.string.remember_phone_to_service))
        .show();
  }

  /**
   * Lazily creates one BusEvent carrying REFRESH_CODE and targeted at this class; posting it to
   * EventBus makes a subscribed instance reload its list.
   */
  public static synchronized BusEvent getOrderEvent() {
    if (orderEventCache == null) {
      synchronized (OrderDetailActivity.class) {
        if (orderEventCache == null) {
          orderEventCache = new BusEvent<>(REFRESH_CODE, MyOrderActivity.class);
        }
      }
    }
    return orderEventCache;
  }

  /**
   * Opens the order detail for the row, adding the orderId passed by the presenter, then closes
   * the loading dialog shown by confirmDesignWithLoading.
   */
  @Override public void submitDesignOrder(int position, String orderId) {
    MyOrderModel.OrderItem orderItem = orderItems.get(position);
    startActivity(
        OrderDetailActivity.createIntent(this, orderItem.getOrderId(),
            orderItem.getMainDiyOrderId(), position, orderId));
    loadingDialog.get().dismiss();
  }

  /**
   * Integer bus codes that reload the list and post the order-detail request; 202 also serves as
   * the request code for RefuseActivity.
   */
  public static final int REQUEST_REFRESH = 201;
  public static final int REQUEST_REFUSE_DESIGN = 202;
}
