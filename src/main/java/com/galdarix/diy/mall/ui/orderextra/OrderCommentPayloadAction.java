package com.galdarix.diy.mall.ui.orderextra;

import com.galdarix.diy.event.ActivityLaunchEvent;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.AvatarActionDialog;

import rx.functions.Action1;

/**
 * Keeps an ActivityLaunchEvent's request code as the activity's picPosition and shows the picture
 * dialog, built once. The upstream value must really be that type.
 */
final class OrderCommentPayloadAction implements Action1 {
  private final OrderCommentActivity activity;

  private OrderCommentPayloadAction(OrderCommentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(OrderCommentActivity activity) {
    return new OrderCommentPayloadAction(activity);
  }

  @Override
  public void call(Object payload) {
    activity.picPosition = ((ActivityLaunchEvent) payload).getRequestCode();
    if (activity.picDialog == null) {
      activity.picDialog = new AvatarActionDialog(activity, activity.getString(R.string.select_pic));
    }
    activity.picDialog.show();
  }
}
