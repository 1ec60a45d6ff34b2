/*
 * Dagger component in the per-activity scope that takes its bindings from DataManagerComponent to
 * inject InvoiceActivity.
 */
package com.galdarix.diy.mall.ui.invoice;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface InvoiceActivityComponent {
    void inject(InvoiceActivity invoiceActivity);
}
