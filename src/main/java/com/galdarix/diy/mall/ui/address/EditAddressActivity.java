/*
 * Edits or creates one delivery address and reports the result to SelectAddressActivity through
 * the shared EventBus. onCreate reads addressId and selected from the intent. A positive id loads
 * the stored address into the form and shows the delete button, while 0 starts an empty form. The
 * address field is the shared state: bindAddress fills it from the load, applyPickedAddress merges
 * a picked region into it, and collectAddress writes the form into it before saveAddress sends it.
 * Save and delete both post a BusEvent targeted at SelectAddressActivity and then close the
 * screen.
 */
package com.galdarix.diy.mall.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.AddressPickDialog;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.util.ViewUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class EditAddressActivity extends BaseActivity {
    private static final String TAG = EditAddressActivity.class.getSimpleName();
    private static final String EXTRA_ADDRESS_ID = "address_id";

    /**
     * An addressId of 0 means a new address. selected is stored under
     * SelectAddressActivity.EXTRA_SELECTED so both screens read the same key.
     */
    public static Intent createIntent(Context context, long addressId, boolean selected){
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS_ID, addressId);
        intent.putExtra(SelectAddressActivity.EXTRA_SELECTED, selected);
        return intent;
    }

    @Inject MallDataRepository dataManager;

    @BindView(R.id.ibtn_left)       ImageButton ibtnLeft;
    @BindView(R.id.btn_right)       Button      btnRight;
    @BindView(R.id.tv_title)        TextView    tvTitle;
    @BindView(R.id.tv_city)         TextView    tvCity;
    @BindView(R.id.tv_city_title)   TextView    tvCityTitle;
    @BindView(R.id.et_name)         EditText    etName;
    @BindView(R.id.et_phone)        EditText    etPhone;
    @BindView(R.id.et_zip)          EditText    etZip;
    @BindView(R.id.et_address_detail)EditText   etAddressDetail;
    @BindView(R.id.cb_set_default)  CheckBox    cbSetDefault;
    @BindView(R.id.btn_save)        Button      btnSave;

    /**
     * Positive only when editing a stored address. It gates loadAddress, deleteAddress and whether
     * the delete button is shown.
     */
    private long addressId;
    private boolean selected;

    /**
     * Null until a load or a region pick supplies one, and collectAddress creates it if it is
     * still null. Every later step mutates this same object rather than a copy.
     */
    DeliveryAddress.DetailAddress address;

    ToastHelper toaster;

    @Override
    protected void setupToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // Injection has to run before loadAddress and openAddressSelectDialog use dataManager.
        EditAddressComponentImpl.builder().setDataManagerComponent(MallApi.getInstance().getDataManagerComponent()).build().inject(this);
        ButterKnife.bind(this);
        toaster = new ToastHelper(this);
        // A missing extra gives 0, which takes the new-address path throughout.
        addressId = getIntent().getLongExtra(EXTRA_ADDRESS_ID, 0);
        // Defaults to true when the extra is absent; false here only changes the save button's
        // label.
        selected = getIntent().getBooleanExtra(SelectAddressActivity.EXTRA_SELECTED, true);
        tvTitle.setText(R.string.edit_address);
        // With null, only the region row shows its placeholder; a stored address, if any, is bound
        // later by loadAddress.
        bindAddress(null);

        if (!selected) {
            btnSave.setText(R.string.save);
        }

        // INVISIBLE rather than GONE keeps the button's space in the toolbar for a new address.
        btnRight.setText(R.string.delete);
        btnRight.setVisibility(addressId > 0 ? View.VISIBLE : View.INVISIBLE);
        subscribeEvents();
        loadAddress();
    }

    private void subscribeEvents(){
        EventBus eventBus = EventBus.getInstance();
        // only events addressed to this screen; a picked region arrives as a DetailAddress
        addSubscription(eventBus.toObservable(BusEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .filter(event -> event.isTarget(getClass()))
            .subscribe(event -> {
                // Payloads of other types on events targeted here are ignored.
                // AndroidSchedulers.mainThread() is passed in the chain because applyPickedAddress
                // changes views.
                if (event.getData() instanceof DeliveryAddress.DetailAddress) {
                    applyPickedAddress((DeliveryAddress.DetailAddress) event.getData());
                }
            }));
    }

    @OnClick(R.id.ibtn_left)
    void backClicked(){
        onBackPressed();
    }

    @OnClick(R.id.tv_city)
    void openAddressSelectDialog(){
        // Nothing is read back from the dialog here; a picked region reaches applyPickedAddress
        // only through the subscription in subscribeEvents.
        AddressPickDialog dialog = new AddressPickDialog(this, dataManager);
        dialog.show();
    }

    /**
     * Runs only for a stored address. The response of loadAddress is read at $.data as a
     * DetailAddress and handed to bindAddress. Both outcomes dismiss the loading dialog, and a
     * failure leaves the empty form with a toast built by ErrorHelper.
     */
    private void loadAddress(){
        if (addressId > 0){
            getLoadingDialog().show();
            addSubscription(dataManager.loadAddress(addressId)
                .map(json -> json.read("$.data", DeliveryAddress.DetailAddress.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    getLoadingDialog().dismiss();
                    bindAddress(loaded);
                }, e -> {
                    getLoadingDialog().dismiss();
                    toaster.showLong(ErrorHelper.getErrorMessage(this, e));
                }));
        }
    }

    /**
     * With null, only the region row is reset and this.address is left as it is. Otherwise the
     * given object becomes this.address and fills every field. isDefault is compared
     * case-insensitively, so "y" or "Y" checks the box, while null, empty or "N" leaves it clear.
     */
    final void bindAddress(DeliveryAddress.DetailAddress address){
        if (address == null) {
            tvCity.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_color_3, getTheme()));
            tvCity.setText(getText(R.string.please_select));
        } else {
            this.address = address;
            etName.setText(this.address.getName());
            etAddressDetail.setText(this.address.getDetailAddress());
            etPhone.setText(this.address.getMobile());
            etZip.setText(this.address.getZipCode());
            cbSetDefault.setChecked(!TextUtils.isEmpty(this.address.getIsDefault()) && (this.address.getIsDefault().toUpperCase().equals("Y")));

            tvCity.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_color_2, getTheme()));
            tvCity.setText(this.address.getMainAddress());
            // a default address cannot be unset here
            cbSetDefault.setEnabled(!cbSetDefault.isChecked());
        }
    }

    /**
     * With no address yet, the picked object itself becomes the address. Otherwise only the
     * province, city and region names and ids are copied, so the name, phone, zip and detail text
     * already held survive the pick. Focus then moves to the detail field.
     */
    void applyPickedAddress(DeliveryAddress.DetailAddress provincial){
        if (provincial != null) {
            if (this.address == null) {
                this.address = provincial;
            } else {
                this.address.setProvince(provincial.getProvince());
                this.address.setProvinceId(provincial.getProvinceId());
                this.address.setCityId(provincial.getCityId());
                this.address.setCity(provincial.getCity());
                this.address.setRegion(provincial.getRegion());
                this.address.setRegionId(provincial.getRegionId());
            }

            tvCity.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_color_2, getTheme()));
            tvCity.setText(this.address.getMainAddress());
            etAddressDetail.requestFocus();
        }
    }

    /**
     * Checks the name, phone, zip, detail text and region ids in that order, copying each trimmed
     * value into address as it passes. The first failure shows its toast and returns null, but
     * values that passed before it stay written. Example: a name of "  abc  " is stored as "abc";
     * if the phone then fails RegexUtil.isPhone, address holds the new name and the old phone.
     */
    private DeliveryAddress.DetailAddress collectAddress(){
        if (address == null) address = new DeliveryAddress.DetailAddress();
        String field = etName.getText().toString().trim();
        if (TextUtils.isEmpty(field)) {
            toaster.showLong(getString(R.string.no_delivery_name));
            return null;
        }
        address.setName(field);

        field = etPhone.getText().toString().trim();
        if (!RegexUtil.isPhone(field)) {
            toaster.showLong(getString(R.string.no_delivery_phone));
            return null;
        }
        address.setMobile(field);

        field = etZip.getText().toString().trim();
        if (!RegexUtil.isZipCode(field)){
            toaster.showLong(getString(R.string.no_zip_code));
            return null;
        }
        address.setZipCode(field);

        field = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(field)) {
            toaster.showLong(getString(R.string.no_delivery_detail_address));
            return null;
        }
        address.setDetailAddress(field);

        // An id of 0 at any of the three levels counts as no region chosen, even when every text
        // field is valid.
        if (address.getProvinceId() == 0 || address.getCityId() == 0 || address.getRegionId() == 0){
            toaster.showLong(getString(R.string.no_delivery_main_address));
            return null;
        }

        // Written only after every check passes, so a failed save never changes isDefault.
        address.setIsDefault(cbSetDefault.isChecked()? "Y" : "N");
        return address;
    }

    @OnClick(R.id.btn_save)
    void saveAddress(){
        // The form is checked before the fast-click test, so invalid input still shows its toast
        // on every tap.
        DeliveryAddress.DetailAddress address = collectAddress();
        if (address == null) return;
        // Taps that ViewUtils.isFastClick flags return here before any request is made.
        if (ViewUtils.isFastClick()) return;

        getLoadingDialog().show();
        // The saved response is reduced to a ListAddress that carries only isDefault, detail text,
        // id, mobile and name; region fields are not copied.
        addSubscription(dataManager.saveAddress(address)
            .map(json -> {
                DeliveryAddress.DetailAddress detail = null;
                try {
                    detail = json.read("$.data", DeliveryAddress.DetailAddress.class);
                } catch (Exception ignored) {
                    // an unreadable response yields no address
                }
                // An unreadable body leaves detail null instead of erroring, so the success branch
                // still runs and closes the screen.
                return detail;
            })
            .map(detail -> {
                // A null detail passes through as a null listAddress.
                if (detail == null) return null;
                DeliveryAddress.ListAddress listAddress = new DeliveryAddress.ListAddress();
                listAddress.setIsDefault(detail.getIsDefault());
                listAddress.setDetailAddress(detail.getDetailAddress());
                listAddress.setId(detail.getId());
                listAddress.setMobile(detail.getMobile());
                listAddress.setName(detail.getName());
                return listAddress;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listAddress -> {
                getLoadingDialog().dismiss();
                // SelectAddressActivity's instanceof checks skip null data, so a null listAddress
                // gets no reaction there. Otherwise that screen either returns the address or
                // reloads its list.
                BusEvent event = new BusEvent<>(listAddress, SelectAddressActivity.class);
                EventBus.getInstance().post(event);
                onBackPressed();
            }, e -> {
                // On failure the screen stays open with the form and the mutated address intact.
                getLoadingDialog().dismiss();
                toaster.showLong(ErrorHelper.getErrorMessage(this, e));
            }));
    }

    @OnClick(R.id.btn_right)
    void deleteAddress(){
        // A new address has nothing to delete; the button is also invisible in that case.
        if (addressId <= 0) return;
        if (ViewUtils.isFastClick()) return;

        // The delete request is deleteAddress(addressId), made without a loading dialog. Any
        // emitted result counts as success.
        addSubscription(dataManager.deleteAddress(addressId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                toaster.showShort(getString(R.string.delete_address_success));
                // The loaded DetailAddress is posted; SelectAddressActivity stores its id in
                // addressId when it is positive and then reloads. If the load never succeeded,
                // address is null and the event is ignored there.
                BusEvent event = new BusEvent<>(address, SelectAddressActivity.class);
                EventBus.getInstance().post(event);
                onBackPressed();
            }, e -> toaster.showLong(e.getMessage())));
    }

    private LoadingDialog loadingDialog;

    /**
     * Created on first use and then reused, so each show in this screen is matched by a dismiss on
     * the same dialog.
     */
    final LoadingDialog getLoadingDialog(){
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }
}
