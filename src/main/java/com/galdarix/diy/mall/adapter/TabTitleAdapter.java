/*
 * Holds the group list the tab row shows. Each bind takes the label and the selected colour from
 * the group. A tap only posts an event, and the adapter changes no selection itself.
 */
package com.galdarix.diy.mall.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.AdverGroup;
import com.galdarix.diy.mall.ui.mall.MallFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The row of advertisement-group tabs on the mall home. The selected group is shown highlighted; a
 * tap posts the tab's position to {@link MallFragment}, which selects and loads that group.
 */
public class TabTitleAdapter extends RecyclerView.Adapter<TabTitleAdapter.TitleItemHolder> {

    private List<AdverGroup> groups = new ArrayList<>();

    public void setGroups(List<AdverGroup> groups) {
        // A null list becomes an empty one, so getItemCount and binding never see null. The list
        // is kept by reference, so later changes the caller makes to it show on the next bind.
        this.groups = groups == null ? new ArrayList<>() : groups;
    }

    public void setData(List<AdverGroup> groups) {
        setGroups(groups);
    }

    @Override
    public TitleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(TitleItemHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class TitleItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tab_title)
        TextView tvTabTitle;

        TitleItemHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_tab_title, parent, false));
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // The adapter position can be NO_POSITION while the row is being removed or before
                // layout, and such taps are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The event is addressed to MallFragment and carries the position as an
                    // Integer.
                    EventBus.getInstance().post(new BusEvent<>(position, MallFragment.class));
                }
            });
        }

        void bind(AdverGroup group) {
            // Falls back to the plain name when the show name is null or empty.
            tvTabTitle.setText(TextUtils.isEmpty(group.getShowName()) ? group.getName() : group.getShowName());
            // The selected state and the colour both come from the group, so a rebind after the
            // selection changes restyles the tab.
            tvTabTitle.setSelected(group.isSelected());
            tvTabTitle.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    group.isSelected() ? R.color.text_red : R.color.text_color_2));
        }
    }
}
