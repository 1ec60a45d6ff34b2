/*
 * Shows a list of coupons in one of three modes chosen by the launching intent: the user's own
 * coupons filtered by status, the coupons of a shop or product, or the coupons usable for a
 * settlement. The activity is the view half of an MVP pair: loadCouponList asks the injected
 * presenter for data, and results come back through showCouponList, getCoupon, exchangeCoupon or
 * handleMessage. Taps inside list rows are not handled in place; the row holder posts a BusEvent
 * aimed at this activity, and the subscription made in subscribeEvents feeds it into onBusEvent.
 * fromType selects the data source and the row mode, while sourceType picks the shop branch and
 * the screen that receives a chosen coupon.
 */
package com.galdarix.diy.mall.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.mall.ui.productdetail.ProductDetailActivity;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.util.ViewUtils;
import com.galdarix.diy.view.LoadMoreRVAdapter;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class CouponActivity extends BaseActivity implements CouponContract.ContainerView, RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra keys; EXTRA_FROM carries sourceType while EXTRA_FROM_TYPE carries fromType, so
     * the two must not be swapped.
     */
    private static final String EXTRA_SHOP_ID = "shop_id";
    private static final String EXTRA_PRODUCT_ID = "product_id";
    private static final String EXTRA_FROM_TYPE = "from_type";
    private static final String EXTRA_SETTLE_NO = "settle_no";
    private static final String EXTRA_FROM = "FROM";
    private static final String EXTRA_COUPONS = "COUPONS";
    /**
     * Wrapped in Lazy so the dialog is only created on the first get(); it is shown when a load
     * starts and dismissed by showCouponList or handleMessage.
     */
    @Inject
    Lazy<LoadingDialog> progressDialog;
    @Inject
    CouponPresenter presenter;
    /**
     * Shows the messages passed to handleMessage, long for negative ones and short
     * otherwise.
     */
    @Inject
    ToastHelper toaster;
    @BindView(R.id.btn_exchange)
    Button btnExchange;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_flag)
    RadioGroup rgFlag;
    @BindView(R.id.rbtn_not_used)
    RadioButton rbtnNotUsed;
    @BindView(R.id.et_redeem_code)
    EditText etRedeemCode;
    @BindView(R.id.ll_redeem)
    LinearLayout llRedeem;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;
    private CouponListAdapter couponAdapter;
    private long shopId;
    private int fromType; // 0: mine, 1: shop, 2: settle
    int sourceType; // selected coupon goes to 0: fill order, 1: order detail, otherwise product detail
    private String settleNo;
    /**
     * Index into statusValues, 0 to 2, set by onCheckedChanged and only read when fromType is 0.
     */
    private int selectedStatusIndex = 0;
    /**
     * Status strings sent for the mine list, in the same order as the radio buttons: not used,
     * used, out of date.
     */
    private String[] statusValues = new String[]{"normal", "used", "invalid"};
    /**
     * Rows shown by the adapter; null until the first non-empty result, and an empty result leaves
     * it unchanged.
     */
    List<CouponModel> coupons;
    private long productId;

    /**
     * Default mine mode: with no extras, onCreate reads fromType 0 and shopId 0, so the status
     * tabs and the redeem row are shown.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        return intent;
    }

    /**
     * Shop mode: fromType 1 plus a positive shopId, which hides the redeem row in onCreate.
     */
    public static Intent newIntentForShop(Context context, long shopId) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra(EXTRA_SHOP_ID, shopId);
        intent.putExtra(EXTRA_FROM_TYPE, 1);
        return intent;
    }

    /**
     * Builds on the shop intent and adds EXTRA_FROM 2; onCreate turns that into sourceType 2, so
     * loadCouponList takes the productId branch and a chosen coupon goes to ProductDetailActivity.
     */
    public static Intent newIntentForProduct(Context context, long shopId, long productId) {
        Intent intent = newIntentForShop(context, shopId);
        intent.putExtra(EXTRA_FROM, 2);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        return intent;
    }

    /**
     * Settle mode: fromType 2 makes rows selectable, and from decides where a selected coupon is
     * posted (0 fill order, 1 order detail, otherwise product detail).
     */
    public static Intent newIntentForSettle(Context context, String settleNo, int from) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra(EXTRA_FROM_TYPE, 2);
        intent.putExtra(EXTRA_SETTLE_NO, settleNo);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    private void loadCoupon(int position, long id) {
        presenter.getCoupon(position, id);
    }

    /**
     * Handles events posted by CouponHolder: a CouponModel means a row was selected, and an
     * Integer is the adapter position whose get button was tapped.
     */
    void onBusEvent(BusEvent event) {
        if (event.getData() instanceof CouponModel) {
            // A coupon whose get flag is not 1 cannot be chosen; the user sees a message and stays
            // on this screen.
            if (((CouponModel) event.getData()).getGetFlg() != 1) {
                showToast(getString(R.string.coupon_not_got));
                return;
            }
            // hand the selected coupon back to the screen that opened this one
            event.setTarget(sourceType == 0 ? FillOrderActivity.class
                    : sourceType == 1 ? OrderDetailActivity.class : ProductDetailActivity.class);
            // The same event object is reposted with its new target, and only then does this
            // screen close.
            EventBus.getInstance().post(event);
            onBackPressed();
        }
        if (event.getData() instanceof Integer) {
            int position = (Integer) event.getData();
            // The position indexes the current coupons list, so it relies on the list not having
            // changed since the row was bound.
            loadCoupon(position, coupons.get(position).getId());
        }
    }

    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return applySchedulers(observable);
    }

    @Override
    public void setPresenter(CouponContract.Presenter presenter) {
    }

    @Override
    protected void setupToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Swaps between the list and the no-coupon text; exactly one of them is visible.
     */
    private void showEmptyState(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        tvNoCoupon.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        couponAdapter = new CouponListAdapter(recyclerView);
        recyclerView.setAdapter(couponAdapter);
    }

    @Override
    public void manageSubscription(Subscription sub) {
        addSubscription(sub);
    }

    /**
     * Subscribes to BusEvents on the shared bus with an ActivityClassFilter for this activity
     * placed in the chain, routes each event to onBusEvent and hands the subscription to
     * addSubscription.
     */
    private void subscribeEvents() {
        Subscription sub = EventBus.getInstance().toObservable(BusEvent.class)
                .filter(ActivityClassFilter.create(this))
                .subscribe(event -> onBusEvent((BusEvent) event));
        manageSubscription(sub);
    }

    /**
     * Shows the progress dialog, then picks the request by fromType. Mine mode sends the selected
     * status string, so index 1 sends "used"; shop mode uses the product when sourceType is 2 and
     * the shop otherwise; settle mode uses settleNo. Any other fromType sends no request.
     */
    private void loadCouponList() {
        progressDialog.get().show();
        switch (fromType) {
            case 0:
                presenter.getCouponMineList(statusValues[selectedStatusIndex]);
                break;
            case 1:
                if (sourceType == 2) {
                    presenter.loadCoupon(productId);
                } else {
                    presenter.getCouponByShopAndUser(shopId);
                }
                break;
            case 2:
                presenter.getMineAvailableEcouponList(settleNo);
                break;
        }
    }

    /**
     * Injection and view binding must come first, because every later step touches the presenter,
     * the dialog or bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // The per-activity component is built from a CouponActivityModule around this activity and
        // the shared data-manager component, then fills the @Inject fields.
        CouponActivityComponent component = DaggerCouponActivityComponent.builder()
                .setCouponModule(new CouponActivityModule(this))
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build();
        component.inject(this);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.coupon);
        ibtnLeft.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Missing extras fall back to 0 or null, which is how the plain newIntent ends up in mine
        // mode.
        shopId = intent.getLongExtra(EXTRA_SHOP_ID, 0);
        productId = intent.getLongExtra(EXTRA_PRODUCT_ID, 0);
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);
        settleNo = intent.getStringExtra(EXTRA_SETTLE_NO);
        sourceType = intent.getIntExtra(EXTRA_FROM, 0);

        // Status tabs exist only in mine mode; checking the not-used button after the listener is
        // attached can route through onCheckedChanged, which selects index 0.
        rgFlag.setVisibility(fromType == 0 ? View.VISIBLE : View.GONE);
        if (fromType == 0) {
            rgFlag.setOnCheckedChangeListener(this);
            rbtnNotUsed.setChecked(true);
        }
        // The redeem row is hidden for shop and product launches; mine and settle launches keep it
        // unless EXTRA_FROM is 2.
        llRedeem.setVisibility((shopId > 0 || sourceType == 2) ? View.GONE : View.VISIBLE);
        // The adapter must exist before any result arrives, and the bus subscription before rows
        // can post events, so these run before the first load.
        setupRecyclerView();
        subscribeEvents();
        loadCouponList();
    }

    /**
     * The couponId argument is not used; a successful claim simply reloads the whole list in the
     * current mode.
     */
    @Override
    public void getCoupon(int couponId) {
        loadCouponList();
    }

    /**
     * Always hops to the UI thread, so the presenter may call it from another thread; negative
     * messages show as long toasts and others as short ones.
     */
    @Override
    public void handleMessage(String message, boolean isNegative) {
        runOnUiThread(() -> {
            progressDialog.get().dismiss();
            toaster.show(message, isNegative ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        });
    }

    /**
     * Turns the error into text through ErrorHelper and shows it as a non-negative message.
     */
    @Override
    public void handleMessage(Throwable error) {
        runOnUiThread(() -> handleMessage(ErrorHelper.getErrorMessage(this, error), false));
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    /**
     * The code is trimmed first, so a blank entry only shows the hint and sends no request. In
     * mine mode settleNo is null and shopId is 0.
     */
    @OnClick(R.id.btn_exchange)
    void exchangeCouponClicked() {
        String redeemCode = etRedeemCode.getText().toString().trim();
        if (TextUtils.isEmpty(redeemCode)) {
            handleMessage(getString(R.string.redeem_code_hint), true);
            return;
        }
        presenter.exchangeCoupon(settleNo, shopId, redeemCode);
    }

    /**
     * Clears the code field after a successful exchange and reloads the list.
     */
    @Override
    public void exchangeCoupon() {
        etRedeemCode.setText("");
        loadCouponList();
    }

    /**
     * Maps the checked button to a status index: used gives 1, out of date gives 2, any other id
     * gives 0, then reloads.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        progressDialog.get().show();
        selectedStatusIndex = checkedId == R.id.rbtn_used ? 1
                : checkedId == R.id.rbtn_out_date ? 2 : 0;
        loadCouponList();
    }

    /**
     * An empty result only swaps in the no-coupon text; the adapter keeps whatever coupons it
     * already had.
     */
    @Override
    public void showCouponList(List<CouponModel> coupons) {
        progressDialog.get().dismiss();
        if (coupons.isEmpty()) {
            showEmptyState(true);
        } else {
            showEmptyState(false);
            this.coupons = coupons;
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Row view for one coupon. mode is the activity's fromType, and only mode 2 makes tapping the
     * row select the coupon.
     */
    static class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_get_coupon)
        TextView btnGetCoupon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money_label)
        TextView tvMoneyLabel;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_limit_1)
        TextView tvLimit1;
        @BindView(R.id.tv_limit_2)
        TextView tvLimit2;
        @BindView(R.id.tv_exp_date)
        TextView tvExpDate;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.wave_line)
        ImageView waveLine;
        private CouponModel couponModel;
        /**
         * Set on every bind; a coupon with a null useStatus counts as not expired, since
         * RecyclerView reuses holders.
         */
        private boolean expired;
        private Resources resources;
        private Resources.Theme theme;
        private int mode;

        public CouponHolder(ViewGroup parent, int mode) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
            ButterKnife.bind(this, itemView);
            this.mode = mode;
            resources = itemView.getResources();
            theme = itemView.getContext().getTheme();
        }

        /**
         * Colours each view grey when expired and blue otherwise, resolved against the item's
         * theme.
         */
        private void applyTextColors(boolean isExpired, TextView... textViews) {
            for (TextView tv : textViews) {
                tv.setTextColor(android.support.v4.content.res.ResourcesCompat.getColor(resources,
                        isExpired ? R.color.text_color_3 : R.color.text_blue, theme));
            }
        }

        /**
         * Statuses are lowercased before comparing, so "INVALID" counts as expired and only
         * "normal" enables the button.
         */
        public void bind(CouponModel model) {
            Resources res = itemView.getResources();
            couponModel = model;
            if (couponModel.getUseStatus() != null) {
                expired = model.getUseStatus().toLowerCase().equals("invalid");
                btnGetCoupon.setEnabled(model.getUseStatus().toLowerCase().equals("normal"));
            } else {
                expired = false;
                btnGetCoupon.setEnabled(true);
            }
            applyTextColors(expired, tvTitle, tvMoney, tvMoneyLabel, tvLimit1, tvLimit2);
            rlRoot.setBackgroundResource(expired ? R.drawable.bg_coupon_out_date
                    : R.drawable.bg_coupon_in_date);
            waveLine.setBackgroundResource(expired ? R.drawable.ic_coupon_out_date_line
                    : R.drawable.ic_coupon_in_date_line);
            ViewUtils.repeatTileX(waveLine);
            tvTitle.setText(model.getName());
            // intValue drops the fraction, so a price of 9.9 shows as 9.
            tvMoney.setText(String.valueOf(model.getPrice().intValue()));
            tvExpDate.setText(res.getString(R.string.coupon_exp_date_format, model.getStartTime(),
                    model.getOverTime()));
            // A cut of 0 shows the plain limit text; otherwise the amount is formatted in, so 100
            // goes into coupon_limit1_format.
            int cut = model.getIsCut();
            tvLimit1.setText(cut == 0 ? res.getString(R.string.coupon_limit1) :
                    res.getString(R.string.coupon_limit1_format, cut));
            btnGetCoupon.setTextColor(android.support.v4.content.res.ResourcesCompat.getColor(res,
                    expired ? R.color.text_color_3 : android.R.color.white, theme));
            // Label order: expired wins, then a get flag of 0 offers to get the coupon, and
            // anything else reads as got. A used status, checked next, overrides both the label
            // and the colour.
            btnGetCoupon.setText(res.getString(expired ? R.string.out_of_date : model.getGetFlg() == 0 ?
                    R.string.click_2_get_coupon : R.string.got_coupon));
            if (model.getUseStatus() != null && "used".equals(model.getUseStatus().toLowerCase())) {
                btnGetCoupon.setText(R.string.has_used);
                btnGetCoupon.setTextColor(android.support.v4.content.res.ResourcesCompat.getColor(res, R.color.text_blue,
                        theme));
            }
        }

        /**
         * Posts the row's adapter position to CouponActivity, which looks up the coupon id;
         * expired or already-got coupons do nothing.
         */
        @OnClick(R.id.btn_get_coupon)
        void getCoupon() {
            if (!expired && couponModel.getGetFlg() != 1) {
                BusEvent event = new BusEvent<>(getAdapterPosition(), CouponActivity.class);
                EventBus.getInstance().post(event);
            }
        }

        @OnClick(R.id.rl_root)
        void couponSelected() {
            // Only in settle mode is the whole coupon posted back, for onBusEvent to check and
            // forward.
            if (mode == 2) {
                BusEvent event = new BusEvent<>(couponModel, CouponActivity.class);
                EventBus.getInstance().post(event);
            }
        }
    }

    /**
     * Non-static so it reads the activity's coupons and fromType directly; every row uses the
     * single content view type 0.
     */
    class CouponListAdapter extends LoadMoreRVAdapter {

        public CouponListAdapter(RecyclerView recyclerView) {
            super(recyclerView, false);
        }

        @Override
        public int getContentItemType(int position) {
            return 0;
        }

        @Override
        public int getContentItemCount() {
            // Zero until the first non-empty result replaces the null list.
            return coupons == null ? 0 : coupons.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new CouponHolder(parent, fromType);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((CouponHolder) holder).bind(coupons.get(position));
        }

        @Override
        public void loadMore() {
        }
    }
}
