/*
 * Fills the inherited ApiConfig fields with the production base addresses for the API, IM and BBS
 * hosts and the production values for the group, topic and comment IDs.
 */
package com.calbedor.trscosmosdk.data.config;

import com.calbedor.trscosmosdk.data.ApiConfig;

public class ProdServerConfig extends ApiConfig {
    public ProdServerConfig() {
        apiUrl = "http://community.example";
        imApiUrl = "http://imcommunity.example";
        bbsUrl = "http://bbs.example";

        groupListId = 170;
        groupIndexId = 173;
        topicListId = 162;
        commentListId = 163;
        topicDetailId = 164;
    }
}
