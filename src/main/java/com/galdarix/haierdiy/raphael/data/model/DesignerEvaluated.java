/*
 * Holds one evaluation record: user, tenant, designer and project ids, three float scores, a text
 * and a creation time, all set once by the constructor, since the class has no setters. The three
 * scores are the only fields with getters; the ids, content and createTime have no getter in this
 * class.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

public class DesignerEvaluated implements NotProguard {
    /**
     * Score arguments come in the order handOverRate, finishQuality, communicationAbili, which
     * differs from the field order below, so callers must follow this parameter list rather than
     * the field list.
     */
    public DesignerEvaluated(int userId, int tenantId, int designerId,
                             int projectId, float handOverRate, float finishQuality,
                             float communicationAbili, String content, long createTime) {
        this.userId = userId;
        this.tenantId = tenantId;
        this.designerId = designerId;
        this.projectId = projectId;
        this.handOverRate = handOverRate;
        this.finishQuality = finishQuality;
        this.communicationAbility = communicationAbili;
        this.content = content;
        this.createTime = createTime;
    }

    public float getCommunicationAbility() {
        return communicationAbility;
    }

    public float getFinishQuality() {
        return finishQuality;
    }

    public float getHandOverRate() {
        return handOverRate;
    }

    private int userId;
    private int tenantId;
    private int designerId;
    private int projectId;
    private float handOverRate;
    private float communicationAbility;
    private float finishQuality;
    private String content;
    private long createTime;
}
