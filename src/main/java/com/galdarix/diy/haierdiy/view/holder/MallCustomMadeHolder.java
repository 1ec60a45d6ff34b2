/*
 * Builds the custom-made section of the mall: a text block rendered from the custom_made_info HTML
 * string and a category grid backed by CategoryAdapter. All of it is set up once from the
 * constructor through setup, and no per-position data is applied.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.adapter.CategoryAdapter;
import com.galdarix.diy.haierdiy.view.TextViewImageGetter;

public class MallCustomMadeHolder extends BaseHolder {

    private static final String TAG = MallCustomMadeHolder.class.getSimpleName();

    @BindView(R.id.tv_info_1)
    TextView tvInfo1;
    @BindView(R.id.grid_category)
    GridView gvProductCategory;

    private CategoryAdapter categoryAdapter;
    private TextViewImageGetter htmlGetter;

    /**
     * setup uses tvInfo1 and gvProductCategory right after super returns, so the BaseHolder
     * constructor must already have bound those views.
     */
    public MallCustomMadeHolder(ViewGroup parent, AdapterView.OnItemClickListener itemClickListener) {
        super(parent, R.layout.item_custom_made);
        setup(itemClickListener);
    }

    private void setup(AdapterView.OnItemClickListener itemClickListener) {
        if (htmlGetter == null)
            htmlGetter = new TextViewImageGetter(tvInfo1);
        if (categoryAdapter == null)
            categoryAdapter = new CategoryAdapter(itemView.getContext());
        tvInfo1.setText(Html.fromHtml(getString(R.string.custom_made_info), htmlGetter, null));
        gvProductCategory.setAdapter(categoryAdapter);
        // With a null listener the grid gets no click handler.
        if (itemClickListener != null) {
            gvProductCategory.setOnItemClickListener(itemClickListener);
        }
    }
}
