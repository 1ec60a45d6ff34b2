package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

/**
 * A comment of a work or an originality. A top-level comment has groupId 0 and holds its first
 * replies in item; a reply has the top-level comment's id as groupId and names whom it answers
 * (toNickname). childPageData marks the last reply shown when more replies can be loaded.
 */
public class Comment implements NotProguard {

    private long id;
    private long groupId;
    private long userId;
    private String nickname;
    private String toNickname;
    private String headImg;
    private String content;
    private long createTime;
    private int replyCount;
    private List<Comment> item;
    private transient ChildPageData childPageData;

    public Comment() {
    }

    public long getId() {
        return id;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public List<Comment> getItem() {
        return item;
    }

    public ChildPageData getChildPageData() {
        return childPageData;
    }

    public void setChildPageData(ChildPageData childPageData) {
        this.childPageData = childPageData;
    }

    /**
     * Paging state of the replies of one top-level comment (parentId): the page loaded last, the
     * total number of replies and the adapter position of the row that asks for more.
     */
    public static class ChildPageData {

        private long parentId;
        private int childPageNum;
        private int childTotalNum;
        private int childAdapterPos;

        public ChildPageData(long parentId, int childPageNum, int childTotalNum, int childAdapterPos) {
            this.parentId = parentId;
            this.childPageNum = childPageNum;
            this.childTotalNum = childTotalNum;
            this.childAdapterPos = childAdapterPos;
        }

        public long getParentId() {
            return parentId;
        }

        public int getChildPageNum() {
            return childPageNum;
        }

        public void setChildPageNum(int childPageNum) {
            this.childPageNum = childPageNum;
        }

        public int getChildTotalNum() {
            return childTotalNum;
        }

        public int getChildAdapterPos() {
            return childAdapterPos;
        }

        public void setChildAdapterPos(int childAdapterPos) {
            this.childAdapterPos = childAdapterPos;
        }
    }
}
