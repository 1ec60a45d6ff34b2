/*
 * Renders one advertising plate on the mall home page. bind reads an AdverGroupData and picks a
 * layout mode from the position's type and item count. It then rebuilds the nested RecyclerView
 * with a matching layout manager, decoration and a fresh PlateAdapter. The adapter reads the outer
 * holder's layoutType when it creates rows, inflating a banner row, a horizontal product row or a
 * vertical product row, and binds each AdverInfos as an ad or a product. Taps on rows open a web
 * page or product detail directly, while tvMore only posts the plate's AdverPosition to
 * MallFragment over the event bus.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.AdverInfos;
import com.galdarix.haierdiy.raphael.data.model.AdverPosition;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.ui.mall.MallFragment;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class AirHomePlateHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Holds the decoration currently on recyclerView so the next setup can remove it before adding
     * a new one; otherwise decorations would pile up across binds.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    private int layoutType = 0;//0:少于3个,1:3个,2:多于3个,3:广告栏
    private int spanCount = 3;
    /**
     * dividerColor and dividerSize are filled in by bind and read by the setup methods, so bind
     * must assign them first.
     */
    private int dividerColor;
    private int dividerSize;

    private AdverPosition adverPosition;
    private List<AdverInfos> adverInfos = new ArrayList<>();

    private PlateAdapter adapter;

    public AirHomePlateHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.air_item_mall_home_plate, parent, false));
        ButterKnife.bind(this, itemView);
        // Runs before any bind, so the first list setup uses the default zero colour and size.
        setupRecyclerView();
    }

    /**
     * Single-column list mode, used for banner plates and for plates with fewer than three items.
     */
    private void setupRecyclerView() {
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new DividerItemDecoration(1, dividerColor, dividerSize);
        recyclerView.addItemDecoration(itemDecoration);
        // Each setup creates a new adapter, so rows are created again under the current
        // layoutType.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new PlateAdapter(adverInfos);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passing true hides the header views for banner plates. Passing false shows them, and bind
     * may then hide tvTitle or tvMore again.
     */
    private void updateVisibility(boolean layoutA) {
        tvTitle.setVisibility(layoutA ? View.GONE : View.VISIBLE);
        tvMore.setVisibility(layoutA ? View.GONE : View.VISIBLE);
        view.setVisibility(layoutA ? View.GONE : View.VISIBLE);
        view1.setVisibility(layoutA ? View.GONE : View.VISIBLE);
    }

    /**
     * Grid mode with spanCount columns spaced by dividerSize; dividerColor is not read here.
     */
    private void setupGridLayout() {
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new SpacingItemDecoration(dividerSize, spanCount);
        recyclerView.addItemDecoration(itemDecoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PlateAdapter(adverInfos);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 改变版块的布局
     *
     * @param adverGroupData
     */
    public void bind(MallFragment.AdverGroupData adverGroupData) {
        // adverInfos must be replaced before a setup method runs, because the new PlateAdapter
        // takes whatever list it finds at that moment.
        adverPosition = adverGroupData.getAdverPosition();
        adverInfos = adverGroupData.getAdverInfos();
        // Type 4 switches to banner mode (layoutType 3) whatever the item count; every other type
        // is laid out by how many items it has.
        if (adverPosition.getAdverType() == 4) {  //广告条
            updateVisibility(true);
            layoutType = 3;
            dividerColor = ResourcesCompat.getColor(itemView.getResources(),
                    android.R.color.transparent,
                    itemView.getContext().getTheme());
            // The dimension is doubled before truncating, e.g. 10.75px gives (int) 21.5 = 21px.
            dividerSize = (int) (2 * itemView.getResources().getDimension(R.dimen.air_item_decoration_eight));
            setupRecyclerView();
        } else {
            updateVisibility(false);
            // An empty or null show name hides the title.
            if (TextUtils.isEmpty(adverPosition.getShowName())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(adverPosition.getShowName());
            }
            // tvMore needs both a show name and a URL; missing either one hides it.
            if (TextUtils.isEmpty(adverPosition.getShowName()) || TextUtils.isEmpty(adverPosition.getUrl())) {
                tvMore.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.VISIBLE);
            }
            // A null list counts as zero items and falls into the list branch. For example, 2
            // items give layoutType 0, 3 give layoutType 1 with three columns, and 5 give
            // layoutType 2 with two columns.
            int itemCount = adverInfos == null ? 0 : adverInfos.size();
            if (itemCount < 3) {
                layoutType = 0;
                dividerColor = ResourcesCompat.getColor(itemView.getResources(),
                        R.color.air_gray_1,
                        itemView.getContext().getTheme());
                dividerSize = (int) itemView.getResources().getDimension(R.dimen.air_item_decoration_one);
                setupRecyclerView();
            } else if (itemCount == 3) {
                layoutType = 1;
                spanCount = 3;
                dividerSize = (int) itemView.getResources().getDimension(R.dimen.air_item_decoration_six);
                setupGridLayout();
            } else {
                layoutType = 2;
                spanCount = 2;
                dividerSize = (int) itemView.getResources().getDimension(R.dimen.air_item_decoration_eight);
                setupGridLayout();
            }
        }
    }

    @OnClick(R.id.tv_more)
    @SuppressWarnings("unused")
    void tvMoreIsClicked() {
        // No screen is opened here. The event carries the plate's AdverPosition and names
        // MallFragment as its target, leaving the handling to that fragment.
        BusEvent busEvent = new BusEvent<AdverPosition>(adverPosition, MallFragment.class);
        EventBus.getInstance().post(busEvent);
    }

    class PlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<AdverInfos> adverInfos;

        public PlateAdapter(List<AdverInfos> adverInfos) {
            this.adverInfos = adverInfos;
        }

        /**
         * Swaps the list and redraws every row, whereas bind builds a new adapter instead.
         */
        public void setAdverInfos(List<AdverInfos> adverInfos) {
            this.adverInfos = adverInfos;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return adverInfos == null ? 0 : adverInfos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each AdverInfos supplies its ad for banner rows and its product for product rows,
            // matched by the holder's class.
            if (holder instanceof PlateItemHolderBar) {
                ((PlateItemHolderBar) holder).bind(adverInfos.get(position).getAdver());
            } else if (holder instanceof PlateItemHolder) {
                ((PlateItemHolder) holder).bind(adverInfos.get(position).getProduct());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // There is only one view type, so the row kind depends on the outer holder's
            // layoutType at the moment each row is created.
            if (layoutType == 3) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.air_item_mall_home_banner_bar, parent, false);
                holder = new PlateItemHolderBar(view);
            } else {
                // Mode 0 uses the horizontal row. Modes 1 and 2 share the vertical row and differ
                // only in PlateItemHolder's constructor adjustments.
                View view = layoutType == 0
                        ? LayoutInflater.from(parent.getContext()).inflate(R.layout.air_item_mall_home_horizontal, parent, false)
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.air_item_mall_home_vertical, parent, false);
                holder = new PlateItemHolder(view);
            }
            return holder;
        }
    }

    class PlateItemHolderBar extends RecyclerView.ViewHolder {
        private Context context;
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        /**
         * Set by bind and read on click; it is null until the first bind.
         */
        private AdverInfos.Adver adver;

        public PlateItemHolderBar(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // Banner height follows screen width at 260/720, e.g. a 1080px wide screen gives 1080
            // * 260 / 720 = 390px, and integer division drops any fraction.
            int width = wm.getDefaultDisplay().getWidth();
            int height = width * 260 / 720;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            ivBanner.setLayoutParams(layoutParams);
        }

        public void bind(AdverInfos.Adver adver) {
            this.adver = adver;
            Glide.with(ivBanner.getContext())
                    .load(RegexUtil.toAbsoluteUrl(adver.getCover()))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_rectangle)
                    .error(R.drawable.ic_default_rectangle)
                    .into(ivBanner);
        }

        @OnClick(R.id.iv_banner)
        void ivBannerClicked() {
            // An ad without a URL does nothing when tapped.
            if (TextUtils.isEmpty(adver.getUrl())) {
                return;
            }
            // With no content type, the URL opens in a web view. Type "product" opens the detail
            // screen for relationId, and any other type does nothing.
            if(TextUtils.isEmpty(adver.getContentType())){
                context.startActivity(WebViewActivity.createIntent(context, adver.getUrl()));
            }else {
                if (adver.getContentType().equals("product")) {  //产品
                    Intent intent = ProductDetailActivity.createIntent(context, adver.getRelationId(), 0);
                    context.startActivity(intent);
                }
            }
        }
    }

    class PlateItemHolder extends RecyclerView.ViewHolder {
        private Context context;

        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_root)
        ViewGroup llRoot;
        /*利用该控件显示产品描述*/
        @BindView(R.id.tv_text)
        TextView tvText;

        private long productId;

        public PlateItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            context = view.getContext();
            // Two-column grid rows get the same title, image and price adjustments as
            // AirHomeGoodHolder. The outer layoutType is read only here at construction, which is
            // why each bind replaces the adapter so rows are rebuilt.
            if (layoutType == 2) {   //一行两列参数重置
                tvTitle.setMaxLines(1);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvTitle.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivProduct.getLayoutParams();
                layoutParams1.height = itemView.getResources().getDimensionPixelSize(R.dimen.air_item_image_view_height);
                ivProduct.setLayoutParams(layoutParams1);

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvPrice.getLayoutParams();
                layoutParams2.setMargins(itemView.getResources().getDimensionPixelSize(R.dimen.product_comment_divider_size),
                        0, 0,
                        itemView.getResources().getDimensionPixelSize(R.dimen.setting_relativeLayout_left));
                tvPrice.setLayoutParams(layoutParams2);
            }
        }

        @OnClick(R.id.ll_root)
        @SuppressWarnings("unused")
        void gotoProductDetail() {
            // productId is still 0 if the row is tapped before bind.
            Intent intent = ProductDetailActivity.createIntent(itemView.getContext(), productId, 0);
            itemView.getContext().startActivity(intent);
        }

        public void bind(Product product) {
            productId = product.getId();
            Glide.with(ivProduct.getContext())
                    .load(RegexUtil.toAbsoluteUrl(product.getCover()))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_square)
                    .error(R.drawable.ic_default_square)
                    .into(ivProduct);
            // The trailing line break adds an empty line after the name, which the one-line limit
            // of mode 2 cuts off.
            tvTitle.setText(product.getName() + "\n");
            // The formatted price must have at least one character. Its first character gets the
            // small style and the rest the big one, e.g. a 6-character string is small at index 0
            // and big at indices 1 to 5.
            String formatPrice = itemView.getResources().getString(R.string.get_price,
                    DateUtils.formatFloat(product.getPrice()));
            int length = formatPrice.length();
            Spannable spannable = new SpannableString(formatPrice);
            spannable.setSpan(new TextAppearanceSpan(context, R.style.price_text_style_small), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextAppearanceSpan(context, R.style.price_text_style_big), 1, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannable);
            // The text line is filled only in the horizontal rows of mode 0.
            if (layoutType == 0) {
                tvText.setText(product.getTitle() + "\n");
            }
        }
    }
}
