/*
 * Row that shows one Work as a plan entry: the cover image loaded with Glide, the title, and the
 * creation time placed inside a publish-time string.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Work;

/**
 * 描述：设计师方案 viewholder
 */

public class DesignerPlanHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_project_plan_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.iv_work)
    ImageView ivWork;
    @BindView(R.id.tv_project_plan_publish_time)
    TextView tvPublishTime;

    public DesignerPlanHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_designer_plan, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void setWork(Work work) {
        // Glide decodes the cover as a Bitmap, showing ic_square_default while loading and
        // ic_square_error if the load fails. Calling into() on a reused ImageView replaces any
        // earlier request for it, so a recycled row does not end up with a stale cover.
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(work.getCover()))
                .asBitmap()
                .placeholder(R.drawable.ic_square_default)
                .error(R.drawable.ic_square_error).into(ivWork);
        tvWorkTitle.setText(work.getTitle());
        tvPublishTime.setText(itemView.getResources().getString(R.string.designer_work_item_publish_time, DateUtils.formatDate(work.getCreateTime())));
    }
}
