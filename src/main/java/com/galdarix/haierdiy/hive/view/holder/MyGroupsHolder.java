/*
 * Shows one group in the user's group list. bind stores the Groups item, loads its picture into
 * the round icon, and fills in the post count, member count, name and description. Tapping the row
 * opens that group's index screen using the stored group id, so bind must run before any click.
 */
package com.galdarix.haierdiy.hive.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.hive.util.ImageLoader;
import com.galdarix.haierdiy.hive.data.model.Groups;

public class MyGroupsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.groups_icon) RoundImageView icon;
    @BindView(R.id.post_total) TextView postTotal;
    @BindView(R.id.mem_total) TextView memTotal;
    @BindView(R.id.my_groups_title) TextView groupTitle;
    @BindView(R.id.my_groups_info) TextView groupInfo;
    @BindView(R.id.rl_root) LinearLayout rlRoot;
    private Groups group;

    public MyGroupsHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_groups_content, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(Groups group) {
        this.group = group;

        // The picture path is made absolute first. ic_hive_square_default is passed as the
        // placeholder drawable.
        ImageLoader.loadWithPlaceholder(itemView.getContext(), RegexUtil.toAbsoluteUrl(group.getPic()),
                R.drawable.ic_hive_square_default, icon);
        // String.valueOf turns the counts into text. An int handed straight to setText would be
        // read as a string resource id.
        postTotal.setText(String.valueOf(group.getPostCount()));
        memTotal.setText(String.valueOf(group.getMemCount()));
        groupTitle.setText(group.getGroupName());
        groupInfo.setText(group.getGroupDes());
    }

    @OnClick(R.id.rl_root) void rlRootClicked() {
        Context context = itemView.getContext();
        DesignCenterApi.getInstance().getCosmoTopic().toGroupIndexActivity(context, group.getGroupId());
    }
}
