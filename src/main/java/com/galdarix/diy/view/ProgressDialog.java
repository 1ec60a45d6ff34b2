/*
 * A centred dialog with no title that shows a MaterialProgressDrawable spinner in a single blue
 * colour. onCreate builds the drawable and places it in the ImageView. Attaching the window starts
 * the animation and detaching it stops the animation. Both hooks check for null in case the
 * drawable has not been built yet.
 */
package com.galdarix.diy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import com.galdarix.diy.R;

/**
 *  自定义ProgressDialog,使用MaterialProgressDrawable作为进度条
 */
public class ProgressDialog extends Dialog {
    private Context context;
    private MaterialProgressDrawable progressDrawable;
    private ImageView imageView;

    public ProgressDialog(Context context) {
        super(context, R.style.common_dialog_theme);
        this.context = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(progressDrawable != null){
            progressDrawable.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestFeature has to come before setContentView, or the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        imageView = (ImageView) findViewById(R.id.image_view);
        progressDrawable = new MaterialProgressDrawable(context, imageView);
        progressDrawable.updateSizes(0);
        progressDrawable.setAlpha(255);
        // A one-entry colour scheme keeps the spinner the same colour the whole time.
        progressDrawable.setColorSchemeColors(new int[]{context.getResources().getColor(R.color.text_blue)});
        imageView.setImageDrawable(progressDrawable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(progressDrawable != null){
            // Stopping on detach keeps the animation from running after the dialog window is gone.
            progressDrawable.stop();
        }

    }
}
