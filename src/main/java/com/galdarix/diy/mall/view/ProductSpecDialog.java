/*
 * Shows a product's cover, price and title over a scrolling list of choices and reports every
 * choice through the event bus. The list has one row per specification, then a style row only when
 * the product has style images, then a quantity row that is always last. The dialog and its row
 * holders share the amount field, the selected flags stored on the spec items and ownerClass,
 * which addresses every event. Choosing an item changes those flags in place, posts the whole
 * selection and rebinds the list. The constructor posts the starting amount, so the owner receives
 * a quantity before any user input.
 */
package com.galdarix.diy.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.api.PriceFormatter;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailPresenter;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.FlowLayout;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewGridView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The bottom dialog of a product detail screen where the user picks the product's specification,
 * an exclusive style and the quantity, then adds it to the cart or buys it. Every choice is posted
 * on the event bus to the screen that opened the dialog (its context's class): the chosen
 * attributes as a {@link ProductDetailPresenter.ProductAttributeItem} (title: the names, subtitle:
 * the attribute item ids, which the screen sends to the server to find the package), the quantity
 * as an Integer, a chosen style image and the two buttons as Messages.
 */
public class ProductSpecDialog extends Dialog {

    /**
     * Row view types used by SpecAdapter; rows always come in the order spec rows, then the
     * optional style row, then the quantity row.
     */
    private static final int TYPE_SPEC = 0;
    private static final int TYPE_EXCLUSIVE = 1;
    private static final int TYPE_NUM = 2;

    @BindView(R.id.goods_riv)
    RoundImageView goodsRiv;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.goods_title)
    TextView goodsTitle;
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.nsv_ll)
    RecyclerView recyclerView;
    @BindView(R.id.join_btn)
    Button joinBtn;
    @BindView(R.id.buy_btn)
    Button buyBtn;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.exclusive_layout)
    LinearLayout exclusiveLayout;

    /**
     * The class of the context that opened the dialog; each BusEvent is addressed to it.
     */
    private final Class ownerClass;
    private final Product product;
    private final List<ProductSelectSpec> specs;
    private final List<String> exclusive;
    /**
     * Shared by the quantity row, which writes it, and selectAttribute, which sends it with the
     * attributes; it starts at 1.
     */
    private int amount = 1;

    public ProductSpecDialog(Context context, Product product, List<ProductSelectSpec> specs) {
        super(context, R.style.common_dialog_theme);
        this.ownerClass = context.getClass();
        this.product = product;
        // Null lists become empty lists, so the size and isEmpty checks in the adapter never need
        // a null test.
        this.specs = specs == null ? new ArrayList<>() : specs;
        this.exclusive = product.getExclusive() == null ? new ArrayList<>() : product.getExclusive();
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_spec);
        // Binding only works after setContentView, because the bound views have to exist by then.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The dialog fills the screen; taps on view_top, the area above the panel, close it
            // through closeDialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        exclusiveLayout.setVisibility(exclusive.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SpecAdapter());
        // The product's own values are shown first, and a package unit, when present, replaces
        // them.
        showProduct(product.getCover(), product.getPrice(), product.getTitle());
        updatePackageUnit(product.getPackageUnit());
        // the amount shown from the start is the chosen quantity until the user changes it
        post(amount);
    }

    private void showProduct(String cover, float price, String title) {
        Glide.with(getContext()).load(RegexUtil.toAbsoluteUrl(cover))
                .placeholder(R.drawable.ic_default_square).error(R.drawable.ic_default_square)
                .into(goodsRiv);
        goodsMoney.setText(PriceFormatter.formatPrice(getContext(), price));
        goodsTitle.setText(title);
    }

    /**
     * Shows the package the server chose for the current attributes (its cover, price and title).
     */
    public void updatePackageUnit(Product.PackageUnit unit) {
        if (unit == null) {
            return;
        }
        // A positive VIP price wins; for example vip 0 and origin 59.9 show 59.9, while vip 49
        // shows 49. An empty cover or title falls back to the product's own.
        float price = unit.getVipPrice() > 0 ? unit.getVipPrice() : unit.getOriginPrice();
        showProduct(TextUtils.isEmpty(unit.getCover()) ? product.getCover() : unit.getCover(), price,
                TextUtils.isEmpty(unit.getTitle()) ? product.getTitle() : unit.getTitle());
    }

    public void setPackageUnit(Product.PackageUnit unit) {
        updatePackageUnit(unit);
    }

    /**
     * Every event goes through here, so ownerClass addresses every post.
     */
    private void post(Object data) {
        EventBus.getInstance().post(new BusEvent<>(data, ownerClass));
    }

    private void postMessage(int what, Object obj) {
        // Message.obtain takes a Message from the platform's pool instead of allocating one.
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        post(message);
    }

    @OnClick({R.id.close, R.id.view_top})
    void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.join_btn)
    void add2ShoppingCart() {
        // Neither button sends data; the quantity and attributes were already posted as each
        // choice was made.
        postMessage(ProductDetailActivity.MSG_BUY_NOW, null);
    }

    @OnClick(R.id.buy_btn)
    void buyNow() {
        postMessage(ProductDetailActivity.MSG_FILL_ORDER, null);
    }

    /**
     * Selects one attribute item of a specification (only one per specification) and posts the
     * names and ids of all selected items.
     */
    void selectAttribute(ProductSelectSpec spec, ProductSelectSpec.AttrItemsEntity item) {
        // The items are not null-checked here, because only ProductSpecHolder.bind calls this, and
        // it returns early when a spec has no items.
        for (ProductSelectSpec.AttrItemsEntity entity : spec.getAttrItems()) {
            // Items are compared by identity, so within this spec the tapped item becomes the only
            // selected one.
            entity.setSelected(entity == item);
        }
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // Specs are walked in list order; for example, Red (id 3) in the first spec and L (id 7)
        // in the second give title "Red L" and subtitle "3,7".
        for (ProductSelectSpec selectSpec : specs) {
            if (selectSpec.getAttrItems() == null) {
                continue;
            }
            for (ProductSelectSpec.AttrItemsEntity entity : selectSpec.getAttrItems()) {
                if (entity.isSelected()) {
                    // Separators go only between entries, so one selection gives a bare name and a
                    // bare id.
                    if (names.length() > 0) {
                        names.append(' ');
                        ids.append(',');
                    }
                    names.append(TextUtils.isEmpty(entity.getAttrItemName()) ? entity.getName() : entity.getAttrItemName());
                    ids.append(entity.getId());
                }
            }
        }
        ProductDetailPresenter.ProductAttributeItem attributeItem = new ProductDetailPresenter.ProductAttributeItem();
        attributeItem.setTitle(names.toString());
        attributeItem.setSubtitle(ids.toString());
        // The current quantity goes with the attributes, so the owner gets both in one event.
        attributeItem.setCount(amount);
        post(attributeItem);
        // Rebinding redraws every spec row, so the selected and cleared chips pick up their new
        // colours.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class SpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // With 2 specs and styles, positions 0 and 1 are specs, 2 is the style row and 3 is
            // the quantity row; without styles, position 2 is the quantity row.
            if (position < specs.size()) {
                return TYPE_SPEC;
            }
            return !exclusive.isEmpty() && position == specs.size() ? TYPE_EXCLUSIVE : TYPE_NUM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_SPEC) {
                return new ProductSpecHolder(inflater.inflate(R.layout.item_product_spec, parent, false));
            } else if (viewType == TYPE_EXCLUSIVE) {
                return new ExclusiveHolder(inflater.inflate(R.layout.item_product_exclusive, parent, false));
            }
            return new ProductNumHolder(inflater.inflate(R.layout.item_product_num, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ProductSpecHolder) {
                ((ProductSpecHolder) holder).bind(specs.get(position));
            } else if (holder instanceof ExclusiveHolder) {
                ((ExclusiveHolder) holder).bind(exclusive);
            } else if (holder instanceof ProductNumHolder) {
                ((ProductNumHolder) holder).bind();
            }
        }

        @Override
        public int getItemCount() {
            // One row per spec, plus one style row when there are styles, plus the quantity row;
            // it is never less than 1.
            return specs.size() + (exclusive.isEmpty() ? 0 : 1) + 1;
        }
    }

    class ProductSpecHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.spec_tv)
        TextView specTv;
        @BindView(R.id.spec_fl)
        FlowLayout specFl;

        ProductSpecHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(ProductSelectSpec spec) {
            specTv.setText(spec.getName());
            // Holders are recycled, so chips left from an earlier spec are cleared before
            // rebuilding.
            specFl.removeAllViews();
            if (spec.getAttrItems() == null) {
                return;
            }
            for (ProductSelectSpec.AttrItemsEntity item : spec.getAttrItems()) {
                TextView tv = new TextView(itemView.getContext());
                tv.setText(TextUtils.isEmpty(item.getAttrItemName()) ? item.getName() : item.getAttrItemName());
                // 6dp in pixels; at density 2.0 this is 12 px of vertical padding and 24 px of
                // horizontal padding.
                int padding = (int) (6 * itemView.getResources().getDisplayMetrics().density);
                tv.setPadding(padding * 2, padding, padding * 2, padding);
                tv.setEnabled(item.isEnable());
                tv.setSelected(item.isSelected());
                // Selected items are red even when disabled; otherwise enabled and disabled items
                // get different colours.
                tv.setTextColor(itemView.getResources().getColor(item.isSelected() ? R.color.text_red
                        : item.isEnable() ? R.color.text_color_1 : R.color.text_color_3));
                tv.setBackgroundResource(R.color.air_gray_1);
                // Disabled items get no listener, so they can never become selected through the
                // dialog.
                if (item.isEnable()) {
                    tv.setOnClickListener(v -> selectAttribute(spec, item));
                }
                // FlowLayout measures its children with margins
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Top and right margins of 6dp separate chips as they wrap.
                params.setMargins(0, padding, padding, 0);
                specFl.addView(tv, params);
            }
        }
    }

    class ExclusiveHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.style_gv)
        ScrollViewGridView styleGv;

        ExclusiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A new adapter is built on each bind, which picks up the current style list.
         */
        void bind(List<String> styles) {
            styleGv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return styles.size();
                }

                @Override
                public Object getItem(int position) {
                    return styles.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled ImageView is reused; anything else leads to a new view.
                    ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
                            : new ImageView(parent.getContext());
                    // Each cell is 64dp tall and spans its column.
                    int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(parent.getContext()).load(RegexUtil.toAbsoluteUrl(styles.get(position)))
                            .placeholder(R.drawable.ic_default_square).error(R.drawable.ic_default_square)
                            .into(imageView);
                    return imageView;
                }
            });
            // The posted object is the raw entry from the list, not the absolute URL that was
            // loaded for display.
            styleGv.setOnItemClickListener((parent, view, position, id) ->
                    postMessage(ProductDetailActivity.MSG_SELECT_SPEC_IMAGE, styles.get(position)));
        }
    }

    class ProductNumHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.amount_av)
        AmountView amountAv;

        ProductNumHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            amountAv.setOnChangeAmountListener(ProductNumChangeListener.create(this));
        }

        void bind() {
            // A recycled row is reset to the dialog's amount, not to a value left from an earlier
            // bind.
            amountAv.setAmount(amount);
        }

        void updateAmount(int productAmount) {
            // Storing the amount before posting means the next attribute selection sends the same
            // quantity.
            amount = productAmount;
            post(productAmount);
        }
    }
}
