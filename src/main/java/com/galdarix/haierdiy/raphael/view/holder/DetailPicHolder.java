/*
 * Shows one full-width picture in a detail list. The constructor sizes the image to the screen
 * width, lets its height follow the content with a cap of five times the width, and hides the
 * start icon. loadPic loads the URL through Glide and shows an error drawable if loading fails.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.haierdiy.raphael.R;

public class DetailPicHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.iv_start)
    ImageView ivStart;

    private String picUrl;

    public DetailPicHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_pic, parent, false));
        ButterKnife.bind(this, itemView);
        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels. On a screen 1080 pixels wide, the image is 1080
        // wide and may be at most 5400 tall.
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(params);
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(width * 5);
        ivStart.setVisibility(View.GONE);
    }

    public void loadPic(String url) {
        this.picUrl = url;
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(url))
                .error(R.drawable.ic_rectangle_error)
                .into(imageView);
    }
}
