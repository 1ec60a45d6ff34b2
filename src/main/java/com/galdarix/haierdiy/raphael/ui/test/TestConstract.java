/*
 * Pairs the view and presenter roles for the test screen: the view shows a data string, and the
 * presenter is asked to fetch it.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;

public interface TestConstract {

    interface View extends BaseMVPView<Presenter> {
        void showTestData(String data);
    }

    interface Presenter extends BaseMVPPresenter {
        void getTestData();
    }
}
