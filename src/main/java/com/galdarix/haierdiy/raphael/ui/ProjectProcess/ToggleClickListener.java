/*
 * Click handler that passes the activity captured at creation and the clicked view to
 * ProjectProcessActivity.access$2700.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
  private final ProjectProcessActivity activity;

  private ToggleClickListener(ProjectProcessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ProjectProcessActivity activi) {
    return new ToggleClickListener(activi);
  }

  @Override
  public void onClick(View view) {
    ProjectProcessActivity.access$2700(activity, view);
  }
}
