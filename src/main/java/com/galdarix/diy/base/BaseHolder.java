package com.galdarix.diy.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A list row inflated from a layout into its parent, with its views bound by ButterKnife before
 * the subclass constructor goes on.
 */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public String getString(@StringRes int resId) {
        return itemView.getContext().getString(resId);
    }

    public String getString(@StringRes int resId, Object... args) {
        return itemView.getContext().getString(resId, args);
    }
}
