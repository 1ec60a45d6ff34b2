package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

/**
 * Pairs the detail view, which receives a parsed response or a cancel notice, with the presenter
 * that fetches detail and cancels applications by project id.
 */
public interface ProjectDetailActivityContract {

    interface ContainerView extends BaseMVPView<Presenter> {
        void showProjectDetailInfo(JsonPathReader reader);
        void notifyProjectApplyCanceled();
    }

    interface Presenter extends BaseMVPPresenter {
        void cancelProjectApply(long projectId);
        void getProjectDetailInfo(long projectId);
    }
}
