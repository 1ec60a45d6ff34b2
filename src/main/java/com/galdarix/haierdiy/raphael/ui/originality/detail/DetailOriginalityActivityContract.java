/*
 * Interfaces that pair the detail page's presenter requests with the view callbacks that show
 * their results. The requests are: load the detail, load comment pages and child comments, post a
 * comment, collect, uncollect and praise. The view receives parsed responses as JsonPathReader
 * objects and success notices as string resource ids. The presenter sends the detail to
 * showCreationistInfo and child comments to showCreationistChildInfo.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import android.support.annotation.StringRes;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public interface DetailOriginalityActivityContract {

    interface Presenter extends BaseMVPPresenter {

        void getCreationistById(long productId);

        void getCreationistCommentList(long productId, int pageIndex, int pageSize);

        void getCreationistChildComment(long productId, int pageIndex, int pageSize);

        void postComment(String product_name, long product_id, long target_user_id, long parent_id, long reply_id);

        void collectCreationist(long collectProductId);

        void delCollectCreationist(long id);

        void praiseCreationist(long orderId);
    }

    interface ContainerView extends BaseMVPView<Presenter> {

        void showCreationistInfo(JsonPathReader readerCreationistInfo, boolean updated);

        void showCreationistCommentInfo(JsonPathReader readerCreationistComment, boolean needReset);

        void showCreationistChildInfo(JsonPathReader childInfo);

        void showOperationSuccessMsg(@StringRes int resId);
    }
}
