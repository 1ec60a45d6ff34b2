/*
 * Immutable summary of one group as a list shows it: id, name, description, link, picture, and
 * member and post counts. The getters expose the channel fields under group names, so getGroupId
 * returns channelId and getPostCount returns threadCount.
 */
package com.galdarix.haierdiy.hive.data.model;

import com.galdarix.diy.base.NotProguard;

public class Groups implements NotProguard{
    private long channelId;
    private String channelName, channelDesc,link, pic;
    private int memberCount, threadCount;

    /**
     * Arguments map by position: groupId to channelId, memCount to memberCount, postCount to
     * threadCount.
     */
    public Groups(long groupId, String groupName, String desc, String link, String pic, int memCount, int postCount) {
        this.channelId = groupId;
        this.channelName = groupName
        ;
        this.channelDesc = desc;
        this.link = link;
        this.pic = pic;
        this.memberCount = memCount;
        this.threadCount = postCount;
    }

    public String getGroupDes() {
        return channelDesc;
    }

    public long getGroupId() {
        return channelId;
    }

    public String getGroupName() {
        return channelName;
    }

    public String getLink() {
        return link;
    }

    public int getMemCount() {
        return memberCount;
    }

    public String getPic() {
        return pic;
    }

    public int getPostCount() {
        return threadCount;
    }
}
