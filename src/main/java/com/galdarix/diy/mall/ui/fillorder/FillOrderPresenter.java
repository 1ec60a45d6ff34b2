/*
 * Drives the fill-order screen. Each request asks MallDataRepository for an observable, usually
 * lets the view apply threading through observableOnScheduler, and sends the result to a view
 * method and any error to handleMessage. Each Subscription is then given to
 * view.manageSubscription. Submitting an order chains into gotoPay with the new order id. The
 * default-invoice lookup picks its own delivery thread and only logs its failures.
 */
package com.galdarix.diy.mall.ui.fillorder;

import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.data.model.InvoiceModel;
import com.galdarix.diy.mall.ui.invoice.InvoiceActivity;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class FillOrderPresenter implements FillOrderContract.Presenter {
    FillOrderContract.ContainerView view;
    private MallDataRepository repository;

    @Inject
    public FillOrderPresenter(MallDataRepository repository,
                              FillOrderContract.ContainerView view) {
        this.repository = repository;
        this.view = view;
    }

    @Inject
    void attachPresenter() {
        view.setPresenter(this);
    }

    /**
     * @param error the error occurred in subscribe
     */
    static void logError(Throwable error) {
        // Only getMessage() is passed on, so the stack trace is not logged.
        DebugLog.logError(error.getMessage());
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * 获取订单详情
     *
     * @param packageId
     * @param quantity
     * @param exclusive
     */
    @Override
    public void getOrderDetail(long packageId, int quantity, String exclusive) {
        Subscription subscribe = view.observableOnScheduler(
                repository.prebuildOrderByPackage(packageId, quantity, exclusive))
                .subscribe(new Action1<JsonPathReader>() {
                    @Override
                    public void call(JsonPathReader jsonData) {
                        view.showOrderDetail(jsonData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.handleMessage(throwable);
                    }
                });
        // The presenter keeps no reference to the subscription; managing or cancelling it is left
        // to the view.
        view.manageSubscription(subscribe);
    }


    @Override
    public void getOrderDetailFromShoppingCart() {
        // Same flow as getOrderDetail, except the order preview is built from the user's cart
        // instead of from a single package and quantity.
        Subscription subscribe = view.observableOnScheduler(
                repository.prebuildOrderByCart())
                .subscribe(new Action1<JsonPathReader>() {
                    @Override
                    public void call(JsonPathReader jsonData) {
                        view.showOrderDetail(jsonData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.handleMessage(throwable);
                    }
                });
        view.manageSubscription(subscribe);
    }

    /**
     * 获取最新默认发票信息
     */
    @Override
    public void getDefaultInvoiceData() {
        // Unlike the other requests, this one skips view.observableOnScheduler and only moves
        // delivery to the Android main thread, so the map step runs on whatever thread
        // loadInvoiceByUser emits on.
        Subscription subscribe = repository.loadInvoiceByUser(1)
                .map(new Func1<JsonPathReader, InvoiceModel>() {
                    @Override
                    public InvoiceModel call(JsonPathReader jsonPathReader) {
                        // A reply without $.data.eInvoice maps to null instead of raising an
                        // error, and the subscriber then leaves the view's invoice data unchanged.
                        return jsonPathReader.exists("$.data.eInvoice") ?
                                jsonPathReader.read("$.data.eInvoice", InvoiceModel.class)
                                : null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<InvoiceModel>() {
                               @Override
                               public void call(InvoiceModel invoiceModel) {
                                   // Only the personal invoice entry is used: its id and type are
                                   // copied into an InvoiceData for the view, and when there is no
                                   // personal entry nothing is set.
                                   if (invoiceModel != null && invoiceModel.getPersonal() != null) {
                                       InvoiceActivity.InvoiceData invoiceData = new InvoiceActivity.InvoiceData();
                                       invoiceData.setInvoiceId(invoiceModel.getPersonal().getId());
                                       invoiceData.setInvoiceType(invoiceModel.getPersonal().geteInvoiceType());
                                       view.setInvoiceData(invoiceData);
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // Failures here are logged, not passed to view.handleMessage,
                                   // so this lookup never shows an error to the user.
                                   logError(throwable);
                               }
                           }
                );
        view.manageSubscription(subscribe);
    }


    /**
     * 获取我的可用优惠卷列表
     *
     * @param settleNo
     */
    @Override
    public void getMineAvailableEcouponList(String settleNo) {

        Subscription subscribe = view.observableOnScheduler(repository.loadAvailableEcoupons(settleNo))
                .map(new Func1<JsonPathReader, List<CouponModel>>() {
                    @Override
                    public List<CouponModel> call(JsonPathReader jsonPathReader) {
                        // The TypeRef lets JsonPath build the generic List<CouponModel> from
                        // $.data.result.
                        List<CouponModel> chargeCardModels = jsonPathReader.readList("$.data.result", new TypeRef<List<CouponModel>>() {

                        });
                        for (CouponModel model : chargeCardModels) {
                            // Each coupon is normalised before display. For example, a coupon with
                            // getFlg 0 and useStatus null comes out with getFlg 1 and useStatus
                            // "normal", and any other values are left as they are.
                            if (model.getGetFlg() == 0) {
                                model.setGetFlg(1);
                            }
                            if (model.getUseStatus() == null) {
                                model.setUseStatus("normal");
                            }
                        }
                        return chargeCardModels;
                    }
                }).subscribe(new Action1<List<CouponModel>>() {
                    @Override
                    public void call(List<CouponModel> useFullCards) {
                        view.getCouponList(useFullCards);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.handleMessage(throwable);
                    }
                });

        view.manageSubscription(subscribe);
    }


    /**
     * 提交订单
     *
     * @param totalAmount
     * @param settleNo
     * @param couponId
     * @param deliveryId
     * @param invoiceId
     */
    @Override
    public void submitOrder(final float totalAmount, final String settleNo, long couponId, long deliveryId, long invoiceId) {
        // On success the new order id from $.data.orderId is paired with the original settleNo
        // and amount and sent to payment; on failure nothing goes to payment.
        Subscription subscribe = view.observableOnScheduler(
                repository.createOrder(settleNo, couponId, deliveryId, invoiceId))
                .subscribe(new Action1<JsonPathReader>() {
                    @Override
                    public void call(JsonPathReader jsonPathReader) {
                        // settleNo is passed on as gotoPay's serialIds argument.
                        gotoPay(jsonPathReader.readString("$.data.orderId"), settleNo, totalAmount);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.handleMessage(throwable);
                    }
                });

        view.manageSubscription(subscribe);
    }

    @Override
    public void gotoPay(String orderId, String serialIds, float payAmount) {
        // Payment navigation is left entirely to the view, which receives the three values
        // unchanged.
        view.gotoPay(orderId, serialIds, payAmount);
    }
}
