/*
 * Loads coupons, order details, the default invoice and addresses from MallDataRepository, and
 * pushes the results to the container view. Each request builds an Rx chain and subscribes with
 * separate success and error handlers. Its subscription is then given to
 * containerView.manageSubscription. Most chains first map the response with a helper object.
 * Static helpers read responses through JsonPathReader paths and forward the results to the view
 * through the presenter passed to them. parseOrderInfo assembles the detail rows in a fixed order,
 * and ZS orders take their own branch.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import android.text.TextUtils;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.data.model.InvoiceModel;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.data.model.OrderButtons;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.JsonPathReader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * OrderDetail Presenter.
 */
public class OrderDetailPresenter  implements OrderDetailContract.Presenter {
    private MallDataRepository dataManager;
    /**
     * Package-visible so that handler classes in this package, such as ErrorHandlerAction, can
     * call the view directly.
     */
    OrderDetailContract.ContainerView containerView;
    @Inject
    public OrderDetailPresenter(MallDataRepository dataManager,OrderDetailContract.ContainerView containerView) {
        this.dataManager = dataManager;
        this.containerView=containerView;
    }
    @Inject
    void registerPresenter() {
        containerView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getMineAvailableEcouponList(String units) {
        // The repository observable goes through the view's observableOnScheduler before mapping.
        // The resulting subscription is handed to the view, which manages its lifetime.
        Subscription subscription=containerView.observableOnScheduler(dataManager.loadAvailableEcoupons(units))
                .map(PresenterTransformMapper.create(this))
                .subscribe(PresenterListConsumer.create(this), PresenterErrorHandler.create(this));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void getOrderInfo(String productCode,String orderId,String entryForOrder) {
        // entryForOrder is not sent to the repository; it only goes to the mapper created here.
        Observable orderInfo=dataManager.loadOrderById(productCode,orderId)
                .map(PresenterIdMapper.create(this,entryForOrder));
        Subscription subscription=containerView.observableOnScheduler(orderInfo)
                .subscribe(PresenterDetailConsumer.create(this), PresenterFailureConsumer.create(this));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void getDefaultInvoiceData() {
        // Unlike the other requests, this one sets its own thread with observeOn(mainThread)
        // instead of going through observableOnScheduler, so its handlers run on the Android main
        // thread.
        Subscription subscription = dataManager.loadInvoiceByUser(1)
                .map(PresenterResultMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PresenterInvoiceConsumer.create(this), PresenterLogErrorConsumer.getInstance());
        containerView.manageSubscription(subscription);
    }

    @Override
    public void submitOrder(float confirmedPayment, String productKey, long couponId, long addressId, long invoiceId) {
        // A positive addressId is used as is. Otherwise the order waits for the address list, so
        // that SubmitOrderAction can pick an address.
        if (addressId > 0) {
            createOrder(confirmedPayment, productKey, couponId, addressId, invoiceId);
        } else {
            // SubmitOrderAction casts the mapped value to a List of ListAddress and then calls
            // createOrder. Failures reach the view through ErrorHandlerAction.
            Subscription subscription=dataManager.loadMineAddresses()
                    .map(PresenterCountMapper.create(this))
                    .subscribe(SubmitOrderAction.create(this, confirmedPayment, productKey, couponId, invoiceId),
                            ErrorHandlerAction.create(this));
            containerView.manageSubscription(subscription);
        }
    }
    /**
     * onlyBalance goes both to the repository and, together with payMoney, to the success handler.
     * payMoney itself is not sent to dataManager.createOrder.
     */
    public void createOrder(float payMoney, final String onlyBalance, long couponId, long addressId, final long invoiceId) {
        Subscription subscription=containerView.observableOnScheduler(dataManager.createOrder(onlyBalance, couponId, addressId, invoiceId))
                .subscribe(PresenterRatioConsumer.create(this,onlyBalance,payMoney),PresenterErrorConsumer.create(this));
        containerView.manageSubscription(subscription);
    }

    /**
     * Logs only the throwable's message, not its stack trace.
     */
    static void logError(Throwable e){
        DebugLog.logError(e.getMessage());
    }

    /**
     * Returns null when the response has no $.data.eInvoice, so callers must handle a missing
     * invoice.
     */
    static InvoiceModel readDefaultInvoice(JsonPathReader json) {
        return json.exists("$.data.eInvoice") ? json.read("$.data.eInvoice", InvoiceModel.class) : null;
    }

    /**
     * Builds the detail items shown for an order from its JSON response.
     */
    static OrderInfo parseOrderInfo(OrderDetailPresenter presenter, String entryForOrder, JsonPathReader json) {
        // A response without a model is treated as PT, which sends it to the non-ZS branch below.
        String model = json.readString("$.data.model");
        if (model == null) {
            model = "PT";
        }
        int statusNo = json.readInteger("$.data.orderStatusNo");
        OrderButtons buttons = json.read("$.data.buttons", OrderButtons.class);
        List<OrderDetailContract.OrderInfoItem> items = new ArrayList<>();
        String orderStatus = json.readString("$.data.orderStatus");
        String statusOrderNo = json.readString("$.data.orderNo");
        // The status row comes first and takes the logistics flag. Clearing the flag on buttons
        // afterwards means the OrderButtons later stored in OrderInfo no longer reports it.
        items.add(new OrderStatusInfo(orderStatus, statusOrderNo, buttons.isLogisticsBtn(), statusNo));
        buttons.setLogisticsBtn(false);
        // Records where the address row sits. This is 1, since only the status row comes before
        // it, and it lets the ZS branch replace that row in place.
        int addressIndex = items.size();
        items.add(json.read("$.data.address", OrderAddress.class));
        // Each entry of shopProductsList becomes its own row after the address, and one
        // ContactSeller row follows them.
        items.addAll(json.readList("$.data.shopProductsList", new ShopProductListTypeRef(presenter)));
        items.add(new ContactSeller());
        Float payMoney = json.readFloat("$.data.payMoney");
        // Left null when the path is absent, and that null carries into orderInfo.orderNoCopy.
        String orderNo = json.exists("$.data.orderNo") ? json.readString("$.data.orderNo") : null;
        // ZS orders add up to two design rows, and get invoice and payment rows only when statusNo
        // is below 100. All other models always get both of those rows.
        if (model.equals("ZS")) {
            String imgSrc = json.readString("$.data.imgSrc");
            String description = json.readString("$.data.description");
            // Design rows appear only for non-empty image URLs. The first row keeps a description,
            // with null turned into an empty string; the second row has none.
            if (!TextUtils.isEmpty(imgSrc)) {
                items.add(new DesignInfo(imgSrc, description == null ? "" : description));
            }
            String designImgUrl = json.readString("$.data.desginImgUrl");
            if (!TextUtils.isEmpty(designImgUrl)) {
                items.add(new DesignInfo(designImgUrl, null));
            }
            // When the response has no orderId and there is no entryForOrder, the address row is
            // replaced by a bare OrderAddress that holds only the contact and mobile.
            if (TextUtils.isEmpty(json.readString("$.data.orderId")) && TextUtils.isEmpty(entryForOrder)) {
                String contact = json.readString("$.data.contact");
                String mobile = json.readString("$.data.mobile");
                OrderAddress address = new OrderAddress();
                address.setMobile(mobile);
                address.setName(contact);
                items.set(addressIndex, address);
            }
            // Example: statusNo 101 with a non-empty entryForOrder adds a PayDesignAmount row. 101
            // without one fails both tests and adds nothing, as does any status of 100 or above.
            if (statusNo == 101 && !TextUtils.isEmpty(entryForOrder)) {
                items.add(new PayDesignAmount(payMoney));
            } else if (statusNo < 100) {
                int invoiceType = json.readInteger("$.data.invoiceType");
                String invoiceTop = json.readString("$.data.invoiceTop");
                items.add(new InvoiceInfo(invoiceType, invoiceTop));
                Float totalMoney = json.readFloat("$.data.totalMoney");
                Float ecouponMoney = json.readFloat("$.data.ecouponMoney");
                String createTime = json.readString("$.data.createTime");
                items.add(new PaymentInfo(totalMoney, ecouponMoney, payMoney, createTime, statusNo));
            }
        } else {
            int invoiceType = json.readInteger("$.data.invoiceType");
            String invoiceTop = json.readString("$.data.invoiceTop");
            items.add(new InvoiceInfo(invoiceType, invoiceTop));
            // ZC is the only model flagged here. Every other non-ZS model, PT included, builds the
            // same rows with isZcOrder false.
            boolean isZcOrder = model.equals("ZC");
            Float totalMoney = json.readFloat("$.data.totalMoney");
            Float ecouponMoney = json.readFloat("$.data.ecouponMoney");
            String createTime = json.readString("$.data.createTime");
            Float firstPrice = json.readFloat("$.data.firstPrice");
            Float secondPrice = json.readFloat("$.data.secondPrice");
            // endTime stays null unless isEndTimeBtn is set, whatever getEndTime holds.
            String endTime = buttons.isEndTimeBtn() ? buttons.getEndTime() : null;
            // The second price is shown with the coupon amount added, for example 80 + 20 = 100; a
            // missing second price stays null and a missing coupon amount adds nothing.
            items.add(new PaymentInfo(totalMoney, ecouponMoney, payMoney, createTime, isZcOrder, firstPrice,
                    secondPrice == null ? null : (ecouponMoney == null ? secondPrice : secondPrice + ecouponMoney),
                    statusNo, buttons.getZcFailureMsg(), buttons.getStage(), endTime));
        }
        // leaveTime and orderNoCopy are set after construction; leaveTime stays null when its path
        // is absent.
        OrderInfo orderInfo = new OrderInfo(items, buttons, statusNo, payMoney);
        if (json.exists("$.data.orderLeaveTime")) {
            orderInfo.leaveTime = json.readString("$.data.orderLeaveTime");
        }
        orderInfo.orderNoCopy = orderNo;
        return orderInfo;
    }

    /**
     * Reads $.data.result as delivery addresses; the TypeRef keeps the element type, so each entry
     * binds as a ListAddress.
     */
    static List<DeliveryAddress.ListAddress> parseAddressList(OrderDetailPresenter presenter, JsonPathReader json) {
        return json.readList("$.data.result", new AddressListTypeRef(presenter));
    }

    static void showDefaultInvoice(OrderDetailPresenter presenter, InvoiceModel model) {
        // model must not be null. Without a personal part the view is left unchanged; otherwise
        // only the id and invoice type are forwarded.
        if (model.getPersonal() != null) {
            InvoiceActivity.InvoiceData invoiceData = new InvoiceActivity.InvoiceData();
            invoiceData.setInvoiceId(model.getPersonal().getId());
            invoiceData.setInvoiceType(model.getPersonal().geteInvoiceType());
            presenter.containerView.setInvoiceData(invoiceData);
        }
    }

    static void gotoPay(OrderDetailPresenter presenter, String productKey, float payMoney, JsonPathReader json) {
        // productKey is passed as the orderCode argument, and orderId comes from the create
        // response.
        String orderId = json.readString("$.data.orderId");
        presenter.containerView.gotoPay(orderId, productKey, payMoney);
    }

    static List<CouponModel> parseCouponList(OrderDetailPresenter presenter, JsonPathReader json) {
        // Coupons are normalised in place before they are returned: a getFlg of 0 becomes 1 and a
        // missing useStatus becomes normal. Other values are left as they are.
        List<CouponModel> coupons = json.readList("$.data.result", new CouponListTypeRef(presenter));
        for (CouponModel coupon : coupons) {
            if (coupon.getGetFlg() == 0) {
                coupon.setGetFlg(1);
            }
            if (coupon.getUseStatus() == null) {
                coupon.setUseStatus("normal");
            }
        }
        return coupons;
    }

    /**
     * The first row of every parsed order, built from the status text, order number, logistics
     * flag and numeric status.
     */
    static class OrderStatusInfo implements OrderDetailContract.OrderInfoItem {
        public String orderStatus;
        public String orderNo;
        public int orderStatusNo;
        public boolean hasLogistics;

        public OrderStatusInfo(String orderStatus, String orderNo, boolean hasLogistics, int orderStatusNo) {
            this.orderStatus = orderStatus;
            this.orderNo = orderNo;
            this.hasLogistics = hasLogistics;
            this.orderStatusNo = orderStatusNo;
        }

        @Override
        public int getType() {
            return TYPE_ORDER_STATUS;
        }
    }

    /**
     * Filled from shopProductsList JSON through ShopProductListTypeRef; each instance is one
     * product-list row.
     */
    public static class ShopProduct implements NotProguard, OrderDetailContract.OrderInfoItem {
        public String shopName;
        public long shopId;
        public String logo;
        public List<MyOrderModel.OrderItem.DetailItem> orderDetailItems;

        @Override
        public int getType() {
            return TYPE_PRODUCT_LIST;
        }
    }

    /**
     * Either read directly from $.data.address or built by hand in the ZS branch; in both cases it
     * is the address row.
     */
    static class OrderAddress extends DeliveryAddress.ListAddress implements OrderDetailContract.OrderInfoItem {

        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int getType() {
            return TYPE_ADDRESS;
        }

        /**
         * Copies the id, default flag, name, detail address and mobile from another address. Other
         * fields keep their current values.
         */
        public void setAddress(DeliveryAddress.ListAddress address) {
            setId(address.getId());
            setIsDefault(address.getIsDefault());
            setName(address.getName());
            setDetailAddress(address.getDetailAddress());
            setMobile(address.getMobile());
        }
    }

    /**
     * Result of parseOrderInfo: the rows in display order, plus buttons, status and pay amount.
     * leaveTime and orderNoCopy may stay null.
     */
    static class OrderInfo {
        public List<OrderDetailContract.OrderInfoItem> items;
        public Float payMoney;
        public OrderButtons buttons;
        public int statusNo;
        public String orderNoCopy;
        public String leaveTime;

        public OrderInfo(List<OrderDetailContract.OrderInfoItem> items, OrderButtons buttons, int statusNo, Float payMoney) {
            this.items = items;
            this.buttons = buttons;
            this.statusNo = statusNo;
            this.payMoney = payMoney;
        }
    }

    /**
     * One payment row. The two constructors serve the ZS and the non-ZS paths of parseOrderInfo.
     */
    public static class PaymentInfo implements OrderDetailContract.OrderInfoItem {
        public Float totalMoney;
        public Float ecouponMoney;
        public Float payMoney;
        public String createTime;
        public boolean isZcOrder;
        public Float firstPrice;
        public Float secondPriceAfterCoupon;

        /**
         * Used for ZS orders. isZcOrder stays false and stage stays 0, while the price, failure
         * message and end time fields stay null.
         */
        public PaymentInfo(Float totalMoney, Float ecouponMoney, Float payMoney, String createTime, int orderStatus) {
            this.totalMoney = totalMoney;
            this.ecouponMoney = ecouponMoney;
            this.payMoney = payMoney;
            this.createTime = createTime;
            this.orderStatus = orderStatus;
        }

        public PaymentInfo(Float totalMoney, Float ecouponMoney, Float payMoney, String createTime, boolean isZcOrder, Float firstPrice, Float secondPriceAfterCoupon, int orderStatus, String failureMsg, int stage, String endTime) {
            this.totalMoney = totalMoney;
            this.ecouponMoney = ecouponMoney;
            this.payMoney = payMoney;
            this.createTime = createTime;
            this.isZcOrder = isZcOrder;
            this.firstPrice = firstPrice;
            this.secondPriceAfterCoupon = secondPriceAfterCoupon;
            this.orderStatus = orderStatus;
            this.failureMsg = failureMsg;
            this.stage = stage;
            this.endTime = endTime;
        }
        /**
         * Declared after the constructors but set by both of them; failureMsg, stage and endTime
         * are only filled by the longer one.
         */
        public int orderStatus;
        public String failureMsg;
        public int stage;
        public String endTime;

        @Override
        public int getType() {
            return TYPE_PAYMENT_INFO;
        }
    }

    /**
     * An image row. description is null for the design image and never null for the first image.
     */
    static class DesignInfo implements OrderDetailContract.OrderInfoItem {
        public String imgUrl;
        public String description;

        public DesignInfo(String imgUrl, String description) {
            this.imgUrl = imgUrl;
            this.description = description;
        }

        @Override
        public int getType() {
            return TYPE_DESIGN_INFO;
        }
    }

    /**
     * Shown only for ZS orders at status 101 that were opened with an entryForOrder.
     */
    static class PayDesignAmount implements OrderDetailContract.OrderInfoItem {
        public Float payMoney;

        public PayDesignAmount(Float payMoney) {
            this.payMoney = payMoney;
        }

        @Override
        public int getType() {
            return TYPE_PAY_DESIGN_AMOUNT;
        }
    }

    static class OrderCancelInfo implements OrderDetailContract.OrderInfoItem {

        @Override
        public int getType() {
            return TYPE_ORDER_CANCEL_INFO;
        }
    }

    static class ContactSeller implements OrderDetailContract.OrderInfoItem {

        @Override
        public int getType() {
            return TYPE_CONTACT_SELLER;
        }
    }

    /**
     * An invoice row holding invoiceType and invoiceTop as read from the response.
     */
    static class InvoiceInfo implements OrderDetailContract.OrderInfoItem {
        public int invoiceType;
        public String invoiceTop;

        public InvoiceInfo(int invoiceType, String invoiceTop) {
            this.invoiceType = invoiceType;
            this.invoiceTop = invoiceTop;
        }

        @Override
        public int getType() {
            return TYPE_INVOICE_INFO;
        }
    }
}
