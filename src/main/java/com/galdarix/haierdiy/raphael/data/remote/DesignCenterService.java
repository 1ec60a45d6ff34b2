/*
 * Declares, as a Retrofit interface, the HTTP endpoints for designers, private messages, home
 * banners and ads, works, creationist posts, project receipts and user reports, and each method
 * answers with an Observable of the undecoded ResponseBody. The paths have no leading slash, so
 * Retrofit resolves them below the path of the base URL. GET methods put their arguments in the
 * query string, and the @FormUrlEncoded POSTs send theirs as form fields. The map variants let
 * RemoteDataSource drop optional keys. RemoteDataSource calls many of these methods, adding
 * defaults to the arguments and, for banners, parsing the reply.
 */
package com.galdarix.haierdiy.raphael.data.remote;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 设计作品中心相关业务接口
 */
public interface DesignCenterService {

    /* 测试 */
    @GET("login/demo")
    Observable<ResponseBody> testUserToken();

    /**
     * Sends a multipart request. The file part carries its own form-data name and file name, which
     * RemoteDataSource.uploadFile sets to "file", and module goes out as a second part named
     * "module".
     */
    @Multipart
    @POST("img/upload")
    Observable<ResponseBody> upload(@Part MultipartBody.Part body, @Part(value = "module") String module);

    /* 设计师信息相关 */
    @FormUrlEncoded
    @POST("designer/updateDesignerById")
    Observable<ResponseBody> updateDesignerbyId(@Field("id") long id, @Field("headImg") String headImg,
                                                 @Field("nickname") String nickname, @Field("mobile") String mobile,
                                                 @Field("email") String email, @Field("introduction") String introduction);

    @GET("designer/getDesignerInfoById")
    Observable<ResponseBody> getDesignerInfoById(@Query("id") long id);

    /**
     * Paged listing: pageNum and pageSize go straight into the query string, and nothing here
     * supplies a default for them.
     */
    @GET("designer/getWorkPageByDesigner")
    Observable<ResponseBody> getWorkPageByDesigner(@Query("id") long id, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * isAttention is a free string, and RemoteDataSource.attentionDesigner only ever passes "Y".
     */
    @FormUrlEncoded
    @POST("designer/addOrCancelAttention")
    Observable<ResponseBody> addOrCancelDesigner(@Field("id") long id, @Field("isAttention") String isAttention);

    /**
     * Only the keys present in params are sent, and RemoteDataSource.getDesignerWorks leaves out
     * baseCategoryId and orderBy when they are not positive. Retrofit rejects a map that holds a
     * null key or value.
     */
    @GET("designer/getDesignerPage")
    Observable<ResponseBody> getDesignerWorksPage(@QueryMap Map<String, String> params);

    /* 私信相关 */
    @FormUrlEncoded
    @POST("messagePrivate/createMsgPrivate")
    Observable<ResponseBody> createMsgPrivate(@Field("content") String content, @Field("toId") long toId);

    /**
     * All the ids travel in one form field, and the caller decides how they are laid out in it.
     */
    @FormUrlEncoded
    @POST("messagePrivate/setReadedByIds")
    Observable<ResponseBody> setReadedByIds(@Field("ids") String ids);

    /**
     * A POST that sends no parameters at all.
     */
    @POST("messagePrivate/setReadedByUserId")
    Observable<ResponseBody> setReadedByUserId();

    @FormUrlEncoded
    @POST("messagePrivate/deleteMsgPrivates")
    Observable<ResponseBody> deleteMsgPrivates(@Field("ids") String ids);

    /**
     * The map holds status only when RemoteDataSource.getDirectMessages receives a value other
     * than 99.
     */
    @GET("messagePrivate/getReceiveMsgPrivate")
    Observable<ResponseBody> getDirectMessage(@QueryMap Map<String, String> params);

    @GET("messagePrivate/getMsgPrivateUnreadNum")
    Observable<ResponseBody> getMsgPrivateUnreadNum();

    /* 首页相关 */
    @GET("home/getTenantBanner")
    Observable<ResponseBody> getTenantBanner(@Query("key") String key);

    @GET("home/getAdversByTenantPage")
    Observable<ResponseBody> getAdversByTenantPage(@Query("pageType") String pageType);

    /* 作品分类及作品相关 */
    @GET("category/getTenantBaseCategoryList")
    Observable<ResponseBody> getTenantBaseCategoryList();

    /**
     * Pairs with delCollectWork, and RemoteDataSource.setWorkCollected picks one of the two by its
     * boolean.
     */
    @FormUrlEncoded
    @POST("works/collectWork")
    Observable<ResponseBody> collectWork(@Field("worksId") long worksId);

    @FormUrlEncoded
    @POST("works/delCollectWork")
    Observable<ResponseBody> delCollectWork(@Field("worksId") long worksId);

    @GET("works/getWorksList")
    Observable<ResponseBody> getWorksList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("works/vote")
    Observable<ResponseBody> voteWorks(@Field("worksId") long worksId);

    @GET("works/getCommentList")
    Observable<ResponseBody> getWorkCommentList(@Query("worksId") long worksId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("works/getWorksDetail")
    Observable<ResponseBody> getWorksDetail(@Query("id") long id);

    /**
     * The form fields come from the map built in RemoteDataSource.commentOnWorks, and a null
     * content value in that map makes Retrofit refuse the request.
     */
    @FormUrlEncoded
    @POST("works/comment")
    Observable<ResponseBody> commentWorks(@FieldMap Map<String, String> params);

    /**
     * RemoteDataSource.getWorkChildComments fills groupId with its own parentId argument.
     */
    @GET("works/getChildComment")
    Observable<ResponseBody> getWorkChildComment(@Query("groupId") long groupId, @Query("worksId") long worksId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("creationist/getCreationistList")
    Observable<ResponseBody> getCreationistList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("creationist/praiseCreationist")
    Observable<ResponseBody> praiseCreationist(@Field("creationistId") long creationistId);

    @FormUrlEncoded
    @POST("creationist/comment")
    Observable<ResponseBody> commentCreationist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("creationist/collectCreationist")
    Observable<ResponseBody> collectCreationist(@Field("creationistId") long creationistId);

    @FormUrlEncoded
    @POST("creationist/delCollectCreationist")
    Observable<ResponseBody> delCollectCreationist(@Field("creationistId") long creationistId);

    @FormUrlEncoded
    @POST("creationist/claimCreationist")
    Observable<ResponseBody> claimCreationist(@Field("creationistId") long creationistId);

    @GET("creationist/getCommentList")
    Observable<ResponseBody> getCreationistCommentList(@Query("creationistId") long creationistId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Unlike the works version, this looks up child comments by parentId alone.
     */
    @GET("creationist/getChildComment")
    Observable<ResponseBody> getCreationistChildComment(@Query("parentId") long parentId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * RemoteDataSource.saveCreationist fills title from its first argument, derives
     * briefIntroduction from content, and always sends isPublish as 1.
     */
    @FormUrlEncoded
    @POST("creationist/save")
    Observable<ResponseBody> saveCreationist(@Field("title") String title, @Field("content") String content, @Field("briefIntroduction") String briefIntroduction, @Field("isPublish") int isPublish, @Field("typeId") long typeId);

    @GET("creationist/getCategoryList")
    Observable<ResponseBody> getCreationistCategoryList(@Query("baseCategoryId") long baseCategoryId);

    @GET("creationist/getCreationistById")
    Observable<ResponseBody> getCreationistById(@Query("id") long id);

    /**
     * Neither of the two project list calls sends any query parameter.
     */
    @GET("designerReceipt/getProjectListAboutApply")
    Observable<ResponseBody> getProjectsAboutDesigner();

    @GET("designerReceipt/getProjectPool")
    Observable<ResponseBody> getProjectPoolData();

    @GET("designerReceipt/getProjectDetailAboutApply")
    Observable<ResponseBody> getProjectDetailInfo(@Query("projectId") long projectId);

    @GET("designerReceipt/getProjectProcess")
    Observable<ResponseBody> getProjectProcessInfo(@Query("projectId") long projectId);

    @GET("designerReceipt/revokeProjectApplication")
    Observable<ResponseBody> cancelProjectApply(@Query("projectId") long projectId);

    /**
     * These project actions are GETs, so every argument goes into the URL query string, including
     * the free-text description and the image reference.
     */
    @GET("designerReceipt/applyPlantIntervention")
    Observable<ResponseBody> saveProjectAbort(@Query("description") String description, @Query("abortImg") String abortImg, @Query("projectId") long projectId);

    @GET("designerReceipt/designerAgreeStop")
    Observable<ResponseBody> designerAgreeStop(@Query("projectId") long projectId);

    /* 举报用户 */
    @FormUrlEncoded
    @POST("report/reportUser")
    Observable<ResponseBody> reportUser(@Field("reportedUserId") long reportedUserId, @Field("type") int type, @Field("description") String description, @Field("fromId") long fromId, @Field("fromType") int fromType);

}
