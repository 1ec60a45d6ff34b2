/*
 * Pairs the two presenter calls with their view callbacks: loading project info answers through
 * showProjectProcessInfo, and the designer's stop agreement through showDesignerAgreeStopResult,
 * each receiving a JsonPathReader over the response.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ProjectProcessActivityContract {

    interface Presenter extends BaseMVPPresenter {

        void getProjectProcessInfo(long projectId);

        void designerAgreeStop(long projectId);
    }

    interface ContainerView extends BaseMVPView<Presenter> {
        void showProjectProcessInfo(JsonPathReader json);

        void showDesignerAgreeStopResult(JsonPathReader json);
    }
}
