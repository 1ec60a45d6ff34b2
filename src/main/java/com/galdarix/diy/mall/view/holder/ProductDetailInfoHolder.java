/*
 * Product header row on the detail screen, showing the name, the title and either presale progress
 * or a regular price pair. The preSale flag is fixed in the constructor, which hides the other
 * mode's views once, so bind only fills the views of its own mode. Presale bind reads the
 * product's DIY model and package unit. Regular bind formats the product price and compares it
 * with the package unit's origin price.
 */
package com.galdarix.diy.mall.view.holder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galdarix.diy.base.BaseHolder;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.api.PriceFormatter;
import com.galdarix.diy.util.DateUtils;

public class ProductDetailInfoHolder extends BaseHolder {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.tv_orig_price)
    TextView tvOrigPrice;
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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_pre_status)
    RelativeLayout rlPreStatus;

    private boolean preSale;
    private String[] statusNames;

    public ProductDetailInfoHolder(ViewGroup parent, boolean preSale) {
        super(parent, R.layout.item_product_detail_info);
        this.preSale = preSale;
        // Loaded once here. bind indexes it with the DIY status, which must lie within the array's
        // bounds.
        statusNames = itemView.getResources().getStringArray(R.array.diy_status);
        if (preSale) {
            tvOrigPrice.setVisibility(View.GONE);
            tvRealPrice.setVisibility(View.GONE);
        } else {
            rlPreStatus.setVisibility(View.GONE);
            // Strike-through is added to the existing paint flags, keeping anti-alias.
            tvOrigPrice.getPaint().setFlags(tvOrigPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public void bind(Product product) {
        tvName.setText(product.getName());
        tvContent.setText(product.getTitle());
        if (preSale) {
            if (product.getDiyModel() != null) {
                Product.Model model = product.getDiyModel();
                // 进展
                progressBar.setProgress(model.getProgressRate().intValue());
                tvProgress.setText(getString(R.string.percent_num_format, DateUtils.formatFloat(model.getProgressRate())));
                // 距离定制结束
                int diff = model.getTimeDiff();
                // A positive diff shows the days left, so 3 fills the day-end format with 3. A
                // negative diff shows the ended text, and zero shows today.
                String text = diff > 0 ? getString(R.string.day_end_format, diff) : diff < 0 ? getString(R.string.already_end) : getString(R.string.today);
                tvDeadLine.setText(text);
                tvAlreadyNumber.setText(getString(R.string.person_num_format, model.getJoinNum()));
                tvStatus.setText(statusNames[model.getDiyStatus()]);
            }
            // Each part is filled only when present. When it is absent, these views keep whatever
            // an earlier bind wrote.
            if (product.getPackageUnit() != null) {
                Product.PackageUnit packageUnit = product.getPackageUnit();
                tvPrice.setText(getString(R.string.get_price, DateUtils.formatFloat(packageUnit.getVipPrice())));
                tvDeposit.setText(DateUtils.formatFloat(packageUnit.getDepositPrice()));
            }
        } else {
            float productPrice = product.getProductPrice();
            // This price goes through PriceFormatter with the item's context. The other prices are
            // formatted with DateUtils.formatFloat.
            tvRealPrice.setText(PriceFormatter.formatPrice(itemView.getContext(), productPrice));

            // A missing package unit counts as an origin price of 0, which keeps the
            // struck-through price hidden.
            float oldPrice = product.getPackageUnit() == null ? 0 : product.getPackageUnit().getOriginPrice();
            // tvOrigPrice is shown only for a discounted product and hidden again otherwise, so a
            // reused holder does not keep an older price.
            if (oldPrice > 0 && productPrice != oldPrice) {
                // For example, a price of 89 with an origin of 120 shows 120 struck through, while
                // an origin of 89 hides it.
                tvOrigPrice.setVisibility(View.VISIBLE);
                tvOrigPrice.setText(getString(R.string.get_price, DateUtils.formatFloat(oldPrice)));
            } else {
                tvOrigPrice.setVisibility(View.GONE);
            }
        }
    }
}
