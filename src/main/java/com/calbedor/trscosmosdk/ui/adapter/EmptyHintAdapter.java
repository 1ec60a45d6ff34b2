/*
 * Wraps another RecyclerView adapter and, when it has no items, shows a single row inflated from
 * an empty layout that carries a message. Changes in the wrapped adapter reach this adapter
 * through a data observer. The observer is registered while this adapter is attached to a
 * RecyclerView and unregistered on detach. Each change is re-announced to this adapter's own
 * observers. Row counts, view types, holder creation and binding fall through to the wrapped
 * adapter unless the empty state is active.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbedor.trscosmosdk.R;

/**
 * 自动提示空数据的RecyclerView Adapter
 * 在被包装的Adapter数据为空的时候，自动显示空布局提示
 */
public class EmptyHintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @LayoutRes
    private int emptyLayout = R.layout.layout_empty;
    private String emptyMessage = "";
    private RecyclerView.Adapter wrapped = null;
    /**
     * Relays the wrapped adapter's notifications. The placeholder sits at position 0 only while
     * the wrapped list is empty, so otherwise positions map one to one.
     */
    private final RecyclerView.AdapterDataObserver dataObserver
            = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // An insert whose count equals the new total means the list was empty and the
            // placeholder row was showing, e.g. going from 0 to 3 items with an insert of 3. A
            // full refresh swaps the placeholder for the real rows instead of reporting an insert
            // next to it.
            if (wrapped.getItemCount() == itemCount) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            // Removing the last items brings the placeholder back, so a ranged removal would
            // report the wrong size. For example, removing 2 of 2 leaves this adapter with 1 row,
            // not 0.
            if (wrapped.getItemCount() == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        }
    };

    public EmptyHintAdapter(@NonNull RecyclerView.Adapter wrapped, String emptyMessage) {
        this.wrapped = wrapped;
        this.emptyMessage = emptyMessage;
    }

    @Override
    public int getItemCount() {
        // With no wrapped items the count is 1, for the placeholder row.
        return wrapped == null || wrapped.getItemCount() == 0 ? 1 : wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the placeholder and onCreateViewHolder keys on it; every wrapped row
        // reports type 0.
        return wrapped == null || wrapped.getItemCount() == 0 ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrapped.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder gets the message; all other holders are bound by the wrapped
        // adapter at the same position.
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).message.setText(emptyMessage);
        } else {
            wrapped.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new EmptyHolder(LayoutInflater.from(parent.getContext())
                    .inflate(emptyLayout, parent, false));
        } else {
            return wrapped.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrapped.unregisterAdapterDataObserver(dataObserver);
    }

    public class EmptyHolder extends RecyclerView.ViewHolder {
        TextView message = null;

        public EmptyHolder(View itemView) {
            super(itemView);
            message = (TextView) itemView.findViewById(R.id.message);
        }
    }
}
