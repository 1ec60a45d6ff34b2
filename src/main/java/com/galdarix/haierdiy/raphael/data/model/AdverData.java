/*
 * Pairs one ad position with the list of entries shown in it. Both fields are plain values set
 * through a constructor or the setters, and nothing here checks them, so either may be null.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

import java.util.List;

/**
 * AdverData
 * adverPosition AdverPosition
 * adverInfos List<AdverInfos>
 */
public class AdverData implements NotProguard {

    private AdverPosition adverPosition;
    private List<AdverInfos> adverInfos;

    public AdverData() {
    }

    public AdverData(AdverPosition adverPosition, List<AdverInfos> adverInfos) {
        this.adverPosition = adverPosition;
        this.adverInfos = adverInfos;
    }

    public List<AdverInfos> getAdverInfos() {
        return adverInfos;
    }

    public AdverPosition getAdverPosition() {
        return adverPosition;
    }

    public void setAdverInfos(List<AdverInfos> adverInfos) {
        this.adverInfos = adverInfos;
    }

    public void setAdverPosition(AdverPosition adverPosition) {
        this.adverPosition = adverPosition;
    }
}
