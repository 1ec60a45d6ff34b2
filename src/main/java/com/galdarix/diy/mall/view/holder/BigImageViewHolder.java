/*
 * Loads an image file as a bitmap and shows it at full screen width, with its height scaled to
 * keep the aspect ratio. The view size is set only once the bitmap has decoded, inside the Glide
 * target callback. A path that is not an existing regular file starts no load.
 */
package com.galdarix.diy.mall.view.holder;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.mall.R;

import java.io.File;

public class BigImageViewHolder extends BaseHolder {

    @BindView(R.id.image_view)
    ImageView imageView;

    private DisplayMetrics displayMetrics;

    public BigImageViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_big_image);
        // Reads imageView right after super, so the superclass constructor must already have bound
        // the view.
        displayMetrics = imageView.getResources().getDisplayMetrics();
    }

    public void loadImage(File file) {
        // When the check fails, nothing is loaded and the view keeps whatever it showed before.
        if (file.isFile() && file.exists()) {
            Glide.with(imageView.getContext()).load(file).asBitmap()
                    .placeholder(R.drawable.ic_default_rectangle)
                    .error(R.drawable.ic_default_rectangle).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object o, GlideAnimation glideAnimation) {
                    // asBitmap makes Glide deliver a Bitmap, which is why this cast holds.
                    Bitmap bitmap = (Bitmap) o;
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    int viewWidth = displayMetrics.widthPixels;
                    // The height is scaled to the width of the screen, not of the view. For a
                    // 1000x1500 bitmap on a 1080-pixel-wide screen, 1500*1080/1000 gives 1620, and
                    // any fraction is truncated by the int cast.
                    int viewHeight = (int) (bitmapHeight * viewWidth * 1f / bitmapWidth);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Writes into the existing layout params object rather than setting a new one.
                    layoutParams.height = viewHeight;
                    layoutParams.width = viewWidth;
                    imageView.setImageBitmap(bitmap);
                }
            });
        }
    }
}
