/*
 * Shows the signed-in user's profile page and forwards taps on its entries to the design-center,
 * community, mall-order and points screens. On each resume, and on each pull-to-refresh, it asks
 * the host MainActivity to load user info. MainActivity then calls `showMineUserInfo`, which
 * stores the user and their property record and redraws the header, user type, talent panel and
 * task row. The same redraw also signs the chat helper in, or signs it out when no user is
 * present, and it always ends any running refresh.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.helper.ChatHelper;
import com.galdarix.diy.haierdiy.ui.integral.IntegralActivity;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.data.model.UserProperty;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;

/**
 * 我的界面
 */
public class MineFragment extends BaseFragment implements MainContract.MineUserView {

    @BindView(R.id.riv_photo)
    RoundImageView rivPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_talent_type)
    TextView tvTalentType;
    @BindView(R.id.view_talent)
    View viewTalent;
    @BindView(R.id.ll_talent)
    LinearLayout llTalent;
    @BindView(R.id.tv_works)
    TextView tvWorks;
    @BindView(R.id.tv_originality)
    TextView tvOriginality;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_card_to)
    TextView tvCardTo;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_collect_card)
    TextView tvCollectCard;
    @BindView(R.id.tv_collect_goods)
    TextView tvCollectGoods;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_integration)
    TextView tvIntegration;
    @BindView(R.id.tv_message_center)
    TextView tvMessageCenter;
    @BindView(R.id.tv_seven_highest)
    TextView tvSevenHighest;
    @BindView(R.id.tv_average_daily)
    TextView tvAverageDaily;
    @BindView(R.id.tv_month_highest)
    TextView tvMonthHighest;
    @BindView(R.id.tv_on_trail)
    TextView tvOnTrail;
    @BindView(R.id.iv_talent)
    ImageView ivTalent;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.ptr_root)
    DiyPtrFrameLayout ptrfl;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_wait_payment)
    TextView tvWaitPayment;
    @BindView(R.id.tv_wait_delivery)
    TextView tvWaitDelivery;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_goto_all_order)
    TextView tvGotoAllOrder;
    @BindView(R.id.ll_all_orders)
    LinearLayout llAllOrders;
    @BindView(R.id.ll_my_task)
    LinearLayout myTaskView;

    /**
     * Cached so that `refreshView` and its helpers can read the last user delivered by
     * `showMineUserInfo`; both fields are null when no one is logged in.
     */
    private UserInfo userInfo;
    private UserProperty userProperty;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    private void gotoMyOrders(String status) {
        startActivity(MyOrderActivity.createIntent(getContext(), status));
    }

    private void setTalentVisible(boolean visible) {
        // Shows or hides the four talent views together; the three summary lines are formatted the
        // same way each time with a fixed amount string and a label, then rendered as HTML.
        tvTalentType.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivTalent.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewTalent.setVisibility(visible ? View.VISIBLE : View.GONE);
        llTalent.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvSevenHighest.setText(Html.fromHtml(getString(R.string.flag_talent, getString(R.string.rmb), "2000", getString(R.string.seven_highest))));
        tvAverageDaily.setText(Html.fromHtml(getString(R.string.flag_talent, getString(R.string.rmb), "2000", getString(R.string.average_daily))));
        tvMonthHighest.setText(Html.fromHtml(getString(R.string.flag_talent, getString(R.string.rmb), "2000", getString(R.string.month_highest))));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getString(R.string.user_center);
        iconRes = R.drawable.ic_shopping_car;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests user info on every resume, so changes made on other screens show up when the
        // user comes back.
        if (isAdded() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).requestLoginUserInfo();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh asks the activity to update user info with `true`; the refresh indicator
        // is ended in `refreshView` once the data comes back.
        ptrfl.setScrollViewAndRefreshDelegate(scrollView, (frame) -> {
            ((MainActivity) getActivity()).updateUserInfo(true);
        });
    }

    @Override
    public void showMineUserInfo(UserInfo user) {
        userInfo = user;
        // Property is taken only from a non-null user; a null user also clears the property, so
        // stale designer or talent data is not reused.
        userProperty = user != null ? user.getUserProperty() : null;
        refreshView();
    }

    private void refreshView() {
        if (userInfo != null) {
            // Falls back to the account user name when no nickname is set.
            if (TextUtils.isEmpty(userInfo.getNickname())) {
                tvUserName.setText(userInfo.getUserName());
            } else {
                tvUserName.setText(userInfo.getNickname());
            }
            getActivity().setTitle(title);
            String url = RegexUtil.toAbsoluteUrl(userInfo.getHeadImg());
            Glide.with(getActivity())
                    .load(url).dontAnimate()
                    .placeholder(R.drawable.ic_default_user)
                    .error(R.drawable.ic_default_user)
                    .into(rivPhoto);

            tvRegisterDate.setText(getString(R.string.join_in, userInfo.getCreateTime()));
            showUserType();
            showTalentLevel();

            // Signs the chat helper in with the current user and avatar on every redraw; the else
            // branch passes nulls when no user is present.
            ChatHelper.login(userInfo.getId().toString(), userInfo.getUserName());
            ChatHelper.setUserHeadUrl(RegexUtil.toAbsoluteUrl(userInfo.getHeadImg()));
            // The task row appears only for users who have a designer level.
            if(userProperty != null && userProperty.getDesignerLevel() != null){
                myTaskView.setVisibility(View.VISIBLE);
            }else {
                myTaskView.setVisibility(View.GONE);
            }
        } else {
            DebugLog.logError("no login user!");
            ChatHelper.login(null, null);
        }
        // Runs in both branches, so a refresh started without a logged-in user still stops.
        if (ptrfl.isRefreshing()) {
            ptrfl.refreshComplete();
        }
    }

    private void showUserType() {
        // For example, a designer level of "A" shows as "A" followed by the designer string;
        // without a property or level, the common-user string is used.
        String type = userProperty != null && userProperty.getDesignerLevel() != null?
                userProperty.getDesignerLevel() + getString(R.string.designer) :
                getString(R.string.common_user);
        tvUserType.setText(type);
    }

    private void showTalentLevel() {
        // With no property, the talent views keep whatever visibility they had before.
        if (userProperty == null) {
            return;
        }
        // Only levels 0, 1 and 2 are handled; any other value leaves the talent views as they
        // were.
        switch (userProperty.getTalentLevel()) {
            case 0:
                setTalentVisible(false);
                break;
            case 1:
                tvTalentType.setText(getString(R.string.talent_one_level));
                setTalentVisible(true);
                break;
            case 2:
                tvTalentType.setText(getString(R.string.talent_second_level));
                setTalentVisible(true);
                break;
        }

    }

    @OnClick(R.id.tv_works)
    void setTvWorksClicked() {
        DesignCenterAPI.getInstance().openMineWorks(getContext());
    }

    @OnClick(R.id.tv_originality)
    void setTvOriginalityClicked() {
        DesignCenterAPI.getInstance().openMineFollowing(getContext());
    }

    @OnClick(R.id.tv_group)
    void setTvGroupClicked() {
        DesignCenterApi.getInstance().openCommunityGroups(getContext());
    }

    @OnClick(R.id.tv_attention)
    void setTvAttentionClicked() {
        DesignCenterAPI.getInstance().openMineProfile(getContext());
    }

    @OnClick(R.id.tv_collect)
    void setTvCollectClicked() {
        DesignCenterAPI.getInstance().openCollection(getContext());
    }

    @OnClick(R.id.tv_coupon)
    void setTvCouponClicked() {
        MallApi.getInstance().openCoupons(getContext());
    }

    @OnClick(R.id.tv_my_project)
    void setTvMyProjectClicked() {
        // Opens the same project screen as `tv_project_pool`, with argument 0 here and 1 there.
        DesignCenterAPI.getInstance().openMyProject(getContext(), 0);
    }

    @OnClick(R.id.tv_project_pool)
    void setTvProjectPoolClicked() {
        DesignCenterAPI.getInstance().openMyProject(getContext(), 1);
    }

    @OnClick(R.id.tv_on_trail)
    void setTvOnTrail() {
    }

    @OnClick(R.id.tv_card)
    void setTvCardClicked() {
        DesignCenterApi.getInstance().openCommunityPosts(getContext());
    }

    @OnClick(R.id.tv_card_to)
    void setTvCardToClicked() {
        DesignCenterApi.getInstance().openCommunityResponses(getContext());
    }

    @OnClick(R.id.tv_collect_card)
    void setTvCollectCardClicked() {
        DesignCenterApi.getInstance().openCommunityCollections(getContext());
    }

    @OnClick(R.id.tv_collect_goods)
    void setTvCollectGoodsClicked() {
        MallApi.getInstance().openCollections(getContext());
    }

    @OnClick(R.id.tv_customer_service)
    void gotoCustomerService() {
    }


    @OnClick(R.id.tv_custom_service)
    void gotoCustomService() {
    }

    @OnClick(R.id.tv_message_center)
    void gotoMessageCenter() {

    }

    @OnClick(R.id.tv_integration)
    void setTvIntegrationClicked() {
        startActivity(IntegralActivity.newIntent(getContext()));
    }

    @OnClick(R.id.tv_wait_payment)
    void checkWaitPaymentOrders(){
        MallApi.getInstance().openPendingPaymentOrders(getContext());
    }

    @OnClick(R.id.tv_wait_delivery)
    void checkWaitDeliveryOrders(){
        MallApi.getInstance().openShippedOrders(getContext());
    }

    @OnClick(R.id.tv_delivery)
    void checkDeliveryOrders(){
        MallApi.getInstance().openReceivedOrders(getContext());
    }

    @OnClick(R.id.ll_all_orders)
    void checkAllOrders(){
        MallApi.getInstance().openUserCenter(getContext());
    }

}
