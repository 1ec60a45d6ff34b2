/*
 * Fills one RecyclerView row with a project's details: counts, cycle, budget, type, dates, invoice
 * flag and description, plus a block for the current apply. bind works in a single pass. It builds
 * the title as HTML with an image slot, then picks a status badge from the project status and from
 * the apply's status and win-bidder flag. It fills or hides the apply block and the works title.
 * Last, it formats the badge's resource id into the title and turns it back into a drawable
 * through an ImageGetter.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.util.DateUtils;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.ProjectDetailData;

public class ProjectInfoHolder extends RecyclerView.ViewHolder{

    // Status badges drawn after the project title, chosen from the project and apply status
    private final static   int[] statusIcons = new int[]{
            R.drawable.ic_project_status_1,
            R.drawable.ic_project_status_2,
            R.drawable.ic_project_status_3,
            R.drawable.ic_project_status_4,
            R.drawable.ic_project_status_5,
            R.drawable.ic_project_status_6,
            R.drawable.ic_project_status_7,
            R.drawable.ic_project_status_8,
            R.drawable.ic_project_status_9,
            R.drawable.ic_project_status_10,
    };

    /**
     * Every annotated field here is assigned by ProjectInfoHolder_ViewBinding from the inflated
     * row and set back to null by its unbind.
     */
    @BindView(R.id.ll_project_apply_content)   LinearLayout applyContent;
    @BindView(R.id.ll_work_title)              LinearLayout workTitle;
    @BindView(R.id.tv_project_title)           TextView tvProjectTitle;
    @BindView(R.id.tv_all_project_apply_num)   TextView applyNum;
    @BindView(R.id.tv_all_project_browse_num)  TextView browseNum;
    @BindView(R.id.tv_all_project_cycle_num)   TextView cycleNum;
    @BindView(R.id.tv_all_project_budget_cost) TextView budgetCost;
    @BindView(R.id.tv_project_type)            TextView projectType;
    @BindView(R.id.tv_project_create_time)     TextView createTime;
    @BindView(R.id.tv_project_publish_time)    TextView publishTime;
    @BindView(R.id.tv_invoice)                 TextView isInvoiced;
    @BindView(R.id.tv_project_stage)           TextView designerStage;
    @BindView(R.id.tv_project_description)     TextView designerDescription;
    @BindView(R.id.tv_project_designer_budget_cost)    TextView designerBudgetCost;
    @BindView(R.id.tv_work_time_title)         TextView designerWorkTimeTitle;
    @BindView(R.id.tv_project_designer_work_time)      TextView designerWorkTime;
    @BindView(R.id.tv_apply_message)           TextView applyMessage;
    @BindView(R.id.tv_project_plan)            TextView projectPlan;

    /**
     * Inflates item_project_info without attaching it to parent, as RecyclerView expects, then
     * binds the annotated fields; bind must not run before ButterKnife.bind has filled them.
     */
    public ProjectInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project_info, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ProjectDetailData projectDetailData){
        // A null project returns without touching any view, so a recycled row keeps whatever the
        // previous bind set.
        if (projectDetailData != null) {

            // Badge resource id, set from the project status and possibly overwritten in the apply
            // branch; it is read only by the String.format near the end.
            int icon;
            // The name is HTML-escaped so its characters cannot become tags in Html.fromHtml. Each
            // % is doubled so the later String.format keeps it literal: 50% off becomes 50%% off
            // here and 50% off again after formatting. The %1s slot later receives the icon id as
            // decimal text.
            String text = TextUtils.htmlEncode(projectDetailData.getName()).replace("%", "%%") + "<img src = '%1s'";

            budgetCost.setText(projectDetailData.getCostBudgetName());
            cycleNum.setText(projectDetailData.getCycleName());
            applyNum.setText(String.valueOf(projectDetailData.getApplyNum())
                    + itemView.getResources()
                        .getString(R.string.project_detail_people_unit));
            browseNum.setText(String.valueOf(projectDetailData.getBrowseNum())
                    + itemView.getResources()
                        .getString(R.string.project_detail_people_unit));
            // Field and category are joined with a slash; a null from either getter shows as the
            // text null.
            projectType.setText(projectDetailData.getFieldName() + "/" + projectDetailData.getCategoryName());

            //添加时间
            createTime.setText(DateUtils.formatDateTime(projectDetailData.getCreateTime()));
            //发布时间
            publishTime.setText(DateUtils.formatDateTime(projectDetailData.getPublishTime()));

            // The invoice label is always built as HTML with a coloured asterisk before the text;
            // only its visibility depends on the flag.
            String invoice = "<font color=\'#4bc17f\'>*</font>" +
                    "<font color=\'#333333\'>" +
                    itemView.getResources()
                            .getString(R.string.need_invoice_text) +
                    "</font>";
            isInvoiced.setText(Html.fromHtml(invoice));
            // Only an invoice flag of exactly 1 shows the label; any other value hides it.
            isInvoiced.setVisibility(projectDetailData.getIsInvoiced() == 1 ? View.VISIBLE : View.GONE);

            designerStage.setText(itemView.getResources()
                    .getString(R.string.project_description_introduction,
                            projectDetailData.getTrainOfThoughtName()));
            designerDescription.setText(projectDetailData.getDescription());

            // Default badge, used only if the apply branch below is not taken: status 4 and up
            // gives statusIcons[2], status 3 and below gives statusIcons[0].
            if (projectDetailData.getStatus() > 3) {
                icon = statusIcons[2];
            }else {
                icon = statusIcons[0];
            }

            // The apply block is filled only when an apply exists with status 1. Otherwise
            // applyContent is hidden.
            if (projectDetailData.getProjectApply() != null &&
                    projectDetailData.getProjectApply().getStatus() == 1) {
                applyContent.setVisibility(View.VISIBLE);
                designerBudgetCost.setText(projectDetailData.getProjectApply().getDesignCost()
                        + itemView.getResources().getString(R.string.project_detail_cost_unit));
                // With a win-bidder flag of 1 the title and value show the project's finish time;
                // otherwise they show the apply's working days followed by the time unit.
                designerWorkTimeTitle.setText(projectDetailData.getProjectApply().getIsWinBidder() == 1 ?
                        itemView.getResources().getString(R.string.tag_finish_time) :
                        itemView.getResources().getString(R.string.tag_finish_time_title));
                designerWorkTime.setText(projectDetailData.getProjectApply().getIsWinBidder() == 1 ?
                        DateUtils.formatDateTime(projectDetailData.getFinishTime()) :
                        projectDetailData.getProjectApply().getWorkingDays()
                                + itemView.getResources().getString(R.string.project_detail_time_unit));
                applyMessage.setText(projectDetailData.getProjectApply().getApplicationLetter());
                projectPlan.setText(projectDetailData.getProjectApply().getProjectPlan());
                // In the apply branch the default above is discarded. Traced: status 3 gives
                // statusIcons[8] whatever the bid flag. Status 6 with a win-bidder flag of 1 gives
                // statusIcons[4], and status 6 without it gives statusIcons[9]. statusIcons[1]
                // remains only for a winning bid with status 10 or higher.
                icon = statusIcons[1];
                if (projectDetailData.getStatus() < 5) {
                    icon = statusIcons[8];
                }
                // Statuses 5 to 9 map to statusIcons[3] through [7] in order; any other status
                // keeps the value chosen above.
                if (projectDetailData.getProjectApply().getIsWinBidder() == 1){
                    switch (projectDetailData.getStatus()){
                        case 5:
                            icon = statusIcons[3];
                            break;
                        case 6:
                            icon = statusIcons[4];
                            break;
                        case 7:
                            icon = statusIcons[5];
                            break;
                        case 8:
                            icon = statusIcons[6];
                            break;
                        case 9:
                            icon = statusIcons[7];
                            break;
                    }
                }else if (projectDetailData.getStatus() >= 5){
                    //未中标
                    icon = statusIcons[9];
                }
            } else {
                applyContent.setVisibility(View.GONE);
            }

            // This repeats the apply test above, so workTitle can be visible only when
            // applyContent is.
            if (projectDetailData.getProjectApply() != null &&
                    projectDetailData.getProjectApply().getStatus() == 1) {
                // getDesigner() is dereferenced without a null check here. With an empty works
                // list, workTitle is hidden.
                if (projectDetailData.getDesigner().getWorksList() != null &&
                        projectDetailData.getDesigner().getWorksList().size() != 0)
                    workTitle.setVisibility(View.VISIBLE);
                else
                    workTitle.setVisibility(View.GONE);
            }else {
                workTitle.setVisibility(View.GONE);
            }

            // Puts the badge id into the %1s slot as the img source text; this must come after
            // every badge choice above.
            text = String.format(text, icon);
            tvProjectTitle.setText(Html.fromHtml(text, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            // The source text parses back to the resource id; Integer.valueOf
                            // throws NumberFormatException if it is not a plain integer.
                            int id = Integer.valueOf(source);
                            Drawable drawable = itemView.getResources().getDrawable(id);
                            drawable.setBounds(14, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            return drawable;
                        }
                    },
                    null));
        }
    }
}
