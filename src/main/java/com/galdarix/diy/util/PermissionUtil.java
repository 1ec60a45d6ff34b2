package com.galdarix.diy.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and hands the answer to the activity's callbacks.
 */
public class PermissionUtil {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public interface RationaleCallback {
        void onRationaleCallback(int requestCode);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When the user refused before and the activity explains itself (RationaleCallback), it is
     * asked to show its rationale instead of the system dialog; else the permissions are
     * requested and the answer comes through dispatchResult.
     */
    public static void requestPermissionsWithRationaleId(Activity activity, String rationale, int requestCode,
                                                         String[] perms) {
        if (activity instanceof RationaleCallback) {
            for (String perm : perms) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                    ((RationaleCallback) activity).onRationaleCallback(requestCode);
                    return;
                }
            }
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * All granted goes to onPermissionsGranted; else the refused ones go to onPermissionsDenied.
     */
    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        if (!(receiver instanceof PermissionCallbacks)) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        if (denied.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        } else {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }
}
