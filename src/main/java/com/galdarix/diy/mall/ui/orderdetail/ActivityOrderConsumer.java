package com.galdarix.diy.mall.ui.orderdetail;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;

import rx.functions.Action1;

/**
 * Rx subscriber action that opens the chat handler with a link to the activity's order for each
 * ActionEvent; nothing happens if no chat handler is registered.
 */
final class ActivityOrderConsumer implements Action1 {
  private final OrderDetailActivity activity;

  private ActivityOrderConsumer(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object obj) {
    // The event itself is not read.
    String url = activity.getString(R.string.order_detail_url_format, activity.orderId);
    if (MallApi.getInstance().getXNChatDelegate() != null) {
      MallApi.getInstance().getXNChatDelegate()
          .gotoXNChatActivity(activity, MallApi.secret,
          activity.getString(R.string.seek_advice_on_order),
          activity.getString(R.string.order_id_format, activity.orderNumber), null, null, url,
          activity.orderId);
    }
  }

  public static Action1 create(OrderDetailActivity activity) {
    return new ActivityOrderConsumer(activity);
  }
}
