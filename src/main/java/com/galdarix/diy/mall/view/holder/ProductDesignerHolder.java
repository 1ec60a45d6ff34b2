/*
 * Holder for a designer info row on product pages. The constructor saves the follow button's
 * original text, text colors and background so that bindDesigner can restore them when a recycled
 * row shows an unfollowed designer. bindDesigner sets a white or transparent row background, fills
 * in the avatar, name, level, product count and fan count, and records the designer.
 * changeFollowState posts that designer to the bus only when the designer is not yet followed.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;

public class ProductDesignerHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.ic_designer)
    RoundImageView icDesigner;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.tv_designer_level)
    TextView tvDesignerLevel;
    @BindView(R.id.tv_designer_name)
    TextView tvDesignerName;
    @BindView(R.id.tv_crowd_funding)
    TextView tvCrowdFunding;
    @BindView(R.id.tv_design_num)
    TextView tvDesignNum;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private Designer designer;
    private String[] designerTypes;
    private CharSequence followText;
    private ColorStateList followTextColors;
    private Drawable followBackground;


    public ProductDesignerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_designer_info, parent, false));
        ButterKnife.bind(this, itemView);
        designerTypes = itemView.getResources().getStringArray(R.array.designer_type);
        // Captured before any bind changes them; these are the only copies of the button's
        // unfollowed look.
        followText = btnFollow.getText();
        followTextColors = btnFollow.getTextColors();
        followBackground = btnFollow.getBackground();
    }

    public void bindDesigner(Designer designer, boolean isTab) {
        Resources r = itemView.getResources();
        // The background is chosen first, so it updates even when the designer is skipped below.
        rlRoot.setBackgroundColor(ResourcesCompat.getColor(r, isTab ? android.R.color.white : android.R.color.transparent, itemView.getContext().getTheme()));
        // With a null designer or an empty nickname nothing else is touched, so the row keeps its
        // previous content and the previous designer stays stored for clicks.
        if (designer != null && !TextUtils.isEmpty(designer.getNickname())) {
            this.designer = designer;

            Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(designer.getHeadImg())).placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user).into(icDesigner);
            tvDesignerName.setText(designer.getNickname());
            // The same 1-based mapping as elsewhere: type 2 shows the second label, and type 0
            // throws.
            tvDesignerLevel.setText(designerTypes[designer.getType() - 1]);
            tvDesignNum.setText(r.getString(R.string.design_products, designer.getProductNum()));
            tvCrowdFunding.setText(r.getString(R.string.fan_num_format, designer.getFansNum()));

            // The followed look is applied for a followed designer, otherwise the original
            // look is restored so a recycled row does not keep it.
            if (UserUtil.isUserLogin() && designer.getIsAttention().equals("Y")) {
                btnFollow.setText(R.string.has_followed);
                btnFollow.setTextColor(r.getColor(R.color.text_color_2));
                btnFollow.setBackgroundResource(R.drawable.corner_rec_3dp_gray);
            } else {
                btnFollow.setText(followText);
                btnFollow.setTextColor(followTextColors);
                ViewCompat.setBackground(btnFollow, followBackground);
            }
        }
    }

    @OnClick(R.id.btn_follow)
    void changeFollowState() {
        // Only an "N" flag posts; "Y" or any other value does nothing, and getIsAttention must not
        // be null.
        if (designer != null && designer.getIsAttention().equals("N")) {
            // The event is keyed by the class of the view's context, so it targets whatever screen
            // hosts this row.
            BusEvent<Designer> event = new BusEvent<>(designer, itemView.getContext().getClass());
            EventBus.getInstance().post(event);
        }
    }
}
