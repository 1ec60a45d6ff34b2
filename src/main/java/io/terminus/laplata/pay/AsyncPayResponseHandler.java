package io.terminus.laplata.pay;

/**
 * Callback for asynchronous results; implementations may be called from the main thread after
 * network or SDK work completes.
 */
public interface AsyncPayResponseHandler<T> {

    /**
     * @param success 是否支付成功
     * @param data 特殊业务数据
     * @param error 错误信息
     */
    void response(Boolean success, T data, String error);
}
