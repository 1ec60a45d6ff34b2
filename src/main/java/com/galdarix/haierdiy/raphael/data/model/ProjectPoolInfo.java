/*
 * Holds one project as shown in a pool listing: name, budget and cycle names, finish and publish
 * times, apply and browse counts, status and the apply record. All fields are set only by the
 * constructor and exposed through getters, and none is reassigned afterwards.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

public class ProjectPoolInfo implements NotProguard {
    private long id;
    private String name;
    private String costBudgetName;
    private String cycleName;
    private long finishTime;
    private long publishTime;
    private int applyNum;
    private int browseNum;
    private int status;
    private String statusName;
    private ProjectApply projectApply;

    /**
     * Eleven positional parameters, and neighbours share types: finishTime and publishTime are
     * both long, and applyNum, browseNum and status are all int. Swapped arguments therefore
     * compile; passing 40 browses and then 3 applies stores applyNum 40.
     */
    public ProjectPoolInfo(long id, String name, String costBudgetName, String cycleName, long finishTime, long publishTime, int applyNum, int browseNum, int status, String statusName, ProjectApply projectApply) {
        this.id = id;
        this.name = name;
        this.costBudgetName = costBudgetName;
        this.cycleName = cycleName;
        this.finishTime = finishTime;
        this.publishTime = publishTime;
        this.applyNum = applyNum;
        this.browseNum = browseNum;
        this.status = status;
        this.statusName = statusName;
        this.projectApply = projectApply;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getCostBudgetName() {
        return costBudgetName;
    }

    public String getCycleName() {
        return cycleName;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProjectApply getProjectApply() {
        return projectApply;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Independent of getStatus; nothing keeps the text and the code in step.
     */
    public String getStatusName() {
        return statusName;
    }
}
