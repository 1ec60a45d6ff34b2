/*
 * Serves as the one entry point screens use for design-center data. Nearly every method forwards
 * its arguments unchanged to the remote source and flat-maps the response through a transformer
 * inherited from BaseRepository, so queries come back as a JsonPathReader and actions as a String.
 * Two methods read and write originality categories in the local cache instead, and the banner
 * query returns the remote source's typed list untransformed. Beyond the two sources and the Gson
 * handed to the base class, the class holds no state, so its methods can be called in any order.
 */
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

/**
 * Marked singleton, and the component caches it, so every caller shares this instance and its two
 * sources.
 */
@Singleton
public class DataManager extends BaseRepository {
    private static final String TAG = DataManager.class.getSimpleName();

    /**
     * Kept as the concrete RemoteDataSource so its endpoint methods can be called without casting
     * at each call.
     */
    private RemoteDataSource remoteSource;

    /**
     * Concrete cache type; the originality-category methods are the ones that use it.
     */
    private CacheDataSource localSource;

    @Inject
    public DataManager(@Remote DataSource remoteSource,
                       @Local DataSource localSource,
                       com.google.gson.Gson gson) {
        super(gson);
        this.remoteSource = (RemoteDataSource) remoteSource;
        this.localSource = (CacheDataSource) localSource;
    }

    /**
     * Paged queries like this one pass pageNum and pageSize through without checking them, so the
     * numbering base and the size limits are whatever the remote source and server accept.
     */
    public Observable<JsonPathReader> getPersonalCreationCollects(int pageNum, int pageSize) {
        return remoteSource.getPersonalCreationCollects(pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * status is forwarded as a plain int filter; DataManager gives it no meaning of its own.
     */
    public Observable<JsonPathReader> getDirectMessages(int status, int pageNum, int pageSize) {
        return remoteSource.getDirectMessages(status, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * baseCategoryId is an int here but a long in getCreationistCategories, so a caller holding a
     * long id must narrow it to call this method.
     */
    public Observable<JsonPathReader> getCreationistList(int baseCategoryId, int sortType, int pageNum, int pageSize) {
        return remoteSource.getCreationistList(baseCategoryId, sortType, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getCreationistCategories(long baseCategoryId) {
        return remoteSource.getCreationistCategories(baseCategoryId)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getCreationistComments(long creationistId, int pageNum, int pageSize) {
        return remoteSource.getCreationistComments(creationistId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Needs both the parent comment and the work id, while getCreationistChildComments takes only
     * the parent id.
     */
    public Observable<JsonPathReader> getWorkChildComments(long parentId, long worksId, int pageNum, int pageSize) {
        return remoteSource.getWorkChildComments(parentId, worksId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Actions like this one go through stringTransformer and return the response as a String
     * rather than a reader; all six profile values are forwarded exactly as given, nulls included.
     */
    public Observable<String> updateDesigner(long designerId, String avatarUrl, String nickname, String phone,
                                             String email, String introduction) {
        return remoteSource.updateDesigner(designerId, avatarUrl, nickname, phone, email, introduction)
                .flatMap(stringTransformer());
    }

    /**
     * A single boolean picks the direction here, whereas creationists use separate collect and
     * cancel methods.
     */
    public Observable<String> setWorkCollected(long workId, boolean isCollect) {
        return remoteSource.setWorkCollected(workId, isCollect)
                .flatMap(stringTransformer());
    }

    /**
     * Unlike most writes, the upload reply goes through jsonTransformer, so callers read fields of
     * the response through the returned reader.
     */
    public Observable<JsonPathReader> uploadFile(File file, String type) {
        return remoteSource.uploadFile(file, type)
                .flatMap(jsonTransformer());
    }

    /**
     * Returns the remote source's list as is, with no transformer, so any response handling for
     * banners lives in the remote source.
     */
    public Observable<List<BannerInfo>> getTenantBanners(String remoteCode) {
        return remoteSource.getTenantBanners(remoteCode);
    }

    public Observable<String> sendPrivateMessage(String content, long designerId) {
        return remoteSource.sendPrivateMessage(content, designerId)
                .flatMap(stringTransformer());
    }

    /**
     * atUserId, parentId and groupId are forwarded unchanged alongside the text; commentOnWorks
     * takes the same shape for works.
     */
    public Observable<String> commentOnCreationist(String content, long creationistId, long atUserId, long parentId, long groupId) {
        return remoteSource.commentOnCreationist(content, creationistId, atUserId, parentId, groupId)
                .flatMap(stringTransformer());
    }

    public Observable<String> saveCreationist(String briefIntroduction, String content, long typeId) {
        return remoteSource.saveCreationist(briefIntroduction, content, typeId)
                .flatMap(stringTransformer());
    }

    /**
     * Writes straight to the cache and returns void, so the caller gets no Observable through
     * which to see when the write finishes or whether it fails.
     */
    public void saveOriginalityCategories(List<OriginalityCategory> originalityCategories) {
        localSource.saveOriginalityCategories(originalityCategories);
    }

    public Observable<JsonPathReader> getDesignerAttentions(int pageNum, int pageSize) {
        return remoteSource.getDesignerAttentions(pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getPersonalCreationists(int status, int pageNum, int pageSize) {
        return remoteSource.getPersonalCreationists(status, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * minDurationId and sortType are forwarded as ints in the same order as getDesignerWorks takes
     * them.
     */
    public Observable<JsonPathReader> getWorksList(int minDurationId, int sortType, int pageNum, int pageSize) {
        return remoteSource.getWorksList(minDurationId, sortType, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getCreationistById(long creationistId) {
        return remoteSource.getCreationistById(creationistId)
                .flatMap(jsonTransformer());
    }

    /**
     * Child-comment paging for creationists needs only the parent id, unlike getWorkChildComments.
     */
    public Observable<JsonPathReader> getCreationistChildComments(long parentId, int pageNum, int pageSize) {
        return remoteSource.getCreationistChildComments(parentId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * pageTo is forwarded as a string key to select which adverts the remote source returns.
     */
    public Observable<JsonPathReader> getAdvers(String pageTo) {
        return remoteSource.getAdvers(pageTo)
                .flatMap(jsonTransformer());
    }

    public Observable<String> commentOnWorks(String content, long worksId, long atUserId, long parentId, long groupId) {
        return remoteSource.commentOnWorks(content, worksId, atUserId, parentId, groupId)
                .flatMap(stringTransformer());
    }

    public Observable<String> saveProjectAbort(String description, String image, long projectId) {
        return remoteSource.saveProjectAbort(description, image, projectId)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getWorksCollects(int pageNum, int pageSize) {
        return remoteSource.getWorksCollects(pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getPersonalWorks(int status, int pageNum, int pageSize) {
        return remoteSource.getPersonalWorks(status, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getDesignerWorks(int minDurationId, int sortType, int pageNum, int pageSize) {
        return remoteSource.getDesignerWorks(minDurationId, sortType, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<String> collectCreationist(long creationistId) {
        return remoteSource.collectCreationist(creationistId)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getWorkComments(long workId, int pageNum, int pageSize) {
        return remoteSource.getWorkComments(workId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * ids is a single String forwarded as is; the other batch deletes and setReadedByIds take
     * their ids the same way.
     */
    public Observable<String> deleteMessages(String ids) {
        return remoteSource.deleteMessages(ids)
                .flatMap(stringTransformer());
    }

    public Observable<String> testUserToken() {
        return remoteSource.testUserToken()
                .flatMap(stringTransformer());
    }

    /**
     * Counterpart of collectCreationist; the two are separate calls rather than one method with a
     * flag.
     */
    public Observable<String> cancelCreationistCollect(long creationistId) {
        return remoteSource.cancelCreationistCollect(creationistId)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getWorkPageByDesigner(long designerId, int pageNum, int pageSize) {
        return remoteSource.getWorkPageByDesigner(designerId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<String> setReadedByIds(String ids) {
        return remoteSource.setReadedByIds(ids)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getTenantBaseCategories() {
        return remoteSource.getTenantBaseCategories()
                .flatMap(jsonTransformer());
    }

    public Observable<String> praiseCreationist(long creationistId) {
        return remoteSource.praiseCreationist(creationistId)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getProjectsAboutDesigner(long userId, int pageNum, int pageSize) {
        return remoteSource.getProjectsAboutDesigner(userId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<String> deleteCreationists(String ids) {
        return remoteSource.deleteCreationists(ids)
                .flatMap(stringTransformer());
    }

    /**
     * Reads categories from the local cache rather than the network; it is the counterpart of
     * saveOriginalityCategories.
     */
    public Observable<List<OriginalityCategory>> getOriginalityCategories() {
        return localSource.getOriginalityCategories();
    }

    public Observable<JsonPathReader> getWorksDetail(long workId) {
        return remoteSource.getWorksDetail(workId)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getProjectPool(long userId, int pageNum, int pageSize) {
        return remoteSource.getProjectPool(userId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<String> deleteWorks(String ids) {
        return remoteSource.deleteWorks(ids)
                .flatMap(stringTransformer());
    }

    /**
     * Takes no ids, so the remote source alone decides which messages this marks, unlike
     * setReadedByIds.
     */
    public Observable<String> setReadedByUserId() {
        return remoteSource.setReadedByUserId()
                .flatMap(stringTransformer());
    }

    public Observable<String> voteWorks(long worksId) {
        return remoteSource.voteWorks(worksId)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getWorksHistory(long designerId, int pageNum, int pageSize) {
        return remoteSource.getWorksHistory(designerId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    public Observable<String> deleteDesignerAttentions(String ids) {
        return remoteSource.deleteDesignerAttentions(ids)
                .flatMap(stringTransformer());
    }

    /**
     * The count comes back wrapped in a reader, so callers extract the number by path.
     */
    public Observable<JsonPathReader> getUnreadMessageCount() {
        return remoteSource.getUnreadMessageCount()
                .flatMap(jsonTransformer());
    }

    public Observable<String> attentionDesigner(long designerId) {
        return remoteSource.attentionDesigner(designerId)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getDesignerInfo(long designerId) {
        return remoteSource.getDesignerInfo(designerId)
                .flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getProjectDetail(long projectId) {
        return remoteSource.getProjectDetail(projectId)
                .flatMap(jsonTransformer());
    }

    public Observable<String> cancelProjectApply(long projectId) {
        return remoteSource.cancelProjectApply(projectId)
                .flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getProjectProcess(long projectId) {
        return remoteSource.getProjectProcess(projectId)
                .flatMap(jsonTransformer());
    }

    /**
     * Although this is an action, it is flat-mapped through jsonTransformer, so callers receive a
     * reader rather than a String.
     */
    public Observable<JsonPathReader> agreeProjectStop(long projectId) {
        return remoteSource.agreeProjectStop(projectId)
                .flatMap(jsonTransformer());
    }
}
