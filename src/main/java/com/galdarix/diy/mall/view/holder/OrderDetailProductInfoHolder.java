/*
 * Renders one shop block of an order detail screen: the shop name, the shop header image and a
 * nested vertical list of the order's detail items. The constructor inflates the row, binds the
 * view fields through ButterKnife and only then builds the nested list, because setupRecyclerView
 * reads the bound recyclerView field. bind pushes new data into the single DetailItemAdapter
 * created here. That adapter hands each item to a FillOrderProductHolder created with
 * OrderDetailActivity.class.
 */
package com.galdarix.diy.mall.view.holder;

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

import com.bumptech.glide.Glide;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DividerItemDecoration;

import java.util.List;

public class OrderDetailProductInfoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_mall_header)
    ImageView ivMallHeader;
    @BindView(R.id.tv_mall_name)
    TextView tvMallName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DetailItemAdapter adapter;

    @BindView(R.id.tv_gift)
    TextView tvGift;

    public OrderDetailProductInfoHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_product_info, viewGroup, false));
        ButterKnife.bind(this, itemView);
        setupRecyclerView();
    }

    /**
     * Items stack vertically with a transparent 3 dp gap between them. applyDimension converts dp
     * to pixels for the current screen, so at density 2.0 the gap is 6 px, truncated to an int.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        int color = ResourcesCompat.getColor(itemView.getResources(), android.R.color.transparent, itemView.getContext().getTheme());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, itemView.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, color, height));
        adapter = new DetailItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the name, replaces the nested list, then loads the header image. The URL is passed
     * through RegexUtil.toAbsoluteUrl first, and the default square drawable shows both while
     * loading and when the load fails, with no cross-fade.
     */
    public void bind(String mallName, String mallHeaderUrl, List<MyOrderModel.OrderItem.DetailItem> detailItems) {
        tvMallName.setText(mallName);
        adapter.setItems(detailItems);
        Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(mallHeaderUrl))
                .asBitmap()
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .dontAnimate()
                .into(ivMallHeader);
    }

    /**
     * Adapter for the nested list. It keeps one list reference that setItems swaps as a whole, and
     * a null list counts as empty.
     */
    static class DetailItemAdapter extends RecyclerView.Adapter {

        private List<MyOrderModel.OrderItem.DetailItem> items;

        @Override public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns FillOrderProductHolder
            // instances.
            bindItemHolder((FillOrderProductHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public FillOrderProductHolder createItemHolder(ViewGroup parent, int viewType){
            return new FillOrderProductHolder(parent, OrderDetailActivity.class);
        }

        public void bindItemHolder(FillOrderProductHolder holder, int position){
            holder.bindOrderDetail(items.get(position));
        }

        /**
         * Keeps the caller's list by reference rather than copying it. notifyDataSetChanged
         * redraws every row with no diffing, and passing null empties the list.
         */
        public void setItems(List<MyOrderModel.OrderItem.DetailItem> detailItems) {
            this.items = detailItems;
            notifyDataSetChanged();
        }
    }
}
