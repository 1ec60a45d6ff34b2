/*
 * Builds a row of rounded square images joined by plus icons inside groupLinearLayout, one image
 * per placeholder drawable, for a group purchase item. The constructor fills three placeholders
 * and calls addImageViews once. The row's layout is therefore fixed when the holder is created,
 * and nothing here rebuilds it later.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

public class GroupPurchaseHolder extends BaseHolder {

    @BindView(R.id.group_id)
    TextView groupIdTv;

    @BindView(R.id.group_ll)
    LinearLayout groupLinearLayout;

    private int[] placeholders;
    private Context context;

    public GroupPurchaseHolder(ViewGroup parent) {
        super(parent, R.layout.item_pop_group);
        placeholders = new int[] {
                R.drawable.ic_default_square, R.drawable.ic_default_square,
                R.drawable.ic_default_square
        };
        // context must be set before addImageViews, which reads it for the dimension resources and
        // to create every view.
        context = itemView.getContext();
        addImageViews(placeholders);
    }

    private void addImageViews(int[] placeholders) {
        int length = placeholders.length;
        int height = context.getResources()
                .getDimensionPixelSize(R.dimen.group_purchase_roundImageView_height);
        int margin = context.getResources()
                .getDimensionPixelSize(R.dimen.group_purchase_roundImageView_margin);
        int padding = context.getResources()
                .getDimensionPixelSize(R.dimen.group_purchase_imageView_padding);
        // For three placeholders the layout receives image, plus, image, plus, image. One
        // placeholder gives a single image with no plus, and an empty array adds nothing.
        for (int i = 0; i < length; i++) {
            RoundImageView roundImageView = new RoundImageView(context);
            roundImageView.setType(1);
            roundImageView.setBorderRadius(5);
            roundImageView.setImageResource(placeholders[i]);
            if (i == 0) {
                groupLinearLayout.addView(roundImageView);
                // getLayoutParams is read only after addView, because adding the view to the
                // LinearLayout gives it default params. The width is then set equal to the height
                // so each image is square.
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) roundImageView.getLayoutParams();
                params.width = height;
                params.height = height;
                params.setMargins(margin, margin, 0, margin);
                roundImageView.setLayoutParams(params);
            } else {
                ImageView iv = new ImageView(context);
                iv.setPadding(padding, 0, padding, 0);
                iv.setImageResource(R.drawable.ic_plus);
                groupLinearLayout.addView(iv);
                groupLinearLayout.addView(roundImageView);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) roundImageView.getLayoutParams();
                params.width = height;
                params.height = height;
                // Only the last image gets a right margin and only the first a left one. The outer
                // ends are spaced by margin, while the inner gaps come from the plus icons'
                // horizontal padding.
                if (i == length - 1) {
                    params.setMargins(0, margin, margin, margin);
                } else {
                    params.setMargins(0, margin, 0, margin);
                }
                roundImageView.setLayoutParams(params);
            }
        }
    }

}
