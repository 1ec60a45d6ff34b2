package com.galdarix.diy.mall.view.holder;

import android.view.View;

/**
 * Holds one SelectAddressItemHolder and routes its clicks to SelectAddressItemHolder.handleClick.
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
        SelectAddressItemHolder.handleClick(holder, v);
    }
}
