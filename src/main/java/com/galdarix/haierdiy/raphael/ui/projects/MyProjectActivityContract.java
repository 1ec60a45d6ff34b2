package com.galdarix.haierdiy.raphael.ui.projects;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

/**
 * MVP contract between the project list activity and its presenter. Page numbers start at 1.
 */
public interface MyProjectActivityContract {

    interface Presenter extends BaseMVPPresenter {
        /**
         * The activity passes an int key_word, which is widened to long here.
         */
        void getProjectPoolData(long key_word,int page_num,int page_size);
        void getProjectAboutDesigner(long designer_thedule_reference,int page_num,int page_size);
    }

    interface ContainerView extends BaseMVPView<MyProjectActivityContract.Presenter> {
        void showProjectPoolData(JsonPathReader json);
        void showProjectsAboutDesigner(JsonPathReader json);
    }
}
