/*
 * Lets the user request after-sale service for one item of an order: it shows the order passed in
 * the launching Intent, loads that order's detail items into a single-choice list, and posts a
 * request with a chosen item, service hour and reason. List rows never change the selection
 * themselves; each checkbox posts a signed BusEvent, and subscribeEvents turns it into
 * selectedPosition and refreshes the affected rows. postRequest reads selectedPosition against the
 * adapter's items, so it depends on the detail load having filled the adapter. On success it
 * notifies the order list with event code 201 and closes the screen.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailPresenter;
import com.galdarix.diy.mall.view.DatePickerDialog;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.RoundImageView;
import com.jayway.jsonpath.TypeRef;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class AfterSaleActivity extends BaseActivity {
    /**
     * The item travels as a Parcelable under the key "order", which onCreate reads back with the
     * same key, so both must change together.
     */
    public static Intent createIntent(Context context, MyOrderModel.OrderItem orderItem){
        Intent intent = new Intent(context, AfterSaleActivity.class);
        intent.putExtra("order", orderItem);
        return intent;
    }

    /**
     * Injected in onCreate before any request is made; it serves both the detail load and the
     * service request.
     */
    @Inject MallDataRepository dataManager;
    @BindView(R.id.ibtn_left) ImageButton ibtnLeft;
    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.tv_order_id) TextView tvOrderId;
    @BindView(R.id.tv_order_time) TextView tvOrderTime;
    @BindView(R.id.tv_order_status) TextView tvOrderStatus;
    @BindView(R.id.tv_amount) TextView tvAmount;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.et_service_time) TextView tvServiceTime;
    @BindView(R.id.et_reason) EditText etReason;
    @BindView(R.id.btn_post) Button btnPost;
    /**
     * Created once in onCreate; its callback fills serviceTime and the service-time field.
     */
    private DatePickerDialog serviceTimePicker;

    /**
     * Created in initRecyclerView; row events reach it through subscribeEvents, so it must exist
     * before that subscription starts.
     */
    ProductAdapter adapter;
    private MyOrderModel.OrderItem orderItem ;

    ToastHelper messageDisplayer;
    LoadingDialog loadingDialog;

    /**
     * Index into the adapter's items of the single chosen product, or -1 when none is chosen; the
     * adapter reads it while binding to set each checkbox, and postRequest refuses to send while
     * it is negative.
     */
    int selectedPosition = -1;
    /**
     * Null until a time is picked, which postRequest treats as missing; the picker writes year,
     * then month, day and hour padded to two digits, so hour 9 becomes "09" and the sent value
     * ends in " 09:00:00" once ":00:00" is appended.
     */
    String serviceTime = null;

    @Override
    protected void initToolbar() {
        // Zero insets let the inflated custom title layout use the toolbar's full width.
        toolbar.setContentInsetsRelative(0,0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ProductAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void bindOrderInfo(){
        // The shown id joins the two ids with a hyphen, so ids 12 and 345 give "12-345" before the
        // format string wraps it.
        tvOrderId.setText(getString(R.string.order_id_format,
                orderItem.getDiyOrderId() + "-" + orderItem.getOrderId()));
        tvOrderTime.setText(getString(R.string.order_create_time_format, orderItem.getCreateTime()));
        tvOrderStatus.setText(orderItem.getOrderStatusName());
        tvAmount.setText(getString(R.string.get_price,
                DateUtils.formatFloat(orderItem.getPayMoney())));
    }

    private void loadOrderDetail(){
        // The JSON is converted to the shop product list off the result handler, which shows only
        // the first shop's detail items; any failure becomes a long toast.
        addSubscription(dataManager.loadOrderById(orderItem.getOrderId(), orderItem.getMainDiyOrderId())
                .map(json -> {
                    String model = json.readString("$.data.model");
                    int orderStatus = json.readInteger("$.data.orderStatusNo");
                    List<OrderDetailPresenter.ShopProduct> products = json.read("$.data.shopProductsList",
                            new TypeRef<List<OrderDetailPresenter.ShopProduct>>() {});
                    // For model "ZS" the design image becomes the cover of the first item
                    if (model.equals("ZS")) {
                        String designImgUrl = json.readString("$.data.desginImgUrl");
                        // The design image replaces the first item's cover only when it is
                        // non-empty and the status number lies in 1 to 9; status 0 or 10 keeps the
                        // original cover.
                        if (!TextUtils.isEmpty(designImgUrl) && orderStatus > 0 && orderStatus < 10) {
                            products.get(0).orderDetailItems.get(0).setProductCover(designImgUrl);
                        }
                    }
                    return products;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(products -> adapter.setItems(products.get(0).orderDetailItems),
                        error -> messageDisplayer.showLong(ErrorHelper.getErrorMessage(this, error))));
    }

    private void subscribeEvents(){
        // Only events aimed at this class are handled; each carries the signed one-based position
        // posted by ProductHolder.onCheckedChanged.
        addSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    // Positive values select position (value - 1), negative values clear the selection
                    int value = (Integer) event.getData();
                    // Checking row 2 sends 3, giving checked true and position 2; unchecking it
                    // sends -3, which clears the selection; a value of 0 lands in the clear
                    // branch.
                    boolean checked = value > 0;
                    int position = Math.abs(value) - 1;
                    if (checked) {
                        int previous = selectedPosition;
                        selectedPosition = position;
                        // The old row is redrawn so its checkbox is rebound unchecked, keeping one
                        // selection; skipped when nothing was chosen before.
                        if (previous >= 0) {
                            adapter.notifyItemChanged(previous);
                        }
                        adapter.notifyItemChanged(selectedPosition);
                    } else {
                        int previous = selectedPosition;
                        // Unchecking any row clears the selection, whichever row held it.
                        selectedPosition = -1;
                        if (previous >= 0) {
                            adapter.notifyItemChanged(previous);
                        }
                    }
                }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);

        // Must run before loadOrderDetail, which uses dataManager.
        AfterSaleActivityComponentImpl.builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build()
                .inject(this);

        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        // Created before loadOrderDetail, whose error handler uses it.
        messageDisplayer = new ToastHelper(this);

        serviceTimePicker = new DatePickerDialog(this, 17,
                (picker, year, month, day, hour) -> {
                    serviceTime = String.format(Locale.getDefault(), "%d-%02d-%02d %02d",
                            year, month, day, hour);
                    tvServiceTime.setText(serviceTime);
                });

        tvTitle.setText(R.string.request_service);
        ibtnLeft.setVisibility(View.VISIBLE);

        // Read before bindOrderInfo and loadOrderDetail, which both dereference it.
        orderItem = getIntent().getParcelableExtra("order");

        // The adapter must exist before subscribeEvents, whose handler notifies it.
        initRecyclerView();
        subscribeEvents();

        bindOrderInfo();
        loadOrderDetail();
    }

    @OnClick(R.id.ibtn_left)
    void backClicked(){
        onBackPressed();
    }

    @OnClick(R.id.btn_post)
    void postRequest(){
        // Checks run in this order, so the first failing one decides which message appears and
        // nothing is sent.
        if (selectedPosition < 0){
            messageDisplayer.showLong(getString(R.string.not_select_product));
            return;
        }

        if (TextUtils.isEmpty(serviceTime)){
            messageDisplayer.showLong(getString(R.string.not_select_service_time));
            return;
        }

        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)){
            messageDisplayer.showLong(getString(R.string.service_reason_hint));
            return;
        }

        // selectedPosition indexes the adapter's current list; an empty item id reuses the
        // not-selected message.
        String hbaseItemId = adapter.getItems().get(selectedPosition).getHbaseItemId();

        if(TextUtils.isEmpty(hbaseItemId)){
            messageDisplayer.showLong(getString(R.string.not_select_product));
            return;
        }

        // Dismissed in both the success and the error handler.
        loadingDialog.show();

        addSubscription(dataManager.applyAfterSale(orderItem.getHbaseOrderId(), hbaseItemId, serviceTime + ":00:00", reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    loadingDialog.dismiss();
                    messageDisplayer.showShort(json.readString("$.msg"));
                    // Notify the order list with event code 201
                    BusEvent event = new BusEvent<>(201, MyOrderActivity.class);
                    EventBus.getInstance().post(event);
                    onBackPressed();
                }, error -> {
                    loadingDialog.dismiss();
                    messageDisplayer.showShort(error.getMessage());
                }));
    }

    @OnClick(R.id.et_service_time)
    void selectServiceTime(){
        serviceTimePicker.show();
    }

    class ProductAdapter extends RecyclerView.Adapter{

        /**
         * Null until the detail load arrives; getItemCount reports 0 meanwhile.
         */
        private List<MyOrderModel.OrderItem.DetailItem> items;

        public ProductHolder createProductHolder(ViewGroup parent, int viewType){
            return new ProductHolder(parent);
        }

        public List<MyOrderModel.OrderItem.DetailItem> getItems() {
            return items;
        }

        public void bindProduct(ProductHolder holder, int position){
            // The checked flag comes from the activity's selectedPosition, so notifyItemChanged on
            // a row is enough to redraw its checkbox.
            holder.bind(items.get(position), position == selectedPosition);
        }

        public void setItems(List<MyOrderModel.OrderItem.DetailItem> list){
            items = list;
            // selectedPosition is not reset here, so it keeps indexing whatever list is set.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindProduct((ProductHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createProductHolder(parent, viewType);
        }
    }

    /**
     * Holds no selection state; it only shows an item and reports checkbox changes through the
     * event bus.
     */
    static class ProductHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener{
        @BindView(R.id.cb_product) CheckBox cbProduct;
        @BindView(R.id.riv_product) RoundImageView rivProduct;
        @BindView(R.id.tv_product_name) TextView tvProductName;
        @BindView(R.id.tv_spec) TextView tvSpec;
        @BindView(R.id.tv_money) TextView tvMoney;

        public ProductHolder(ViewGroup parent){
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_after_sale_product, parent, false));

            ButterKnife.bind(this, this.itemView);
        }

        public void bind(MyOrderModel.OrderItem.DetailItem item, boolean checked){
            Resources rs = this.itemView.getResources();

            tvProductName.setText(item.getProductName());
            tvSpec.setText(rs.getString(R.string.specification_info, item.getSpecString()));

            Glide.with(this.itemView.getContext())
                    .load(item.getProductCover())
                    .asBitmap()
                    .placeholder(R.drawable.ic_default_square)
                    .error(R.drawable.ic_default_square)
                    .into(rivProduct);

            tvMoney.setText(rs.getString(R.string.get_price,
                    DateUtils.formatFloat(item.getPayMoney())));

            // Detaching the listener while setting the state stops a rebound or recycled row from
            // posting a spurious event.
            cbProduct.setOnCheckedChangeListener(null);
            cbProduct.setChecked(checked);
            cbProduct.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Positions are sent one-based so that the sign can carry the checked state
            int position = getAdapterPosition() + 1;
            BusEvent<Integer> event = new BusEvent<>(isChecked ? position : -position,
                    AfterSaleActivity.class);

            EventBus.getInstance().post(event);
        }
    }

}
