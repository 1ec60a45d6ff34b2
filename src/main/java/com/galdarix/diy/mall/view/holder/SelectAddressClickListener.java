/*
 * Sends an address row's click to SelectAddressActivity over the event bus, carrying the address
 * the holder holds at that moment.
 */
package com.galdarix.diy.mall.view.holder;

import android.view.View;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.ui.address.SelectAddressActivity;

/**
 * Holds one SelectAddressItemHolder and posts its bound address to SelectAddressActivity on click.
 */
final class SelectAddressClickListener implements View.OnClickListener {

    private final SelectAddressItemHolder holder;

    private SelectAddressClickListener(SelectAddressItemHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(SelectAddressItemHolder holder) {
        return new SelectAddressClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        // holder.address is read when the click happens, not when the listener is created, so the
        // event carries the address from the holder's latest bind.
        BusEvent busEvent = new BusEvent<>(holder.address, SelectAddressActivity.class);
        EventBus.getInstance().post(busEvent);
    }
}
