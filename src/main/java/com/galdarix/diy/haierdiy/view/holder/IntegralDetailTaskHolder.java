/*
 * Shows one entry of a points history list in a RecyclerView row. The constructor inflates
 * item_integral_task_detail without attaching it and binds the three TextViews, then bind fills
 * them from a PointsDetailTasks. The holder keeps no data of its own, so every bind call
 * overwrites all three texts and a recycled row never shows stale values.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.data.PointsDetailTasks;

/**
 * 积分明细
 */
public class IntegralDetailTaskHolder extends RecyclerView.ViewHolder {



    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_count)
    TextView tvCount;

    public IntegralDetailTaskHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_task_detail, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(PointsDetailTasks data) {
        tvName.setText(itemView.getResources().getString(R.string.integral_detail_type, data.getTaskName(), data.getRelationName()));
        tvCreateTime.setText(data.getCreateTime());
        tvCount.setText(itemView.getResources().getString(R.string.plus_type, data.getPointCount()));
    }
}
