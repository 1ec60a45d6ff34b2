/*
 * Wraps a provider reply holding success and error strings plus a list of AppThirdInfo entries.
 * Jackson builds it from the JSON properties providersuccess, providererror and appthirdinfo.
 */
package com.calbedor.ids.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ThirdInfoData {

    private String providersuccess;
    private String providererror;
    /**
     * Bound from the all-lowercase appthirdinfo key, not from the field name.
     */
    private List<AppThirdInfo> appThirdInfo;

    @JsonCreator
    public ThirdInfoData(@JsonProperty("providersuccess") String providersuccess,
                         @JsonProperty("providererror") String providererror,
                         @JsonProperty("appthirdinfo") List<AppThirdInfo> appThirdInfo) {
        this.providersuccess = providersuccess;
        this.providererror = providererror;
        this.appThirdInfo = appThirdInfo;
    }

    public String getProvidersuccess() {
        return providersuccess;
    }

    public void setProvidersuccess(String providersuccess) {
        this.providersuccess = providersuccess;
    }

    public String getProvidererror() {
        return providererror;
    }

    public void setProvidererror(String providererror) {
        this.providererror = providererror;
    }

    public List<AppThirdInfo> getAppThirdInfo() {
        return appThirdInfo;
    }

    public void setAppThirdInfo(List<AppThirdInfo> appThirdInfo) {
        this.appThirdInfo = appThirdInfo;
    }

    /**
     * Leaves out the list of app entries and prints only the two status strings.
     */
    @Override
    public String toString() {
        return "ThirdInfoData{" +
                "providersuccess='" + providersuccess + '\'' +
                ", providererror='" + providererror + '\'' +
                '}';
    }
}
