/*
 * Displays one delivery address (name, phone and detail address) in a RecyclerView row. In select
 * mode, a tap on the row posts the bound address to SelectAddressActivity through the EventBus.
 * The edit icon opens EditAddressActivity for that address and passes the mode along. Both actions
 * read the address field that bind stores, so bind must run before either click.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.ui.address.EditAddressActivity;
import com.galdarix.diy.mall.ui.address.SelectAddressActivity;

public class SelectAddressItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_phone)
    TextView  tvPhone;
    @BindView(R.id.tv_name)
    TextView  tvName;
    @BindView(R.id.tv_address)
    TextView  tvAddress;
    private boolean selectMode;

    DeliveryAddress.ListAddress address;

    public SelectAddressItemHolder(Context context, boolean selectMode) {
        super(LayoutInflater.from(context).inflate(R.layout.item_address, null));
        ButterKnife.bind(this, itemView);
        this.selectMode = selectMode;
        if (selectMode) {
            // 选择模式下 点击条目将所选地址发送给选择地址页面
            itemView.setOnClickListener(v -> {
                // The lambda reads the address field at click time, so a recycled row sends the
                // address it shows now, not the one it first held.
                BusEvent busEvent = new BusEvent<>(address, SelectAddressActivity.class);
                EventBus.getInstance().post(busEvent);
            });
        }
    }

    public void bind(DeliveryAddress.ListAddress address) {
        this.address = address;
        Resources res = itemView.getResources();
        // The default flag is compared after upper-casing, so both "y" and "Y" count as default. A
        // default address is formatted through an HTML string resource; any other address is shown
        // as plain text.
        if (address.getIsDefault().toUpperCase().equals("Y")) {
            tvAddress.setText(Html.fromHtml(res.getString(R.string.default_address_format, address.getDetailAddress())));
        } else {
            tvAddress.setText(address.getDetailAddress());
        }
        tvName.setText(address.getName());
        tvPhone.setText(address.getMobile());
    }

    @OnClick(R.id.iv_edit)
    void gotoEditAddress() {
        // selectMode is passed on so the edit screen knows whether the list was opened for
        // choosing an address.
        Intent intent = EditAddressActivity.createIntent(itemView.getContext(), address.getId(),selectMode);
        itemView.getContext().startActivity(intent);
    }
}
