/*
 * Row for one designer Work, shown in a SquareImageView with its title and publish time. It fills
 * its views the same way as DesignerPlanHolder, but inflates item_designer_work and binds
 * different view ids.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.view.SquareImageView;

/**
 * 描述：设计师作品 viewholder
 */

public class DesignerWorkHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.siv_work)
    SquareImageView sivWork;
    @BindView(R.id.tv_detail_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.tv_all_project_publish_time)
    TextView tvPublishTime;

    private Work work;

    public DesignerWorkHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_designer_work, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void setWork(Work work) {
        // The cover path goes through RegexUtil.toAbsoluteUrl before Glide loads it as a Bitmap,
        // with placeholder and error drawables for the loading and failed states.
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(work.getCover()))
                .asBitmap()
                .placeholder(R.drawable.ic_square_default)
                .error(R.drawable.ic_square_error).into(sivWork);
        tvWorkTitle.setText(work.getTitle());
        // The creation time is formatted by DateUtils.formatDate and put into the
        // designer_work_item_publish_time format string.
        tvPublishTime.setText(itemView.getResources().getString(R.string.designer_work_item_publish_time, DateUtils.formatDate(work.getCreateTime())));
    }
}
