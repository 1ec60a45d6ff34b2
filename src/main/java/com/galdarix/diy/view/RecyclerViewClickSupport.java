/*
 * Lets a caller hear item clicks of a RecyclerView by adapter position. of() keeps one support per
 * list in a weak map. The support watches children being attached and gives each the shared click
 * listener, and setOnItemClickListener also covers children already attached. A click is turned
 * into the child's current adapter position before the caller hears it.
 */
package com.galdarix.diy.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Item clicks for a RecyclerView: {@link #of(RecyclerView)} attaches one support object to the list
 * (the same one on each call), which sets a click listener on each child as it is attached and
 * reports the child's adapter position.
 */
public class RecyclerViewClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    /**
     * Keys are weak, so a dropped list can leave the map. The value is a WeakReference because a
     * strong value would point back at its key through recyclerView and keep the entry forever.
     * The support stays reachable while the list holds attachListener, an inner object that refers
     * back to it.
     */
    private static final Map<RecyclerView, WeakReference<RecyclerViewClickSupport>> SUPPORTS = new WeakHashMap<>();

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checked again here because a view attached earlier can keep this listener after the
            // item listener was set to null.
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                int position = holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
                // NO_POSITION means the item was removed or the adapter changed before a new
                // layout, so the click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(recyclerView, position, v);
                }
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Views attached while no item listener is set get no click listener.
                    if (onItemClickListener != null) {
                        view.setOnClickListener(onClickListener);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private RecyclerViewClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static RecyclerViewClickSupport of(RecyclerView recyclerView) {
        WeakReference<RecyclerViewClickSupport> ref = SUPPORTS.get(recyclerView);
        RecyclerViewClickSupport support = ref == null ? null : ref.get();
        if (support == null) {
            support = new RecyclerViewClickSupport(recyclerView);
            SUPPORTS.put(recyclerView, new WeakReference<>(support));
        }
        return support;
    }

    public RecyclerViewClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Covers children already on screen, which the attach listener will not see again
            // until they are reattached.
            recyclerView.getChildAt(i).setOnClickListener(listener == null ? null : onClickListener);
        }
        return this;
    }
}
