/*
 * Promotion row of a product detail list. It binds the title and the gift, limitation and package
 * sections. Tapping the row root opens SalesPromotionPopupWindow at the bottom of the window.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.view.SalesPromotionPopupWindow;

public class GoodsDetailPromotionInfoHolder extends RecyclerView.ViewHolder {
    private static final String TAG = GoodsDetailPromotionInfoHolder.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.tv_gift_info)
    TextView tvGiftInfo;
    @BindView(R.id.ll_limitation)
    LinearLayout llLimitation;
    @BindView(R.id.tv_limitation_info)
    TextView tvLimitationInfo;
    @BindView(R.id.ll_promotion_package)
    LinearLayout llPromotionPackage;
    @BindView(R.id.tv_promotion_package)
    TextView tvPromotionPackage;
    /**
     * The parent's context, kept for the popup. It must be a FragmentActivity, or the cast in
     * itemClicked throws ClassCastException.
     */
    private Context context;


    public GoodsDetailPromotionInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_promotion, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    public void bind(String str) {

    }

    /**
     * The generated binding wires this to the rl_root view through a listener that filters rapid
     * repeat taps.
     */
    @OnClick(R.id.rl_root)
    void itemClicked() {
        SalesPromotionPopupWindow popupWindow = new SalesPromotionPopupWindow((FragmentActivity) context);
        // llPromotionPackage only gives the popup a window to attach to. Gravity.BOTTOM with zero
        // offsets places the popup at the bottom edge.
        popupWindow.showAtLocation(llPromotionPackage, Gravity.BOTTOM, 0, 0);
    }

}
