/*
 * Renders one shop in the shopping cart: a check box, logo, name and coupons link above a nested
 * list of that shop's cart products. bind stores the shop, derives the shop check state and
 * refreshes the nested CartAdapter. The adapter creates ShoppingCartProductHolder rows whose
 * callbacks return through this holder to the single OnItemViewClickListener. Shop and product
 * selection are kept in step both ways: ticking the shop ticks every product, and in edit mode a
 * product change recomputes the shop state. setOnItemViewClickListener must be called before any
 * interaction, since every path forwards to it.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ShoppingCart;
import com.galdarix.diy.mall.ui.coupon.CouponActivity;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;

import java.util.List;

public class ShoppingCartHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cb_shop)
    CheckBox                        cbShop;
    @BindView(R.id.riv_shop)
    RoundImageView                  rivShopIcon;
    @BindView(R.id.tv_shop)
    TextView                        tvShopName;
    @BindView(R.id.tv_shop_coupons)
    TextView                        tvShopCoupons;
    @BindView(R.id.recycler_view)
    RecyclerView                    recyclerView;
    /**
     * Receives every callback from this shop row and from its product rows; it is set through
     * setOnItemViewClickListener.
     */
    OnItemViewClickListener listener;

    private ShoppingCart.Shop shop;
    /**
     * Taken from the shop in bind. CartAdapter reads its size and items, so it must be set before
     * the nested list lays out.
     */
    private List<ShoppingCart.CartProduct> cartProducts;

    /**
     * Mirrors cbShop. shopCbClicked flips this field instead of reading the check box back.
     */
    private boolean shopSelected = false;    // 全选 默认false
    /**
     * Recorded by bind and read both by CartAdapter when it binds product rows and by the product
     * check-box callback.
     */
    private boolean editMode = false;

    public ShoppingCartHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_shopping_cart, null));
        ButterKnife.bind(this, itemView);
        initViews();
    }

    private CartAdapter adapter;

    private void initViews() {
        adapter = new CartAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        int dividerColor = ResourcesCompat.getColor(itemView.getResources(),
                android.R.color.transparent, itemView.getContext().getTheme());
        // The divider height is 3dp converted to pixels with the display density, e.g. 3dp at
        // density 2.0 gives 6px.
        int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3, itemView.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(1,
                dividerColor, dimension));
        recyclerView.setAdapter(adapter);

        // 触摸列表时通知监听器 (状态 2)
        recyclerView.setOnTouchListener((v, event) -> {
            // Every touch on the nested list reports state 2 with no scroll view. Returning false
            // leaves the touch to the list's normal scrolling.
            listener.onItemScrollOpenOrClose(2, null);
            return false;
        });
    }

    /**
     * Adapter for the nested product list. It has a single row type and reads cartProducts and
     * editMode from the enclosing holder on every bind.
     */
    public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return cartProducts.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof ShoppingCartProductHolder) {
                ShoppingCartProductHolder pHolder = (ShoppingCartProductHolder) holder;
                pHolder.bind(cartProducts.get(position), editMode);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ShoppingCartProductHolder productHolder = new ShoppingCartProductHolder(parent.getContext());
            productHolder.setOnItemViewClickListener(new ShoppingCartProductHolder.OnItemViewClickListener() {
                @Override
                public void onItemCheckBoxClicked(boolean isChecked, String cartIds) {

                    // In edit mode the shop check box must follow its products before the change
                    // is reported; outside edit mode the change is forwarded as is.
                    if (ShoppingCartHolder.this.editMode) {
                        // 编辑模式下 同步更新店铺的选中状态
                        onShopCheckChanged(isChecked, cartIds);
                    } else {
                        listener.onItemCheckBoxClicked(isChecked, cartIds);
                    }
                }

                @Override
                public void onItemAmountClicked(long cartId, long productId, int amount) {
                    listener.onItemAmountClicked(cartId, productId, amount);
                }

                @Override
                public void onItemCollectOrDeleteClicked(int action, String cartId, String productId) {
                    listener.onItemCollectOrDeleteClicked(action, cartId, productId);
                }

                @Override
                public void onItemScrollOpenOrClose(int isOpen, ScrollViewLayout mScrollView) {
                    //是否有子项处于打开状态下，打开或关闭状态
                    listener.onItemScrollOpenOrClose(isOpen, mScrollView);
                }
            });
            return productHolder;
        }
    }

    /**
     * Recomputes the shop state from its products: the shop counts as selected only if no product
     * is unselected. For example, [selected, unselected] gives false, and an empty list gives
     * true. The result goes to the field, the shop model and the check box before the original
     * product change is forwarded.
     */
    private void onShopCheckChanged(boolean isChecked, String cartIds) {

        boolean allProductSelected = true;  // 所有商品是否被选中
        // 判断所有商品是否被选中
        for (int i = 0; i < cartProducts.size(); i++) {
            if (!cartProducts.get(i).isSelected()) {
                allProductSelected = false;
                break;
            }
        }
        shopSelected = allProductSelected;
        shop.setSelected(shopSelected);
        cbShop.setChecked(shopSelected);

        listener.onItemCheckBoxClicked(isChecked, cartIds);
    }


    /**
     * Joins all of the shop's cart ids with commas, e.g. ids 5, 8 and 13 give "5,8,13". With no
     * products the result is null.
     */
    private String getCartIdsString() {
        String cartIds = null;
        for (int i = 0; i < cartProducts.size(); i++) {
            if (i == 0) {
                cartIds = String.valueOf(cartProducts.get(0).getId());
            } else {
                cartIds += ("," + cartProducts.get(i).getId());
            }
        }
        return cartIds;
    }

    /**
     * Must run before any click handler, since every handler reads shop and cartProducts.
     */
    public void bind(ShoppingCart.Shop shop, boolean editMode) {
        this.shop = shop;

        // Outside edit mode the state comes from the counts: 3 goods with 3 chosen gives checked,
        // while 3 with 2 chosen gives unchecked.
        if (editMode) { // 编辑模式下直接使用店铺的是否已选状态
            shopSelected = this.shop.isSelected();
        } else {
            // 判断店铺是否所有的购物车商品都被选中
            shopSelected = this.shop.getShopNum() == this.shop.getShopChoNum();
        }

        cbShop.setChecked(shopSelected);
        tvShopName.setText(this.shop.getName());
        cartProducts = this.shop.getGoodsList();
        // Refreshes the nested list after cartProducts is replaced, so its rows show the new
        // shop's goods.
        adapter.notifyDataSetChanged();
        Glide.with(itemView.getContext())
                .load(this.shop.getLogo())
                .asBitmap()
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .into(rivShopIcon);
        // editMode is stored last; the product rows and the check-box callback read this field,
        // not the argument.
        this.editMode = editMode;
    }

    @OnClick(R.id.tv_shop_coupons)
    void getShopCoupons() {
        // Does not start CouponActivity itself. It posts the intent for this shop to
        // ShoppingCartActivity over the EventBus.
        BusEvent busEvent = new BusEvent<>(CouponActivity.newIntentForShop(itemView.getContext(), shop.getId()), ShoppingCartActivity.class);
        EventBus.getInstance().post(busEvent);
    }

    @OnClick(R.id.cb_shop)
    void shopCbClicked() {
        // The shop state is flipped from the field, every product is then forced to match, and the
        // change is reported with all of the shop's cart ids.
        shopSelected = !shopSelected;
        shop.setSelected(shopSelected);
        // 将店铺下所有购物车商品的选中状态设为与店铺一致
        for (int i = 0; i < cartProducts.size(); i++) {
            cartProducts.get(i).setSelected(shopSelected);
        }

        listener.onItemCheckBoxClicked(shopSelected,getCartIdsString());
    }

    public void setOnItemViewClickListener(OnItemViewClickListener clickListener) {
        this.listener = clickListener;
    }

    public interface OnItemViewClickListener {
        /**
         * 选中状态改变回调
         * @param isChecked
         * @param productId 购物车Id集合
         */
        void onItemCheckBoxClicked(boolean isChecked, String productId);

        /**
         * 数量改变回调
         * @param productId
         * @param productNum
         */
        void onItemAmountClicked(long cartId, long productId, int productNum);

        /**
         * 收藏或删除回调
         * @param action
         * @param productId
         * @param productIdNumber
         */
        void onItemCollectOrDeleteClicked(int action, String productId, String productIdNumber);

        /**
         * This holder sends state 2 with a null view when its list is touched; product rows supply
         * their own state and scroll view.
         */
        void onItemScrollOpenOrClose(int isOpen, ScrollViewLayout mScrollView);

    }
}
