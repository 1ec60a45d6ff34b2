/*
 * Renders one order card in the order list: order number, status, item count, amount label, a
 * nested product list, up to four action buttons and a note line. A tap on the card, on any nested
 * product row, or on a button posts a BusEvent addressed to MyOrderActivity. The event carries a
 * MyOrderPresenter.PageParams with an action code and this row's adapter position. Buttons use the
 * index stored in their tag as the code. bind must run on every reuse, and within it updateButtons
 * has to run before updateFailInfo, which reads the button bar's visibility.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.data.model.OrderButtons;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.mall.ui.order.MyOrderPresenter;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.RecyclerViewClickSupport;

import java.util.List;

public class OrderInfoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.ll_order_buttons)
    LinearLayout llOrderButtons;
    @BindView(R.id.tv_fail_info)
    TextView tvFailInfo;

    /**
     * The four buttons in layout order, which OrderButtons.bindButtons receives together with the
     * list of button ids.
     */
    @BindViews({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    List<Button> buttons;

    private OrderProductAdapter adapter;

    public OrderInfoHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_info, viewGroup, false));
        // Binding must come first, because the listener setup and setupRecyclerView both use bound
        // fields.
        ButterKnife.bind(this, itemView);
        // clicks on the item and on its product list post the same event (action 19)
        View.OnClickListener onClickListener = v -> EventBus.getInstance().post(new BusEvent(
                new MyOrderPresenter.PageParams(19, getAdapterPosition()),
                MyOrderActivity.class));
        itemView.setOnClickListener(onClickListener);
        // A tap on a nested product row is forwarded to the card listener, so it acts like a tap
        // on the card. getAdapterPosition is read at click time, so the event carries the row's
        // current position, or RecyclerView.NO_POSITION (-1) during a pending layout change.
        RecyclerViewClickSupport.of(recyclerView).setOnItemClickListener(
                (clickedRecyclerView, position, v) -> onClickListener.onClick(clickedRecyclerView));
        setupRecyclerView();
    }

    /**
     * Same nested-list setup as the detail holder: vertical, with a transparent 3 dp gap turned
     * into pixels for the current screen density.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        int color = ResourcesCompat.getColor(itemView.getResources(), android.R.color.transparent, itemView.getContext().getTheme());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, itemView.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, color, height));
        adapter = new OrderProductAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list hides the whole button bar. Otherwise the bar is shown and the ids are
     * passed with the four buttons to OrderButtons.bindButtons.
     */
    private void updateButtons(List<Integer> buttonIds){
        if(buttonIds == null || buttonIds.size() == 0){
            llOrderButtons.setVisibility(View.GONE);
        }else{
            llOrderButtons.setVisibility(View.VISIBLE);
            OrderButtons.bindButtons(buttonIds, buttons);
        }
    }

    /**
     * When the button bar is visible, the note is always hidden. Otherwise an end-time note takes
     * precedence over the failure message, and with neither flag set the note is hidden.
     */
    private void updateFailInfo(MyOrderModel.OrderItem orderItem){
        if(llOrderButtons.getVisibility() == View.VISIBLE){
            tvFailInfo.setVisibility(View.GONE);
        }else{
            if(orderItem.isEndTimeBtn()){
                tvFailInfo.setVisibility(View.VISIBLE);
                tvFailInfo.setText(itemView.getResources().getString(R.string.order_tail_time_format,
                        orderItem.getEndTime()));
            }else if(orderItem.isZcFailureBtn()){
                tvFailInfo.setVisibility(View.VISIBLE);
                tvFailInfo.setText(orderItem.getZcFailureMsg());
            }else{
                tvFailInfo.setVisibility(View.GONE);
            }
        }
    }

    public void bind(MyOrderModel.OrderItem orderItem) {
        Resources res = itemView.getResources();

        int status = orderItem.getStatus();

        // The shown number is the DIY order id, with "-" and the second order id appended unless
        // the status is 0, -6 or -7 or that id is empty. For example, ids "A1" and "B2" with
        // status 1 show "A1-B2", while status 0 shows "A1".
        String orderId = orderItem.getDiyOrderId();
        String finallyTxt = orderId;
        if(status != 0 && status != -6 && status != -7 && !TextUtils.isEmpty(orderItem.getOrderId())){
            finallyTxt += "-" + orderItem.getOrderId();
        }

        tvOrderNum.setText(res.getString(R.string.order_id_format, finallyTxt));
        adapter.setItems(orderItem.getOrderDetailItems());
        tvStatus.setText(orderItem.getOrderStatusName());
        tvProductNum.setText(res.getString(R.string.order_product_count_format,
                orderItem.getQuantity()));

        // Statuses other than 0, -6 and -7 that are below 100 get the already-paid label, and all
        // others get need-pay. So status 5 gives already_pay, while status 100 or -6 gives
        // need_pay.
        int
                payTipsId =
                status != 0 && status != -6 && status != -7 && status < 100
                        ? R.string.already_pay : R.string.need_pay;
        String payTips = res.getString(payTipsId);
        float payMoney = orderItem.getPayMoney();

        //众筹
        if(orderItem.getModel().equals("ZC")){
            // Statuses 0, 99, -6 and -7 show the first payment at stage 1 and the second payment
            // at any other stage. The else branch shows the second payment for status 15 at stage
            // 2, or for -1, -2 or -10 at stage 1. Every other case keeps the default label and
            // getPayMoney.
            if(status == 0 || status == 99 || status == -6 || status == -7){
                payTips = res.getString(orderItem.getStage() == 1
                                ? R.string.need_pay_first
                                : R.string.need_pay_second);
                payMoney = orderItem.getStage() == 1 ? orderItem.getFirstPayMoney() : orderItem.getSecondPayMoney();
            }else if((status == 15 && orderItem.getStage() == 2)
                    || ((status == -1 || status == -2 || status == -10)
                    && orderItem.getStage() == 1)){
                payTips = res.getString(R.string.need_pay_second);
                payMoney = orderItem.getSecondPayMoney();
            }
        }
        tvOrderAmount.setText(res.getString(R.string.order_amount_format, payTips,
                DateUtils.formatFloat(payMoney)));

        // initButtons runs for every status, but any negative status hides the bar regardless of
        // what it returned.
        List<Integer> btnIds = OrderButtons.initButtons(orderItem, status);
        updateButtons(status < 0 ? null : btnIds);
        updateFailInfo(orderItem);
    }

    /**
     * A button with no tag posts action 0; otherwise its tag must be an Integer, which becomes the
     * action code.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4})
    void buttonClicked(View v) {
        int btnIndex = v.getTag() == null ? 0 : (Integer) v.getTag();
        EventBus.getInstance().post(new BusEvent(
                new MyOrderPresenter.PageParams(btnIndex, getAdapterPosition()),
                MyOrderActivity.class));
    }

    /**
     * Adapter for the card's product rows. It shows OrderProductHolder rows and treats a null list
     * as empty.
     */
    static class OrderProductAdapter extends RecyclerView.Adapter {

        private List<MyOrderModel.OrderItem.DetailItem> items;

        @Override public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns OrderProductHolder
            // instances.
            bindItemHolder((OrderProductHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public OrderProductHolder createItemHolder(ViewGroup parent, int viewType) {
            return new OrderProductHolder(parent);
        }

        public void bindItemHolder(OrderProductHolder holder, int position) {
            holder.bind(items.get(position));
        }

        /**
         * Swaps the list reference without copying it and redraws every row.
         */
        public void setItems(List<MyOrderModel.OrderItem.DetailItem> detailItems) {
            this.items = detailItems;
            notifyDataSetChanged();
        }
    }
}
