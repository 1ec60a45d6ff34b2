/*
 * Holder for the pre-sale product info block on a goods detail page. The constructor reads the
 * designer type and status string arrays once, and shows the share button only when MallApi has a
 * share delegate. bindProduct fills the name, designer, crowd-funding progress and price from a
 * Product and keeps the product for doShare. doShare posts the product's name, title and absolute
 * cover URL as a share event, and it relies on bindProduct having run first.
 */
package com.galdarix.diy.mall.view.holder;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.DetailEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.ui.goodsdetail.GoodsDetailActivity;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;

public class PreSaleDetailInfoHolder extends RecyclerView.ViewHolder {

    private static final String logTag = PreSaleDetailInfoHolder.class.getSimpleName();

    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.pre_validity)
    TextView tvValidity;
    @BindView(R.id.tv_designer)
    TextView tvDesigner;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_designer_type)
    TextView tvDesignerType;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_already_number)
    TextView tvAlreadyNum;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_dead_line)
    TextView tvDeadLine;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;

    private String[] designerTypes;
    private String[] diyStatuses;
    private Product product;

    public PreSaleDetailInfoHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods_detail_info_pre_sale, parent, false));
        ButterKnife.bind(this, itemView);
        // The arrays are read once per holder rather than on every bind, and their order defines
        // how type and status codes map to labels.
        designerTypes = itemView.getResources().getStringArray(R.array.designer_type);
        diyStatuses = itemView.getResources().getStringArray(R.array.diy_status);
        ibtnShare.setVisibility(MallApi.getInstance().getShareDelegate() == null ? View.INVISIBLE : View.VISIBLE);
    }

    public void bindProduct(Product product) {
        this.product = product;
        Resources r = itemView.getResources();
        tvProductName.setText(product.getProductName());
        tvValidity.setText(product.getTitle());
        tvCategory.setText(product.getProductType());

        if (product.getDesigner() != null) {
            Designer designer = product.getDesigner();
            tvDesigner.setText(r.getString(R.string.by_format, designer.getNickname()));
            // Designer types are 1-based: type 1 reads index 0, and a type of 0 or one above the
            // array length throws. When the designer is null these views keep whatever text they
            // had before.
            tvDesignerType.setText(designerTypes[designer.getType() - 1]);
        }

        if (product.getDiyModel() != null) {
            Product.Model diyModel = product.getDiyModel();
            // intValue truncates the rate for the bar, so 45.7 fills 45, while the text shows the
            // formatted float.
            progressBar.setProgress(diyModel.getProgressRate().intValue());
            tvProgress.setText(r.getString(R.string.percent_num_format, DateUtils.formatFloat(diyModel.getProgressRate())));
            int timeDiff = diyModel.getTimeDiff();
            // A positive count shows the days remaining, so 3 gives the day_end_format text for 3;
            // a negative count shows the ended text and zero shows today.
            tvDeadLine.setText(timeDiff > 0 ? r.getString(R.string.day_end_format, timeDiff) :
                    (timeDiff < 0 ? r.getString(R.string.already_end) : r.getString(R.string.today)));
            tvAlreadyNum.setText(r.getString(R.string.person_num_format, diyModel.getJoinNum()));
            // Status codes index the array from 0, unlike designer types.
            tvStatus.setText(diyStatuses[diyModel.getDiyStatus()]);
        }

        if (product.getPackageUnit() != null) {
            Product.PackageUnit packageUnit = product.getPackageUnit();
            tvPrice.setText(r.getString(R.string.get_price, DateUtils.formatFloat(packageUnit.getVipPrice())));
            tvDeposit.setText(DateUtils.formatFloat(packageUnit.getDepositPrice()));
        }
    }

    @OnClick(R.id.ibtn_share)
    void doShare() {
        // Reads the product stored by bindProduct; before the first bind it is null and this line
        // throws.
        DetailEvent event = new DetailEvent(GoodsDetailActivity.class);
        event.setProductName(product.getProductName());
        event.setTitle(product.getTitle());
        event.setCover(RegexUtil.toAbsoluteUrl(product.getCover()));
        EventBus.getInstance().post(event);
    }
}
