/*
 * Builds a bottom sheet with a grid of share platforms and starts a UMeng share when one is
 * tapped. Two parallel arrays drive it: onCreate fills the grid from the resource names, and a
 * tapped position picks the platform with the same index. The dialog closes first, then a
 * ShareAction gets the platform and the listener, the delegate adds content and the action is
 * shared. The view is built in onCreate, which runs when the dialog is first shown.
 */
package com.galdarix.diy.share;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.galdarix.diy.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A bottom sheet listing the share platforms. Picking one builds a {@link ShareAction} for it,
 * lets the {@link ShareActionDelegate} fill in the content, and shares it; the result goes to the
 * {@link UMShareListener}.
 */
public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {

    /**
     * Index-aligned with PLATFORM_NAMES; both arrays must keep the same length and order, or a tap
     * shares to the wrong platform or indexes out of range.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS
    };
    private static final int[] PLATFORM_NAMES = {
            R.string.share_platform_weixin, R.string.share_platform_weixin_circle, R.string.share_platform_qq,
            R.string.share_platform_qzone, R.string.share_platform_sina, R.string.share_platform_email,
            R.string.share_platform_sms
    };

    /**
     * Needed by ShareAction and for reading the name strings.
     */
    private final Activity activity;
    private final ShareActionDelegate delegate;
    private final UMShareListener listener;

    public ShareDialog(Activity activity, ShareActionDelegate delegate, UMShareListener listener) {
        super(activity, R.style.common_dialog_theme);
        this.activity = activity;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // A tap outside the sheet also closes it, as Cancel does.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Resource ids are turned into strings in the same order, which keeps grid positions
        // matched to PLATFORMS.
        String[] names = new String[PLATFORM_NAMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = activity.getString(PLATFORM_NAMES[i]);
        }
        GridView grid = (GridView) findViewById(R.id.grid_share_platforms);
        grid.setAdapter(new ArrayAdapter<>(activity, R.layout.item_share_platform, names));
        grid.setOnItemClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog closes before sharing, so it is already gone when the share screen opens.
        dismiss();
        ShareAction action = new ShareAction(activity)
                .setPlatform(PLATFORMS[position])
                .setCallback(listener);
        // The delegate fills in the content after the platform and callback are set and before
        // share is called.
        delegate.generateShareAction(action);
        action.share();
    }
}
