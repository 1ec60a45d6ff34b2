/*
 * Callback that receives a scan-login outcome or a request to rescan.
 */
package com.galdarix.user.center.code;

/**
 * 扫码登录结果接口
 */

public interface UserCenterLoginResult {

    void onResult(Boolean success, String message);

    void retryScanCode();

}
