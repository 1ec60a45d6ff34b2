/*
 * Shows a horizontal strip of shops inside one mall home row. The outer holder builds a horizontal
 * LinearLayoutManager and a single ShopAdapter in its constructor, and bind only hands the shop
 * list to that adapter, which refreshes every item. Each inner ShopItemHolder shows the Shop
 * returned by getAdver. On a tap it opens GoodsListActivity for the id stored by its latest bind.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.mall.data.model.ShoppingHomeShop;
import com.galdarix.diy.mall.ui.goodslist.GoodsListActivity;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.SuperRecyclerView;

import java.util.List;

public class MallHomeShopListHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.recycler_view)
  SuperRecyclerView recyclerView;

  private ShopAdapter adapter;

  public MallHomeShopListHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_home_shop_list, parent, false));
    ButterKnife.bind(this, itemView);
    recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    // Each holder keeps one adapter for its whole lifetime; rebinding replaces the list rather
    // than the adapter.
    adapter = new ShopAdapter();
    recyclerView.setAdapter(adapter);
  }

  public void bind(List<ShoppingHomeShop> shops) {
    adapter.setShops(shops);
  }

  static class ShopAdapter extends RecyclerView.Adapter<ShopItemHolder> {

    /**
     * The list is held by reference, not copied, and null counts as empty.
     */
    private List<ShoppingHomeShop> shops;

    @Override
    public ShopItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ShopItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(ShopItemHolder holder, int position) {
      holder.bind(shops.get(position).getAdver());
    }

    public void setShops(List<ShoppingHomeShop> shops) {
      this.shops = shops;
      // notifyDataSetChanged redraws every item, since no per-item change is tracked.
      notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      // Example: before any setShops call, or after setShops(null), this returns 0 and no item is
      // bound.
      return shops == null ? 0 : shops.size();
    }
  }

  static class ShopItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.classification_iv)
    ImageView ivIcon;
    @BindView(R.id.classification_tv)
    TextView tvName;

    private long shopId;

    public ShopItemHolder(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_home_classification, parent, false));
      ButterKnife.bind(this, itemView);
      // The listener is attached once here and reads shopId only when tapped, so a recycled holder
      // opens the shop from its current bind.
      itemView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          view.getContext().startActivity(GoodsListActivity.newIntent(itemView.getContext(), shopId, null));
        }
      });
    }

    public void bind(ShoppingHomeShop.Shop shop) {
      this.shopId = shop.getRelationId();
      tvName.setText(shop.getTitle());

      // A null or empty cover skips the Glide load and sets the default drawable directly.
      if (!TextUtils.isEmpty(shop.getCover())) {
        Glide.with(ivIcon.getContext())
                .load(RegexUtil.toAbsoluteUrl(shop.getCover())).centerCrop().placeholder(R.drawable.ic_default_square).error(R.drawable.ic_default_square).into(ivIcon);
      } else {
        ivIcon.setImageResource(R.drawable.ic_default_square);
      }
    }
  }
}
