/*
 * Shows the delivery trace timeline for one order. The order id arrives as an intent extra and is
 * used to fetch the delivery info. Its trace list is reversed and handed to a RecyclerView adapter
 * whose rows are InfoHolders. onCreate must inject the repository and bind views before it builds
 * the list and starts the request, because both steps use those fields. A loading dialog stays up
 * during the request and is dismissed on success and on error alike.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.OrderDeliveryInfo;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class DeliveryInfoActivity extends BaseActivity {

    private static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Builds the launch intent; onCreate reads the id back under the same key, and a missing extra
     * leaves orderId null.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, DeliveryInfoActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.ibtn_left) ImageButton ibtnLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.v_line) View vLine;
    @Inject MallDataRepository dataManager;
    private String orderId;
    LoadingDialog loadingDialog;
    ToastHelper errorToaster;

    /**
     * Created in setupRecyclerView and empty until a successful response calls setTraces.
     */
    TraceAdapter traceAdapter;

    @Override
    protected void setupToolbar() {
        // Zero insets remove the toolbar's default start and end padding, so the inflated title
        // layout can reach its edges.
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left) void backClicked() {
        onBackPressed();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        // Injection has to come first because loadDeliveryInfo, called at the end of onCreate,
        // uses dataManager.
        DeliveryInfoActivityComponentImpl.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build()
                .inject(this);
        // Binding must precede the setText and setVisibility calls below, which would otherwise
        // act on null view fields.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.order_detail);
        ibtnLeft.setVisibility(View.VISIBLE);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        loadingDialog = new LoadingDialog(this);
        errorToaster = new ToastHelper(this);
        // The adapter is created before the request starts, so it already exists when the success
        // callback calls setTraces.
        setupRecyclerView();
        loadDeliveryInfo();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        traceAdapter = new TraceAdapter();
        recyclerView.setAdapter(traceAdapter);
    }

    private void loadDeliveryInfo() {
        loadingDialog.show();
        // The subscription is registered through addSubscription, and results are observed on the
        // main thread because both callbacks touch views and the dialog.
        addSubscription(dataManager.loadOrderTrace(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Reads the "data" node as OrderDeliveryInfo; a null result only
                            // dismisses the dialog, leaving the list empty and vLine untouched.
                            OrderDeliveryInfo info = response.read("$.data", OrderDeliveryInfo.class);
                            loadingDialog.dismiss();
                            if (info != null) {
                                tvOrderId.setText(getString(R.string.order_id_format, info.getOrderNo()));
                                // newest trace first
                                Collections.reverse(info.getTraces());
                                // The reversal happens in place, so the adapter receives the same
                                // list object, already reordered.
                                traceAdapter.setTraces(info.getTraces());
                                // vLine is shown only when at least one trace exists and is never
                                // hidden again here.
                                if (traceAdapter.getItemCount() > 0) {
                                    vLine.setVisibility(View.VISIBLE);
                                }
                            }
                        },
                        throwable -> {
                            // The dialog is dismissed before the error message is toasted, so the
                            // message is not left behind a spinner.
                            loadingDialog.dismiss();
                            errorToaster.showShort(throwable.getMessage());
                        })
        );
    }

    /**
     * One timeline row; its look depends on whether it is the first row in the list.
     */
    static class InfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_head) View vHead;
        @BindView(R.id.iv_flag) ImageView ivFlag;
        @BindView(R.id.tv_info) TextView tvInfo;
        @BindView(R.id.v_top_line) View vTopLine;
        @BindView(R.id.tv_time) TextView tvTime;

        public InfoHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_delivery_info, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bindTrace(OrderDeliveryInfo.Trace trace) {
            // Row 0, the newest trace after the reversal, gets a visible head, a hidden top line,
            // the "last" icon and blue text. Position 2, for example, gets a hidden head, a
            // visible top line, the common icon and text_color_2.
            int position = getAdapterPosition();
            vHead.setVisibility(position == 0 ? View.VISIBLE: View.INVISIBLE);
            vTopLine.setVisibility(position == 0 ? View.INVISIBLE: View.VISIBLE);
            ivFlag.setImageResource(position == 0 ? R.drawable.ic_delivery_last_16dp :R.drawable.ic_delivery_common_16dp);
            // The colour is resolved against the context theme and applied to both the time and
            // the content text.
            int textColor = ResourcesCompat.getColor(itemView.getResources(), position == 0 ? R.color.text_blue : R.color.text_color_2, itemView.getContext().getTheme());
            tvTime.setTextColor(textColor);
            tvInfo.setTextColor(textColor);
            tvInfo.setText(trace.getTraceContent());
            tvTime.setText(trace.getTraceTime());
        }
    }

    /**
     * Extends the raw Adapter, so the overridden callbacks forward to typed helpers and cast the
     * holder to InfoHolder; every row uses that one holder type.
     */
    static class TraceAdapter extends RecyclerView.Adapter {

        private List<OrderDeliveryInfo.Trace> traces;

        public InfoHolder createHolder(ViewGroup parent, int type) {
            return new InfoHolder(parent);
        }

        public void bindHolder(InfoHolder holder, int position) {
            holder.bindTrace(traces.get(position));
        }

        /**
         * Keeps a reference to the caller's list instead of a copy, and notifyDataSetChanged
         * rebinds every row.
         */
        public void setTraces(List<OrderDeliveryInfo.Trace> traces) {
            this.traces = traces;
            notifyDataSetChanged();
        }

        @Override public int getItemCount() {
            // Before the first setTraces the list is null, so the adapter reports zero rows.
            return traces == null ? 0: traces.size();
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((InfoHolder) holder, position);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }
}
