/*
 * Click handler that passes the activity it was given at creation and the clicked view to
 * ProjectProcessActivity.access$3100.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import android.view.View;

final class ShowClickListener implements View.OnClickListener {
  private final ProjectProcessActivity activity;

  private ShowClickListener(ProjectProcessActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ProjectProcessActivity activi) {
    return new ShowClickListener(activi);
  }

  @Override
  public void onClick(View view) {
    ProjectProcessActivity.access$3100(activity, view);
  }
}
