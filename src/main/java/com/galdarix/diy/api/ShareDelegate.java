package com.galdarix.diy.api;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a page through the host app's share SDK.
 */
public interface ShareDelegate {

    void doShare(Context context, String title, String description, String shareTitle, String shareContent);

    void onShareActivityResult(Context context, int requestCode, int resultCode, Intent data);
}
