/*
 * Shows one shop section of the fill-order screen: shop name, logo, and a nested list of that
 * shop's products. The constructor inflates the layout, binds the views and builds the inner
 * RecyclerView with its own ProductAdapter. bind then passes the shop's product list to that
 * adapter, which creates one FillOrderProductHolder per product. The adapter is created once per
 * holder and reused across binds.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.FillOrderShop;
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.view.DividerItemDecoration;

import java.util.List;

public class OrderProductInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_mall_header)
    ImageView ivMallHeader;

    @BindView(R.id.tv_mall_name)
    TextView tvMallName;

    @BindView(R.id.tv_gift)
    TextView tvGift;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ProductAdapter adapter;

    public OrderProductInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product_info, parent, false));
        ButterKnife.bind(this, itemView);
        setupRecyclerView();
    }

    /**
     * Runs once from the constructor, after ButterKnife.bind, because it needs recyclerView. The
     * LinearLayoutManager lays products out vertically. The item decoration receives a transparent
     * color and a height of 3 dp in pixels, for example 6 px at density 2.0.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        int contentColor = ResourcesCompat.getColor(itemView.getResources(), android.R.color.transparent,
                itemView.getContext().getTheme());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                itemView.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(1,
                contentColor, height));
        adapter = new ProductAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each call replaces the adapter's list, so rebinding a recycled holder to another shop
     * redraws its product rows. tvGift is not touched here.
     */
    public void bind(FillOrderShop shop) {
        tvMallName.setText(shop.getShopName());
        adapter.setProducts(shop.getProducts());
        Glide.with(itemView.getContext())
                .load(shop.getLogo())
                .asBitmap()
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .into(ivMallHeader);
    }

    /**
     * An untyped adapter: onCreateViewHolder and onBindViewHolder delegate to createHolder and
     * bindHolder. bindHolder casts each holder to FillOrderProductHolder, which is valid because
     * createHolder builds only that type.
     */
    static class ProductAdapter extends RecyclerView.Adapter {
        private List<FillOrderShop.ProductsEntity> products;

        public FillOrderProductHolder createHolder(ViewGroup parent, int viewType) {
            // Every product holder this adapter creates receives FillOrderActivity.class.
            return new FillOrderProductHolder(parent, FillOrderActivity.class);
        }

        public void bindHolder(FillOrderProductHolder holder, int position) {
            holder.bindShopProduct(products.get(position));
        }

        /**
         * Stores the caller's list reference rather than a copy and refreshes all rows. Later
         * changes to that list appear only after another notify.
         */
        public void setProducts(List<FillOrderShop.ProductsEntity> products) {
            this.products = products;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the nested list shows no rows before the first
            // setProducts call or after null is passed.
            return products == null ? 0 : products.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((FillOrderProductHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }
}
