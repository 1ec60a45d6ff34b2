package com.galdarix.haierdiy.raphael.data;

import com.galdarix.diy.base.BaseRepository;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.base.Local;
import com.galdarix.diy.base.Remote;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.data.cache.CacheDataSource;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategory;
import com.galdarix.haierdiy.raphael.data.remote.RemoteDataSource;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DataManager extends BaseRepository {
    private static final String TAG = DataManager.class.getSimpleName();

    private RemoteDataSource remoteSource;

    private CacheDataSource localSource;

    @Inject
    public DataManager(@Remote DataSource remoteSource,
                       @Local DataSource localSource,
                       com.google.gson.Gson gson) {
        super(gson);
        this.remoteSource = (RemoteDataSource) remoteSource;
        this.localSource = (CacheDataSource) localSource;
    }

    public Observable<JsonPathReader> fetchCategoryPage(int id, int pageNumber) {
        return remoteSource.getPersonalCreationCollects(id, pageNumber)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchWorkList(int id, int pageNumber, int limit) {
        return remoteSource.getDirectMessages(id, pageNumber, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchTemplateList(int id, int pageNumber, int limit, int type) {
        return remoteSource.getCreationistList(id, pageNumber, limit, type)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchProduct(long id) {
        return remoteSource.getCreationistCategories(id)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchProductPage(long id, int page, int limit) {
        return remoteSource.getCreationistComments(id, page, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchSceneList(long id, long projectId, int page, int limit) {
        return remoteSource.getWorkChildComments(id, projectId, page, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<String> uploadDesign(long id, String image, String keyword, String priceItemId,
                                           String title, String token) {
        return remoteSource.updateDesigner(id, image, keyword, priceItemId, title, token)
                .flatMap(stringTransformer());
    }

    public Observable<String> setFavorite(long id, boolean selected) {
        return remoteSource.setWorkCollected(id, selected)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> uploadFile(File file, String token) {
        return remoteSource.uploadFile(file, token)
                .flatMap(jsonTransformer());
    }

    public Observable<List<BannerInfo>> fetchBanners(String id) {
        return remoteSource.getTenantBanners(id);
    }

    public Observable<String> fetchShareUrl(String token, long id) {
        return remoteSource.sendPrivateMessage(token, id)
                .flatMap(stringTransformer());
    }

    public Observable<String> fetchShareInfo(String contact, long phone, long page, long caption, long tag) {
        return remoteSource.commentOnCreationist(contact, phone, page, caption, tag)
                .flatMap(stringTransformer());
    }

    public Observable<String> fetchCommentList(String image, String keyword, long id) {
        return remoteSource.saveCreationist(image, keyword, id)
                .flatMap(stringTransformer());
    }

    public void saveCategories(List<OriginalityCategory> originalityCategories) {
        localSource.saveOriginalityCategories(originalityCategories);
    }

    public Observable<JsonPathReader> fetchCategoryDetail(int id, int page) {
        return remoteSource.getDesignerAttentions(id, page)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchWorkDetail(int id, int pageNumber, int limit) {
        return remoteSource.getPersonalCreationists(id, pageNumber, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchTemplateDetail(int id, int pageNumber, int limit, int type) {
        return remoteSource.getWorksList(id, pageNumber, limit, type)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchProductDetail(long id) {
        return remoteSource.getCreationistById(id)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchProductComments(long id, int page, int limit) {
        return remoteSource.getCreationistChildComments(id, page, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchUserInfo(String token) {
        return remoteSource.getAdvers(token)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchShareTextInfo(String image, long id, long page, long caption, long tag) {
        return remoteSource.commentOnWorks(image, id, page, caption, tag)
                .flatMap(stringTransformer());
    }

    public Observable<String> fetchCommentText(String project, String proposal, long id) {
        return remoteSource.saveProjectAbort(project, proposal, id)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchSceneDetail(int pageNumber, int limit) {
        return remoteSource.getWorksCollects(pageNumber, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchWorkSummary(int id, int pageNumber, int limit) {
        return remoteSource.getPersonalWorks(id, pageNumber, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchTemplateSummary(int id, int pageNumber, int limit, int type) {
        return remoteSource.getDesignerWorks(id, pageNumber, limit, type)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchProductName(long id) {
        return remoteSource.collectCreationist(id)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchUserWorks(long id, int page, int limit) {
        return remoteSource.getWorkComments(id, page, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchVersion(String project) {
        return remoteSource.deleteMessages(project)
                .flatMap(stringTransformer());
    }

    public Observable<String> fetchConfig() {
        return remoteSource.testUserToken()
                .flatMap(stringTransformer());
    }

    public Observable<String> fetchOrderStatus(long id) {
        return remoteSource.cancelCreationistCollect(id)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchOrderPage(long id, int page, int limit) {
        return remoteSource.getWorkPageByDesigner(id, page, limit)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchSmsCode(String project) {
        return remoteSource.setReadedByIds(project)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchAppInfo() {
        return remoteSource.getTenantBaseCategories()
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchOrderDetail(long id) {
        return remoteSource.praiseCreationist(id)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchOrderItems(long id, int page, int size) {
        return remoteSource.getProjectsAboutDesigner(id, page, size)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchLoginToken(String project) {
        return remoteSource.deleteCreationists(project)
                .flatMap(stringTransformer());
    }

    public Observable<List<OriginalityCategory>> getCachedCategories() {
        return localSource.getOriginalityCategories();
    }

    public Observable<JsonPathReader> fetchAddress(long id) {
        return remoteSource.getWorksDetail(id)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchAddressPage(long id, int page, int size) {
        return remoteSource.getProjectPool(id, page, size)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchRegisterCode(String project) {
        return remoteSource.deleteWorks(project)
                .flatMap(stringTransformer());
    }

    public Observable<String> fetchHomeData() {
        return remoteSource.setReadedByUserId()
                .flatMap(stringTransformer());
    }

    public Observable<String> fetchCartCount(long id) {
        return remoteSource.voteWorks(id)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchCartPage(long id, int page, int size) {
        return remoteSource.getWorksHistory(id, page, size)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchResetCode(String project) {
        return remoteSource.deleteDesignerAttentions(project)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchMenu() {
        return remoteSource.getUnreadMessageCount()
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchNoticeCount(long id) {
        return remoteSource.attentionDesigner(id)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchNotice(long id) {
        return remoteSource.getDesignerInfo(id)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchFeedback(long id) {
        return remoteSource.getProjectDetail(id)
                .flatMap(jsonTransformer());
    }

    public Observable<String> fetchHelpText(long id) {
        return remoteSource.cancelProjectApply(id)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchAgreement(long id) {
        return remoteSource.getProjectProcess(id)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchPolicy(long id) {
        return remoteSource.agreeProjectStop(id)
                .flatMap(jsonTransformer());
    }
}
