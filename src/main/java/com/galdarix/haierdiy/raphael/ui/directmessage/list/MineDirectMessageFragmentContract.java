package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public interface MineDirectMessageFragmentContract {
    /**
     * 容器视图
     */
    interface ContainerView extends BaseMVPView<Presenter> {

        void generateMineDirectMessageInfo(JsonPathReader jsonPathReader);

        void setUnreadNum(String unreadNum);

        void changeLocalData();

        void setLocakDataAllRead();
    }


    /**
     * 逻辑层
     */
    interface Presenter extends BaseMVPPresenter {
        /**
         * 请求得到消息数据
         *
         * @param status   消息状态，99 表示不按状态筛选
         * @param pageNum  页数
         * @param pageSize 页面大小
         */
        void getDirectMessage(int status, int pageNum, int pageSize);

        //获取未读消息数
        void getMsgPrivateUnreadNum();

        /**
         * 根据多个消息的id设置已读消息
         */
        void setReadedByIds(String ids);

        /**
         * 根据userid设置全部已读
         */
        void setReadedByUserId();

        /**
         * 删除消息
         *
         * @param ids 待删除id
         */
        void deleteMsgPrivates(String ids);
    }
}
