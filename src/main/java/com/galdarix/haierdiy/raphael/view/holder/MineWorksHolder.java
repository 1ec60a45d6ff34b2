/*
 * Displays one Work as a row with a cover image, title, content text and formatted creation time,
 * and opens WorkDetailActivity for the work's id when the row is tapped. bind stores the work that
 * the click handler later reads, so it must run before a tap.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

public class MineWorksHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.rl_root)
  RelativeLayout rlRoot;
  @BindView(R.id.iv_work)
  ImageView ivWork;
  @BindView(R.id.tv_work_title)
  TextView tvWorkTitle;
  @BindView(R.id.tv_info)
  TextView tvInfo;
  @BindView(R.id.tv_time)
  TextView tvTime;

  private Context context;

  private Work work;

  public MineWorksHolder(ViewGroup viewGroup) {
    super(LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_mine_works_content, viewGroup, false));
    ButterKnife.bind(this, itemView);
    context = viewGroup.getContext();
  }

  public void bind(Work wk) {
    work = wk;

    // Glide decodes the cover, resolved to an absolute URL, as a bitmap. It shows
    // ic_square_default while loading and ic_square_error if the load fails.
    Glide.with(itemView.getContext())
            .load(RegexUtil.toAbsoluteUrl(wk.getCover()))
            .asBitmap()
            .placeholder(R.drawable.ic_square_default)
            .error(R.drawable.ic_square_error)
            .into(ivWork);
    tvWorkTitle.setText(wk.getTitle());
    tvInfo.setText(wk.getContent());
    // Uses the same time format as MineOriginalityHolder: DateUtils.formatDate output fills
    // publish_time_format.
    tvTime.setText(context.getString(R.string.publish_time_format, DateUtils.formatDate(wk.getCreateTime())));
  }

  @OnClick(R.id.rl_root)
  void rlRootClicked() {
    Intent intent = WorkDetailActivity.newIntent(itemView.getContext(),work.getId());
    itemView.getContext().startActivity(intent);
  }
}
