/*
 * Screen that asks for a refund or a return on one order. onCreate reads the order and request
 * type from the Intent that createIntent builds, injects the repository, sets the title and button
 * text by type and fills in the order summary. On post it checks the trimmed reason, shows the
 * loading dialog and sends the matching request. The result goes to RefuseSuccessAction or
 * RefuseErrorAction on the main thread, and both use fields set in onCreate.
 */
package com.galdarix.diy.mall.ui.orderextra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.MyOrderModel.OrderItem;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.JsonPathReader;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RefuseActivity extends BaseActivity {

  public static final String TYPE_KEY = "type";
  public static final int TYPE_BACK_MONEY = 1;
  public static final int TYPE_BACK_PRODUCT = 2;

  /**
   * The extras use the keys "order" and TYPE_KEY, which onCreate reads back. onCreate treats every
   * type other than TYPE_BACK_MONEY as a return.
   */
  public static Intent createIntent(Context context, int type, OrderItem order) {
    Intent intent = new Intent(context, RefuseActivity.class);
    intent.putExtra("order", order);
    intent.putExtra(TYPE_KEY, type);
    return intent;
  }

  /**
   * toaster and progressDialog are package-private so that RefuseSuccessAction and
   * RefuseErrorAction can reach them. Both are created in onCreate.
   */
  ToastHelper toaster;

  LoadingDialog progressDialog;

  @Inject MallDataRepository orderApi;
  private OrderItem order;
  private int requestType;

  @BindView(R.id.ibtn_left) ImageButton ibtnLeft;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_order_id) TextView tvOrderId;
  @BindView(R.id.tv_order_time) TextView tvOrderTime;
  @BindView(R.id.tv_order_status) TextView tvOrderStatus;
  @BindView(R.id.tv_amount) TextView tvAmount;
  @BindView(R.id.et_reason) EditText etReason;
  @BindView(R.id.btn_post) Button btnPost;

  private void showOrderInfo() {
    // getDiyOrderId and getOrderId are joined with a hyphen before formatting, so for example 12
    // and 345 become "12-345".
    tvOrderId.setText(getString(R.string.order_id_format,
        order.getDiyOrderId() + "-" + order.getOrderId()));
    tvOrderTime.setText(getString(R.string.order_create_time_format, order.getCreateTime()));
    tvOrderStatus.setText(order.getOrderStatusName());
    tvAmount.setText(getString(R.string.get_price, DateUtils.formatFloat(order.getPayMoney())));
  }

  @Override
  protected void initToolbar() {
    toolbar.setContentInsetsRelative(0, 0);
    getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
    setSupportActionBar(toolbar);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_refuse);

    ButterKnife.bind(this);

    // Injection runs after ButterKnife.bind and before any postRequest can use orderApi. The
    // component takes its dependencies from MallApi's data manager component.
    RefuseActivityComponentImpl.builder()
        .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
        .build()
        .inject(this);

    order = getIntent().getParcelableExtra("order");
    // A missing type extra reads as 0, which is not TYPE_BACK_MONEY, so the screen falls back to
    // the return title and request.
    requestType = getIntent().getIntExtra(TYPE_KEY, 0);

    int title;
    if (requestType == TYPE_BACK_MONEY) {
      title = R.string.request_back_money;
    } else {
      title = R.string.request_back_product;
    }
    
    tvTitle.setText(title);
    btnPost.setText(title);
    
    ibtnLeft.setVisibility(View.VISIBLE);
    
    progressDialog = new LoadingDialog(this);
    toaster = new ToastHelper(this);

    showOrderInfo();
  }
  
  @OnClick(R.id.ibtn_left)
  void backClicked() {
    onBackPressed();
  }

  @OnClick(R.id.btn_post)
  void postRequest() {
    String reason = etReason.getText().toString().trim();
    // An empty or whitespace-only reason stops here with a hint toast, and no dialog is shown or
    // request sent.
    if (TextUtils.isEmpty(reason)) {
      toaster.showLong(getString(R.string.service_reason_hint));
    } else {
      progressDialog.show();
      Observable<JsonPathReader> resp;
      if (requestType == TYPE_BACK_MONEY) {
        // A refund calls requestOrderRefund, and every other type calls requestOrderReturn, both
        // keyed by the order id.
        resp = orderApi.requestOrderRefund(order.getOrderId(), reason);
      } else {
        resp = orderApi.requestOrderReturn(order.getOrderId(), reason);
      }

      // Results are delivered on the main thread because both callbacks touch dialogs and toasts.
      // The subscription is registered through addSubscription.
      addSubscription(resp.observeOn(AndroidSchedulers.mainThread())
          .subscribe(RefuseSuccessAction.create(this), RefuseErrorAction.create(this))
      );
    }
  }
}
