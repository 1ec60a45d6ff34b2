/*
 * Gives the app one entry point to the backend: each public method forwards to a single endpoint
 * of DesignCenterService or UserCenterService. Every method except getTenantBanners hands back the
 * raw ResponseBody observable for the caller to parse. Some methods reshape their arguments first,
 * by building query or form maps whose optional keys appear only for positive ids or a status
 * other than 99, by choosing between the collect and uncollect endpoints, or by fixing flag
 * values. getTenantBanners decodes its reply by flatMapping the body through ResponseMapFunc,
 * which builds a ResponseOnSubscribe that reads the JSON with this object's gson.
 */
package com.galdarix.haierdiy.raphael.data.remote;

import com.google.gson.Gson;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.util.StringUtil;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * There is one instance per injecting component, so all users of this class share the same
 * services and the same Gson.
 */
@Singleton
public class RemoteDataSource implements DataSource {

    private static final String TAG = RemoteDataSource.class.getSimpleName();

    private DesignCenterService designCenterService;
    private UserCenterService userCenterService;
    private UploadService uploadService;

    /**
     * Package-private because ResponseOnSubscribe reads it to build its JsonPathReader.
     */
    Gson gson;

    /**
     * The parameters come in the order design service, Gson, user service, upload service, which
     * is the order RemoteDataSourceFactory.get passes them in.
     */
    @Inject
    public RemoteDataSource(DesignCenterService designCenterService, Gson gson
            , UserCenterService userCenterService, UploadService uploadService) {
        this.designCenterService = designCenterService;
        this.userCenterService = userCenterService;
        this.uploadService = uploadService;
        this.gson = gson;
    }

    public Observable<ResponseBody> testUserToken() {
        return designCenterService.testUserToken();
    }

    public Observable<ResponseBody> updateDesigner(long designerId, String avatarUrl,
                                                         String nickname, String phone, String email, String introduction) {
        return designCenterService.updateDesignerbyId(designerId, avatarUrl, nickname, phone, email, introduction);
    }

    public Observable<ResponseBody> getDesignerInfo(long designerId) {
        return designCenterService.getDesignerInfoById(designerId);
    }

    public Observable<ResponseBody> getWorkPageByDesigner(long designerId, int pageNum, int pageSize) {
        return designCenterService.getWorkPageByDesigner(designerId, pageNum, pageSize);
    }

    /**
     * Always sends isAttention="Y", and this class has no call that sends any other value.
     */
    public Observable<ResponseBody> attentionDesigner(long designerId) {
        return designCenterService.addOrCancelDesigner(designerId, "Y");
    }

    public Observable<ResponseBody> getDesignerAttentions(int pageNum, int pageSize) {
        return userCenterService.getDesignerAttentionForPersonal(pageNum, pageSize);
    }

    public Observable<ResponseBody> deleteDesignerAttentions(String ids) {
        return userCenterService.deleteDesignerAttention(ids);
    }

    public Observable<ResponseBody> sendPrivateMessage(String content, long designerId) {
        return designCenterService.createMsgPrivate(content, designerId);
    }

    /**
     * The optional filters are sent only when positive: minDurationId becomes baseCategoryId and
     * sortType becomes orderBy, while the paging values are always sent. Example: (3, 0, 1, 20)
     * sends baseCategoryId=3, pageNum=1 and pageSize=20, with no orderBy.
     */
    public Observable<ResponseBody> getDesignerWorks(int minDurationId, int sortType, int pageNum, int pageSize) {
        Map<String, String> args = new HashMap<>();
        if (minDurationId > 0)
            args.put("baseCategoryId", String.valueOf(minDurationId));
        if (sortType > 0)
            args.put("orderBy", String.valueOf(sortType));
        args.put("pageNum", String.valueOf(pageNum));
        args.put("pageSize", String.valueOf(pageSize));
        return designCenterService.getDesignerWorksPage(args);
    }

    /**
     * flatMap turns each body into an Observable that parses it. On success that Observable emits
     * the list found at $.data.banners and completes; otherwise it fails with a RuntimeException
     * carrying $.msg.
     */
    public Observable<List<BannerInfo>> getTenantBanners(String remoteCode) {
        return designCenterService.getTenantBanner(remoteCode).flatMap(ResponseMapFunc.create(this));
    }

    /**
     * The file goes out as an application/octet-stream part named "file" under its own file name,
     * and type is passed on as the module part.
     */
    public Observable<ResponseBody> uploadFile(File file, String type) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return designCenterService.upload(body, type);
    }

    public Observable<ResponseBody> getTenantBaseCategories() {
        return designCenterService.getTenantBaseCategoryList();
    }

    /**
     * Filters the same way as getDesignerWorks, except that the category goes out under the key
     * typeId.
     */
    public Observable<ResponseBody> getWorksList(int minDurationId, int sortType, int pageNum, int pageSize) {
        Map<String, String> args = new HashMap<>();
        if (minDurationId > 0)
            args.put("typeId", String.valueOf(minDurationId));
        if (sortType > 0)
            args.put("orderBy", String.valueOf(sortType));
        args.put("pageNum", String.valueOf(pageNum));
        args.put("pageSize", String.valueOf(pageSize));
        return designCenterService.getWorksList(args);
    }

    /**
     * true calls collectWork and false calls delCollectWork, both with the same workId.
     */
    public Observable<ResponseBody> setWorkCollected(long workId, boolean isCollect) {
        if (isCollect)
            return designCenterService.collectWork(workId);
        else
            return designCenterService.delCollectWork(workId);
    }

    public Observable<ResponseBody> getWorkComments(long workId, int pageNum, int pageSize) {
        return designCenterService.getWorkCommentList(workId, pageNum, pageSize);
    }

    /**
     * content and worksId are always sent, and toUserId only when atUserId > 0. Both parentId and
     * groupId depend on parentId > 0, so a top-level comment never carries groupId. Example:
     * parentId=0 and groupId=7 sends neither parentId nor groupId.
     */
    public Observable<ResponseBody> commentOnWorks(String content, long worksId, long atUserId, long parentId, long groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("worksId", String.valueOf(worksId));
        if (atUserId > 0)
            params.put("toUserId", String.valueOf(atUserId));
        if (parentId > 0)
            params.put("parentId", String.valueOf(parentId));
        if (parentId > 0)
            params.put("groupId", String.valueOf(groupId));
        return designCenterService.commentWorks(params);
    }

    public Observable<ResponseBody> getWorksDetail(long workId) {
        return designCenterService.getWorksDetail(workId);
    }

    public Observable<ResponseBody> voteWorks(long worksId) {
        return designCenterService.voteWorks(worksId);
    }

    /**
     * parentId fills the groupId slot of getWorkChildComment, so the child comments are fetched by
     * group.
     */
    public Observable<ResponseBody> getWorkChildComments(long parentId, long worksId, int pageNum, int pageSize) {
        return designCenterService.getWorkChildComment(parentId, worksId, pageNum, pageSize);
    }

    public Observable<ResponseBody> getUnreadMessageCount() {
        return designCenterService.getMsgPrivateUnreadNum();
    }

    public Observable<ResponseBody> getAdvers(String pageTo) {
        return designCenterService.getAdversByTenantPage(pageTo);
    }

    /**
     * Example: status=0 sends status=0, while status=99 sends only pageNum and pageSize.
     */
    public Observable<ResponseBody> getDirectMessages(int status, int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // 99 means no status filter
        if (status != 99)
            params.put("status", String.valueOf(status));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return designCenterService.getDirectMessage(params);
    }

    public Observable<ResponseBody> setReadedByIds(String ids) {
        return designCenterService.setReadedByIds(ids);
    }

    public Observable<ResponseBody> setReadedByUserId() {
        return designCenterService.setReadedByUserId();
    }

    public Observable<ResponseBody> deleteMessages(String ids) {
        return designCenterService.deleteMsgPrivates(ids);
    }

    public Observable<ResponseBody> getWorksCollects(int pageNum, int pageSize) {
        return userCenterService.getWorksCollectForPersonal(pageNum, pageSize);
    }

    public Observable<ResponseBody> praiseCreationist(long creationistId) {
        return designCenterService.praiseCreationist(creationistId);
    }

    /**
     * The matching undo is cancelCreationistCollect, which calls delCollectCreationist.
     */
    public Observable<ResponseBody> collectCreationist(long creationistId) {
        return designCenterService.collectCreationist(creationistId);
    }

    /**
     * Builds the form the same way as commentOnWorks but keys it by creationistId; groupId again
     * goes out only when parentId > 0.
     */
    public Observable<ResponseBody> commentOnCreationist(String content, long creationistId, long atUserId, long parentId, long groupId) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("creationistId", String.valueOf(creationistId));
        if (atUserId > 0)
            params.put("toUserId", String.valueOf(atUserId));
        if (parentId > 0)
            params.put("parentId", String.valueOf(parentId));
        if (parentId > 0)
            params.put("groupId", String.valueOf(groupId));
        return designCenterService.commentCreationist(params);
    }

    public Observable<ResponseBody> getCreationistComments(long creationistId, int pageNum, int pageSize) {
        return designCenterService.getCreationistCommentList(creationistId, pageNum, pageSize);
    }

    public Observable<ResponseBody> getCreationistChildComments(long parentId, int pageNum, int pageSize) {
        return designCenterService.getCreationistChildComment(parentId, pageNum, pageSize);
    }

    public Observable<ResponseBody> getCreationistById(long creationistId) {
        return designCenterService.getCreationistById(creationistId);
    }

    public Observable<ResponseBody> getCreationistCategories(long baseCategoryId) {
        return designCenterService.getCreationistCategoryList(baseCategoryId);
    }

    public Observable<ResponseBody> getPersonalCreationCollects(int pageNum, int pageSize) {
        return userCenterService.getCreationCollectForPersonal(pageNum, pageSize);
    }

    public Observable<ResponseBody> deleteCreationists(String ids) {
        return userCenterService.deleteCreationist(ids);
    }

    /**
     * Follows the same 99 rule as getDirectMessages but sends the map to the personal-center
     * endpoint.
     */
    public Observable<ResponseBody> getPersonalCreationists(int status, int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // 99 means no status filter
        if (status != 99)
            params.put("status", String.valueOf(status));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return userCenterService.getCreationistForPersonal(params);
    }

    /**
     * briefIntroduction is sent as the title field. The brief introduction field is computed from
     * content by StringUtil.getBriefIntroduction, and isPublish is fixed at 1.
     */
    public Observable<ResponseBody> saveCreationist(String briefIntroduction, String content, long typeId) {
        return designCenterService.saveCreationist(briefIntroduction, content, StringUtil.getBriefIntroduction(content), 1, typeId);
    }

    /**
     * baseCategoryId is sent under typeId when it is positive, and sortType and the paging values
     * follow the same rules as getDesignerWorks.
     */
    public Observable<ResponseBody> getCreationistList(int baseCategoryId, int sortType, int pageNum, int pageSize) {
        Map<String, String> args = new HashMap<>();
        if (baseCategoryId > 0)
            args.put("typeId", String.valueOf(baseCategoryId));
        if (sortType > 0)
            args.put("orderBy", String.valueOf(sortType));
        args.put("pageNum", String.valueOf(pageNum));
        args.put("pageSize", String.valueOf(pageSize));
        return designCenterService.getCreationistList(args);
    }

    public Observable<ResponseBody> getProjectsAboutDesigner(long userId, int pageNum, int pageSize) {
        return designCenterService.getProjectsAboutDesigner();
    }

    public Observable<ResponseBody> getProjectPool(long userId, int pageNum, int pageSize) {
        return designCenterService.getProjectPoolData();
    }

    public Observable<ResponseBody> getProjectDetail(long projectId) {
        return designCenterService.getProjectDetailInfo(projectId);
    }

    public Observable<ResponseBody> getProjectProcess(long projectId) {
        return designCenterService.getProjectProcessInfo(projectId);
    }

    public Observable<ResponseBody> cancelProjectApply(long projectId) {
        return designCenterService.cancelProjectApply(projectId);
    }

    public Observable<ResponseBody> cancelCreationistCollect(long creationistId) {
        return designCenterService.delCollectCreationist(creationistId);
    }

    /**
     * Unlike getPersonalCreationists, this always sends status, so a status of 99 reaches the
     * server as status=99.
     */
    public Observable<ResponseBody> getPersonalWorks(int status, int pageNum, int pageSize) {

        Map<String, String> params = new HashMap<>();
        params.put("status",String.valueOf(status));
        params.put("pageNum",String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));

        return userCenterService.getWorksListForPersonal(params);
    }

    public Observable<ResponseBody> deleteWorks(String ids) {
        return userCenterService.deleteWorks(ids);
    }

    public Observable<ResponseBody> getWorksHistory(long designerId, int pageNum, int pageSize) {
        return userCenterService.getWorksHistory(designerId, pageNum, pageSize);
    }

    public Observable<ResponseBody> saveProjectAbort(String description, String image, long projectId) {
        return designCenterService.saveProjectAbort(description, image, projectId);
    }

    public Observable<ResponseBody> agreeProjectStop(long projectId) {
        return designCenterService.designerAgreeStop(projectId);
    }

    /**
     * Returns true for null, for an empty string, and for a string made only of characters that
     * trim removes, such as "  ".
     */
    private boolean isNullOrBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

}
