/*
 * Holds the bottom content block of a product detail list. The constructor inflates
 * item_product_detail_bottom_content, wraps its root in a ProductDetailTitleBar and fills the tabs
 * from the stories, tab key, specifications and display flags passed in; selectTab only moves the
 * checked tab afterwards.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.GrowthStory;
import com.galdarix.diy.mall.data.model.ProductSpecification;
import com.galdarix.diy.mall.view.ProductDetailTitleBar;

import java.util.List;

public class ProductDetailBottomHolder extends RecyclerView.ViewHolder {

    private ProductDetailTitleBar titleBar;

    public ProductDetailBottomHolder(ViewGroup parent, List<GrowthStory> growthStories,
                                     String bottomTab, List<ProductSpecification> specification,
                                     boolean displayAsset, boolean displayMaterial) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_detail_bottom_content, parent, false));
        titleBar = new ProductDetailTitleBar(itemView);
        // updateTabs is called only here, so the tab set stays as built at construction for the
        // life of this holder.
        titleBar.updateTabs(growthStories, bottomTab, specification, displayAsset, displayMaterial);
    }

    /**
     * The position goes straight to checkTab, so its valid range is whatever tabs updateTabs
     * created.
     */
    public void selectTab(int position) {
        titleBar.checkTab(position);
    }

}
