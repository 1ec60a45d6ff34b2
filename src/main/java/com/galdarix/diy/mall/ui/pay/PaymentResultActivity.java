/*
 * Shows the screen that follows a payment. onCreate reads the orderType, orderAmount, orderNum and
 * payOrderId extras sent by OrderPayActivity.openResultPage, then fills the title, an Alipay or
 * WeChat icon and the formatted amount. Its two buttons either open the order detail for the
 * stored ids or hand control to the mall's home-page delegate.
 */
package com.galdarix.diy.mall.ui.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.util.DateUtils;

public class PaymentResultActivity extends BaseActivity{
    private static final String TAG = PaymentResultActivity.class.getSimpleName();

    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //支付类型
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    //实付款
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    //查看订单
    @BindView(R.id.btn_view_order)
    Button btnViewOrder;
    //返回首页
    @BindView(R.id.btn_back_to_home)
    Button btnBackToHome;

    /**
     * 1 means Alipay; any other value, including the default 0, gets the WeChat icon.
     */
    private int orderType;
    private float orderAmount;
    private String orderNum;
    private String payOrderId;

    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        this.getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.btn_back_to_home)
    void backToHome() {
        // With no delegate registered on MallApi, the tap does nothing.
        if(MallApi.getInstance().getGotoMallHomePageDelegate() !=null){
            MallApi.getInstance().getGotoMallHomePageDelegate().gotoMallHomePage(PaymentResultActivity.this);
        }
    }

    @OnClick(R.id.btn_view_order)
    void goToViewOrder() {
        // Passes payOrderId and orderNum with a trailing 0; both are null if the launching intent
        // lacked those extras.
        startActivity(OrderDetailActivity.createIntent(PaymentResultActivity.this,payOrderId,orderNum,0));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderType = intent.getIntExtra("orderType", 0);
        // Missing extras fall back to 0 and null.
        orderAmount = intent.getFloatExtra("orderAmount", 0.00f);
        orderNum = intent.getStringExtra("orderNum");
        payOrderId = intent.getStringExtra("payOrderId");

        tvTitle.setText(R.string.pay_complete);
        Drawable drawable = getResources().getDrawable(orderType == 1 ? R.drawable.ic_pay_ali : R.drawable.ic_pay_wechat);
        // The icon is placed at the right end of tvPayType at its own intrinsic size.
        tvPayType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvAmount.setText(getString(R.string.get_price, DateUtils.formatFloat(orderAmount)));
    }
}
