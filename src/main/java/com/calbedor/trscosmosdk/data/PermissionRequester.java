/*
 * Dispatches a permission result to the callback stored under its request code in a SparseArray;
 * codes with no stored callback are ignored.
 */
package com.calbedor.trscosmosdk.data;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.SparseArray;

public class PermissionRequester {
    private Activity activity;
    /**
     * Keyed by request code; SparseArray avoids boxing the integer keys.
     */
    private SparseArray<PermissionCallback> callbacks = new SparseArray<>();

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        PermissionCallback callback = callbacks.get(requestCode);
        if(callback != null){
            callback.onPermissionResult(permissions,grantResults);
        }
    }

    /**
     * Receives the permission names and grant results arrays exactly as they were passed to
     * onRequestPermissionsResult.
     */
    public interface PermissionCallback {
        void onPermissionResult(String[] permissions, int[] result);
    }
}
