/*
 * Lets the user pick Alipay or WeChat Pay for one order and carries the payment through
 * PayServiceAPI. Tapping a payment row stores payType and payChannel and asks the SDK to check
 * that channel. PayCheckResponseHandler then shows a confirm dialog whose positive button leads to
 * startPay. Alipay results come back through PayResponseHandler, while WeChat results arrive as a
 * local broadcast; both end in handlePayResult, which on success queries the order status and
 * opens PaymentResultActivity. The helper handlers and listeners read the package-private fields
 * payType, dialog, waitingDialog and toaster, so those must be set before the callbacks
 * fire.
 */
package com.galdarix.diy.mall.ui.pay;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.base.MallBaseUrls;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.CommonDialog;

import io.terminus.laplata.Config;
import io.terminus.laplata.enums.PayChannel;
import io.terminus.laplata.pay.PayServiceAPI;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class OrderPayActivity extends BaseActivity {
    /**
     * Stored in payType and forwarded as the orderType extra; PaymentResultActivity treats 1 as
     * Alipay and any other value as WeChat.
     */
    public static final int PAY_TYPE_ALI = 1;
    public static final int PAY_TYPE_WECHAT = 2;
    private static final String TAG = OrderPayActivity.class.getSimpleName();
    private static final String EXTRA_ORDER_AMOUNT = "ORDER_AMOUNT";
    private static final String EXTRA_ORDER_ID = "ORDER_ID";
    /**
     * This key carries the payOrderId passed to newIntent, and onCreate reads it back into
     * payOrderId.
     */
    private static final String EXTRA_PAY_ORDER_AMOUNT = "PAY_ORDER_AMOUNT";
    // 定义一个BroadcastReceiver接收微信返回的码
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("result", false);
            String message = intent.getStringExtra("msg");
            OrderPayActivity.this.handlePayResult(result, message);
        }
    };
    /**
     * Injected in onCreate by OrderPayActivityComponentImpl; queryOrder is its only user here.
     */
    @Inject
    MallDataRepository dataManager;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    //订单号
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    //店铺名称
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    //支付方式
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    //微信支付
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    //支付宝支付
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    //返回按钮
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created and shown by startPay for WeChat only, and dismissed by PayResponseHandler when the
     * pay call answers.
     */
    Dialog waitingDialog;
    /**
     * Built in onCreate; PayResponseHandler and OrderStatusErrorAction use it to show SDK and
     * network error text.
     */
    ToastHelper toaster;
    private float orderAmount;
    private String orderNum;
    private String payOrderId;
    /**
     * Set together with payType by the row click handlers; checkPaySupport and startPay both send
     * it to the SDK, so a row must be tapped before either runs.
     */
    private PayChannel payChannel;
    /**
     * Holds the CommonDialog shown last, from showDialog or backClicked; startPay dismisses it
     * before paying.
     */
    private CommonDialog dialog;
    /**
     * Stays 0 until a row is tapped, then becomes PAY_TYPE_ALI or PAY_TYPE_WECHAT, which picks the
     * dialog texts and how PayResponseHandler routes the result.
     */
    int payType = 0;
    /**
     * Overwritten by OrderStatusSuccessAction with the status read from the order query response.
     */
    String orderStatus = "66";


    /**
     * onCreate reads these three extras back; a missing amount becomes 0.
     */
    public static Intent newIntent(Context context, float amount, String orderId, String payOrderId) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra(EXTRA_ORDER_AMOUNT, amount);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_PAY_ORDER_AMOUNT, payOrderId);
        return intent;
    }

    @OnClick(R.id.ll_ali_pay)
    void payByAliPay() {
        // Neither row starts a payment directly; payment begins only when the confirm dialog's
        // positive button is pressed.
        payType = PAY_TYPE_ALI;
        payChannel = PayChannel.ALIPAY_APP;
        checkPaySupport();
    }

    @OnClick(R.id.ll_wechat_pay)
    void payByWeChat() {
        payType = PAY_TYPE_WECHAT;
        payChannel = PayChannel.WECHATPAY_APP;
        checkPaySupport();
    }

    /**
     * Passing 0 for cancel or ok leaves that button out, and only the positive button is wired to
     * PayClickListener, so only it can start a payment. For example,
     * showDialog(pay_cannot_repeat_message, 0, 0) shows the text with no button labels set.
     */
    final void showDialog(@StringRes int msg, @StringRes int cancel, @StringRes int ok) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this).setMessage(msg);

        if (cancel != 0) {
            builder.setNegativeText(cancel);
        }

        if (ok != 0) {
            builder.setPositiveText(ok);
            builder.setPositiveListener(PayClickListener.create(OrderPayActivity.this));
        }

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * A true result triggers the order status query. On failure the message is compared with two
     * resource strings to choose a retry or a notice dialog, and for WeChat a message whose digits
     * form 1 offers a retry; any other failure shows nothing.
     */
    void handlePayResult(boolean result, String message) {
        if (result) {
            queryOrder();
        } else {
            if (message.equals(this.getResources().getString(R.string.pay_not_get_order))) {
                showDialog(R.string.pay_not_get_order_message, R.string.cancel, R.string.try_again);
            } else if (message.equals(this.getResources().getString(R.string.pay_cannot_repeat_request))) {
                showDialog(R.string.pay_cannot_repeat_message, 0, 0);
            } else if (payType == PAY_TYPE_WECHAT) {
                // 微信返回的错误码为1时提示重新支付
                String digits = extractDigits(message);
                if (!digits.isEmpty() && Integer.parseInt(digits) == 1) {
                    showDialog(R.string.pay_wx_error, R.string.cancel, R.string.try_again);
                }
            }
        }
    }

    /**
     * Drops every character outside 0-9 and joins what is left, e.g. "err-1 (x2)" becomes "12".
     */
    private String extractDigits(String str) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(str);
        String result = matcher.replaceAll("");
        return result.trim();
    }


    private void checkPaySupport() {
        Context context = new WeakReference<Context>(this).get();
        // PayCheckResponseHandler answers with either a confirm dialog or a notice that the
        // channel is not available.
        PayServiceAPI.checkSupport(context, payChannel, PayCheckResponseHandler.create(this));
    }

    /**
     * 开始支付
     */
    final void startPay() {
        // dialog is non-null here because startPay is reached only from the positive button that
        // showDialog wired, and showDialog also set dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // 2 is PAY_TYPE_WECHAT; only WeChat gets the waiting overlay, and PayResponseHandler
        // closes it later.
        if (payType == 2) {
            waitingDialog = new Dialog(this, R.style.common_dialog_theme);
            LayoutInflater inflater = LayoutInflater.from(this);
            View pd = inflater.inflate(R.layout.dialog_wechat_waiting, null);
            // setAlpha takes 0 to 255, so 153 makes the background about 60% opaque.
            pd.findViewById(R.id.dialog_bg).getBackground().setAlpha(153);
            waitingDialog.addContentView(pd, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.show();
        }

        Context context = new WeakReference<Context>(this).get();
        // The call's answer goes to PayResponseHandler; the WeChat outcome also arrives later
        // through the WX_PAY_BROADCAST receiver.
        PayServiceAPI.pay(context, payOrderId, payChannel, PayResponseHandler.create(this));
    }

    private void queryOrder() {
        // Results are observed on the main thread so OrderStatusSuccessAction can show dialogs or
        // start an activity; errors go to OrderStatusErrorAction as a toast.
        addSubscription(dataManager.loadHbseStatus(payOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderStatusSuccessAction.create(OrderPayActivity.this), OrderStatusErrorAction.create(OrderPayActivity.this)));
    }

    final void openResultPage() {
        // PaymentResultActivity uses these extras for its icon, amount and order detail link; this
        // activity is not finished here.
        Intent intent = new Intent(OrderPayActivity.this, PaymentResultActivity.class);
        intent.putExtra("orderType", payType);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("payOrderId", payOrderId);
        this.startActivity(intent);
    }

    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        this.getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        // Back asks for confirmation: the give-up button calls onBackPressed through
        // BackClickListener, and the continue button gets no listener here.
        dialog = new CommonDialog.Builder(this)
                .setMessage(R.string.pay_back)
                .setNegativeText(R.string.pay_give_up).setNegativeListener(BackClickListener.create(OrderPayActivity.this))
                .setPositiveText(R.string.pay_continue).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Injection has to run before dataManager is used; build throws if no data manager
        // component is given.
        OrderPayActivityComponentImpl.builder().setDataManagerComponent(MallApi.getInstance().getDataManagerComponent()).build().inject(this);
        ButterKnife.bind(this);
        Context context = new WeakReference<Context>(OrderPayActivity.this).get();
        // The pay SDK is configured here, before any checkSupport or pay call can run.
        Config.getInstance().initPayConfig(context, MallApi.appKey, MallBaseUrls.payUrl);
        toaster = new ToastHelper(this);
        tvTitle.setText(R.string.select_pay_type);
        ibtnLeft.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        orderAmount = intent.getFloatExtra(EXTRA_ORDER_AMOUNT, 0);
        orderNum = intent.getStringExtra(EXTRA_ORDER_ID);
        payOrderId = intent.getStringExtra(EXTRA_PAY_ORDER_AMOUNT);
        tvAmount.setText(getString(R.string.get_price, DateUtils.formatFloat(orderAmount)));
        tvOrderNum.setText(orderNum);
        //注册BroadcastReceiver
        IntentFilter filter = new IntentFilter("WX_PAY_BROADCAST");
        // With LocalBroadcastManager, only WX_PAY_BROADCAST intents sent inside this app's process
        // reach payResultReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }


}
