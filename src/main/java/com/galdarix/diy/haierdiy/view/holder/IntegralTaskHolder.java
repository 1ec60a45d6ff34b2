/*
 * Shows one points task in a RecyclerView row: its name, the points it awards and, when a
 * make-times value exists, a progress line. The constructor binds the views and records the
 * progress line's original text colors. Each bind then restores those colors before deciding
 * whether to turn the line red, so a recycled row never carries the highlight over.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.data.PointsTasks;

/**
 * 积分任务
 */
public class IntegralTaskHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_cycle_name)
  TextView tvCycleName;
  @BindView(R.id.tv_points)
  TextView tvPoints;
  @BindView(R.id.tv_times_count)
  TextView tvTimeCount;

  private ColorStateList defaultTimeCountColors;

  public IntegralTaskHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_task, parent, false));
    ButterKnife.bind(this, itemView);
    // Captured before any bind, so this holds the layout's own colors rather than the red
    // highlight.
    defaultTimeCountColors = tvTimeCount.getTextColors();
  }

  public void bind(PointsTasks data) {
    tvCycleName.setText(data.getName());
    tvPoints.setText(itemView.getResources().getString(R.string.plus_type, data.getPontCount()));
    // The times line is set only when make times is present; otherwise the text is cleared.
    tvTimeCount.setTextColor(defaultTimeCountColors);
    if (data.getMakeTimes() == null) {
      tvTimeCount.setText("");
    }
    if (data.getMakeTimes() != null) {
      tvTimeCount.setText(itemView.getResources().getString(R.string.integral_type, data.getMakeTimes(), data.getTimesCount()));
      if (data.getMakeTimes() == data.getTimesCount())
        tvTimeCount.setTextColor(itemView.getResources().getColor(R.color.text_red));
    }
  }
}
