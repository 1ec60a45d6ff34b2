package com.calbedor.trscosmosdk.component;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Has no default in the config; stays null unless the builder supplies one.
 */
@Keep
public interface ShareComponent extends Component {

    /**
     * 执行分享动作
     *
     * @param context    当前上下文
     * @param title      分享标题
     * @param summary    分享摘要
     * @param url        分享地址
     * @param shareImage 分享图片,Uri类型字符串
     */
    void doShare(@NonNull Context context, @NonNull String title, @NonNull String summary, @NonNull String url, @Nullable String shareImage);

    /**
     * 处理从分享控件回调的数据,请将该方法放置合适的方法回调中去
     */
    void onShareActivityResult(Context context, int requestCode, int resultCode, Intent data);
}
