package io.terminus.laplata.pay;

import android.content.Context;

import io.terminus.laplata.enums.PayChannel;

import java.util.List;

/**
 * Payment entry points; every method reports its outcome through the handler rather than a return
 * value.
 */
public interface PayService {

    /**
     * 判断当前用户是否支持当前的支付渠道
     * @param context Activity的Context
     * @param payChannel 渠道 {@link PayChannel}
     * @param asyncPayResponseHandler 判断结果的处理器
     */
    void checkSupport(Context context, PayChannel payChannel, AsyncPayResponseHandler asyncPayResponseHandler);

    /**
     * 进行支付
     * @param orderIds 支付的订单ID
     * @param payChannel 支付渠道 {@link PayChannel}
     * @param asyncPayResponseHandler 支付结果的处理器
     */
    void pay(Context context, String orderIds, PayChannel payChannel, AsyncPayResponseHandler<List> asyncPayResponseHandler);

    /**
     * 支持分期的支付
     * @param orderIds 支付的订单ID
     * @param payChannel 支付渠道 {@link PayChannel}
     * @param stageInfo 分期支付参数
     * @param asyncPayResponseHandler 支付结果的处理器
     */
    void pay(Context context, String orderIds, PayChannel payChannel, String stageInfo, AsyncPayResponseHandler asyncPayResponseHandler);
}
