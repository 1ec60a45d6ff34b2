/*
 * Base for the SDK's fragments. onCreateView inflates getLayoutId() without attaching it, stores
 * it in rootView, makes sure sdk is set, then hands the view to initView. The toast helpers do
 * nothing while the fragment has no context.
 */
package com.calbedor.trscosmosdk.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calbedor.trscosmosdk.data.CosmoTopicImpl;

/**
 * Base of the SDK's fragments: inflates getLayoutId() into rootView and calls initView.
 */
public abstract class BaseFragment2 extends Fragment {

    protected CosmoTopicImpl sdk;
    protected View rootView;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * Fetches the shared instance only while sdk is null, so a null from onCreate is retried when
     * onCreateView calls this.
     */
    protected CosmoTopicImpl getSdk() {
        if (sdk == null) {
            sdk = CosmoTopicImpl.getInstance();
        }
        return sdk;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = CosmoTopicImpl.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        getSdk();
        initView(rootView, savedInstanceState);
        return rootView;
    }

    protected void showToast(@StringRes int resId) {
        // getContext is null once the fragment is detached, for example when a late callback calls
        // this.
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showToast(String message) {
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
