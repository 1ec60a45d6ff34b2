/*
 * Displays one Originality as a row with its title, a status label and a formatted creation time,
 * and opens DetailOriginalityActivity for its id when the row is tapped. bind stores the item that
 * the click handler reads, so bind must run before the row can be tapped.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.util.DateUtils;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;

public class MineOriginalityHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.rl_root)
  RelativeLayout rlRoot;

  @BindView(R.id.tv_originality_title)
  TextView tvOriginalityTitle;

  @BindView(R.id.tv_review_status)
  TextView tvReviewStatus;

  @BindView(R.id.tv_time)
  TextView tvTime;

  private Context context;

  private Originality originality;

  public MineOriginalityHolder(ViewGroup view) {
    super(LayoutInflater.from(view.getContext()).inflate(R.layout.item_mine_originality_content, view, false));
    ButterKnife.bind(this, itemView);
    context = view.getContext();
  }

  /**
   * Returns a string resource id rather than text, which setText(int) then resolves. Codes 0 to 6
   * each have their own label. Any other code falls back to wait_submit, the same label as code 0.
   */
  private int getStatusText(int status) {
    int statusText = R.string.wait_submit;
    switch (status){
      case 0: //待提审
        statusText = R.string.wait_submit;
        break;
      case 1: //等待审核
        statusText = R.string.review_wait;
        break;
      case 2: //审核通过
        statusText = R.string.review_already;
        break;
      case 3: //审核打回
        statusText = R.string.review_back;
        break;
      case 4: //设计中
        statusText = R.string.design_doing;
        break;
      case 5: //设计完成
        statusText = R.string.design_done;
        break;
      case 6: //已取消
        statusText = R.string.cancel;
        break;
        default:
          break;
    }
    return statusText;
  }

  public void bind(Originality orig) {
    originality = orig;
    tvOriginalityTitle.setText(orig.getTitle());
    // The creation time goes through DateUtils.formatDate and then fills the publish_time_format
    // resource.
    tvTime.setText(context.getString(R.string.publish_time_format, DateUtils.formatDate(originality.getCreateTime())));

    tvReviewStatus.setText(getStatusText(orig.getStatus()));
  }

  @OnClick(R.id.rl_root)
  void rlRootClicked() {
    Intent intent = DetailOriginalityActivity.newIntent(itemView.getContext(),originality.getId());
    itemView.getContext().startActivity(intent);
  }
}
