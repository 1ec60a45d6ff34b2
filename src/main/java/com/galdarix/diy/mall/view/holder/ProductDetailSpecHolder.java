/*
 * Row showing one specification as a name and value pair copied straight from a
 * ProductSpecification.
 */
package com.galdarix.diy.mall.view.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductSpecification;

public class ProductDetailSpecHolder extends BaseHolder {

    @BindView(R.id.tv_spec_name)
    TextView tvSpecName;
    @BindView(R.id.tv_spec_value)
    TextView tvSpecValue;

    public ProductDetailSpecHolder(ViewGroup parent) {
        super(parent, R.layout.item_product_detail_specification);
    }

    /**
     * The specification must not be null. Both texts are replaced on each bind, so a reused row
     * keeps nothing from before.
     */
    public void bind(ProductSpecification specification) {
        tvSpecName.setText(specification.getSpecName());
        tvSpecValue.setText(specification.getSpecValue());
    }
}
