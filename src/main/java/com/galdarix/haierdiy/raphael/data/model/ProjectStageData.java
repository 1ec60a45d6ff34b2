/*
 * Groups one stage's creation time with two lists of works, held as given and returned by
 * reference, so callers share the same lists.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

public class ProjectStageData implements NotProguard{

    private long createTime ;

    /**
     * 产品照片集合
     */
    private List<Work> worksList;

    private List<Work> latestWorksList;

    /**
     * Either list may be null; neither is copied nor checked.
     */
    public ProjectStageData(long createTime, List<Work> worksList, List<Work> latestWorksList) {
        this.createTime = createTime;
        this.worksList = worksList;
        this.latestWorksList = latestWorksList;
    }

    public List<Work> getLatestWorksList() {
        return latestWorksList;
    }

    public List<Work> getWorksList() {
        return worksList;
    }
}
