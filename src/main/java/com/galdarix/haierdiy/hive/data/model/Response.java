/*
 * Immutable record of one reply entry: thread id, subject, the user's content, its channel and a
 * creation time. The channel fields are stored but have no getters, and getUserContent returns the
 * content field.
 */
package com.galdarix.haierdiy.hive.data.model;

import com.galdarix.diy.base.NotProguard;

public class Response implements NotProguard {
    private long tid;
    private String subject, content;
    private long channelId;
    private String channelName;
    /**
     * Boxed, so it may be null.
     */
    private Long createDate;

    public Response(long tid, String subject, String content, long channelId, String channelName, Long createDate) {
        this.tid = tid;
        this.subject = subject;
        this.content = content;
        this.channelId = channelId;
        this.channelName = channelName;
        this.createDate = createDate;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getSubject() {
        return subject;
    }

    public long getTid() {
        return tid;
    }

    public String getUserContent() {
        return content;
    }
}
