/*
 * Shows banner items as swipeable pages, one inflated view per position whose image is loaded once
 * through the image loader. Views are cached in itemViews, so a page removed by destroyItem is
 * added back on its next instantiateItem without being inflated or reloaded again. A tap on a page
 * reads the position stored in the view's tag and passes that item's link to the listener.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.dto.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class CarouselAdapter extends PagerAdapter implements View.OnClickListener {
    private List<BannerItem> items;
    /**
     * Per-position view cache, sized by setItems to match items; a null slot means the page has
     * not been inflated yet.
     */
    private View[] itemViews;

    {
        // Runs before any constructor body, so items is never null when setItems is first called.
        items = new ArrayList<>();
    }

    private ImageLoadComponent imageLoader;
    private OnItemClickListener listener;

    private CarouselAdapter() {

    }

    private CarouselAdapter(ImageLoadComponent imageLoader, OnItemClickListener listener) {
        this();
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    /**
     * Chains to the two-argument constructor, which first runs the no-argument one, so the loader
     * and listener are set before setItems fills the list.
     */
    public CarouselAdapter(List<BannerItem> items, ImageLoadComponent imageLoader, OnItemClickListener listener) {
        this(imageLoader, listener);
        setItems(items);
    }

    public void setItems(List<BannerItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
            // The cache is replaced with empty slots whenever a new list is given, so pages built
            // for old items are not reused.
            itemViews = new View[getCount()];
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // match.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerItem item = items.get(position);
        // Inflation, listener, tag and image load happen only on the first visit to a position.
        if (itemViews[position] == null) {
            itemViews[position] = LayoutInflater.from(container.getContext()).inflate(R.layout.item_carousel, null, false);
            itemViews[position].setOnClickListener(this);
            itemViews[position].setTag(R.id.id_group_position, position);
            imageLoader.load(container.getContext(), item.getPicUrl(), null, itemViews[position]);
        }

        // destroyItem detached this cached view, so it can be attached again here.
        container.addView(itemViews[position]);
        return itemViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // The tag written in instantiateItem maps the clicked view back to its banner item.
        int position = (Integer) v.getTag(R.id.id_group_position);
        BannerItem bannerItem = items.get(position);
        if (listener != null) {
            listener.onItemClick(bannerItem.getLink());
        }
    }

    public static interface OnItemClickListener {
        void onItemClick(String link);
    }
}
