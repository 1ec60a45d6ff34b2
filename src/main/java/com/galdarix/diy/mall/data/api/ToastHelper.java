/*
 * Shows toasts in an injected activity context, keeping a single Toast so a new message replaces
 * the current text instead of queuing another toast.
 */
package com.galdarix.diy.mall.data.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galdarix.diy.base.ActivityContext;

import javax.inject.Inject;

public class ToastHelper {

    private static final String TAG = ToastHelper.class.getSimpleName();

    private Toast toast;
    private Context context;

    @Inject
    public ToastHelper(@ActivityContext Context context) {
        this.context = context;
    }

    public void show(String msg, int duration){
        // Null or empty messages are dropped and nothing is shown.
        if(!TextUtils.isEmpty(msg)) {
            // The first message creates the Toast; later ones change the text and duration on that
            // same Toast.
            if(toast == null){
                toast = Toast.makeText(context, msg, duration);
            } else {
                toast.setText(msg);
                toast.setDuration(duration);
            }
            toast.show();
        }
    }

    public void showShort(String msg){
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showLong(String msg){
        show(msg, Toast.LENGTH_LONG);
    }

}
