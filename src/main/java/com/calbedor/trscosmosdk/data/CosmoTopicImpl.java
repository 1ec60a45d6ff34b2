/*
 * Implements the SDK facade and the API client behind the topic screens. Each query or save method
 * builds a full URL from ApiConfig, packs its arguments into a string form map, captures the
 * generic reply type with a Gson TypeToken, and hands all of it with a tag and the caller's
 * DataCallback to the HttpClient wrapper. Components and endpoints are copied once from
 * CosmoTopicConfig in the constructor. Login state lives in the loginInfo field, which
 * setLoginInfo replaces and the write methods check before sending. create() stores the newest
 * instance in a static field that getInstance returns, so create (through Builder.build) must run
 * before getInstance gives anything but null.
 */
package com.calbedor.trscosmosdk.data;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.calbedor.trscosmosdk.CosmoTopicInterface;
import com.calbedor.trscosmosdk.EventCallback;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.LoginInfo;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.component.Component;
import com.calbedor.trscosmosdk.component.GalleryComponent;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;
import com.calbedor.trscosmosdk.component.JSONComponent;
import com.calbedor.trscosmosdk.component.ShareComponent;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.util.CommonUtils;
import com.calbedor.trscosmosdk.data.dto.AttentionResult;
import com.calbedor.trscosmosdk.data.dto.ChannelDetail;
import com.calbedor.trscosmosdk.data.dto.Comment2;
import com.calbedor.trscosmosdk.data.dto.CommentPage;
import com.calbedor.trscosmosdk.data.dto.GroupInfo;
import com.calbedor.trscosmosdk.data.dto.HomeData;
import com.calbedor.trscosmosdk.data.dto.PagedList;
import com.calbedor.trscosmosdk.data.dto.Result;
import com.calbedor.trscosmosdk.data.dto.StatusResponse;
import com.calbedor.trscosmosdk.data.dto.SurveyAnswer;
import com.calbedor.trscosmosdk.data.dto.ThreadItem;
import com.calbedor.trscosmosdk.data.dto.TopicItem;
import com.calbedor.trscosmosdk.data.dto.UserIdentity;
import com.calbedor.trscosmosdk.data.dto.Vote;
import com.calbedor.trscosmosdk.data.dto.VoteOption2;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CosmoTopicImpl implements CosmoTopicInterface {

    /**
     * Application context, used to send login broadcasts and to show error toasts.
     */
    private Application application;
    private CosmoTopicConfig config;
    private ApiConfig apiConfig;
    /**
     * Current user, taken from the config at construction (null unless already set) and then
     * replaced by setLoginInfo; the write methods count it as signed in only when its uid is
     * positive.
     */
    private LoginInfo loginInfo;
    private HttpClient requestSender;
    private JSONComponent jsonComponent;
    private ShareComponent shareComponent;
    private ImageLoadComponent imageLoadComponent;
    private GalleryComponent galleryComponent;

    private EventHandler eventProcessor;

    /**
     * Newest instance made by create; getInstance returns null until create has run.
     */
    private static CosmoTopicImpl instance;

    /**
     * Copies the components out of config once, so later config setter calls do not reach these
     * fields; only the callback map and login info stay shared through config.
     */
    private CosmoTopicImpl(Application application, CosmoTopicConfig config) {
        this.application = application;
        this.config = config;
        this.apiConfig = config.getEnvironment();
        this.loginInfo = config.getLoginInfo();
        this.jsonComponent = config.getJsonComponent();
        this.imageLoadComponent = config.getImageLoadComponent();
        this.shareComponent = config.getShareComponent();
        this.galleryComponent=config.getGalleryComponent();

        // The request wrapper gets the config's OkHttpClient and this same JSON component that the
        // vote methods use to serialize their lists.
        this.requestSender = new HttpClient(config.getHttpClient(), this.jsonComponent);

        // The router is given the config's map object itself, the same one registerEventCallback
        // and unregisterEventCallback later edit.
        this.eventProcessor = new EventRouter(config.getEventCallbacks());
    }

    public static CosmoTopicImpl getInstance() {
        return instance;
    }

    /**
     * Each call replaces the static instance; older instances keep working, but getInstance no
     * longer returns them.
     */
    public static CosmoTopicImpl create(Application application, CosmoTopicConfig config) {
        instance = new CosmoTopicImpl(application, config);
        return instance;
    }

    /**
     * Returns the matching component with an unchecked cast to the caller's T. It returns null
     * when name is null or unmatched, or when that component is unset; for example, SHARE gives
     * null if the builder never set a share component. A T that does not fit fails with
     * ClassCastException where the caller assigns the result.
     */
    public <T extends Component> T getComponent(Component.Name name) {
        if (Component.Name.JSON.equals(name) && jsonComponent != null) {
            return (T) jsonComponent;
        } else if (Component.Name.IMAGE_LOADER.equals(name) && imageLoadComponent != null) {
            return (T) imageLoadComponent;
        } else if (Component.Name.SHARE.equals(name) && shareComponent != null) {
            return (T) shareComponent;
        }else if (Component.Name.GALLERY.equals(name) && galleryComponent != null) {
            return (T) galleryComponent;
        }

        return null;
    }

    /**
     * 评论列表
     *
     * @param pageNo   pageNo 序号
     * @param sourceId 信息id
     */
    public void queryComments(int pageNo, long sourceId, DataCallback<Result<CommentPage>> callback) {
        // Form post with a fixed page size of 10 and order desc; pageNo is passed as given, so
        // pageNo 2 sends pageNo=2 and pageSize=10.
        String url = apiConfig.getBaseUrl() + "/bbsCloud/commentApi/queryComments";

        Map<String, String> formData = new HashMap(4);
        formData.put("pageSize", "10");
        formData.put("pageNo", Integer.toString(pageNo));
        formData.put("sourceId", Long.toString(sourceId));
        formData.put("order", "desc");
        // The anonymous TypeToken subclass keeps the generic arguments available at runtime, so
        // the reply can be read as Result<CommentPage> rather than a raw Result.
        Type type = new TypeToken<Result<CommentPage>>() {
        }.getType();

        requestSender.postForm(url, formData, type, callback, "queryComments");
    }


    /**
     * 获取推荐话题列表
     */
    public void getRecommendList(int pageNo, DataCallback<Result<PagedList<TopicItem>>> callback) {
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forum/queryRecommendList";

        Map<String, String> formData = new HashMap(3);
        formData.put("pageNo", Integer.toString(pageNo));
        formData.put("pageSize", "10");
        // The recommendation menu id comes from the environment's ApiConfig, not from the caller.
        formData.put("hotRecommendMenuId", Integer.toString(apiConfig.getHotRecommendMenuId()));

        Type type = new TypeToken<Result<PagedList<TopicItem>>>() {
        }.getType();

        // Unlike the other queries here, this one goes through getSigned rather than postForm.
        requestSender.getSigned(url, formData, type, callback, "getRecommendList");
    }

    /**
     * 话题列表
     *
     * @param groupId  小组Id
     * @param type     列表类型
     */
    public void queryThreadList(long groupId, int type, int pageNo, DataCallback<Result<PagedList<ThreadItem>>> callback) {
        String url = apiConfig.getBaseUrl() + "/bbsCloud/groupApi/queryThreadList";

        Map<String, String> formData = new HashMap(4);
        formData.put("groupId", Long.toString(groupId));
        formData.put("type", Integer.toString(type));
        formData.put("pageNo", Integer.toString(pageNo));
        formData.put("pageSzie", "20");

        Type tp = new TypeToken<Result<PagedList<ThreadItem>>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "queryThreadList");
    }


    /**
     * 投票/问卷详情
     *
     * @param tid      话题id
     * @param special  话题类型
     */
    public void queryVoteThreadDetail(long tid, int special, DataCallback<Result<List<Vote>>> callback) {
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forumApi/queryVoteThreadDetail";

        Map<String, String> formData = new HashMap(2);
        formData.put("tid", Long.toString(tid));
        formData.put("special", Integer.toString(special));
        // Logged-out callers send userId 0. A LoginInfo holding only a token also sends 0, because
        // its uid is still unset.
        formData.put("userId", loginInfo == null ? "0" : Long.toString(loginInfo.getUid()));

        Type tp = new TypeToken<Result<List<Vote>>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "queryVoteThreadDetail");
    }

    /**
     * 查询小组信息
     *
     * @param groupId  小组id
     */
    public void queryGroupInfo(long groupId, DataCallback<Result<PagedList<GroupInfo>>> callback) {
        String url = apiConfig.getBaseUrl() + "/bbsCloud/groupApi/queryGroupInfo";

        Map<String, String> formData = new HashMap(1);
        formData.put("groupId", Long.toString(groupId));

        Type tp = new TypeToken<Result<PagedList<GroupInfo>>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "queryGroupInfo");
    }

    /**
     * 请求主界面数据
     */
    public void getIndexInfo(DataCallback<Result<HomeData>> callback) {
        // All eight menu ids and limits sent here come from the environment's ApiConfig; the
        // caller supplies none of them.
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forum/queryIndexInfo";

        Map<String, String> formData = new HashMap(8);
        formData.put("lunBoMenuId", Integer.toString(apiConfig.getLunBoMenuId()));//轮播
        formData.put("topicSelectionMenuId", Integer.toString(apiConfig.getTopicSelectionMenuId()));//精选话题
        formData.put("lunBoLimit", Integer.toString(apiConfig.getLunBoLimit()));//轮播数量
        formData.put("topicSelectionLimit", Integer.toString(apiConfig.getTopicSelectionLimit()));//精选话题数量
        formData.put("hotGroupLimit", Integer.toString(apiConfig.getHotGroupLimit()));//热门小组数量
        formData.put("topicRankingLimit", Integer.toString(apiConfig.getTopicRankingLimit()));//话题排行榜数量
        formData.put("hotTopicLimit", Integer.toString(apiConfig.getHotTopicLimit()));//热门话题数量
        formData.put("hotGroupType", Integer.toString(apiConfig.getHotGroupType()));//热门小组类型
        Type tp = new TypeToken<Result<HomeData>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "getIndexInfo");
    }


    public void uploadImage(File file, DataCallback<StatusResponse> callback) {
        // Uses the separate upload base URL, not the API base URL used by the other requests.
        String url = apiConfig.getUploadBaseUrl() + "/forum/UEditorUpload/UEditorUploadFile";

        Map<String, File> files = new HashMap<>();
        files.put("upfile", file);

        Type tp = new TypeToken<StatusResponse>() {
        }.getType();

        // The file goes under the form field upfile, declared as image/jpeg.
        requestSender.uploadFiles(url, files, "image/jpeg", tp, callback, "uploadImage");
    }

    public void saveThread(String content, long groupId, String title, DataCallback<Result> callback) {
        // When not logged in, nothing is sent and the callback is never called.
        if (!isLoggedIn()) return;

        String url = apiConfig.getBaseUrl() + "/bbsCloud/forumApi/saveThread";
        Map<String, String> formData = new HashMap(4);
        formData.put("userId", CommonUtils.formatNumber(loginInfo.getUid()));
        formData.put("subject", content);
        formData.put("id", CommonUtils.formatNumber(groupId));
        formData.put("message", title);
        Type tp = new TypeToken<Result>() {
        }.getType();
        requestSender.postForm(url, formData, tp, callback, "saveThread");
    }

    /**
     * Needs a login like saveThread, and values must not be null. voteTitle gets the option ids
     * joined by commas, so ids 3, 5 and 8 give "3,5,8", while votemessage gets the JSON of the
     * whole list; an empty list sends an empty voteTitle and the JSON of an empty list.
     */
    public void saveZCHVote(String content, long groupId, String title, List<VoteOption2> values, DataCallback<Result> callback) {
        if (!isLoggedIn()) return;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forumApi/saveZCHVote";
        Map<String, String> formData = new HashMap(7);
        formData.put("userId", CommonUtils.formatNumber(loginInfo.getUid()));
        formData.put("subject", content);
        formData.put("id", CommonUtils.formatNumber(groupId));
        formData.put("message", title);
        //投票选项
        StringBuffer sb = new StringBuffer();
        // Adds a comma before every id except the first, so the joined string has no leading or
        // trailing comma.
        boolean isFirst = true;
        for (VoteOption2 value : values) {
            if (!isFirst) {
                sb.append(",");
            }
            sb.append(value.getId());
            isFirst = false;
        }
        formData.put("voteTitle", sb.toString());
        //投票选项
        formData.put("votemessage", jsonComponent.toJsonString(values));
        Type tp = new TypeToken<Result>() {
        }.getType();
        requestSender.postForm(url, formData, tp, callback, "saveZCHVote");
    }


    /**
     * Only a positive uid counts as logged in; a LoginInfo holding just an SSO token counts as
     * logged out until setLoginInfo's server reply fills its uid.
     */
    public boolean isLoggedIn() {
        return loginInfo != null && loginInfo.getUid() > 0;
    }

    public boolean isCurrentUser(long userId) {
        return isLoggedIn() && userId == loginInfo.getUid();
    }

    /**
     * @param tid      ：问卷调查所属话题id
     * @param content  : 问卷调查id
     * @param parentId : 问卷调查选项的id
     */
    public boolean saveVoteLog(long tid, long content, long parentId, DataCallback<Result> callback) {
        // Returns false without sending when logged out, and true once the request is handed to
        // the sender; true does not mean the server accepted it.
        if (!isLoggedIn()) return false;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forumApi/saveVoteLog";

        // Sends a JSON array with one answer, in which content becomes surveyId and parentId
        // becomes option, both formatted through CommonUtils.formatNumber.
        List<SurveyAnswer> surveyAnswers = new ArrayList<>(1);
        SurveyAnswer answer = new SurveyAnswer();
        answer.setSurveyId(CommonUtils.formatNumber(content));
        answer.setOption(CommonUtils.formatNumber(parentId));
        surveyAnswers.add(answer);

        String options = jsonComponent.toJsonString(surveyAnswers);

        Map<String, String> formData = new HashMap(3);
        formData.put("tid", Long.toString(tid));
        formData.put("userId", Long.toString(loginInfo.getUid()));
        formData.put("options", options);

        Type type = new TypeToken<Result>() {
        }.getType();

        requestSender.postForm(url, formData, type, callback, "saveVoteLog");

        return true;
    }


    /**
     * 发表评论
     *
     * @param sourceId 信息id
     * @param content  评论内容
     */
    public boolean saveComment(long sourceId, String content, DataCallback<Result<Comment2>> callback) {
        // Returns false and sends nothing when logged out, otherwise true after handing off the
        // request; the new comment arrives in the callback as Result<Comment2>.
        if (!isLoggedIn()) return false;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/commentApi/saveComment";

        Map<String, String> formData = new HashMap(4);
        formData.put("sourceId", Long.toString(sourceId));
        formData.put("idsUserId", Long.toString(loginInfo.getUid()));
        formData.put("content", content);

        Type type = new TypeToken<Result<Comment2>>() {
        }.getType();
        requestSender.postForm(url, formData, type, callback, "saveUseful");
        return true;
    }


    /**
     * @param content   : 信息id
     * @param commentid : 类型
     */
    public boolean saveUseful(long content, int commentid, DataCallback<Result> callback) {
        // content is sent as sourceId and commentid as type, while the content field is always the
        // fixed value "1"; returns false without sending when logged out.
        if (!isLoggedIn()) return false;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forumApi/saveUseful";

        Map<String, String> formData = new HashMap(4);
        formData.put("sourceId", Long.toString(content));
        formData.put("idsUserId", Long.toString(loginInfo.getUid()));
        formData.put("type", Integer.toString(commentid));
        formData.put("content", "1");

        Type type = new TypeToken<Result>() {
        }.getType();
        requestSender.postForm(url, formData, type, callback, "saveUseful");
        return true;
    }

    /**
     * 楼中楼评论
     *
     * @param content        : 父评论id
     * @param parentCommentid: 评论内容
     */
    public boolean saveCMComment(long content, String parentCommentid, DataCallback<Result<Comment2>> callback) {
        // content is sent as parentCommentId and the string parentCommentid as the comment text;
        // returns false without sending when logged out.
        if (!isLoggedIn()) return false;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/commentApi/saveCMComment";

        Map<String, String> formData = new HashMap(4);
        formData.put("parentCommentId", Long.toString(content));
        formData.put("idsUserId", Long.toString(loginInfo.getUid()));
        formData.put("content", parentCommentid);

        Type type = new TypeToken<Result<Comment2>>() {
        }.getType();
        requestSender.postForm(url, formData, type, callback, "saveUseful");
        return true;
    }


    /**
     * @param content  : 话题id
     */
    public boolean addCollect(long content, DataCallback<Result> callback) {
        // Sends the topic id as tid together with the user's uid; returns false without sending
        // when logged out.
        if (!isLoggedIn()) return false;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forumApi/addCollect";

        Map<String, String> formData = new HashMap(2);
        formData.put("tid", Long.toString(content));
        formData.put("idsUserId", Long.toString(loginInfo.getUid()));

        Type type = new TypeToken<Result>() {
        }.getType();

        requestSender.postForm(url, formData, type, callback, "addCollect");
        return true;
    }

    /**
     * 分发交互事件
     */
    public boolean onEvent(Context context, UIPage locate, EventType eventType, String action, Map<String, Object> extras) {
        // Note the argument order, page before eventType, which differs from
        // EventCallback.onEvent; the boolean comes from the router's handleEvent.
        return eventProcessor.handleEvent(context, locate, eventType, action, extras);
    }

    /**
     * 小组列表
     *
     * @param pageNo   分页序号
     */
    public void queryGroupList(int pageNo, DataCallback<Result<PagedList<GroupInfo>>> callback) {
        // Fixed page size of 20 and type 1; needs no login.
        String url = apiConfig.getBaseUrl() + "/bbsCloud/groupApi/queryGroupList";
        Map<String, String> formData = new HashMap(3);
        formData.put("pageNo", Integer.toString(pageNo));
        formData.put("pageSize", "20");
        formData.put("type", "1");

        Type tp = new TypeToken<Result<PagedList<GroupInfo>>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "queryGroupList");
    }

    /**
     * 查询小组关注状态
     *
     * @param groupId  小组id
     */
    public void queryIsGroupAttention(long groupId, DataCallback<Result<AttentionResult>> callback) {
        // Same test as isLoggedIn: a logged-out caller gets no request and no callback.
        if (loginInfo == null || loginInfo.getUid() <= 0) return;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/groupApi/queryIsGroupAttention";

        Map<String, String> formData = new HashMap(2);
        formData.put("groupId", Long.toString(groupId));
        formData.put("userId", Long.toString(loginInfo.getUid()));

        Type tp = new TypeToken<Result<AttentionResult>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "queryIsGroupAttention");
    }

    /**
     * 关注小组
     *
     * @param groupId  小组id
     */
    public void addGroupAttention(long groupId, DataCallback<Result<AttentionResult>> callback) {
        // Returns without a request or callback when logged out, like queryIsGroupAttention.
        if (loginInfo == null || loginInfo.getUid() <= 0) return;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/groupApi/addGroupAttention";

        Map<String, String> formData = new HashMap(2);
        formData.put("groupId", Long.toString(groupId));
        formData.put("userId", Long.toString(loginInfo.getUid()));

        Type tp = new TypeToken<Result<AttentionResult>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "queryIsGroupAttention");
    }


    /**
     * 添加/更新用户信息
     */
    public void addOrUpdateUserInfo(DataCallback<Result<UserIdentity>> callback) {
        // Needs a non-empty SSO token, and the token is the only thing sent; setLoginInfo calls
        // this to learn the uid that belongs to a token.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getSsoToken())) return;
        String url = apiConfig.getBaseUrl() + "/bbsCloud/memberApi/addOrUpdateUserInfo";

        Map<String, String> formData = new HashMap(1);
        formData.put("ssoToken", loginInfo.getSsoToken());

        Type tp = new TypeToken<Result<UserIdentity>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "addOrUpdateUserInfo");
    }

    @Override
    public void registerEventCallback(UIPage locate, EventCallback callback) {
        // Writes into the config map, the same map object the event router was given in the
        // constructor.
        config.putEventCallback(locate, callback);
    }

    @Override
    public void unregisterEventCallback(UIPage locate) {
        config.removeEventCallback(locate);
    }

    /**
     * 设置Token
     */
    @Override
    public void setLoginInfo(LoginInfo info) {

        // Stored in config too, so getConfig().getLoginInfo() matches the field the request
        // methods read.
        config.setLoginInfo(info);
        this.loginInfo = info;

        // Logging out (null) and a positive uid both broadcast at once. A token-only info (uid
        // zero or less, non-empty token) first asks the server for the uid and broadcasts only
        // after the reply fills it. An info with neither a uid nor a token sends nothing.
        if (loginInfo == null) {
            application.sendBroadcast(new Intent("com.calbedor.trscosmosdk.LOGIN_INFO_CHANGED"));
        } else if (loginInfo.getUid() > 0) {
            application.sendBroadcast(new Intent("com.calbedor.trscosmosdk.LOGIN_INFO_CHANGED"));
        } else if (!TextUtils.isEmpty(loginInfo.getSsoToken())) {
            // Captured so that a late reply can check whether this object is still the current
            // login.
            final LoginInfo requested = loginInfo;
            addOrUpdateUserInfo(new DataCallback<Result<UserIdentity>>() {
                @Override
                public void onSuccess(@NonNull Result<UserIdentity> data) {
                    // A reply that is unsuccessful or has no data leaves the uid unset and sends
                    // no broadcast, so isLoggedIn stays false.
                    if (loginInfo == requested && data.isSuccess() && data.getData() != null) {
                        // Changes the caller's LoginInfo object in place; if setLoginInfo has
                        // since been given another object or null, the reply is ignored.
                        requested.setUid(data.getData().getIdsUserId());
                        application.sendBroadcast(new Intent("com.calbedor.trscosmosdk.LOGIN_INFO_CHANGED"));
                    }
                }

                @Override
                public void onError(ApiException error) {
                    // On failure the only sign is a short toast built from the application
                    // context; no broadcast is sent and the uid stays unset.
                    Toast.makeText(application, error.getErrorMessage(application), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    @Override
    public void release() {

    }


    @Override
    public boolean toGroupIndexActivity(Context context, long groudId) {
        return CommonUtils.openGroupById(context, groudId);
    }

    @Override
    public boolean toTopicDetailActivity(Context context, long topicId) {
        return CommonUtils.openTopicDetail(context, topicId);
    }

    /**
     * Returns the live config, so changes made through it also reach the callback map the router
     * uses.
     */
    public CosmoTopicConfig getConfig() {
        return config;
    }

    public String getBaseUrl() {
        return apiConfig.getBaseUrl();
    }

    public String getWebBaseUrl() {
        return apiConfig.getWebBaseUrl();
    }

    public void queryThreadDetail(long tid, DataCallback<Result<List<ChannelDetail>>> callback) {
        String url = apiConfig.getBaseUrl() + "/bbsCloud/forumApi/queryThreadDetail";
        // Needs no login: logged-out callers send 0 as iIdsUserId, and so do token-only callers
        // until their uid is filled.
        long uid = loginInfo == null ? 0 : loginInfo.getUid();
        Map<String, String> formData = new HashMap(2);
        formData.put("tid", Long.toString(tid));
        formData.put("iIdsUserId", Long.toString(uid));

        Type tp = new TypeToken<Result<List<ChannelDetail>>>() {
        }.getType();

        requestSender.postForm(url, formData, tp, callback, "queryThreadDetail");
    }


}
