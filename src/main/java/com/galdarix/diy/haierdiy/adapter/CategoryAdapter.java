/*
 * Reads the two resource arrays once in the constructor, then serves grid cells from them, reusing
 * each cell's views through a holder kept in the view's tag.
 */
package com.galdarix.diy.haierdiy.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;

/**
 * Grid of the goods categories: one cell per entry of goods_category_icons, titled by the entry of
 * goods_category_names at the same position.
 */
public class CategoryAdapter extends BaseAdapter {

    private final TypedArray icons;
    private final int[] iconIds;
    private final String[] names;

    public CategoryAdapter(Context context) {
        // The icon ids are copied out before recycle, because the typed array cannot be read after
        // it is released.
        icons = context.getResources().obtainTypedArray(R.array.goods_category_icons);
        iconIds = new int[icons.length()];
        for (int i = 0; i < iconIds.length; i++) {
            // An entry that is not a resource reference gives the default 0.
            iconIds[i] = icons.getResourceId(i, 0);
        }
        icons.recycle();
        names = context.getResources().getStringArray(R.array.goods_category_names);
    }

    @Override
    public int getCount() {
        // If the arrays differ in length, the extra entries are ignored; for example 8 icons and 6
        // names give 6 cells.
        return Math.min(iconIds.length, names.length);
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // A new cell is inflated only when no recycled view is passed in, and its view lookups
            // are kept in the tag.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_grid, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.icon.setImageResource(iconIds[position]);
        holder.title.setText(names[position]);
        return view;
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
    }
}
