/*
 * Holder for the status header of an order row. bindOrder fills the order number, status text,
 * delivery entry and refund info entry from plain values. A tap on the delivery entry posts paging
 * parameters that carry this row's adapter position to the bus.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.order.MyOrderPresenter;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;

public class OrderStatusHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.ll_back_money_info)
    LinearLayout llBackMoney;


    public OrderStatusHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_status, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * For tickets the status text is hidden with INVISIBLE so it keeps its space, while the
     * delivery and refund entries use GONE. The refund entry shows only for status -1, so status 2
     * hides it.
     */
    public void bindOrder(String orderId, String orderStatus, boolean hasLogisticsInfo, boolean isTicket, int status) {
        Resources r = itemView.getResources();
        tvOrderId.setText(r.getString(R.string.order_id_format, orderId));
        if (!isTicket) {
            tvOrderStatus.setText(orderStatus);
            tvOrderStatus.setVisibility(View.VISIBLE);
        } else {
            tvOrderStatus.setVisibility(View.INVISIBLE);
        }
        llDelivery.setVisibility(hasLogisticsInfo ? View.VISIBLE : View.GONE);
        llBackMoney.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ll_delivery)
    void showDelivery() {
        // getAdapterPosition returns RecyclerView.NO_POSITION when the holder has no current
        // position; 3 is passed unchanged.
        MyOrderPresenter.PageParams params = new MyOrderPresenter.PageParams(3, getAdapterPosition());
        EventBus.getInstance().post(new BusEvent(params, OrderDetailActivity.class));
    }
}
