/*
 * Pairs the presenter calls that request paged project lists with the view callbacks that receive
 * the raw JSON replies, one pair for each tab of MyProjectActivity.
 */
package com.galdarix.haierdiy.raphael.ui.projects;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public interface MyProjectActivityContract {

    interface Presenter extends BaseMVPPresenter {
        /**
         * The activity passes an int userId, which is widened to long here.
         */
        void getProjectPoolData(long userId,int pageNum,int pageSize);
        /**
         * Same paging arguments. The reply arrives in showProjectsAboutDesigner.
         */
        void getProjectAboutDesigner(long userId,int pageNum,int pageSize);
    }

    interface ContainerView extends BaseMVPView<MyProjectActivityContract.Presenter> {
        /**
         * Receives the whole reply, and the implementation chooses which JSON path to read.
         */
        void showProjectPoolData(JsonPathReader json);
        void showProjectsAboutDesigner(JsonPathReader json);
    }
}
