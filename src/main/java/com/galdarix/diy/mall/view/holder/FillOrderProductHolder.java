/*
 * Product row shared by two flows. bindShopProduct fills it from a FillOrderShop product,
 * including an optional model block with progress, deadline, participant count and price.
 * bindOrderDetail fills it from an order detail item and always hides that block. Taps never start
 * screens directly; they post BusEvents to the app's EventBus. The row tap acts only after
 * bindOrderDetail has stored an item.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.FillOrderShop;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.RoundImageView;

import java.util.List;
import java.util.Locale;

public class FillOrderProductHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.rl_item_fill_order)
  RelativeLayout rlItemFillOrder;

  @BindView(R.id.iv_product)
  RoundImageView ivProduct;

  @BindView(R.id.tv_product_name)
  TextView tvProductName;

  @BindView(R.id.tv_spec)
  TextView tvSpec;

  @BindView(R.id.tv_count)
  TextView tvCount;

  @BindView(R.id.tv_amount)
  TextView tvAmount;

  @BindView(R.id.ibtn_amount_info)
  ImageButton ibtnAmountInfo;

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

  @BindView(R.id.tv_info)
  TextView tvTimeBonus;

  @BindView(R.id.rl_model)
  RelativeLayout rlModel;

  /**
   * Set once in the constructor and used only as the target of the amount-info event.
   */
  private Class eventClass;

  /**
   * Assigned only by bindOrderDetail and null until then; gotoGoodsDetailActivity relies on it.
   */
  private MyOrderModel.OrderItem.DetailItem detailItem;

  public FillOrderProductHolder(ViewGroup parent, Class eventClass) {
    super(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_fill_order_product, parent, false));
    ButterKnife.bind(this, itemView);
    this.eventClass = eventClass;
  }

  /**
   * Flattens every item name across all attributes, in list order, joined by "/". For example,
   * [[Red], [L, XL]] gives "Red/L/XL", and an empty list gives "".
   */
  private String joinAttributeNames(List<FillOrderShop.ProductsEntity.AttributeEntity> attribute) {
    StringBuilder builder = new StringBuilder();
    for (FillOrderShop.ProductsEntity.AttributeEntity entity : attribute) {
      for (FillOrderShop.ProductsEntity.AttributeEntity.AttrItemsEntity item : entity
          .getAttrItems()) {
        builder.append(item.getName()).append("/");
      }
    }
    // Removes the trailing "/" left by the loop, which appends one after every name; the step is
    // skipped when the builder is shorter than two characters.
    if (builder.length() > 1) {
      builder.setLength(builder.length() - 1);
    }
    return builder.toString();
  }

  public void bindShopProduct(FillOrderShop.ProductsEntity product) {
    Resources resources = itemView.getResources();
    tvProductName.setText(product.getName());
    int quantity = product.getQuantity();
    // A quantity of 3 gives "x3", with digits formatted for the default locale.
    tvCount.setText(String.format(Locale.getDefault(), "x%d", quantity));

    tvSpec.setText(resources
        .getString(R.string.specification_info, joinAttributeNames(product.getAttribute())));

    Glide.with(itemView.getContext()).load(product.getCover()).asBitmap()
        .placeholder(R.drawable.ic_default_square).error(R.drawable.ic_default_square)
        .into(ivProduct);

    // 显示商品拼团信息
    Product.Model productModel = product.getProductModel();
    tvAmount.setText(
        resources.getString(R.string.get_price, DateUtils.formatFloat(product.getPrice())));
    // The child views of rlModel are filled only when a model exists; otherwise they keep whatever
    // a previous bind left in them, hidden.
    if (productModel == null) {
      rlModel.setVisibility(View.GONE);
    } else {
      rlModel.setVisibility(View.VISIBLE);
      // The bar takes the rate truncated by intValue, while tvProgress shows the same rate passed
      // through DateUtils.formatFloat.
      progressBar.setProgress(productModel.getProgressRate().intValue());
      tvProgress.setText(resources.getString(R.string.percent_num_format,
          DateUtils.formatFloat(productModel.getProgressRate())));
      int timeDiff = productModel.getTimeDiff();
      // Three cases: timeDiff 3 formats day_end_format with 3, any negative value shows
      // already_end, and exactly 0 shows today.
      tvDeadLine.setText(
          timeDiff > 0 ? resources.getString(R.string.day_end_format, timeDiff) : timeDiff < 0 ?

              resources.getString(R.string.already_end) :

              resources.getString(R.string.today)
          );

      tvAlreadyNumber.setText(
          resources.getString(R.string.person_num_format, productModel.getJoinNum()));
      // Receives the same formatted price as tvAmount above.
      tvPrice.setText(
          resources.getString(R.string.get_price, DateUtils.formatFloat(product.getPrice())));
    }
  }

  public void bindOrderDetail(MyOrderModel.OrderItem.DetailItem product) {
    // Stored so that a later row tap can build the product detail intent from this item.
    this.detailItem = product;
    Resources resources = itemView.getResources();
    tvProductName.setText(product.getProductName());
    int quantity = product.getQuantity();
    tvCount.setText(String.format(Locale.getDefault(), "x%d", quantity));

    tvSpec.setText(product.getSpecString());

    Glide.with(itemView.getContext()).load(product.getProductCover()).asBitmap()
        .placeholder(R.drawable.ic_default_square).error(R.drawable.ic_default_square)
        .dontAnimate().into(ivProduct);

    rlModel.setVisibility(View.GONE);
    tvAmount
        .setText(resources.getString(R.string.get_price, DateUtils.formatFloat(product.getPrice())));
  }

  @OnClick(R.id.rl_item_fill_order)
  void gotoGoodsDetailActivity() {
    // Rows bound only through bindShopProduct have no detailItem, so their taps do nothing.
    if (detailItem != null) {
      Intent intent = ProductDetailActivity
          .createIntent(itemView.getContext(), detailItem.getProductId(),
              detailItem.getPackageId());
      // The intent is wrapped in a BusEvent addressed to OrderDetailActivity instead of being
      // started from the holder.
      EventBus.getInstance().post(new BusEvent(intent, OrderDetailActivity.class));
    }
  }

  @OnClick(R.id.ibtn_amount_info)
  void showAmountInfo() {
    // Carries only the code 1001 and eventClass, with nothing identifying which row or product was
    // tapped.
    BusEvent event = new BusEvent<>(1001, eventClass);
    EventBus.getInstance().post(event);
  }

}
