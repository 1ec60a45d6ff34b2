/*
 * Shows the mall home shops as a horizontally scrolling list nested inside one row of the outer
 * list. The holder owns a SuperRecyclerView with a horizontal LinearLayoutManager and a
 * ShopListAdapter. setShops hands the list to the adapter, which creates a ShopItemHolder for each
 * cell and fills it from that shop's getAdver() entry.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ShoppingHomeShop;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.SuperRecyclerView;

import java.util.List;

public class MallHomeShopListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_shops)
    SuperRecyclerView recyclerView;

    private ShopListAdapter adapter;

    public MallHomeShopListHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_home_shop_list, parent, false));
        ButterKnife.bind(this, itemView);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ShopListAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setShops(List<ShoppingHomeShop> shops) {
        adapter.setShops(shops);
    }

    static class ShopListAdapter extends RecyclerView.Adapter {

        private List<ShoppingHomeShop> shops;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // This adapter creates only ShopItemHolder, which is why onBindViewHolder can cast
            // every holder it receives without checking the view type.
            return createShopItemHolder(parent, viewType);
        }

        public ShopItemHolder createShopItemHolder(ViewGroup parent, int viewType) {
            return new ShopItemHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindShopItem((ShopItemHolder) holder, position);
        }

        public void bindShopItem(ShopItemHolder holder, int position) {
            // Each cell shows the nested Shop returned by getAdver(), not the ShoppingHomeShop
            // itself.
            holder.bindShop(shops.get(position)
                                    .getAdver());
        }

        /**
         * Keeps the caller's list itself, not a copy, and redraws all cells. A null list shows no
         * cells because getItemCount treats it as empty.
         */
        public void setShops(List<ShoppingHomeShop> shops) {
            this.shops = shops;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return shops == null ? 0 : shops.size();
        }
    }

    static class ShopItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classification_iv)
        ImageView ivIcon;

        @BindView(R.id.classification_tv)
        TextView tvName;

        private long relationId;

        public ShopItemHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                          .inflate(R.layout.item_mall_home_classification, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bindShop(ShoppingHomeShop.Shop shop) {
            relationId = shop.getRelationId();
            tvName.setText(shop.getTitle());
            // The else branch matters because cells are recycled: without it, a shop with no cover
            // would keep the previous shop's icon.
            if (!TextUtils.isEmpty(shop.getCover())) {
                Glide.with(ivIcon.getContext())
                        .load(RegexUtil.toAbsoluteUrl(shop.getCover())).asBitmap().placeholder(R.drawable.ic_default_square)
                        .error(R.drawable.ic_default_square).into(ivIcon);
            } else {
                ivIcon.setImageResource(R.drawable.ic_default_square);
            }
        }
    }
}
