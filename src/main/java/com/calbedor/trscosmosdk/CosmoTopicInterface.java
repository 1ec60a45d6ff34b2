package com.calbedor.trscosmosdk;

import android.content.Context;
import android.support.annotation.Keep;

/**
 * Public entry point returned by CosmoTopic.Builder.build().
 */
@Keep
public interface CosmoTopicInterface {

    /**
     * 注册事件回调
     *
     * @param page     事件发送页面
     * @param callback 事件处理回调
     */
    void registerEventCallback(UIPage page, EventCallback callback);


    /**
     * 注册取消事件回调
     *
     * @param page 事件发送页面
     */
    void unregisterEventCallback(UIPage page);

    /**
     * 设置登录状态
     *
     * @param info 登录用户信息
     */
    void setLoginInfo(LoginInfo info);

    /**
     * 释放资源
     */
    void release();

    /**
     * 跳转至小组活动界面
     *
     * @param context 当前上下文
     */
    boolean toGroupIndexActivity(Context context, long groupId);

    /**
     * 跳转至话题详情界面
     *
     * @param context 当前上下文
     */
    boolean toTopicDetailActivity(Context context, long topicId);
}
