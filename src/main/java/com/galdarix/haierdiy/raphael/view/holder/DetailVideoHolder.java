/*
 * Shows one detail-page picture at full screen width with a play button on top, and opens a video
 * player when the picture is tapped. The constructor inflates the item, binds its two image views
 * and sizes the picture from the screen width. bindData stores the video address and starts the
 * picture load. The click handler reads that stored address, so bindData must run before any tap.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.VideoPlayingActivity;

/**
 * Holder展示详情图片.
 */
public class DetailVideoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.iv_start)
    ImageView ivStart;

    /**
     * Set by each bindData call; a recycled holder overwrites the address of its previous item, so
     * a tap always plays the item bound last.
     */
    private String videoUrl;

    public DetailVideoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_pic, parent, false));
        ButterKnife.bind(this, itemView);
        // getDefaultDisplay().getWidth() is the display width in pixels, e.g. 1080, which caps the
        // picture at 1080 wide and 5400 tall.
        int screenWidth = ((WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        //根据屏幕宽度调节本身的宽高
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = screenWidth;
        // The width is pinned to the screen and the height follows the picture, bounded by the
        // maximums set below.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(params);
        imageView.setMaxWidth(screenWidth);
        //长图的评定宽高比例为1:5,则最长应该为宽度的5倍
        imageView.setMaxHeight(screenWidth * 5);
    }

    public void bindData(String pic, String video) {
        this.videoUrl = video;
        // A recycled holder may still show the button from its last item, so it is hidden before
        // the new load starts.
        ivStart.setVisibility(View.INVISIBLE);
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(pic))
                .error(R.drawable.ic_rectangle_error)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    // The play button is hidden on bind and shown only once a picture loads, so it
                    // never shows over an error image.
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        // The super call puts the drawable into imageView before the button is
                        // made visible.
                        super.onResourceReady(resource, animation);
                        //图片加载完成后显示开始按钮
                        ivStart.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.image_view)
    void gotoNextPage() {
        // The stored address is made absolute only at click time, not in bindData.
        Intent intent = VideoPlayingActivity.createIntent(itemView.getContext(), RegexUtil.toAbsoluteUrl(videoUrl));
        itemView.getContext().startActivity(intent);
    }
}
