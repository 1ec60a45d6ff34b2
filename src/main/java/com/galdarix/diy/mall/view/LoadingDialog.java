/*
 * Shows a centered, untitled dialog holding a spinning progress drawable, which is built in
 * onCreate and runs only while the dialog is attached to a window. Its activity context comes by
 * injection and is kept for building the drawable and reading its color.
 */
package com.galdarix.diy.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.MaterialProgressDrawable;

import javax.inject.Inject;

public class LoadingDialog extends Dialog {

  private Context context;

  private ImageView imageView;

  private MaterialProgressDrawable progressDrawable;

  @Inject
  public LoadingDialog(@ActivityContext Context context) {
    super(context);
    this.context = context;
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The null check covers attach or detach calls made before onCreate has built the drawable.
    if (progressDrawable != null) progressDrawable.start();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Window window = getWindow();
    // requestFeature must run before setContentView, or the framework throws.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    window.setGravity(Gravity.CENTER);

    setContentView(R.layout.dialog_progress);
    // Touches outside do not close the dialog; cancelling with back stays at the Dialog default.
    setCanceledOnTouchOutside(false);

    imageView = (ImageView) findViewById(R.id.image_view);
    progressDrawable = new MaterialProgressDrawable(context, imageView);
    progressDrawable.updateSizes(0);
    progressDrawable.setAlpha(255);
    progressDrawable.setColorSchemeColors(new int[]{context.getResources().getColor(R.color.text_blue)});
    imageView.setImageDrawable(progressDrawable);
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (progressDrawable != null) progressDrawable.stop();
  }
}
