/*
 * Defines both sides of the designer screen. The activity implements ContainerView to receive the
 * profile and works, and DesignerPresenter implements Presenter to fetch them and to follow a
 * designer.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.haierdiy.raphael.data.model.DesignerInfo;
import com.galdarix.haierdiy.raphael.data.model.Work;

import java.util.List;

public interface DesignerActivityContract {

    interface ContainerView extends BaseMVPView<Presenter>{

        void showDesignerInfo(DesignerInfo designerInfo);

        void showWorks(List<Work> works);

    }


    interface Presenter extends BaseMVPPresenter {
        void getDesignerInfo(long designerId);

        void getWorks(long designerId, int page, int pageSize);

        void followDesigner(long designerId);
    }
}
