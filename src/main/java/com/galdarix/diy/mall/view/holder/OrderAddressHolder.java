/*
 * Shows the delivery-address row of an order form in one of three layouts and, when tapped, asks
 * for the address picker to be opened. bindAddress picks the layout from the address it receives.
 * The click handler is wired to both the add-new prompt and the full-address block. It does not
 * start the picker itself: it posts a BusEvent carrying the picker intent and listClass to the
 * shared EventBus, and that event's receiver handles the launch. The clickable flag is fixed at
 * construction; it both shows the arrow and decides whether taps post anything.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.ui.address.SelectAddressActivity;

public class OrderAddressHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_add_new)
    TextView tvAddNew;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.fl_new_address)
    FrameLayout flNewAddress;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    /**
     * Carried unchanged in every BusEvent this holder posts, next to the picker intent.
     */
    private Class listClass;
    private boolean clickable;


    /**
     * Defaults to clickable, so the arrow shows and taps post the event.
     */
    public OrderAddressHolder(ViewGroup parent, Class listClass) {
        this(parent, listClass, true);
    }

    public OrderAddressHolder(ViewGroup parent, Class listClass, boolean clickable) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_address, parent, false));
        ButterKnife.bind(this, itemView);
        // INVISIBLE rather than GONE keeps the arrow's space, so the row lays out the same whether
        // or not it is clickable.
        ivNext.setVisibility(clickable ? View.VISIBLE : View.INVISIBLE);
        this.clickable = clickable;
        this.listClass = listClass;
    }

    public void bindAddress(DeliveryAddress.ListAddress address) {
        // A null address shows only the add-new prompt. Each branch sets all three blocks, so
        // exactly one of them is visible after any call.
        if (address == null) {
            rlAddress.setVisibility(View.GONE);
            flNewAddress.setVisibility(View.VISIBLE);
            llContact.setVisibility(View.GONE);
        } else {
            // This branch also hides flNewAddress, so a recycled holder does not keep showing
            // the add-new prompt.
            if (TextUtils.isEmpty(address.getDetailAddress())) {
                llContact.setVisibility(View.VISIBLE);
                flNewAddress.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
                tvContact.setText(address.getName());
                tvContactPhone.setText(address.getMobile());
            } else {
                rlAddress.setVisibility(View.VISIBLE);
                llContact.setVisibility(View.GONE);
                flNewAddress.setVisibility(View.GONE);
                tvPhone.setText(address.getMobile());
                tvAddress.setText(address.getDetailAddress());
                tvName.setText(address.getName());
            }
        }
    }

    @OnClick({R.id.fl_new_address, R.id.rl_address})
    void gotoAddressList() {
        // When the holder is not clickable, the tap is swallowed and no event is posted.
        if (clickable) {
            final BusEvent busEvent = new BusEvent(SelectAddressActivity.createIntent(itemView.getContext()), listClass);
            EventBus.getInstance().post(busEvent);
        }
    }
}
