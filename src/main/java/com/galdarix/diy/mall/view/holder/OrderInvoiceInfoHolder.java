/*
 * Shows an order's invoice kind and invoice title in a small row. setInvoiceInfo overwrites both
 * texts, so it can be called again when the row is reused.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;

public class OrderInvoiceInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_top)
    TextView tvInvoiceTop;

    public OrderInvoiceInfoHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_invoice_info, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Type 2 selects the value-added tax invoice label, and every other value, including 0, shows
     * the electronic one. The title follows the localized label and a full-width colon, and a null
     * title appears as the text "null".
     */
    public void setInvoiceInfo(int type, String invoiceTitle){
        tvInvoiceType.setText(type == 2
                ? R.string.value_added_tax_invoice : R.string.electronic_invoice);
        //发票抬头
        tvInvoiceTop.setText(itemView.getResources().getString(R.string.invoice_title) + "："
                + invoiceTitle);
    }
}
