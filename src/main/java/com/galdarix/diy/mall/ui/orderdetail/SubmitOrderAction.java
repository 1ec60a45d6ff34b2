/*
 * Finishes submitOrder when no address was given. It holds the order arguments, receives the
 * user's address list and calls createOrder with a chosen address id. The default address wins,
 * then the first address, then 0.
 */
package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.data.model.DeliveryAddress;

import java.util.List;

import rx.functions.Action1;

final class SubmitOrderAction implements Action1 {
    private final OrderDetailPresenter presenter;
    private final float payMoney;
    private final String productKey;
    private final long couponId;
    private final long invoiceId;

    private SubmitOrderAction(OrderDetailPresenter presenter, float payMoney, String productKey, long couponId, long invoiceId) {
        this.presenter = presenter;
        this.payMoney = payMoney;
        this.productKey = productKey;
        this.couponId = couponId;
        this.invoiceId = invoiceId;
    }

    public static Action1 create(OrderDetailPresenter presenter, float payMoney, String productKey, long couponId, long invoiceId) {
        return new SubmitOrderAction(presenter,payMoney,productKey,couponId,invoiceId);
    }

    @Override
    public void call(Object object) {
        List<DeliveryAddress.ListAddress> listAddresses = (List<DeliveryAddress.ListAddress>) object;
        long deliveryAddressId = 0;
        // Takes the first address whose isDefault is Y and stops there. For example, ids 5, 9 and
        // 12 with 9 marked Y give 9.
        for (DeliveryAddress.ListAddress listAddress : listAddresses) {
            if (listAddress.getIsDefault().equals("Y")) {
                deliveryAddressId = listAddress.getId();
                break;
            }
        }
        // Without a default, a non-empty list falls back to its first entry. An empty list leaves
        // 0, which is still passed to createOrder.
        if (deliveryAddressId == 0 && listAddresses.size() > 0) {
            deliveryAddressId = listAddresses.get(0).getId();
        }
        presenter.createOrder(payMoney, productKey, couponId, deliveryAddressId,invoiceId);
    }
}
