/*
 * Shows one of the user's projects as a list row and opens its detail screen on tap. bindProject
 * copies the id, the project status, the application status and the win flag into fields. It fills
 * the six text views and picks labels by whether the user won the bid. The click handler later
 * passes those same four stored values to ProjectDetailActivity, so a row never bound with a
 * non-null project launches with projectId -1.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.util.DateUtils;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.ProjectIntroduction;
import com.galdarix.haierdiy.raphael.ui.ProjectDetail.ProjectDetailActivity;
import com.galdarix.haierdiy.raphael.view.CouponView;

public class MyProjectHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.ll_item_my_project) CouponView rlRoot;
	@BindView(R.id.tv_project_title) TextView title;
	@BindView(R.id.tv_project_status) TextView statusName;
	@BindView(R.id.tv_project_cost) TextView projectCost;
	@BindView(R.id.tv_finish_time_title) TextView finishTimeTitle;
	@BindView(R.id.tv_finish_time) TextView finishTime;
	@BindView(R.id.tv_publish_time) TextView publishTime;

	private long projectId = -1;
	private int status; // 项目状态
	private int applyStatus; // 申请状态
	private int winBidder; // 是否中标，1 为中标

	public MyProjectHolder(ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_my_project, parent, false));
		ButterKnife.bind(this, itemView);

	}

	/**
	 * 显示项目
	 * @param project 项目
	 */
	public void bindProject(ProjectIntroduction project) {
		// A null project leaves every view and field as it was, so a recycled row keeps the
		// previous project's text.
		if (project != null) {
			this.projectId = project.getId();
			status = project.getStatus();
			// Both values derived from the application fall back to -1 when there is no
			// application, which sends every label below to its not-won branch.
			applyStatus = project.getProjectApply() != null ? project.getProjectApply().getStatus() : -1;
			winBidder = project.getProjectApply() != null ? project.getProjectApply().getIsWinBidder() : -1;

			title.setText(project.getName());

			// 个人项目 状态显示
			String projectStatus;
			if (winBidder == 1) {
				projectStatus = project.getStatusName();
			} else {
				// Example: winBidder 0 with status 3 shows project_applied, and with status 7
				// shows project_not_win_bidder. Only winBidder 1 uses the project's own status
				// name.
				projectStatus = status < 5
					//申请成功，先显示已申请
					? itemView.getResources().getString(R.string.project_applied)
					//申请失败，我没中标
					: itemView.getResources().getString(R.string.project_not_win_bidder);
			}
			statusName.setText(projectStatus);

			// Without an application the cost shows an empty string. Otherwise the design cost is
			// followed by the unit string.
			projectCost.setText(project.getProjectApply() != null
				? project.getProjectApply().getDesignCost() +
				itemView.getResources().getString(R.string.project_detail_cost_unit)
				: "");

			finishTimeTitle.setText(itemView.getResources().
				getString(winBidder == 1
					? R.string.my_project_item_finish_time
					: R.string.my_project_item_design_cycle));

			// Winners see the formatted finish time. Others see the applied working days plus the
			// time unit (for example 15 followed by the unit string), or nothing when there is no
			// application.
			finishTime.setText(winBidder == 1
				? DateUtils.formatDateTime(project.getFinishTime())
				: project.getProjectApply() != null
				? String.valueOf(project.getProjectApply().getWorkingDays()) + itemView.getResources().
				getString(R.string.project_detail_time_unit)
				: "");

			publishTime.setText(DateUtils.formatDateTime(project.getPublishTime()));
		}
	}

	@OnClick(R.id.ll_item_my_project)
	void llRootClicked() {
		Intent intent = ProjectDetailActivity.start(
			itemView.getContext(), projectId, status, applyStatus, winBidder);
		itemView.getContext().startActivity(intent);

	}
}
