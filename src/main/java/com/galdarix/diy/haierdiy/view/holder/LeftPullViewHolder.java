/*
 * Holds the trailing pull-for-more footer of the pre-sale carousel; it inflates
 * item_left_pull_for_more into the parent without attaching it, and it binds no data.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galdarix.diy.haierdiy.R;

public class LeftPullViewHolder extends RecyclerView.ViewHolder {
    public LeftPullViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_left_pull_for_more, parent, false));
    }
}
