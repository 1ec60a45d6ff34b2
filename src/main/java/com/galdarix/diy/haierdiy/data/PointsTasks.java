/*
 * Describes one points task the user can complete: how many points it pays, its type, its cycle
 * limit and how many times it has been done. IntegralActivity reads two lists of these from one
 * response, the cycle-limited tasks and the unlimited ones. It joins the two lists and passes each
 * task to IntegralTaskHolder. Instances are filled through the no-argument constructor and the
 * setters, so any field may be null when the response leaves it out.
 */
package com.galdarix.diy.haierdiy.data;

import com.galdarix.diy.base.NotProguard;

/**
 * 积分任务
 */

public class PointsTasks implements NotProguard  {

    private Long id;
    private Long tenantId;
    private String name;//任务名称
    private String actKey;//任务key
    private String regularCodes;//任务编码
    /**
     * Both getPointCount/setPointCount and getPontCount/setPontCount read and write this one
     * field, so a value set under either property name comes back from both getters.
     */
    private Long pointCount;//积分数
    private String type;//任务类型
    private String cycleName;//周期限制名称
    private Long timesCount;//周期限制次数
    /**
     * sort and isDelete are kept as the strings received; nothing in this class compares, orders
     * or filters by them.
     */
    private String sort;//排序
    private String isDelete;//是否删除
    private String createTime;//创建时间
    private Long makeTimes;//完成次数
    public PointsTasks() {
    }


    /**
     * Copies all thirteen arguments by position; several neighbouring String and Long parameters
     * share a type, so a swapped pair compiles without error.
     */
    public PointsTasks(Long id, Long tenantId, String name, String actKey, String regularCodes, Long pointCount,
                       String type, String cycleName, Long timesCount, String sort, String isDelete, String createTime,
                       Long makeTimes) {

        this.id = id;
        this.tenantId = tenantId;
        this.name = name;
        this.actKey = actKey;
        this.regularCodes = regularCodes;
        this.pointCount = pointCount;
        this.type = type;
        this.cycleName = cycleName;
        this.timesCount = timesCount;
        this.sort = sort;
        this.isDelete = isDelete;
        this.createTime = createTime;
        this.makeTimes = makeTimes;
    }


    public String getActKey() {
        return actKey;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCycleName() {
        return cycleName;
    }

    public Long getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public Long getMakeTimes() {
        return makeTimes;
    }

    public String getName() {
        return name;
    }

    public Long getPointCount() {
        return pointCount;
    }

    public Long getPontCount() {
        return pointCount;
    }

    public String getRegularCodes() {
        return regularCodes;
    }

    public String getSort() {
        return sort;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public Long getTimesCount() {
        return timesCount;
    }

    public String getType() {
        return type;
    }

    public void setActKey(String actKey) {
        this.actKey = actKey;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setMakeTimes(Long makeTimes) {
        this.makeTimes = makeTimes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointCount(Long pointCount) {
        this.pointCount = pointCount;
    }

    public void setPontCount(Long pointCount) {
        this.pointCount = pointCount;
    }

    public void setRegularCodes(String regularCodes) {
        this.regularCodes = regularCodes;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public void setTimesCount(Long timesCount) {
        this.timesCount = timesCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
