/*
 * Common parent of pluggable components; Name picks which one CosmoTopicImpl.getComponent returns.
 */
package com.calbedor.trscosmosdk.component;

import android.support.annotation.Keep;

/**
 * 基础组件
 */
@Keep
public interface Component {
    @Keep
    enum Name {
        JSON,
        IMAGE_LOADER,
        SHARE,
        GALLERY
    }
}
