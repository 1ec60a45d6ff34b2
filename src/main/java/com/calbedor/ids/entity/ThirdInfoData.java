package com.calbedor.ids.entity;

import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.List;

/**
 * Wraps the provider success and error messages together with the list of per-app third-party
 * settings.
 */
public class ThirdInfoData {

    private String providersuccess;
    private String providererror;
    private List<AppThirdInfo> appThirdInfo;

    @a_2
    public ThirdInfoData(@b_2(b = "providersuccess") String providersuccess,
                         @b_2(b = "providererror") String providererror,
                         @b_2(b = "appthirdinfo") List<AppThirdInfo> appThirdInfo) {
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
     * Leaves out the AppThirdInfo list, so printing this never shows the secrets it holds.
     */
    @Override
    public String toString() {
        return "ThirdInfoData{" +
                "providersuccess='" + providersuccess + '\'' +
                ", providererror='" + providererror + '\'' +
                '}';
    }
}
