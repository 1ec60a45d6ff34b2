/*
 * Asynchronous request result: onSuccess receives the non-null parsed data, onError an
 * ApiException.
 */
package com.calbedor.trscosmosdk.data;

import android.support.annotation.NonNull;

import com.calbedor.trscosmosdk.data.error.ApiException;

public interface DataCallback<T> {
    /**
     * 请求成功
     *
     * @param data 数据封装
     */
    void onSuccess(@NonNull T data);

    /**
     * 请求失败
     */
    void onError(ApiException error);
}
