/*
 * Pairs the personal-centre view with its presenter. The presenter issues the paged list requests
 * and the attention deletion, and the view receives each raw JSON reply as a JsonPathReader and
 * parses it itself.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public interface MineActivityContract {
    interface ContainerView extends BaseMVPView<Presenter> {
        void generateAttentionInfo(JsonPathReader reader);

        void generateMineWorksInfo(JsonPathReader reader);

        void generateMineOriginalityInfo(JsonPathReader reader);
    }

    interface Presenter extends BaseMVPPresenter {

        /**
         * 个人中心 -- 我的原创
         */
        void getOriginalityListForPersonal(int approveStatus, int page, int pageSize);

        /**
         * 我的设计师关注列表
         */
        void getDesignerAttentionForPersonal(int page, int pageSize);

        /**
         * type selects which works to list; MineActivity always passes 99.
         */
        void getWorksListForPersonal(int type, int page, int pageSize);

        /**
         * 删除设计师关注
         */
        void batchDelDesignerAttention(String designerIds);

    }
}
