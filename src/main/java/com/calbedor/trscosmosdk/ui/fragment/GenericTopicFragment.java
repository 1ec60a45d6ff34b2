/*
 * Publishes an ordinary post to the channel given at creation. submit clears editor focus and
 * validates title and HTML content through PublishFragment. It then either asks the host to log
 * the user in or saves the thread through the SDK.
 */
package com.calbedor.trscosmosdk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.data.DataCallback;
import com.calbedor.trscosmosdk.data.dto.Result;
import com.calbedor.trscosmosdk.data.error.ApiException;

/**
 * 普通帖子
 */
public class GenericTopicFragment extends PublishFragment {

    public static GenericTopicFragment newInstance(long channelId) {
        Bundle args = new Bundle();
        // PublishFragment.initView reads the channel ID back under this same key.
        args.putLong(Constants.CHANNEL_ID, channelId);
        GenericTopicFragment fragment = new GenericTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_generic_topic;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
    }

    @Override
    void submit() {
        editor.clearFocusEditor();
        String title = getTitle();
        String content = getContent();
        if (validateInput(title, content)) {
            //提交发帖结果
            if (!sdk.isLoggedIn()) {
                // Without a login, the host receives a REQUEST_LOGIN event; a toast is shown only
                // if onEvent returns false.
                boolean dispatched = sdk.onEvent(getContext(), UIPage.TOPIC_EDIT, EventType.REQUEST_LOGIN, "publish", null);
                if (!dispatched) {
                    showToast(R.string.prompt_request_login);
                }
            } else {
                sdk.saveThread(title, getChannelId(), content, new DataCallback<Result>() {
                    @Override
                    public void onError(ApiException e) {
                        String errMsg = e.getErrorMessage(getContext());
                        showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(@NonNull Result result) {
                        // A delivered response can still report failure; then the server message
                        // is shown and the editor stays open. On success, the host activity is
                        // closed.
                        if (result.isSuccess()) {
                            showToast(R.string.prompt_save_thread_succeed);
                            getActivity().finish();
                        } else {
                            showToast(result.getResultMsg());
                        }
                    }
                });
            }
        }
    }
}
