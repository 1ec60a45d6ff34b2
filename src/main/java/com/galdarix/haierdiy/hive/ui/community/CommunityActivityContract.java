/*
 * Pairs the community view with its presenter. The presenter fetches one page of a list or cancels
 * a collection. It answers through the view's generate methods, each given a JsonPathReader over
 * the response, or through changeLocalData after a cancel.
 */
package com.galdarix.haierdiy.hive.ui.community;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public interface CommunityActivityContract {
    interface ContainerView extends BaseMVPView<CommunityActivityContract.Presenter> {
        void generateCollectionInfo(JsonPathReader jsonPathReader);

        void generateGroupsInfo(JsonPathReader jsonPathReader);

        void generatePostsInfo(JsonPathReader jsonPathReader);

        void changeLocalData();

        void generateResponseInfo(JsonPathReader jsonPathReader);
    }

    interface Presenter extends BaseMVPPresenter {
        void getCollectionInfo(int page, int limit);

        void getMyGroupsInfo(int page, int limit);

        /**
         * postStatus receives the filter index, 0 to 3, that MyPostFragment passes through
         * CommunityActivity.loadPage.
         */
        void getMyPostsInfo(int postStatus, int page, int limit);

        void cancelCollect(String collectId);

        void getMyResponseInfo(int page, int limit);
    }
}
