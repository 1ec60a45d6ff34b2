/*
 * Holds one entry of an ad position in four optional slots: a picture ad, a creation, a work and a
 * designer. The slots are typed with nested classes of TenantHomeFragmentPresenter and with
 * Designer. Nothing links or checks the slots, so a reader uses whichever is set.
 */
package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentPresenter.RecommendCreation;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentPresenter.RecommendPic;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentPresenter.RecommendWork;

/**
 * AdverInfos
 * adver RecommendPic
 * works RecommendWork
 * creationist RecommendCreation
 * design Designer
 */
public class AdverInfos implements NotProguard {

    private RecommendPic adver;
    private RecommendCreation creationist;
    private RecommendWork works;
    /**
     * The accessors are getDesigner and setDesigner, but the field itself is named design, so
     * anything that maps by field name sees design.
     */
    private Designer design;

    public AdverInfos() {
    }

    public AdverInfos(RecommendPic adver, RecommendCreation creationist, RecommendWork works, Designer design) {
        this.adver = adver;
        this.creationist = creationist;
        this.works = works;
        this.design = design;
    }

    public RecommendPic getAdver() {
        return adver;
    }

    public RecommendCreation getCreationist() {
        return creationist;
    }

    public Designer getDesigner() {
        return design;
    }

    public RecommendWork getWorks() {
        return works;
    }

    public void setAdver(RecommendPic adver) {
        this.adver = adver;
    }

    public void setCreationist(RecommendCreation creationist) {
        this.creationist = creationist;
    }

    public void setDesigner(Designer design) {
        this.design = design;
    }

    public void setWorks(RecommendWork works) {
        this.works = works;
    }
}
