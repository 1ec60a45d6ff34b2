package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galdarix.diy.view.RecyclerViewClickSupport;

/**
 * Adapts a plain click listener to item clicks; the listener gets the RecyclerView as the clicked
 * view, and the position is not passed on.
 */
final class RecyclerItemClickListener implements RecyclerViewClickSupport.OnItemClickListener {

    private final View.OnClickListener listener;

    private RecyclerItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public static RecyclerViewClickSupport.OnItemClickListener create(View.OnClickListener listener) {
        return new RecyclerItemClickListener(listener);
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        listener.onClick(recyclerView);
    }
}
