/*
 * Declares one multipart upload whose absolute path Retrofit resolves from the host root.
 */
package com.galdarix.diy.mall.data.remote;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 上传图片接口
 */

public interface UploadServer {



    @Multipart
    @POST("/IMGUpload/upload")
    Observable<ResponseBody> uploadPic(@Part MultipartBody.Part part,@Part("moduleId") String model_name);

}
