/*
 * Shows forum groups that arrive page by page, appending each page's results to one growing list.
 * appendPage keeps the newest page so that getTotal and hasMore can report paging progress. Rows
 * share the hot-group layout, and a tapped row opens its group through the adapter position of the
 * holder.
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
import com.calbedor.trscosmosdk.data.dto.GroupInfo;
import com.calbedor.trscosmosdk.data.dto.PagedList;

import java.util.ArrayList;
import java.util.List;

public class PagedGroupAdapter extends RecyclerView.Adapter {
    private ImageLoadComponent imageLoader;
    /**
     * The initializer below runs before the constructor body, so the constructor's appendPage call
     * finds this list.
     */
    private List<GroupInfo> groups;

    {
        groups = new ArrayList<>();
    }

    private PagedList<GroupInfo> page;

    /**
     * The first page is appended at once; a null page leaves the list empty and page null.
     */
    public PagedGroupAdapter(PagedList<GroupInfo> page, ImageLoadComponent imageLoader) {
        this.imageLoader = imageLoader;
        appendPage(page, false);
    }

    /**
     * Returns the item count before the append, which is the index of the first new row, e.g. 12
     * rows plus a page of 6 returns 12.
     */
    public int appendPage(PagedList<GroupInfo> page, boolean notify) {
        int count = 0;
        if (page != null) {
            count = getItemCount();
            groups.addAll(page.getResultList());
            this.page = page;
            // The insert notice covers the rows just added and is sent whenever the page reports
            // at least one page; the notify argument is not read.
            if (page.getPageCount() > 0) {
                notifyItemRangeInserted(count, getItemCount() - count);
            }
        }

        return count;
    }

    /**
     * 论坛列表的 holder
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder implements ItemTypeProvider {
        ImageView avatarView;
        TextView nameView;
        TextView bbsNumberView;
        View dividerView;
        View contentView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.group_avatar);
            nameView = (TextView) itemView.findViewById(R.id.group_name);
            bbsNumberView = (TextView) itemView.findViewById(R.id.bbs_number);
            dividerView = itemView.findViewById(R.id.top_divider);
            contentView = itemView.findViewById(R.id.contentView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at click time, so the position stays correct after items shift.
                    int position = getAdapterPosition();
                    GroupInfo info = groups.get(position);
                    CommonUtils.openGroupIndex(v.getContext(), info);
                }
            });
        }

        @Override
        public ItemType getItemType() {
            return ItemType.GROUP;
        }
    }

    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's own context, not a stored inflater.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_group, parent, false);
        return new GroupViewHolder(itemView);
    }

    public void bindGroupHolder(GroupViewHolder holder, int position) {
        GroupInfo group = groups.get(position);
        Context context = holder.itemView.getContext();
        imageLoader.load(context, group.getAvatarUrl(), null, holder.avatarView);
        holder.nameView.setText(group.getName());
        holder.bbsNumberView.setText(context.getString(R.string.prompt_bbs_number, group.getBbsNumber()));

        // The divider is shown for every row but the first; it is hidden again for the first row,
        // so a reused holder does not keep its state.
        if (position > 0) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否已加载到最后一页
     */
    public boolean hasMore() {
        // True once the last appended page number reaches the page count; false when no page has
        // been appended.
        return page != null && page.getPageNo() >= page.getPageCount();
    }

    /**
     * 总共已请求了几页
     */
    public int getTotal() {
        // Page number of the last appended page, or 0 when none.
        return page != null ? page.getPageNo() : 0;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        bindGroupHolder(groupHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }
}
