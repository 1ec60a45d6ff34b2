/*
 * Shows one shopping cart product row and relays what the user does with it. bind copies a
 * CartProduct into the views and, from its shelf flag and the selectable flag, picks whether the
 * checkbox or a cannot-check icon appears. The row keeps that model and changes it in place on
 * checkbox, collect, delete and amount events, then reports each to the OnItemViewClickListener,
 * which must be set before any of them fire. Swipe open and close are reported the same way, and a
 * tap on the product area posts a detail-screen intent to ShoppingCartActivity.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ShoppingCart;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.mall.view.AmountView;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;

import java.util.List;

public class ShoppingCartProductHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_item_center)
    RelativeLayout rlItemCenter;                    // 商品展示区
    @BindView(R.id.cb_product)
    CheckBox cbProduct;                             // 选择框
    @BindView(R.id.riv_product)
    RoundImageView rivProduct;                      // 商品图片
    @BindView(R.id.tv_product_name)
    TextView tvProductName;                         // 商品名称
    @BindView(R.id.tv_spec)
    TextView tvSpec;                                // 商品规格
    @BindView(R.id.tv_money)
    TextView tvMoney;                               // 商品价格
    @BindView(R.id.av_amount)
    AmountView avAmount;                            // 商品数量选择器
    @BindView(R.id.btn_collect)
    Button btnCollect;                              // 收藏功能
    @BindView(R.id.btn_delete)
    Button btnDelete;                               // 删除功能
    @BindView(R.id.tv_giveaway)
    TextView tvGiveaway;                            // 赠品提示
    @BindView(R.id.scrollview_layout)
    ScrollViewLayout scrollViewLayout;              // 滑出功能区
    @BindView(R.id.tv_not_shelve)
    TextView tvNotShelve;                           // 不展示区
    @BindView(R.id.tv_background)
    TextView tvBackground;
    @BindView(R.id.iv_can_not_check)
    ImageView ivCanNotCheck;

    /**
     * Model from the last bind; every click handler and ShoppingCartAmountListener read and change
     * it, so bind must run before the row is used.
     */
    ShoppingCart.CartProduct cartProduct;           // 购物车商品

    /**
     * Copied from cartProduct.isSelected() on bind; productCbClicked flips it and writes it back
     * to the model.
     */
    private boolean selected = false;               // 是否选中
    private boolean selectable;                     // 是否勾选
    /**
     * Holds ACTION_COLLECT or ACTION_DELETE after one of those buttons is pressed, 0 before.
     */
    private int action;                             // 用户操作状态
    /**
     * Holds STATE_OPEN or STATE_CLOSED after the first swipe callback, 0 before; bind does not
     * reset it.
     */
    private int scrollState;                        // 是否打开

    /**
     * STATE values go to onItemScrollOpenOrClose and ACTION values to
     * onItemCollectOrDeleteClicked; both sets use 1 and 2, so each callback knows which set it
     * gets.
     */
    public final static int STATE_OPEN = 1;
    public final static int STATE_CLOSED = 2;
    public final static int ACTION_COLLECT = 1;
    public final static int ACTION_DELETE = 2;

    /**
     * Package-visible so ShoppingCartAmountListener can call it; it is called without a null
     * check, so setOnItemViewClickListener must run before any event.
     */
    OnItemViewClickListener listener;

    public ShoppingCartProductHolder(Context context) {
        // Inflated with a null parent, so layout attributes on the XML root are dropped and the
        // RecyclerView gives the row default layout params.
        super(LayoutInflater.from(context)
                .inflate(R.layout.item_shopping_cart_item, null));
        // Fills the @BindView fields and wires the @OnClick methods; it must come before the lines
        // below use avAmount and scrollViewLayout.
        ButterKnife.bind(this, itemView);

        // One amount listener per holder; it reads cartProduct when a change happens, so it stays
        // correct across rebinds.
        avAmount.setOnChangeAmountListener(ShoppingCartAmountListener.create(this));
        // Each callback stores the new state before reporting it, together with the layout, to the
        // row listener.
        scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {
            @Override
            public void onOpen(ScrollViewLayout scrollViewLayout) {
                scrollState = STATE_OPEN;
                listener.onItemScrollOpenOrClose(scrollState, scrollViewLayout);
            }

            @Override
            public void onClose(ScrollViewLayout scrollViewLayout) {
                scrollState = STATE_CLOSED;
                listener.onItemScrollOpenOrClose(scrollState, scrollViewLayout);
            }
        });
        // Lets touches through until bind swaps in a ScrollTouchListener for the row's selectable
        // flag.
        scrollViewLayout.setOnTouchListener(ProductSwipeBlockTouchListener.getInstance());
    }

    /**
     * Resets selection, texts, price, amount, image and visibilities from the model, so a recycled
     * row keeps none of these from its previous item.
     */
    public void bind(ShoppingCart.CartProduct cartProduct, boolean selectable) {
        this.cartProduct = cartProduct;
        this.selectable = selectable;

        selected = cartProduct.isSelected();
        cbProduct.setChecked(selected);

        // When selectable is true this listener consumes the layout's touches, so its own touch
        // handling does not run; otherwise touches pass through.
        scrollViewLayout.setOnTouchListener(ScrollTouchListener.create(selectable));
        tvProductName.setText(cartProduct.getProductName());
        // Example: properties named Red and XL fill specification_info with Red/XL.
        tvSpec.setText(itemView.getResources().getString(
                R.string.specification_info, buildSpecification(cartProduct.getProperties())));
        // The VIP price, formatted by DateUtils.formatFloat, is placed into the money_icon string.
        tvMoney.setText(itemView.getResources().getString(
                R.string.money_icon, DateUtils.formatFloat(cartProduct.getVipPrice())));
        avAmount.setAmount(cartProduct.getQuantity());
        // 加载图片
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(cartProduct.getUrl()))
                .asBitmap()
                .placeholder(R.mipmap.ic_default_square)
                .error(R.mipmap.ic_default_square)
                .into(rivProduct);
        //是否上架
        if (!cartProduct.getBeShelves().equals("Y")) {
            // Off-shelf item (getBeShelves, which must not be null, is not "Y"): selectable rows
            // keep the checkbox, others show the icon instead; INVISIBLE keeps the box's space so
            // the row does not shift.
            if (selectable) {
                ivCanNotCheck.setVisibility(View.GONE);
                cbProduct.setVisibility(View.VISIBLE);
            } else {
                ivCanNotCheck.setVisibility(View.VISIBLE);
                cbProduct.setVisibility(View.INVISIBLE);
            }
            tvNotShelve.setVisibility(View.VISIBLE);
            tvBackground.setVisibility(View.VISIBLE);
        } else {
            // On-shelf items always get the checkbox and no off-shelf overlay, undoing what a
            // recycled off-shelf row may have shown.
            tvNotShelve.setVisibility(View.GONE);
            tvBackground.setVisibility(View.GONE);
            ivCanNotCheck.setVisibility(View.GONE);
            cbProduct.setVisibility(View.VISIBLE);
        }
        // The giveaway hint is hidden for every item.
        tvGiveaway.setVisibility(View.GONE);
    }

    /**
     * Appends each item name plus "/", then cuts the last character when the length is above 1.
     * Example: A and B give "A/B/" then "A/B"; an empty list gives ""; one empty name gives "/",
     * kept because its length is 1.
     */
    private String buildSpecification(List<ShoppingCart.Property> properties) {
        StringBuilder sb = new StringBuilder();
        for (ShoppingCart.Property property : properties) {
            sb.append(property.getItemName()).append("/");
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.rl_item_center)
    void gotoGoodsDetailActivity() {
        // Only rows bound as not selectable open the detail screen, and the intent is posted to
        // ShoppingCartActivity over the bus instead of being started here.
        if (!selectable) {
            Intent intent = ProductDetailActivity.createIntent(
                    itemView.getContext(), cartProduct.getProductId(),cartProduct.getPackageId());
            EventBus.getInstance().post(new BusEvent(intent, ShoppingCartActivity.class));
        }
    }

    @OnClick(R.id.cb_product)
    void productCbClicked() {
        // Flips the stored flag instead of reading the CheckBox, so it depends on selected
        // matching the box since the last bind.
        selected = !selected;
        cartProduct.setSelected(selected);// 根据列表来顺便更新model
        // The cart id is sent as a string in the parameter named productId.
        listener.onItemCheckBoxClicked(selected , String.valueOf(cartProduct.getId()));
    }

    @OnClick(R.id.btn_collect)
    void collectClicked() {
        // Collect and delete both mark the model selected before reporting, and send the cart id
        // and package id as strings.
        action = ACTION_COLLECT;
        cartProduct.setSelected(true);
        listener.onItemCollectOrDeleteClicked(action,String.valueOf(cartProduct.getId()) ,
                                    String.valueOf(cartProduct.getPackageId()));
    }

    @OnClick(R.id.btn_delete)
    void deleteClicked() {
        // Same steps as collectClicked, with ACTION_DELETE.
        action = ACTION_DELETE;
        cartProduct.setSelected(true);
        listener.onItemCollectOrDeleteClicked(action, String.valueOf(cartProduct.getId()),
                                    String.valueOf(cartProduct.getPackageId()));
    }

    /**
     * Ids arrive as strings from the checkbox, collect and delete callbacks but as longs from the
     * amount callback.
     */
    public interface OnItemViewClickListener{
        void onItemCheckBoxClicked(boolean isSelect,String productId);

        void onItemCollectOrDeleteClicked(int action,String shoppingCartId,String packageId);

        void onItemAmountClicked(long shoppingCartId, long packageId,int amount);

        /**
         * state is STATE_OPEN or STATE_CLOSED here; ShoppingCartTouchListener also calls it with 2
         * and a null layout.
         */
        void onItemScrollOpenOrClose(int state,ScrollViewLayout scrollViewLayout);
    }
}
