/*
 * Handles the result of a user-center authorization. onCreate passes the launching intent to
 * UserCenterApi, which calls onResp back on this activity. On success, the response code is
 * exchanged for an access token, which is saved through UserLoginHelper and kept in accessToken.
 * The user id is then fetched and passed, together with that token, to DesignCenterApi.login.
 * Failures show the error description as a short toast, and every path through onResp ends with
 * finish.
 */
package com.galdarix.diy.haierdiy.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.galdarix.diy.haierdiy.helper.UserLoginHelper;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.user.center.OAuth.IHAPIEventHanlder;
import com.galdarix.user.center.model.AccessToken;
import com.galdarix.user.center.model.BaseError;
import com.galdarix.user.center.model.modelbase.SendAuth;
import com.galdarix.user.center.openapi.UserCenterApi;
import com.galdarix.user.center.openapi.handler.ClientTokenCallHandler;
import com.galdarix.user.center.openapi.handler.UserInfoCallHandler;

/**
 * 该Activity实现IHAPIEventHanlder接口，接收用户中心的授权回调
 */
public class AuthEntryActivity extends Activity implements IHAPIEventHanlder {

    /**
     * Set in the token callback before fetchUserInfo is called, so that the user-info success
     * callback can log in with it.
     */
    private String accessToken;

    private void fetchUserInfo() {
        UserCenterApi.getUserInfo(new UserInfoCallHandler() {
            @Override
            public void onSuccess(String data) {
                JsonPathReader reader =JsonPathReader.create(new com.google.gson.Gson())
                        .parseString(data);
                // Reads the numeric user_id from the root of the user-info JSON response.
                long userId=reader.readLong("$.user_id");
                DesignCenterApi.getInstance().login(userId,accessToken);

            }

            @Override
            public void onFailed(BaseError error) {
                // Appending an empty string turns a null description into the text "null" instead
                // of failing.
                Toast.makeText(AuthEntryActivity.this, error.getError_description() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserCenterApi.handlerIntent(getIntent(),this);
    }

    @Override
    public void onResp(SendAuth.Resp resp) {
        // A zero error code counts as success. Any other code closes the activity without showing
        // a message.
        if (resp.getErrorCode() == 0) {
            UserCenterApi.getAccessToken(resp.getCode(), new ClientTokenCallHandler() {
                @Override
                public void onSuccess(AccessToken token) {
                    UserLoginHelper.saveLogin(token.getAccess_token(),token.getExpires_in().longValue());
                    accessToken =token.getAccess_token();

                    fetchUserInfo();
                    // The login broadcast and finish run straight after fetchUserInfo starts its
                    // request, without waiting for its callback.
                    AuthEntryActivity.this.sendBroadcast(new Intent("action_login"));
                    finish();
                }

                @Override
                public void onFailed(BaseError error) {
                    Toast.makeText(AuthEntryActivity.this, error.getError_description() + "", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
