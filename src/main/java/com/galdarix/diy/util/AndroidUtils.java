package com.galdarix.diy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galdarix.diy.R;
import com.galdarix.diy.api.UserLoginDelegate;
import com.galdarix.diy.base.LoginRequiredException;
import com.galdarix.diy.base.NetworkUnavailableException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Miscellaneous tools for the project of Android
 */
public class AndroidUtils {

    /**
     * Cached on first use by isNetworkAvailable; the first caller's context supplies the service
     * for all later calls.
     */
    private static ConnectivityManager connectivityManager = null;

    public static int getColor(Context context, @ColorRes int id) {
        return ResourcesCompat.getColor(context.getResources(), id, context.getTheme());
    }

    /**
     * Convert the specified dimension value into a pixel dimension value. This translates with {@link
     * TypedValue#applyDimension(int, float, android.util.DisplayMetrics)}
     */
    public static int dimensionToPixels(Context context, int unit, float value) {
        return (int) TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /**
     * get version name of application
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Stays empty when the package lookup fails, so callers get "" rather than null.
        String versionName = "";
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * read assets file`s content
     */
    public static String readAssetFile(Context context, String fileName) {
        // Returns "" when the asset is missing or unreadable; a partial read before an IOException
        // is discarded.
        String result = "";
        BufferedReader br = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            br = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String str;
            StringBuilder builder = new StringBuilder();
            while ((str = br.readLine()) != null) {
                // Every line, including the last, gets a trailing newline, so a two-line file
                // "a\nb" comes back as "a\nb\n".
                builder.append(str).append("\n");
            }
            result = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the network is unavailable and a snackbar was shown instead.
     */
    public static String getErrorMessage(Context context, Throwable e, UserLoginDelegate userLoginDelegate) {
        // HTTP status errors and timeouts both map to the same generic network message.
        if (e instanceof HttpException)
            return context.getString(R.string.net_work_error_msg);
        else if (e instanceof InterruptedIOException)
            return context.getString(R.string.net_work_error_msg);
        else if (e instanceof NetworkUnavailableException) {
            // Only an Activity has a content view to anchor the snackbar; other contexts fall back
            // to a message string.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Snackbar.make(activity.findViewById(android.R.id.content), R.string.net_unavailable_msg,
                        Snackbar.LENGTH_LONG).setAction(R.string.setting,
                        SettingsClickListener.create(context, activity)).show();
            } else
                return context.getString(R.string.net_work_error_msg);
        } else if (e instanceof LoginRequiredException) {
            // Login is started as a side effect and the exception's own message is still returned.
            if (userLoginDelegate != null)
                userLoginDelegate.loginUser(context);
            return e.getMessage();
        } else {
            return e.getMessage();
        }
        // Reached only on the Activity branch of NetworkUnavailableException, where the snackbar
        // replaces a returned message.
        return null;
    }

    /**
     * sleep the current thread
     */
    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dial the given phone number. If an error happens, a message is shown to notify the user.
     */
    public static void callPhone(Context context, String phoneNum, @StringRes int errorMsg) {
        if (!TextUtils.isEmpty(phoneNum) && context != null) {
            // Strips every non-digit, so "+86 (10) 1234" dials "86101234" and a leading plus sign
            // is lost.
            String newString = phoneNum.replaceAll("[^0-9]", "");
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + newString));
            try {
                // No dialer installed makes startActivity throw; the toast reports that instead of
                // crashing.
                context.startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /**
     * Get current application versionCode
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void sendEmail(Context context, String email) {
        if (context != null && RegexUtil.isEmail(email)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + email));
            context.startActivity(intent);
        }
    }

    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Check the internet connection.
     *
     * @param context application's context.
     * @return {@code true} if there is internet connection, otherwise {@code false}
     */
    public static boolean isNetworkAvailable(Context context) {
        // Lazy init is unsynchronized; two threads may both fetch the service, which is harmless
        // since both get the same system service.
        if (connectivityManager == null)
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Connecting counts as available, so a link still being set up returns true.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The system dimension is reported only when a navigation bar is judged present; otherwise
        // 0.
        return id > 0 && hasNavigationBar(context) ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the resource does not exist.
        if (resourceId <= 0) {
            return 0;
        }
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Starts from the framework config flag, then lets the system property override it in either
     * direction.
     */
    private static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavBar = (resourceId > 0) && resources.getBoolean(resourceId);
        try {
            // SystemProperties is a hidden platform class, reachable only by reflection; any
            // failure leaves the config value in place.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) method.invoke(systemPropertiesClass,
                    "qemu.hw.mainkeys");
            // "1" means hardware keys, so no on-screen bar; "0" forces one; any other value keeps
            // the config result.
            if ("1".equals(navBarOverride)) {
                hasNavBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavBar = true;
            }
        } catch (Exception e) {
            DebugLog.logError(e.toString());
        }
        return hasNavBar;
    }


}
