/*
 * Static helpers shared across the SDK: text highlighting, display metrics, cache directory
 * choice, number and date formatting, keyboard show and hide, bitmap recompression, URL checking,
 * and starting the SDK's screens. Each launcher builds an explicit Intent, puts its arguments
 * under Constants keys or class-name keys, and starts it from the given Context. openGroupById and
 * openTopicDetail check their input first and return whether they started anything.
 */
package com.calbedor.trscosmosdk.data.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.data.dto.GroupExtra;
import com.calbedor.trscosmosdk.data.dto.GroupInfo;
import com.calbedor.trscosmosdk.ui.CosmoGroupIndexActivity;
import com.calbedor.trscosmosdk.ui.PublishTopicActivity;
import com.calbedor.trscosmosdk.ui.TopicDetailActivity;
import com.calbedor.trscosmosdk.ui.WebBrowserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;

public class CommonUtils {

    /**
     * start and end are character offsets with 0 <= start <= end <= text length, or setSpan
     * throws; "hello" with 1 and 3 colors "el". EXCLUSIVE_EXCLUSIVE leaves text later inserted at
     * either edge uncolored.
     */
    public static Spannable highlightText(String text, int highlightColor, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static DisplayMetrics getDisplayMetrics() {
        // Uses the system Resources, so the metrics describe the whole display and ignore
        // app-level configuration.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static File getCacheDirectory(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : context.getCacheDir();
    }

    // Metric suffixes keyed by magnitude
    private static final TreeMap<Long, String> UNIT_SUFFIXES = new TreeMap<>();
    static {
        // Keys are powers of 1000 from 10^3 to 10^18; 10^18 is the largest that fits, since a long
        // tops out near 9.22 × 10^18. The TreeMap keeps them in ascending order.
        UNIT_SUFFIXES.put(1000L, "k");
        UNIT_SUFFIXES.put(1000000L, "M");
        UNIT_SUFFIXES.put(1000000000L, "G");
        UNIT_SUFFIXES.put(1000000000000L, "T");
        UNIT_SUFFIXES.put(1000000000000000L, "P");
        UNIT_SUFFIXES.put(1000000000000000000L, "E");
    }

    public static String formatNumber(long value) {
        // %d with the default locale prints the value without grouping separators, in that
        // locale's digits; 12345 prints as 12345 in English.
        return String.format(Locale.getDefault(), "%d", Long.valueOf(value));
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Date date, String format) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // calls; an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * special goes in as an int extra and channelId as a long extra, so the receiver must read
     * each with the matching type.
     */
    public static void openPublishTopic(Context context, int special, long channelId) {
        Intent intent = new Intent(context, PublishTopicActivity.class);
        intent.putExtra(Constants.SPECIAL, special);
        intent.putExtra(Constants.CHANNEL_ID, channelId);
        context.startActivity(intent);
    }

    public static void hideKeyboard(Context context, IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // token is a window token, as from View.getWindowToken(); flags 0 hides the keyboard
        // without conditions.
        imm.hideSoftInputFromWindow(token, 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user, and the view
        // normally needs focus for it to take effect.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openGroupIndex(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, CosmoGroupIndexActivity.class);
        // With CLEAR_TOP, if the group screen is already in the task, the activities above it are
        // finished and it receives this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The extra key is the simple class name, GroupInfo here and GroupExtra in the overload
        // below, which tells the receiver which object it was given.
        intent.putExtra(GroupInfo.class.getSimpleName(), groupInfo);
        context.startActivity(intent);
    }

    public static void openGroupIndex(Context context, GroupExtra groupExtra) {
        Intent intent = new Intent(context, CosmoGroupIndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(GroupExtra.class.getSimpleName(), groupExtra);
        context.startActivity(intent);
    }

    public static void openWebBrowser(Context context, String title, String url) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra(Constants.URL, url);
        intent.putExtra(Constants.TITLE, title);
        context.startActivity(intent);
    }

    public static void compressBitmap(File srcFile, File targetFile, Bitmap.CompressFormat format, int quality) throws IOException {
        // decodeFile returns null for an unreadable or non-image file, which is reported as an
        // IOException before the target file is created.
        Bitmap bitmap = BitmapFactory.decodeFile(srcFile.getPath());
        if (bitmap == null) {
            throw new IOException("Cannot decode " + srcFile.getPath());
        }
        FileOutputStream fos = new FileOutputStream(targetFile);
        // written stays false if compress throws, so the finally block deletes the half-written
        // target once the stream is closed.
        boolean written = false;
        try {
            // Writes in the requested format.
            bitmap.compress(format, quality, fos);
            written = true;
        } finally {
            fos.close();
            if (!written) {
                targetFile.delete();
            }
        }
    }

    public static boolean openGroupById(Context context, long groupId) {
        boolean opened = false;
        // Example: groupId 0 or a null context starts nothing and returns false; 42 builds a
        // GroupInfo holding only that ID and opens it.
        if (context != null && groupId > 0) {
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.setGroupId(groupId);
            CommonUtils.openGroupIndex(context, groupInfo);
            opened = true;
        }
        return opened;
    }

    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.matches("(https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]\\.[^\\s]{2,})");
    }

    public static boolean openTopicDetail(Context context, long topicId) {
        boolean opened = false;
        // Same guard as openGroupById, a non-null context and a positive ID; the ID goes under
        // Constants.TID as a long.
        if (context != null && topicId > 0) {
            Intent intent = new Intent(context, TopicDetailActivity.class);
            intent.putExtra(Constants.TID, topicId);
            context.startActivity(intent);
            opened = true;
        }
        return opened;
    }
}
