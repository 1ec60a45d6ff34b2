/*
 * Carries a short form of a project: name, status code and text, budget name, working days, two
 * times and the apply record. Values are set once by the constructor and read through getters;
 * there are no setters and no checks on the values.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

public class ProjectIntroduction implements NotProguard {
    private long id ;
    /**
     * 服务名称
     */
    private String name;

    /**
     * 0:已创建;
     * 1:报名中;
     * 2.确认设计师;
     * 3.单子执行中;
     * 5.已结束(三个阶段完成工作);
     * 6.仲裁;
     * 8.已终止
     */
    private int status;
    private String statusName;

    private String costBudgetName;

    /**
     * 预计工作天数
     */
    private int workingDays;

    private long finishTime ;
    private long publishTime ;

    /**
     * 服务需求
     */
    private ProjectApply projectApply;

    /**
     * Arguments are stored exactly as given. statusName is not derived from status, workingDays is
     * not checked for sign, and projectApply may be null.
     */
    public ProjectIntroduction(long id, String name, int status, String statusName, String costBudgetName,
                               int workingDays, long finishTime, long publishTime, ProjectApply projectApply) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.statusName = statusName;
        this.costBudgetName = costBudgetName;
        this.workingDays = workingDays;
        this.finishTime = finishTime;
        this.publishTime = publishTime;
        this.projectApply = projectApply;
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

    public String getStatusName() {
        return statusName;
    }

    public int getWorkingDays() {
        return workingDays;
    }

    /**
     * Returns costBudgetName as passed to the constructor, possibly null; callers must use this
     * exact getter spelling.
     */
    public String getcostBudgetName() {
        return costBudgetName;
    }
}
