/*
 * Row showing the chosen product attribute and quantity. bindSelection writes the text. A tap
 * either warns about the presale quantity limit or posts an attribute item over the event bus to
 * the detail activity.
 */
package com.galdarix.diy.mall.view.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailPresenter;

public class ProductDetailSelectedHolder extends BaseHolder {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Fixed at construction. It selects the toast path in itemClicked.
     */
    private boolean preSale;

    public ProductDetailSelectedHolder(ViewGroup parent, boolean preSale) {
        super(parent, R.layout.item_product_detail_selected);
        this.preSale = preSale;
    }

    public void bindSelection(ProductDetailPresenter.ProductAttributeItem item) {
        // Trace: with a subtitle set, a heading of "Red" and a count of 2, the text is "Red 数量：2".
        // With an empty subtitle and a count of 0, the builder stays empty, so the heading alone
        // is shown.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            text.append(item.getHeading());
        }
        if (item.getCount() > 0) {
            text.append(" 数量：").append(item.getCount());
        }
        if (text.length() > 0) {
            tvContent.setText(text.toString());
        } else {
            tvContent.setText(item.getHeading());
        }
    }

    @OnClick(R.id.ll_root)
    void itemClicked() {
        if (preSale) {
            Toast.makeText(itemView.getContext(), R.string.pre_sale_quantity_limit_note, Toast.LENGTH_SHORT)
                    .show();
        } else {
            // A fresh item carries the row's adapter position in its quantity field.
            // getAdapterPosition returns -1 while the holder's position is not known.
            ProductDetailPresenter.ProductAttributeItem item = new ProductDetailPresenter.ProductAttributeItem();
            item.setQuantity(getAdapterPosition());
            BusEvent<ProductDetailPresenter.ProductAttributeItem> tag = new BusEvent<>(item, ProductDetailActivity.class);
            EventBus.getInstance().post(tag);
        }
    }
}
