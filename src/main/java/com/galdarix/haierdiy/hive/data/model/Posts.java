/*
 * Immutable view of one forum post for list display, with no setters after construction. Getter
 * names differ from the fields, so getPostpDes returns shortMess, getThumbNail returns shortlmgs
 * and getZanCount returns zan.
 */
package com.galdarix.haierdiy.hive.data.model;

import com.galdarix.diy.base.NotProguard;

public class Posts implements NotProguard {
    private long tid;
    private String subject, shortMess, shortlmgs;
    private long channelId;
    private String channelName;
    /**
     * Kept as text here, unlike the Long dateLine in Cards.
     */
    private String dateLine;
    /**
     * Plain ints, not booleans; the constructor fills zan from isZan and collectCount from
     * isCollected, and the getters return them unchanged.
     */
    private int isTop, isEssence, zan, collectCount;


    public Posts(long postId, String title, String desc, String thumbnail, long groupId, String groupName, String dateLine, int isTop, int isEss, int isZan, int isCollected) {
        this.tid = postId;
        this.subject = title;
        this.shortMess = desc;
        this.shortlmgs = thumbnail;
        this.channelId = groupId;
        this.channelName = groupName;
        this.dateLine = dateLine;
        this.isTop = isTop;
        this.isEssence = isEss;
        this.zan = isZan;
        this.collectCount = isCollected;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public String getDateLine() {
        return dateLine;
    }

    public int getIsEssence() {
        return isEssence;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getPostpDes() {
        return shortMess;
    }

    public String getSubject() {
        return subject;
    }

    public String getThumbNail() {
        return shortlmgs;
    }

    public long getTid() {
        return tid;
    }

    public int getZanCount() {
        return zan;
    }
}
