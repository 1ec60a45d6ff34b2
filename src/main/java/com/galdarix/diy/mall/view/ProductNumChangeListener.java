/*
 * Forwards each amount reported by an AmountView, unchanged, to the product number holder's
 * updateAmount; instances come only from create, since the constructor is private.
 */
package com.galdarix.diy.mall.view;

final class ProductNumChangeListener  implements AmountView.ChangeAmountListener {
  private final ProductSpecDialog.ProductNumHolder holder;

  private ProductNumChangeListener(ProductSpecDialog.ProductNumHolder holder) {
    this.holder = holder;
  }

  public static AmountView.ChangeAmountListener create(ProductSpecDialog.ProductNumHolder holder) {
    return new ProductNumChangeListener(holder);
  }

  @Override
  public void onChangeAmount(int productAmount) {
    holder.updateAmount(productAmount);
  }
}
