/*
 * Shows one recommended picture in a list row, stretched to the full display width, and turns a
 * tap on it into navigation. The constructor inflates the row, binds the image view and fixes its
 * size limits. `showPic` stores the item and loads its cover through Glide. `gotoNextPage` then
 * reads that stored item, so `showPic` must run before the image can be tapped.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.api.DelegateManager;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.tenanthome.TenantHomeFragmentPresenter;

public class HomeRecPicHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_view)
    ImageView imageView;

    private TenantHomeFragmentPresenter.RecommendPic recommendPic;

    public HomeRecPicHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_view, parent, false));
        ButterKnife.bind(this, itemView);
        // The image is as wide as the display and wraps its height, capped at five widths; on a
        // 1080 px display it can be at most 5400 px tall.
        WindowManager wm = (WindowManager) parent.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = width;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(lp);
        imageView.setMaxWidth(width);
        imageView.setMaxHeight(width*5);
    }

    public void showPic(TenantHomeFragmentPresenter.RecommendPic recommendPic) {
        this.recommendPic = recommendPic;

        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(recommendPic.getAppCover()))
                .error(R.drawable.ic_rectangle_error)
                .into(imageView);
    }

    @OnClick(R.id.image_view)
    void gotoNextPage() {
        Context context = itemView.getContext();
        // Type 4 opens the item's own detail intent, unless it returns null. Type 6 opens the
        // publish screen for a logged-in user; otherwise it asks the login delegate, if one is
        // registered. Any other type does nothing.
        switch (recommendPic.getAdverType()) {
            case 4:
                Intent in = recommendPic.getDetailIntent(context);
                if(in==null){
                    return;
                }
                context.startActivity(in);
                break;
            case 6:
                if (UserUtil.isUserLogin()) {
                    context.startActivity(PublishOriginalityActivity.createIntent(context));
                } else {
                    if(DelegateManager.getInstance().getUserLoginDelegate()!=null){
                       DelegateManager.getInstance().getUserLoginDelegate().loginUser(context);
                    }
                }
                break;
        }
    }

}
