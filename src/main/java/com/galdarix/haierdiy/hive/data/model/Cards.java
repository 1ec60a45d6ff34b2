/*
 * Mutable holder for one collected topic in the collection list: thread id, subject, content, two
 * timestamps, its channel and a selection flag. The collection adapter sets the selected flag for
 * select-all. It reads the flag back to build the comma-joined tid string used to cancel
 * collections, so that flag is list state rather than loaded data.
 */
package com.galdarix.haierdiy.hive.data.model;

import com.galdarix.diy.base.NotProguard;

public class Cards implements NotProguard {
    /**
     * Boxed, so it may be null; getSelectedTids joins it with string concatenation, which would
     * write a null as the text null.
     */
    private Long tid;
    private String subject;
    private Long dateLine;
    private String content;
    private Long createDate;
    private Long channelId;
    private String channelName;
    /**
     * False after the no-arg constructor; the adapter's selectAll writes it, and getSelectedTids
     * and isAllSelected read it.
     */
    private boolean selected;

    public Cards() {
    }

    public Cards(Long tid, String subject, Long dateLine, String content, Long createDate, Long channelId, String channelName, boolean selected) {
        this.tid = tid;
        this.subject = subject;
        this.dateLine = dateLine;
        this.content = content;
        this.createDate = createDate;
        this.channelId = channelId;
        this.channelName = channelName;
        this.selected = selected;
    }

    public Long getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Long getDateLine() {
        return dateLine;
    }

    public String getSubject() {
        return subject;
    }

    public Long getTid() {
        return tid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setDateLine(Long dateLine) {
        this.dateLine = dateLine;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }
}
