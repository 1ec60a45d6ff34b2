package com.calbedor.trscosmosdk.data;

import com.calbedor.trscosmosdk.CosmoTopic;
import com.calbedor.trscosmosdk.data.config.ProdServerConfig;
import com.calbedor.trscosmosdk.data.config.TestServerConfig;
import com.galdarix.diy.util.ServerSetting;

/**
 * Server addresses and the ids/limits sent with the home page query, for one environment.
 * Subclasses (ProdServerConfig, TestServerConfig) fill in the protected fields.
 * <p>
 * The app's setting (ServerSetting) points every address (api, upload, web) at another server, e.g.
 * a local stand-in, keeping each address's path; while it is unset the environment's own are used.
 */
public class ApiConfig {

    public static ApiConfig forType(CosmoTopic.EnvironmentType type) {
        if (type == CosmoTopic.EnvironmentType.DEVELOPMENT) {
            return new TestServerConfig();
        }
        return new ProdServerConfig();
    }

    /** bbsCloud REST API host. */
    protected String apiUrl;
    /** IM host (no request uses it yet). */
    protected String imApiUrl;
    /** Forum web host: uploads and relative image/page URLs. */
    protected String bbsUrl;

    protected int groupListId;
    protected int groupIndexId;
    protected int topicListId;
    protected int commentListId;
    protected int topicDetailId;

    // Home page query (forum/queryIndexInfo, forum/queryRecommendList).
    protected int lunBoMenuId;
    protected int topicSelectionMenuId;
    protected int hotRecommendMenuId;
    protected int lunBoLimit = 5;
    protected int topicSelectionLimit = 3;
    protected int hotGroupLimit = 3;
    protected int topicRankingLimit = 10;
    protected int hotTopicLimit = 5;
    protected int hotGroupType = 1;

    public String getBaseUrl() {
        return ServerSetting.url(apiUrl);
    }

    public String getUploadBaseUrl() {
        return ServerSetting.url(bbsUrl);
    }

    public String getWebBaseUrl() {
        return ServerSetting.url(bbsUrl);
    }

    public String getImApiUrl() {
        return ServerSetting.url(imApiUrl);
    }

    public int getGroupListId() {
        return groupListId;
    }

    public int getGroupIndexId() {
        return groupIndexId;
    }

    public int getTopicListId() {
        return topicListId;
    }

    public int getCommentListId() {
        return commentListId;
    }

    public int getTopicDetailId() {
        return topicDetailId;
    }

    public int getLunBoMenuId() {
        return lunBoMenuId;
    }

    public int getTopicSelectionMenuId() {
        return topicSelectionMenuId;
    }

    public int getHotRecommendMenuId() {
        return hotRecommendMenuId;
    }

    public int getLunBoLimit() {
        return lunBoLimit;
    }

    public int getTopicSelectionLimit() {
        return topicSelectionLimit;
    }

    public int getHotGroupLimit() {
        return hotGroupLimit;
    }

    public int getTopicRankingLimit() {
        return topicRankingLimit;
    }

    public int getHotTopicLimit() {
        return hotTopicLimit;
    }

    public int getHotGroupType() {
        return hotGroupType;
    }
}
