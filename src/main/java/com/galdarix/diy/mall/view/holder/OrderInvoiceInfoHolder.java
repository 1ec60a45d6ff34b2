package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.AppResources;
import com.galdarix.diy.mall.R2;

/**
 * Shows the invoice kind and the invoice title on the order detail page.
 */
public class OrderInvoiceInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R2.id.tv_invoice_top)
    TextView tvInvoiceTop;

    public OrderInvoiceInfoHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(AppResources.LayoutRes2.item_order_invoice_info, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    public void setInvoiceInfo(int type, String invoiceTitle){
        // Only type 2 is the value-added-tax invoice; every other value, including 0, shows the
        // electronic invoice.
        tvInvoiceType.setText(type == 2
                ? AppResources.StringRes2.value_added_tax_invoice : AppResources.StringRes2.electronic_invoice);
        //发票抬头
        tvInvoiceTop.setText(itemView.getResources().getString(AppResources.StringRes2.invoice_title) + "："
                + invoiceTitle);
    }
}
