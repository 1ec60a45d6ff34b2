/*
 * Shows the designer row of a detail screen: avatar, name and an optional follow button. The type
 * passed to the constructor decides whether the follow button can appear at all, and bind then
 * narrows that using the follow flags and the designer's attention state. Tapping the avatar or
 * name opens the designer page for the last bound designer, so bind must come before any click.
 * Tapping follow only posts FOLLOW_REQUEST_CODE to WorkDetailActivity.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

public class DetailDesignerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ric_designer)
    RoundImageView ricDesigner;
    @BindView(R.id.tv_designer_name)
    TextView tvDesignerName;
    @BindView(R.id.btn_follow)
    Button btnFollow;

    public static final int FOLLOW_REQUEST_CODE = 200;

    private Designer designer;

    public DetailDesignerHolder(ViewGroup parent, int type) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detail_designer, parent, false));
        ButterKnife.bind(this, itemView);
        // Type 0 hides the button and type 1 shows it; any other value leaves the visibility set
        // in the layout.
        if(type == 0) {
            btnFollow.setVisibility(View.GONE);
        }else if(type == 1){
            btnFollow.setVisibility(View.VISIBLE);
        }
    }

    public void bind(Designer designer, boolean hasFollow, boolean available) {
        tvDesignerName.setText(designer.getNickname());
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(designer.getHeadImg()))
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(ricDesigner);
        // The visibility set in the constructor is the gate checked here. When available is false
        // the button is hidden, and the avatar and name are disabled further down.
        if(btnFollow.getVisibility() == View.VISIBLE && available) {
            // When hasFollow is true the button is removed. Otherwise it shows the designer's
            // state: an attention value of exactly "Y" means already followed, which disables the
            // button.
            if(hasFollow) {
                btnFollow.setVisibility(View.GONE);
            } else {
                boolean isFollow = designer.getIsAttention().equals("Y");
                btnFollow.setEnabled(!isFollow);
                btnFollow.setText(isFollow ? R.string.already_followed : R.string.follow);
            }
        } else {
            btnFollow.setVisibility(View.GONE);
        }
        this.designer = designer;
        ricDesigner.setEnabled(available);
        tvDesignerName.setEnabled(available);
    }

    @OnClick(R.id.btn_follow)
    void followBtnClicked() {
        // The event carries only the request code, not the designer.
        BusEvent event = new BusEvent(FOLLOW_REQUEST_CODE , WorkDetailActivity.class);
        EventBus.getInstance().post(event);
    }

    @OnClick({R.id.ric_designer, R.id.tv_designer_name})
    void gotoDesignerPage() {
        Context context = itemView.getContext();
        context.startActivity(DesignerActivity.newIntent(context, designer.getId()));
    }
}
