/*
 * Lists delivery addresses and, when opened with selected true, returns one to the caller as an
 * activity result. The list comes from loadMineAddresses, read at $.data.result into
 * AddressAdapter. New addresses are made in EditAddressActivity, which reports back through
 * EventBus. A ListAddress either finishes this screen with that address or triggers a reload, and
 * a DetailAddress with a positive id is stored in addressId before a reload. The selected flag,
 * addressId and the adapter's list are the state these paths share.
 */
package com.galdarix.diy.mall.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.SelectAddressItemHolder;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SelectAddressActivity extends BaseActivity {

    private static final String TAG = SelectAddressActivity.class.getSimpleName();

    /**
     * Shared with EditAddressActivity, which reads the same key; both screens treat a missing
     * extra as true.
     */
    public static final String EXTRA_SELECTED = "SELECTED";

    /**
     * Opens in selection mode.
     */
    public static Intent createIntent(Context context){
        return createIntent(context, true);
    }

    public static Intent createIntent(Context context, boolean selected){
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra(EXTRA_SELECTED, selected);
        return intent;
    }

    @Inject MallDataRepository dataManager;

    /**
     * Stays 0 until a DetailAddress event with a positive id arrives. It decides what
     * onBackPressed does and is returned beside the chosen address.
     */
    long addressId;
    boolean selected;

    @BindView(R.id.ibtn_left)    ImageButton ibtnLeft;
    @BindView(R.id.ibtn_right)   ImageButton ibtnRight;
    @BindView(R.id.tv_title)     TextView    tvTitle;
    @BindView(R.id.recycler_view)RecyclerView recyclerView;

    AddressAdapter adapter;

    ToastHelper toaster;

    @Override
    protected void setupToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Read before setupRecyclerView, since the adapter takes selected when it is constructed.
        selected = getIntent().getBooleanExtra(EXTRA_SELECTED, true);
        SelectAddressComponentImpl.builder().setDataManagerComponent(MallApi.getInstance().getDataManagerComponent()).build().inject(this);
        ButterKnife.bind(this);
        toaster = new ToastHelper(this);
        ibtnLeft.setVisibility(View.VISIBLE);
        ibtnRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(selected? R.string.select_address : R.string.my_delivery_address);
        setupRecyclerView();
        subscribeEvents();
        loadAddresses();
    }

    @OnClick(R.id.ibtn_left)
    void backClicked(){
        onBackPressed();
    }

    @OnClick(R.id.tv_insert)
    void createNewAddress(){
        // An id of 0 opens the editor for a new address, and selected is passed on so the editor
        // uses the matching save label.
        startActivity(EditAddressActivity.createIntent(this, 0, selected));
    }

    @Override
    public void onBackPressed() {
        // In selection mode with a stored addressId and at least one loaded entry, back returns the
        // first loaded entry instead of cancelling; otherwise the normal back behaviour applies.
        if (selected && addressId > 0 && adapter.getItemCount() > 0){
            finishWithAddress(adapter.getAddresses().get(0));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing outside selection mode. Otherwise it sets RESULT_OK with extras "address" and
     * "addressId" and finishes.
     */
    private void finishWithAddress(DeliveryAddress.ListAddress address){
        if (selected) {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("addressId", addressId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void setupRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(selected);
        recyclerView.setAdapter(adapter);
    }

    private void subscribeEvents(){
        EventBus eventBus = EventBus.getInstance();
        addSubscription(eventBus.toObservable(BusEvent.class)
            .filter(event -> event.isTarget(getClass()))
            .subscribe(event -> {
                // a saved address is picked directly, otherwise the list is refreshed
                if (event.getData() instanceof DeliveryAddress.ListAddress) {
                    if (selected) {
                        finishWithAddress((DeliveryAddress.ListAddress) event.getData());
                    } else {
                        loadAddresses();
                    }
                }
                // Checked separately from the ListAddress case; an id of 0 or less is ignored.
                if (event.getData() instanceof DeliveryAddress.DetailAddress) {
                    DeliveryAddress.DetailAddress address = (DeliveryAddress.DetailAddress) event.getData();
                    if (address.getId() > 0) {
                        addressId = address.getId();
                        loadAddresses();
                    }
                }
            }));
    }

    /**
     * Each call shows the loading dialog and replaces the whole list with the result.
     * AddressListTypeRef supplies the generic list type for the JsonPath read. On error the
     * previous list stays and the exception message is shown.
     */
    final void loadAddresses(){
        getLoadingDialog().show();

        addSubscription(dataManager.loadMineAddresses()
            .flatMap(json -> Observable.<List<DeliveryAddress.ListAddress>>create(subscriber -> {
                subscriber.onNext(json.read("$.data.result", new AddressListTypeRef(this)));
                subscriber.onCompleted();
            }))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(addresses -> {
                getLoadingDialog().dismiss();
                adapter.setAddresses(addresses);
            }, e -> {
                getLoadingDialog().dismiss();
                toaster.showLong(e.getMessage());
            }));
    }

    private LoadingDialog loadingDialog;

    final LoadingDialog getLoadingDialog(){
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    /**
     * Holds the list passed to setAddresses. Before the first load it is null and the adapter
     * shows no rows.
     */
    static class AddressAdapter extends RecyclerView.Adapter{
        /**
         * Given to every holder; it is the activity's selected value.
         */
        private boolean selectable;
        List<DeliveryAddress.ListAddress> addresses;

        public AddressAdapter(boolean selectable){
            this.selectable = selectable;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SelectAddressItemHolder) holder, position);
        }

        /**
         * viewType is ignored, so every row gets a SelectAddressItemHolder; onBindViewHolder
         * relies on this when it casts.
         */
        public SelectAddressItemHolder createHolder(ViewGroup parent, int viewType){
            SelectAddressItemHolder holder = new SelectAddressItemHolder(parent.getContext(), selectable);
            return holder;
        }

        /**
         * Returns the adapter's own list reference, which is null before the first load.
         */
        public List<DeliveryAddress.ListAddress> getAddresses(){
            return addresses;
        }

        public void bindHolder(SelectAddressItemHolder holder, int position){
            holder.bind(addresses.get(position));
        }

        /**
         * Keeps the given reference rather than a copy, then redraws every row.
         */
        public void setAddresses(List<DeliveryAddress.ListAddress> addresses) {
            this.addresses = addresses;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return addresses == null? 0 :addresses.size();
        }
    }
}
