/*
 * Shows one work in a list row: its cover, title, designer nickname, classification and vote
 * count. `bindWork` fills the views and stores the work. A tap on the root layout then uses that
 * stored work's id to open its detail screen, so `bindWork` must come first.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;
import com.galdarix.haierdiy.raphael.view.SquareImageView;

public class HomeRecWorkHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.siv_work)
    SquareImageView sivWork;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.tv_designer_name)
    TextView tvDesignerName;
    @BindView(R.id.tv_vote_num)
    TextView tvVoteNum;
    @BindView(R.id.tv_classification)
    TextView tvClassification;

    private Work work;
    private int viewType;

    public HomeRecWorkHolder(ViewGroup parent, int viewType) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_work, parent, false));
        ButterKnife.bind(this, itemView);
        this.viewType = viewType;
    }

    public void bindWork(Work work) {
        this.work = work;

        // The cover loads as a bitmap. The default square shows while it loads and the error
        // square shows if it fails.
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(work.getCover())).asBitmap()
                .placeholder(R.drawable.ic_square_default)
                .error(R.drawable.ic_square_error)
                .into(sivWork);

        tvWorkTitle.setText(work.getTitle());
        tvDesignerName.setText(work.getNickname());
        tvClassification.setText(work.getTypeName());
        // The count is turned into a string first, because `TextView.setText(int)` would treat the
        // number as a string resource id.
        tvVoteNum.setText(String.valueOf(work.getVoteNum()));
    }

    @OnClick(R.id.ll_root)
    void gotoWorkDetail() {
        Context context = itemView.getContext();
        // This reads the work stored by `bindWork`; before any bind it is still null.
        context.startActivity(WorkDetailActivity.newIntent(
                context, work.getId()));
    }

}
