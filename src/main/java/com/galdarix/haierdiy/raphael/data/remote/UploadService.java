/*
 * A Retrofit interface with one multipart picture upload. Its path starts with a slash, so
 * Retrofit resolves it from the host root of the base URL, and HOST holds a server address.
 */
package com.galdarix.haierdiy.raphael.data.remote;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadService {
    String HOST = "http://app-host.example";

    @Multipart
    @POST("/IMGUpload/upload")
    Observable<ResponseBody> uploadPic(@Part MultipartBody.Part body, @Part("moduleId") String moduleId);

}
