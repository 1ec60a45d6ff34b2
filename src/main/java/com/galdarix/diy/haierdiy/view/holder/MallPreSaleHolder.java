/*
 * Renders a home-screen section of pre-sale products as a horizontal carousel that snaps to whole
 * cards and ends with a pull-for-more footer. setProducts hands the list to PreSaleAdapter. The
 * adapter adds one footer slot, creates a PreSaleViewHolder for each product and a
 * LeftPullViewHolder for the footer, and passes bind a position code that sets the card's margins.
 * The all-pre-sale button and the list's scroll-over event both open the goods list. Tapping a
 * card opens that product's detail page, using the product and package-unit ids saved at bind
 * time.
 */
package com.galdarix.diy.haierdiy.view.holder;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.mall.data.model.ShoppingHomeProduct;
import com.galdarix.diy.mall.ui.goodslist.GoodsListActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollOverRecyclerView;

import java.util.List;

public class MallPreSaleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_all_pre_sale)
    Button btnAllPreSale;
    private static final String TAG = MallPreSaleHolder.class.getSimpleName();
    @BindView(R.id.recycler_view)
    ScrollOverRecyclerView recyclerView;
    private PreSaleAdapter adapter;
    /**
     * dpUnit is one dip in whole pixels. itemWidth is the snap step: screen width minus 44 dips.
     */
    private int dpUnit;
    private int itemWidth;

    public MallPreSaleHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mall_pre_sale_container, parent, false));
        ButterKnife.bind(this, itemView);
        DisplayMetrics rm = parent.getResources().getDisplayMetrics();
        // The cast truncates. At density 2.625, dpUnit becomes 2, so every later multiple comes
        // out slightly smaller than the same number of real dips.
        dpUnit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, rm);
        // Example: on a 1080 px screen with dpUnit 3, itemWidth = 1080 - 132 = 948.
        itemWidth = rm.widthPixels - 44 * dpUnit;
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The divider adds 16 dips between cards.
        recyclerView.addItemDecoration(new DividerItemDecoration(parent.getContext(), LinearLayoutManager.HORIZONTAL, 16 * dpUnit));
        adapter = new PreSaleAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This is the running horizontal offset from the start, built by summing every dx,
            // including the motion caused by the snap below. It lives in this one listener and is
            // never reset when setProducts swaps the list.
            private int scrolledDistance;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolledDistance += dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Snap to the nearest item once scrolling stops
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Rounds the offset to the nearest multiple of itemWidth and scrolls the
                    // difference. Example with itemWidth 948 and offset 1500: count 1, remainder
                    // 552 > 474, so it scrolls 1896 - 1500 = 396 forward. At offset 1200, the
                    // remainder is 252, so it scrolls 948 - 1200 = -252 back.
                    int toScrolledCount = scrolledDistance / itemWidth;
                    int toScrolled;
                    if(scrolledDistance - (toScrolledCount * itemWidth) > itemWidth / 2) {
                        toScrolled = (toScrolledCount + 1) * itemWidth - scrolledDistance;
                    } else {
                        toScrolled = toScrolledCount * itemWidth - scrolledDistance;
                    }
                    recyclerView.smoothScrollBy(toScrolled, 0);
                }
            }
        });
        // Scrolling past the end of the list triggers the same goods-list launch as the button.
        recyclerView.setOnScrollOverListener(this::gotoAllPreSale);
    }

    public void setProducts(List<ShoppingHomeProduct> products) {
        adapter.setProducts(products);
    }

    @OnClick(R.id.btn_all_pre_sale)
    void gotoAllPreSale() {
        // Starts the activity from the context the holder was inflated in, with the fixed
        // arguments 0L and "ZC".
        itemView.getContext().startActivity(GoodsListActivity.newIntent(itemView.getContext(), 0L, "ZC"));
    }

    static class PreSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Stays null until the first setProducts call. The helper below treats null the same as an
         * empty list.
         */
        private List<ShoppingHomeProduct> products;

        public PreSaleAdapter() {
        }

        private int getProductCount() {
            return products == null ? 0 : products.size();
        }

        public void setProducts(List<ShoppingHomeProduct> products) {
            this.products = products;
            // Replacing the whole list refreshes every row, footer included.
            notifyDataSetChanged();
        }

        // One extra trailing item for the pull-for-more footer
        @Override
        public int getItemCount() {
            // The footer appears only when there are products. Example: 3 products give 4 items
            // with the footer at position 3; a null or empty list gives 0 items and no footer.
            return getProductCount() > 0 ? getProductCount() + 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks the footer slot, which is the position just past the last product;
            // every other position is type 0. With 3 products, positions 0–2 are 0 and position 3
            // is 1.
            return getItemCount() > getProductCount() && position == getProductCount() ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The footer holder binds nothing, so only product cards reach products.get(position).
            // Their positions are below the product count.
            if(holder instanceof PreSaleViewHolder) {
                // This number is not the adapter view type. It tells bind which margins to use: 0
                // left only, 1 right only, 2 both, 3 neither. Positions are measured against
                // getItemCount, which includes the footer.
                int viewType = 0;
                if(getItemCount() == 1) {
                    viewType = 2;
                } else if(position == 0) {
                    viewType = 0;
                } else if(position == getItemCount() - 1) {
                    viewType = 1;
                } else {
                    viewType = 3;
                }
                ((PreSaleViewHolder) holder).bind(products.get(position), viewType);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 0 produces the footer holder.
            if(viewType == 0) {
                return new PreSaleViewHolder(parent);
            } else {
                return new LeftPullViewHolder(parent);
            }
        }
    }

    static class PreSaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pre_riv)
        RoundImageView preRiv;
        @BindView(R.id.pre_title)
        TextView preTitle;
        @BindView(R.id.pre_validity)
        TextView preValidity;
        @BindView(R.id.tv_designer)
        TextView tvDesigner;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_designer_type)
        TextView tvDesignerType;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.tv_already_number)
        TextView tvAlreadyNumber;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_dead_line)
        TextView tvDeadLine;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.fl_root)
        FrameLayout flRoot;
        @BindView(R.id.ll_pre_info)
        LinearLayout llPreInfo;
        @BindView(R.id.tv_deposit_title)
        TextView tvDepositTitle;
        /**
         * Size values are fixed per holder in the constructor. productId and packageUnitId change
         * on every bind and feed the click handler.
         */
        private int dpUnit;
        private int imageSize;
        private int cardMargin;
        private long productId;
        private String[] designerTypes;
        private long packageUnitId;

        public PreSaleViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_mall_home_presell, parent, false));
            ButterKnife.bind(this, itemView);
            DisplayMetrics rm = parent.getResources().getDisplayMetrics();
            dpUnit = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, rm);
            imageSize = rm.widthPixels - 61 * dpUnit;
            cardMargin = 30 * dpUnit;
            // Indexed by designer type minus 1, so type 1 maps to entry 0. A type of 0 or one
            // above the array length throws.
            designerTypes = itemView.getResources().getStringArray(R.array.designer_type);
        }

        public void bind(ShoppingHomeProduct shoppingHomeProduct, int viewType) {
            // Saved here because gotoProductDetail runs later and must use the product currently
            // bound to this recycled holder.
            productId = shoppingHomeProduct.getProduct().getId();
            Resources resources = progressBar.getResources();
            // The cast requires flRoot to carry RecyclerView layout params. Every case sets both
            // margins because a recycled holder keeps the previous card's values.
            RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams) flRoot.getLayoutParams();
            switch(viewType) {
                case 0:
                    rootLayoutParams.leftMargin = cardMargin;
                    rootLayoutParams.rightMargin = 0;
                    break;
                case 1:
                    rootLayoutParams.rightMargin = cardMargin;
                    rootLayoutParams.leftMargin = 0;
                    break;
                case 2:
                    rootLayoutParams.rightMargin = cardMargin;
                    rootLayoutParams.leftMargin = cardMargin;
                    break;
                default:
                    rootLayoutParams.rightMargin = 0;
                    rootLayoutParams.leftMargin = 0;
                    break;
            }
            flRoot.setLayoutParams(rootLayoutParams);
            ViewGroup.LayoutParams rivParams = preRiv.getLayoutParams();
            rivParams.width = rivParams.height = imageSize;
            preRiv.setLayoutParams(rivParams);
            preTitle.setText(shoppingHomeProduct.getProduct().getName());
            preValidity.setText(shoppingHomeProduct.getProduct().getTitle() + "\n");
            tvPrice.setText(resources.getString(R.string.get_price, DateUtils.formatFloat(shoppingHomeProduct.getProduct().getProductPrice())));
            if(shoppingHomeProduct.getProductModel() != null) {
                llPreInfo.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // The bar takes the truncated integer, so 67.8 shows as 67, while the label beside
                // it uses the formatted value.
                progressBar.setProgress(shoppingHomeProduct.getProductModel().getProgressRate().intValue());
                tvProgress.setText(resources.getString(R.string.percent_num_format, DateUtils.formatFloat(shoppingHomeProduct.getProductModel().getProgressRate())));
                int diffTime = shoppingHomeProduct.getProductModel().getTimeDiff();
                // A positive day difference shows the days-left format with that count, a negative
                // one shows the ended text, and zero shows today.
                tvDeadLine.setText(diffTime > 0 ? resources.getString(R.string.day_end_format, diffTime) : (diffTime < 0 ? resources.getString(R.string.already_end) : resources.getString(R.string.today)));
                tvAlreadyNumber.setText(resources.getString(R.string.person_num_format, shoppingHomeProduct.getProductModel().getJoinNum()));
            } else {
                progressBar.setVisibility(View.GONE);
                llPreInfo.setVisibility(View.GONE);
            }
            if(shoppingHomeProduct.getPackageUnit() != null) {
                tvDepositTitle.setText(R.string.earnest_money);
                // Set from the package unit; without one it is reset to 0, as on a fresh card, and
                // that value is passed to the detail page.
                packageUnitId = shoppingHomeProduct.getPackageUnit().getId();
                tvDeposit.setText(DateUtils.formatFloat(shoppingHomeProduct.getPackageUnit().getDepositPrice()));
            } else {
                tvDepositTitle.setText(R.string.price_title);
                packageUnitId = 0;
                // Without a package unit, the deposit slot shows the product price under the price
                // title.
                tvDeposit.setText(DateUtils.formatFloat(shoppingHomeProduct.getProduct().getProductPrice()));
            }
            // Category and the fields above are set on every bind, so a recycled card never shows
            // the previous product's text.
            tvCategory.setText(shoppingHomeProduct.getProductType());
            if(shoppingHomeProduct.getDesigner() != null) {
                tvDesigner.setVisibility(View.VISIBLE);
                tvDesignerType.setVisibility(View.VISIBLE);
                // The designer views are hidden rather than left stale when there is no designer.
                tvDesignerType.setText(designerTypes[shoppingHomeProduct.getDesigner().getType() - 1]);
                tvDesigner.setText(resources.getString(R.string.by_format, shoppingHomeProduct.getDesigner().getNickname()));
            } else {
                tvDesigner.setVisibility(View.GONE);
                tvDesignerType.setVisibility(View.GONE);
            }

            // The cover path is made absolute before loading. The same square drawable shows while
            // loading and on failure.
            com.bumptech.glide.Glide.with(preRiv.getContext()).load(RegexUtil.toAbsoluteUrl(shoppingHomeProduct.getProduct().getCover()))
                    .crossFade().placeholder(R.drawable.ic_default_square)
                    .error(R.drawable.ic_default_square)
                    .into(preRiv);
        }

        @OnClick(R.id.fl_root)
        void gotoProductDetail() {
            // Uses the ids saved by the last bind, so a tap opens the product this card currently
            // shows.
            Intent intent = ProductDetailActivity.createIntent(itemView.getContext(), productId, packageUnitId);
            itemView.getContext().startActivity(intent);
        }
    }
}
