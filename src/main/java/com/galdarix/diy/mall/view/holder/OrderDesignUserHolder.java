/*
 * Shows one design image on an order: either the designer's image, or the user's image together
 * with the user's requirement text. Which of the two is shown depends on whether a requirement is
 * passed. bindImage passes null, so it always marks a designer image. The choice and the URL are
 * kept in fields, so a tap on the image can open the full-screen viewer, which happens for
 * designer images only.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.goodsdetail.ProductCommentImageActivity;
import com.galdarix.diy.view.RoundImageView;

import java.util.Arrays;

public class OrderDesignUserHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.iv_image)
    RoundImageView ivImage;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.ll_requirement)
    LinearLayout llRequirement;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;

    /**
     * The last bound URL, reused when the image is tapped.
     */
    private String imageUrl;
    private boolean designerImage;

    public OrderDesignUserHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_design_user, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindImage(String url) {
        bindImageAndRequirement(url, null);
    }

    public void bindImageAndRequirement(String url, String requirement) {
        // Only null means a designer image. An empty string still counts as a user image and shows
        // the requirement row with no text.
        designerImage = requirement == null;
        imageUrl = url;
        llRequirement.setVisibility(designerImage ? View.GONE : View.VISIBLE);
        tvImageTitle.setText(designerImage ? R.string.design_designer_image_title : R.string.design_user_image_title);
        tvRequirement.setText(requirement);
        final Context context = itemView.getContext();
        // Glide loads the URL as a bitmap and shows the default square drawable while loading and
        // on failure.
        Glide.with(context).load(url)
                .asBitmap()
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .into(ivImage);
    }

    @OnClick(R.id.iv_image)
    void imageClicked(){
        final Context context = itemView.getContext();
       // Taps on a user image do nothing.
       if(designerImage){
           // The viewer receives a one-element list holding the stored URL and starts at index 0.
           context.startActivity(ProductCommentImageActivity.newIntent(context, context.getString(R.string.design_designer_image_title),
                   Arrays.asList(imageUrl), 0));
       }
    }
}
