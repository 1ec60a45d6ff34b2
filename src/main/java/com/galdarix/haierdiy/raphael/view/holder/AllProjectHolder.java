/*
 * Shows one project from a project pool list and opens its detail screen on tap. bind copies the
 * id, project status, apply status and win-bidder flag into fields. The tap handler passes those
 * four values to ProjectDetailActivity.start, so a tap uses the last bound project.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.util.DateUtils;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.ProjectPoolInfo;
import com.galdarix.haierdiy.raphael.ui.ProjectDetail.ProjectDetailActivity;

public class AllProjectHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_all_recruit_status)
    TextView statusName;
    @BindView(R.id.tv_all_project_title)
    TextView projectTitle;
    @BindView(R.id.tv_all_project_apply_status)
    TextView applyStatusName;
    @BindView(R.id.tv_all_project_cost_budget)
    TextView costBudget;
    @BindView(R.id.tv_all_project_cycle)
    TextView cycleName;
    @BindView(R.id.tv_all_project_apply_num)
    TextView applyNum;
    @BindView(R.id.tv_all_project_browse_num)
    TextView browseNum;
    @BindView(R.id.tv_all_project_publish_time)
    TextView publishTime;
    @BindView(R.id.ll_item_all_project)
    LinearLayout rlRoot;

    /**
     * Stays -1 until bind runs with a non-null bean, so a tap before that passes -1.
     */
    private long projectId = -1;
    private int projectStatus;
    private int applyStatus;
    private int isWinBidder;


    public AllProjectHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_project, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ProjectPoolInfo bean) {
        // A null bean changes nothing, so a recycled holder keeps the text and ids of its previous
        // project.
        if (bean != null) {
            projectId = bean.getId();
            projectStatus = bean.getStatus();
            // Without a project application, both the apply status and the win-bidder flag become
            // -1.
            applyStatus = bean.getProjectApply() == null ? -1 : bean.getProjectApply().getStatus();
            // INVISIBLE rather than GONE keeps the label's space in the layout whether or not it
            // shows.
            applyStatusName.setVisibility(applyStatus == 1 ? View.VISIBLE : View.INVISIBLE);
            isWinBidder = bean.getProjectApply() == null ? -1 : bean.getProjectApply().getIsWinBidder();
            // Status 3 or lower shows the recruiting text on red; any higher status shows the
            // ended text on gray.
            statusName.setText(itemView.getResources().getString(bean.getStatus() <= 3 ? R.string.recruit_status : R.string.recruit_end));
            statusName.setBackgroundResource(bean.getStatus() <= 3 ? R.drawable.bg_2dp_red : R.drawable.bg_2dp_gray);
            projectTitle.setText(bean.getName());
            costBudget.setText(bean.getCostBudgetName());
            cycleName.setText(bean.getCycleName());
            publishTime.setText(DateUtils.formatSlashDateTime(bean.getPublishTime()));
            applyNum.setText(String.valueOf(bean.getApplyNum()));
            browseNum.setText(String.valueOf(bean.getBrowseNum()));
        }
    }

    @OnClick(R.id.ll_item_all_project)
    void llRootClicked() {
        // The intent is built from the fields set by bind, not from the bean.
        Intent intent = ProjectDetailActivity.start(itemView.getContext(), projectId, projectStatus, applyStatus, isWinBidder);
        itemView.getContext().startActivity(intent);
    }
}
