/*
 * Shows a titled dialog with three tappable views: one closes it, one starts the camera and one
 * opens the gallery, both through ImageUtils. The constructor keeps the title and the context as
 * an Activity, and onCreate later inflates the layout, sets the title and attaches this as the
 * click listener to all three views. Each action dismisses the dialog after launching its picker.
 */
package com.galdarix.diy.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galdarix.diy.R;
import com.galdarix.diy.util.ImageUtils;

/**
 * 头像拍照、选取图片的选择dialog
 */

public class AvatarActionDialog extends Dialog implements View.OnClickListener{
    private TextView titleView;
    private Activity activity;

    private String title;
    public AvatarActionDialog(@NonNull Context context,String title) {
        super(context,R.style.common_dialog_theme);
        // The cast throws ClassCastException unless the dialog is built with an Activity context;
        // ImageUtils is given this Activity to launch the camera or gallery.
        activity  = (Activity) context;
        this.title = title;
    }
    void dismissDialog(){
        dismiss();
    }
    void openPhotoUpload(){
        ImageUtils.startCamera(activity,false);
        dismiss();
    }
    void openLocalUpload(){
        ImageUtils.openGallery(activity);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // A click on any other view id falls through all branches and does nothing.
        if(v.getId() == R.id.iv_close){
            dismissDialog();
        }
        else if(v.getId() == R.id.tv_photo_upload){
            openPhotoUpload();
        }
        else if(v.getId() == R.id.tv_local_upload){
            openLocalUpload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture_pick);
        titleView = (TextView) findViewById(R.id.tv_change_avatar);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_photo_upload).setOnClickListener(this);
        findViewById(R.id.tv_local_upload).setOnClickListener(this);
        titleView.setText(title);
        // Touching outside the window does not close it, so the close view or one of the two
        // actions ends the dialog.
        setCanceledOnTouchOutside(false);
    }
}
