/*
 * Shows a share dialog for one Activity and turns the stored share fields into an Umeng web share.
 * showShareDialog stores the title, content, target URL and thumbnail, then shows the dialog.
 * ShareDialog receives this object as both its ShareActionDelegate and its UMShareListener.
 * generateShareAction reads the stored fields to build the media. The Umeng callbacks report the
 * outcome with toasts, so showShareDialog must set the fields before an action is generated.
 */
package com.galdarix.diy.haierdiy.helper;

import android.app.Activity;
import android.widget.Toast;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.share.ShareActionDelegate;
import com.galdarix.diy.share.ShareDialog;
import com.galdarix.diy.util.DebugLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import javax.inject.Inject;

@PerActivity
public class ShareHelper implements ShareActionDelegate, UMShareListener {
    private Activity activity;
    private ShareDialog shareDialog;

    private String title;
    private String content;
    private String targetUrl;

    private String imageUrl;
    private int imageResId;

    @Inject
    public ShareHelper(Activity activity) {
        this.activity = activity;
        shareDialog = new ShareDialog(activity, this, this);
    }

    public void showShareDialog(String title, String content, String targetUrl, String imageUrl, int imageResId) {
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.imageResId = imageResId;
        // The fields are updated even when the dialog is already open, so an open dialog shares
        // the latest values.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    public void generateShareAction(ShareAction action) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        // Only null falls back to the drawable resource. An empty string still counts as an image
        // URL.
        if (imageUrl == null) {
            web.setThumb(new UMImage(activity, imageResId));
        } else {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        web.setDescription(content);
        action.withMedia(web);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Email and SMS shares get no success toast. onCancel applies the same rule.
        if (platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.SMS) {
            Toast.makeText(activity, R.string.share_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable arg1) {
        // Errors are only logged, and the user sees no toast.
        DebugLog.formatLocation(arg1.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.SMS) {
            Toast.makeText(activity, R.string.share_cancel, Toast.LENGTH_SHORT).show();
        }
    }
}
