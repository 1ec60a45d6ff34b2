/*
 * Defines the two sides of the attention screen: the presenter loads designer pages and cancels a
 * follow, and the view displays a page or the removal of a row.
 */
package com.galdarix.diy.mall.ui.attention;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.mall.data.model.Designer;

import java.util.List;

public interface AttentionContract {
    interface ContainerView extends BaseMVPView<AttentionContract.Presenter> {
        void showAttention(List<Designer> data);

        void showCancel();
    }

    interface Presenter extends BaseMVPPresenter {
        /**
         * page counts from 1 and pageSize is the number of designers per request; the activity
         * uses 10.
         */
        void getDes(int page, int pageSize);

        void cancelDesignerAttention(long designer);
    }
}
