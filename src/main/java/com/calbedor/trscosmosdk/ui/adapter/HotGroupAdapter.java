/*
 * Shows a fixed list of forum groups, each row with avatar, name and post count, and opens a
 * group's index page when its row is tapped. Each row's position is stored as its view tag during
 * binding and read back in the click handler to find the group. The adapter keeps the list passed
 * in without copying it, so the list must not change without a matching notify.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.GroupExtra;

import java.util.List;

/**
 * 热门论坛的 adapter
 */
public class HotGroupAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private List<GroupExtra> groups;
    private LayoutInflater inflater;
    private ImageLoadComponent imageLoader;

    public HotGroupAdapter(List<GroupExtra> groups, ImageLoadComponent imageLoader, LayoutInflater inflater) {
        this.groups = groups;
        this.imageLoader = imageLoader;
        this.inflater = inflater;
    }

    /**
     * 论坛列表的 holder
     **/
    final class HotGroupViewHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ImageView avatarView;
        TextView nameView;
        TextView bbsNumberView;
        View dividerView;
        View contentView;

        public HotGroupViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.group_avatar);
            nameView = (TextView) itemView.findViewById(R.id.group_name);
            bbsNumberView = (TextView) itemView.findViewById(R.id.bbs_number);
            dividerView = itemView.findViewById(R.id.top_divider);
            contentView = itemView.findViewById(R.id.contentView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the tag set in bindGroupHolder, so a row tapped before it is bound has
                    // no position.
                    int position = (Integer) itemView.getTag();
                    CommonUtils.openGroupIndex(v.getContext(), groups.get(position));
                }
            });

        }

        @Override
        public ItemType getItemType() {
            // Lets other code tell which kind of row this holder is.
            return ItemType.HOT_GROUP;
        }
    }

    public HotGroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_group, parent, false);
        return new HotGroupViewHolder(itemView);
    }

    public void bindGroupHolder(HotGroupViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        GroupExtra group = groups.get(position);
        imageLoader.load(context, group.getAvatarUrl(), null, holder.avatarView);
        holder.nameView.setText(group.getName());
        // The post count is formatted into a string resource that takes it as an argument.
        holder.bbsNumberView.setText(context.getString(R.string.prompt_bbs_number, group.getBbsNumber()));

        // The divider is shown for every row but the first; it is hidden on the first row, so a
        // reused holder does not keep its state.
        if (position > 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }

        // Rewritten on every bind, so a reused holder always reports the position it now shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotGroupViewHolder groupHolder = (HotGroupViewHolder) holder;
        bindGroupHolder(groupHolder, position);
    }

    /**
     * viewType is passed on unused, so all rows use one layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }
}
