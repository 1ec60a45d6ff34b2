/*
 * Adapts ApplyArbitrationActivity to a View.OnClickListener that forwards every click, with the
 * clicked view, to the activity's static onSubmitClick.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import android.view.View;

final class ArbitrationClickListener implements View.OnClickListener {
  private final ApplyArbitrationActivity activity;

  private ArbitrationClickListener(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void onClick(View arg0) {
      // The same activity instance captured in create receives every click.
      ApplyArbitrationActivity.onSubmitClick(this.activity, arg0);
  }

  public static View.OnClickListener create(ApplyArbitrationActivity activity) {
    return new ArbitrationClickListener(activity);
  }
}
