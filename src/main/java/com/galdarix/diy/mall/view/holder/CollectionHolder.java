/*
 * Shows one favorited product in a row that swipes to reveal a delete button, with an optional
 * select mode. In select mode, bind shows a checkbox, shifts the product image right, blocks
 * swiping and disables opening the product on tap. Checkbox taps flip the model's select flag and
 * report the collection id. Delete reports the product id, and a row tap outside select mode posts
 * an event that opens the product detail screen. Every listener call assumes
 * setOnItemViewClickListener was called first.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.ui.collection.CollectionActivity;
import com.galdarix.diy.mall.ui.collection.CollectionPresenter;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;

public class CollectionHolder extends RecyclerView.ViewHolder {

    /**
     * Passed to the listener as the state argument: 1 when the swipe layout opens and 2 when it
     * closes.
     */
    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;
    @BindView(R.id.rl_item_collection)  //外层容器
    RelativeLayout rlItemCollection;
    @BindView(R.id.cb_product)      //选中框
    CheckBox cbProduct;
    @BindView(R.id.riv_product)     //商品图片
    RoundImageView rivProduct;
    @BindView(R.id.tv_product_name)       //商品名称
    TextView tvProductName;
    @BindView(R.id.tv_money)        //商品价格
    TextView tvMoney;
    @BindView(R.id.tv_status)       //收藏时间
    TextView tvStatus;
    @BindView(R.id.btn_delete)      //删除按钮
    Button btnDelete;
    @BindView(R.id.scrollview_layout)
    ScrollViewLayout scrollViewLayout;   //侧滑布局

    /**
     * Recomputed on every bind, because the left margin depends on whether the checkbox takes up
     * space.
     */
    private int rivMarginLeft;
    private int rivMarginRight;
    private int rivMarginTop;
    private int rivSize;
    private int scrollState;
    private Context context;
    /**
     * Mirrors the checkbox. It is only reloaded from the model in select mode, so cbProductClicked
     * flips it from its last synced value.
     */
    private boolean selected = false;
    private boolean selectable;
    private OnItemViewClickListener listener;
    private CollectionPresenter.CollectionInfo info;
    private int position;

    public CollectionHolder(Context context) {
        // Inflates with no parent, so layout_ attributes on the root of item_collection_view are
        // not applied.
        super(LayoutInflater.from(context).inflate(R.layout.item_collection_view, null));
        ButterKnife.bind(this, itemView);
        this.context = context;
        rivSize = context.getResources().getDimensionPixelSize(R.dimen.collection_riv_size);
        rivMarginTop = context.getResources().getDimensionPixelSize(R.dimen.collection_riv_margin_top);
        rivMarginRight = context.getResources().getDimensionPixelSize(R.dimen.setting_relativeLayout_left);
        scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {

            @Override
            public void onOpen(ScrollViewLayout scrollViewLayout) {
                scrollState = STATE_OPEN;
                listener.onItemScrollOpenOrClose(scrollState, scrollViewLayout);
            }

            @Override
            public void onClose(ScrollViewLayout scrollViewLayout) {
                scrollState = STATE_CLOSE;
                listener.onItemScrollOpenOrClose(scrollState, scrollViewLayout);
            }
        });
    }

    /**
     * Builds a new RelativeLayout.LayoutParams with only size and margins, so any positioning
     * rules rivProduct had are replaced along with the old params.
     */
    private void showCheckBox() {
        cbProduct.setVisibility(View.VISIBLE);
        rivMarginLeft = context.getResources().getDimensionPixelSize(R.dimen.collection_riv_margin_left);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rivSize, rivSize);
        layoutParams.setMargins(rivMarginLeft, rivMarginTop, rivMarginRight, rivMarginTop);
        rivProduct.setLayoutParams(layoutParams);
    }

    private void hideCheckBox() {
        cbProduct.setVisibility(View.GONE);
        // Uses a smaller left-margin dimension, because there is no checkbox to make room for.
        rivMarginLeft = context.getResources().getDimensionPixelSize(R.dimen.product_detail_comment_margin_left);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rivSize, rivSize);
        layoutParams.setMargins(rivMarginLeft, rivMarginTop, rivMarginRight, rivMarginTop);
        rivProduct.setLayoutParams(layoutParams);
    }

    /**
     * In select mode touches are consumed (listener returns true), so the row does not swipe;
     * otherwise they pass through to the swipe layout (false). The checkbox state is restored from
     * the model only in select mode, and the local selected flag is left over from the last binding
     * otherwise.
     */
    public void bind(CollectionPresenter.CollectionInfo info, boolean isSelectable, int position) {
        this.info = info;
        selectable = isSelectable;
        this.position = position;
        if (selectable) {
            showCheckBox();
            // Syncing from the model matters because holders are recycled. Without it, a reused
            // row would show the previous item's check state.
            selected = info.productCollect.isSelect();
            cbProduct.setChecked(selected);
            scrollViewLayout.setOnTouchListener((v, event) -> true);
        } else {
            hideCheckBox();
            scrollViewLayout.setOnTouchListener((v, event) -> false);
        }
        com.bumptech.glide.Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(info.product.getCover()))
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .into(rivProduct);
        tvProductName.setText(info.product.getName());
        // The price goes through DateUtils.formatFloat into the money_icon format. The collect
        // time below is shown as the raw value of getCreateTime.
        tvMoney.setText(itemView.getResources().getString(R.string.money_icon, DateUtils.formatFloat(info.product.getProductPrice())));
        tvStatus.setText(itemView.getResources().getString(R.string.collect_time, String.valueOf(info.productCollect.getCreateTime())));
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.cb_product)
    void cbProductClicked() {
        // The CheckBox has already toggled itself on click, so setChecked pins it to the holder's
        // flag. The model is then updated so a later bind restores the same state.
        selected = !selected;
        cbProduct.setChecked(selected);
        info.productCollect.setSelect(selected);
        // Reports the collection record id as a string, unlike delete, which reports the product
        // id.
        listener.onItemCheckBoxClicked(selected, String.valueOf(info.productCollect.getId()));
    }

    @OnClick(R.id.btn_delete)
    void deleteCollection() {
        // Flags the model as selected before passing its product id to the listener.
        info.productCollect.setSelect(true);
        listener.onItemDeleteClicked(info.productCollect.getProductId());
    }

    @OnClick(R.id.rl_item_collection)
    void gotoGoodsDetailActivity() {
        // In select mode the row tap does nothing, so touching a row only toggles through the
        // checkbox.
        if (!selectable) {
            Intent intent = ProductDetailActivity.createIntent(itemView.getContext(), info.productCollect.getProductId(), info.productCollect.getPackageId());
            // Posts the detail intent tagged with CollectionActivity on the app EventBus, rather
            // than starting it from the holder's context.
            EventBus.getInstance().post(new BusEvent(intent, CollectionActivity.class));
        }
    }

    /**
     * Callbacks for checkbox toggles, delete taps and swipe state changes.
     */
    public interface OnItemViewClickListener {
        void onItemCheckBoxClicked(boolean isChecked, String collectionId);

        void onItemDeleteClicked(long productId);

        void onItemScrollOpenOrClose(int state, ScrollViewLayout scrollViewLayout);
    }

}
