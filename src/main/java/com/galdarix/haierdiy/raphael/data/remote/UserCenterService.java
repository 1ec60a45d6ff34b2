/*
 * Declares the personal-center endpoints as a Retrofit interface. They cover paged lists of the
 * user's creationist posts, works, collections, history and followed designers, plus batch deletes
 * that send an ids form field. Every method returns the raw ResponseBody, and RemoteDataSource
 * calls each of them.
 */
package com.galdarix.haierdiy.raphael.data.remote;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserCenterService {

    /**
     * The map holds status only when RemoteDataSource.getPersonalCreationists receives a value
     * other than 99.
     */
    @GET("personalCenter/getCreationistForPersonal")
    Observable<ResponseBody> getCreationistForPersonal(@QueryMap Map<String, String> params);

    @GET("personalCenter/getCreationCollectForPersonal")
    Observable<ResponseBody> getCreationCollectForPersonal(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Each batch delete sends every id in one ids string, laid out by the caller.
     */
    @FormUrlEncoded
    @POST("personalCenter/BatchDelCollectCreationist")
    Observable<ResponseBody> deleteCreationist(@Field("ids") String ids);

    /**
     * RemoteDataSource.getPersonalWorks supplies status, pageNum and pageSize on every call.
     */
    @GET("personalCenter/getWorksListForPersonal")
    Observable<ResponseBody> getWorksListForPersonal(@QueryMap Map<String, String> params);

    @GET("personalCenter/getWorksCollectForPersonal")
    Observable<ResponseBody> getWorksCollectForPersonal(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * id here is the designerId passed to RemoteDataSource.getWorksHistory.
     */
    @GET("personalCenter/getWorksHistory")
    Observable<ResponseBody> getWorksHistory(@Query("id") long id, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("personalCenter/BatchDelCollectWorks")
    Observable<ResponseBody> deleteWorks(@Field("ids") String ids);

    @GET("personalCenter/getDesignerAttentionForPersonal")
    Observable<ResponseBody> getDesignerAttentionForPersonal(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("personalCenter/BatchDelDesignerAttention")
    Observable<ResponseBody> deleteDesignerAttention(@Field("ids") String ids);

}
