/*
 * Pairs the publish screen's view and presenter: the activity calls requestCategory on start,
 * requestSecondCategory with a tapped category's id, and saveCreationist when publishing, and it
 * receives lists through showFirstCategory and the save result through afterSaveCreationist.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategory;

import java.util.List;

/**
 * 定义发布原创界面View和数据之间的关系
 */
public interface PublishOriginalityActivityContract {

    interface Presenter extends BaseMVPPresenter {

        void requestCategory();

        void requestSecondCategory(long categoryId);

        void saveCreationist(String title, String content, long categoryId);

    }

    interface ContainerView extends BaseMVPView<Presenter> {

        void showFirstCategory(List<OriginalityCategory> categories);

        void afterSaveCreationist(String result);
    }

}
