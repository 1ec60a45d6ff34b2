/*
 * Sets the same inherited ApiConfig fields as the production config, with test-host base addresses
 * and different ID values, so the two configs' IDs cannot be mixed.
 */
package com.calbedor.trscosmosdk.data.config;

import com.calbedor.trscosmosdk.data.ApiConfig;

public class TestServerConfig extends ApiConfig {
    public TestServerConfig() {
        super();
        apiUrl = "http://tcommunity.example";
        imApiUrl = "http://imtcommunity.example";
        bbsUrl = "http://tbbs.example";

        groupListId = 183;
        groupIndexId = 184;
        topicListId = 172;
        commentListId = 182;
        topicDetailId = 173;
    }
}
