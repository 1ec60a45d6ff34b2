/*
 * Holds one entry of the points history: which task or related item earned how many points, for
 * which user and tenant, and when. IntegralDetailActivity reads a list of these from the
 * "$.data.result" node of a paged response through a JsonPath TypeRef, then hands each entry to
 * IntegralDetailTaskHolder for display. The public no-argument constructor and the setters let the
 * JSON mapping build instances. The full constructor only copies its eleven arguments.
 */
package com.galdarix.diy.haierdiy.data;

import com.galdarix.diy.base.NotProguard;

/**
 * 积分明细任务
 */

public class PointsDetailTasks implements NotProguard{

    /**
     * All numeric fields are boxed Long, so a value missing from the response stays null instead
     * of becoming 0, and callers that unbox them must check for null first.
     */
    private Long taskId;
    private Long tenantId;
    private Long id;
    /**
     * Kept as the text the server sends; nothing in this class parses or formats it.
     */
    private String createTime;
    private String relationName;
    private String relationType;
    private Long userId;
    private String channelNumber;
    private Long pointCount;
    private Long relationId;

    private String taskName;


    public PointsDetailTasks() {
    }

    /**
     * Arguments are assigned one to one by name, but several neighbouring parameters share the
     * types Long and String, so swapping two of them still compiles; callers must keep this exact
     * order.
     */
    public PointsDetailTasks(Long taskId, Long tenantId, Long id, String createTime, String relationName, String relationType,
                             Long userId, String channelNumber, Long pointCount, Long relationId, String taskName) {
        this.taskId = taskId;
        this.tenantId = tenantId;
        this.id = id;
        this.createTime = createTime;
        this.relationName = relationName;
        this.relationType = relationType;
        this.userId = userId;
        this.channelNumber = channelNumber;
        this.pointCount = pointCount;
        this.relationId = relationId;
        this.taskName = taskName;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Long getPointCount() {
        return pointCount;
    }

    public Long getRelationId() {
        return relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public String getRelationType() {
        return relationType;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPointCount(Long pointCount) {
        this.pointCount = pointCount;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
