/*
 * MVP contract for the list screen. The presenter requests works, designers, creationist lists, a
 * designer follow and three category lists, and the container view receives each result as a
 * JsonPathReader. Paged requests take block, page, page-size and sort arguments, and
 * showListData's listType tells the view which list the data belongs to.
 */
package com.galdarix.haierdiy.raphael.ui.list;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public interface ListActivityContract {
    interface ContainerView extends BaseMVPView<Presenter> {
        void showListData(JsonPathReader data, int listType);
        /**
         * position is the row index passed to followDesigner, handed back so the view can update
         * that row.
         */
        void followedDesignerSuccess(int position);
        void showBaseCategoryList(JsonPathReader data);
        void showDesignerCategoryList(JsonPathReader data);
        void showCategoryList(JsonPathReader data);
    }

    interface Presenter extends BaseMVPPresenter {
        void getWorkList(int fragmentBlock, int fragmentPage, int listPerPage, int sortBy);
        void getDesignerList(int fragmentBlock, int fragmentPage, int listPerPage, int sortBy);
        void followDesigner(long designerUId, int position);
        void getCreationistList(int fragmentBlock, int fragmentPage, int listPerPage, int sortBy);

        void getBaseCategoryList();
        void getDesignerCategoryList();
        void getCategoryList(long parentUId);
    }
}
