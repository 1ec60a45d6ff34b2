/*
 * Holds one project application: project, designer and tenant ids, a design cost kept as a String,
 * a stage count, working days, a status, a win-bidder flag, a creation time, and plan and letter
 * text, all fixed by the constructor since there are no setters. Getters cover only the cost,
 * plan, letter, status, working days and isWinBidder; the ids, stageNum and createTime have no
 * getter in this class.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

public class ProjectApply implements NotProguard {
    /**
     * The three long ids come first and createTime is also a long, so swapping any of them still
     * compiles.
     */
    public ProjectApply(long projectId, long designerId, long tenantId,
                        String designCost, int stageNum, int workingDays,
                        int status, int isWinBidder, long createTime,
                        String projectPlan, String applicationLetter) {
        this.projectId = projectId;
        this.designerId = designerId;
        this.tenantId = tenantId;
        this.designCost = designCost;
        this.stageNum = stageNum;
        this.workingDays = workingDays;
        this.status = status;
        this.isWinBidder = isWinBidder;
        this.createTime = createTime;
        this.projectPlan = projectPlan;
        this.applicationLetter = applicationLetter;
    }

    public String getApplicationLetter() {
        return applicationLetter;
    }

    public String getDesignCost() {
        return designCost;
    }

    public int getIsWinBidder() {
        return isWinBidder;
    }

    public String getProjectPlan() {
        return projectPlan;
    }

    public int getStatus() {
        return status;
    }

    public int getWorkingDays() {
        return workingDays;
    }

    private long projectId;
    private long designerId;
    private long tenantId;
    private String designCost;
    private int stageNum;
    private int workingDays;
    private int status;
    private int isWinBidder;
    private long createTime;
    private String projectPlan;
    private String applicationLetter;
}
