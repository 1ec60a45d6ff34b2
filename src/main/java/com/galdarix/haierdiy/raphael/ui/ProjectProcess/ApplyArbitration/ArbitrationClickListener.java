/*
 * Adapts ApplyArbitrationActivity to a View.OnClickListener that does what the confirm dialog's
 * positive button does: it posts ProjectProcessActivity's bus event and leaves the activity.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import android.view.View;

import com.galdarix.diy.event.EventBus;
import com.galdarix.haierdiy.raphael.ui.ProjectProcess.ProjectProcessActivity;

final class ArbitrationClickListener implements View.OnClickListener {
  private final ApplyArbitrationActivity activity;

  private ArbitrationClickListener(ApplyArbitrationActivity activity) {

    this.activity = activity;
  }

  @Override public void onClick(View arg0) {
      // The same activity instance captured in create receives every click.
      EventBus.getInstance().post(ProjectProcessActivity.createBusEvent());
      this.activity.onBackPressed();
  }

  public static View.OnClickListener create(ApplyArbitrationActivity activity) {
    return new ArbitrationClickListener(activity);
  }
}
