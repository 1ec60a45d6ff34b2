/*
 * Retrofit declaration of five community endpoints, each a form-encoded POST whose fields come
 * from the given map and whose body is returned raw. The paths are relative, so they resolve
 * against the base URL the Retrofit instance is built with.
 */
package com.galdarix.haierdiy.hive.data.remote;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HiveService {

    String HOST = "https://community.example/bbsCloud/";

    @FormUrlEncoded
    @POST("memberApi/queryCollectList")
    Observable<ResponseBody> queryCollectList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("memberApi/queryThreadList")
    Observable<ResponseBody> queryThreadList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forumApi/cancelCollect")
    Observable<ResponseBody> cancelCollect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("memberApi/queryGroupList")
    Observable<ResponseBody> queryGroupList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("memberApi/queryReplyList")
    Observable<ResponseBody> queryReplyList(@FieldMap Map<String, String> params);
}
