/*
 * Declares two banner lookups by a string key, one remote, one local.
 */
package com.galdarix.diy.mall.base;

import com.galdarix.diy.base.BaseMVPPresenter;

public interface BannerPresenter extends BaseMVPPresenter {

    void getRemoteBannerByKey(String key);

    void getLocalBannerByKey(String key);

}
