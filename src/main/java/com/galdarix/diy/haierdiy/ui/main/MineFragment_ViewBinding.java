/*
 * Binds MineFragment's layout views into the fragment's fields and attaches click handlers using
 * ButterKnife. The constructor looks up each id in source and throws if a required view is absent
 * or has the wrong class. Twenty-one views get a DebouncingOnClickListener that calls a
 * no-argument method on the fragment. unbind reverses both steps: it nulls the fragment's view
 * fields, detaches every listener through the private View fields kept here, then clears target so
 * that a second call throws.
 */
package com.galdarix.diy.haierdiy.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.view.DiyPtrFrameLayout;
import com.galdarix.diy.view.RoundImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; the check at the top of unbind relies on this.
     */
    protected T target;

    /**
     * Each of these holds a view that received a listener, independently of the fragment's fields.
     * This lets unbind remove the listener even after the matching fragment field has been nulled.
     * Two of them, for tv_my_project and tv_project_pool, have no fragment field at all.
     */
    private View viewTvCollectGoods;
    private View viewTvIntegration;
    private View viewTvCoupon;
    private View viewTvOnTrail;
    private View viewLlAllOrders;
    private View viewTvWaitPayment;
    private View viewTvWaitDelivery;
    private View viewTvDelivery;
    private View viewTvCollect;
    private View viewTvWorks;
    private View viewTvOriginality;
    private View viewTvAttention;
    private View viewTvCollectCard;
    private View viewTvGroup;
    private View viewTvCard;
    private View viewTvCardTo;
    private View viewTvMessageCenter;
    private View viewTvCustomerService;
    private View viewTvCustomService;
    private View viewTvMyProject;
    private View viewTvProjectPool;

    /**
     * Must run on the UI thread after source is inflated. The quoted strings passed to Utils only
     * supply the error message naming the field or method that needed the missing view.
     */
    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Views without handlers are found and type-checked in one call. A missing id or a view of
        // another class throws, leaving every later field unset and every later listener
        // unattached.
        target.ivTalent = Utils.findRequiredViewAsType(source, R.id.iv_talent, "field 'ivTalent'", ImageView.class);
        // Kept as a plain View, so any view class is accepted for this id.
        target.viewTalent = Utils.findRequiredView(source, R.id.view_talent, "field 'viewTalent'");
        target.llTalent = Utils.findRequiredViewAsType(source, R.id.ll_talent, "field 'llTalent'", LinearLayout.class);
        target.tvSevenHighest = Utils.findRequiredViewAsType(source, R.id.tv_seven_highest, "field 'tvSevenHighest'", TextView.class);
        target.tvAverageDaily = Utils.findRequiredViewAsType(source, R.id.tv_average_daily, "field 'tvAverageDaily'", TextView.class);
        target.tvMonthHighest = Utils.findRequiredViewAsType(source, R.id.tv_month_highest, "field 'tvMonthHighest'", TextView.class);
        target.tvTalentType = Utils.findRequiredViewAsType(source, R.id.tv_talent_type, "field 'tvTalentType'", TextView.class);
        // The layout must declare a RoundImageView, or a subclass of it, under riv_photo, or the
        // cast check throws.
        target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
        // Views with both a field and a handler are looked up once as a plain View, then checked
        // and cast for the field, so the same instance receives the listener. The description
        // names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_collect_goods, "field 'tvCollectGoods' and method 'setTvCollectGoodsClicked'");
        target.tvCollectGoods = Utils.castView(view, R.id.tv_collect_goods, "field 'tvCollectGoods'", TextView.class);
        viewTvCollectGoods = view;
        // The anonymous listener holds the final target, so the view keeps the fragment reachable
        // until unbind removes it. doClick ignores the clicked view. The debouncing base class
        // drops further clicks that arrive before the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvCollectGoodsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_integration, "field 'tvIntegration' and method 'setTvIntegrationClicked'");
        target.tvIntegration = Utils.castView(view, R.id.tv_integration, "field 'tvIntegration'", TextView.class);
        viewTvIntegration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvIntegrationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'setTvCouponClicked'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        viewTvCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvCouponClicked();
            }
        });
        // The handler here is setTvOnTrail. This binding calls it by that exact name, so the
        // fragment must keep a no-argument method with it.
        view = Utils.findRequiredView(source, R.id.tv_on_trail, "field 'tvOnTrail' and method 'setTvOnTrail'");
        target.tvOnTrail = Utils.castView(view, R.id.tv_on_trail, "field 'tvOnTrail'", TextView.class);
        viewTvOnTrail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvOnTrail();
            }
        });
        // Cast to LinearLayout rather than TextView, so the whole ll_all_orders row receives the
        // click that calls checkAllOrders.
        view = Utils.findRequiredView(source, R.id.ll_all_orders, "field 'llAllOrders' and method 'checkAllOrders'");
        target.llAllOrders = Utils.castView(view, R.id.ll_all_orders, "field 'llAllOrders'", LinearLayout.class);
        viewLlAllOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkAllOrders();
            }
        });
        // The next three entries, tv_wait_payment, tv_wait_delivery and tv_delivery, each call a
        // separate check method. An exception on any of them leaves every view after it unbound
        // and without a listener.
        view = Utils.findRequiredView(source, R.id.tv_wait_payment, "field 'tvWaitPayment' and method 'checkWaitPaymentOrders'");
        target.tvWaitPayment = Utils.castView(view, R.id.tv_wait_payment, "field 'tvWaitPayment'", TextView.class);
        viewTvWaitPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkWaitPaymentOrders();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_delivery, "field 'tvWaitDelivery' and method 'checkWaitDeliveryOrders'");
        target.tvWaitDelivery = Utils.castView(view, R.id.tv_wait_delivery, "field 'tvWaitDelivery'", TextView.class);
        viewTvWaitDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkWaitDeliveryOrders();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'checkDeliveryOrders'");
        target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
        viewTvDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkDeliveryOrders();
            }
        });
        // tv_collect and tv_collect_goods are distinct ids with distinct handlers. Swapping them
        // in the layout would swap the actions.
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'setTvCollectClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvCollectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_works, "field 'tvWorks' and method 'setTvWorksClicked'");
        target.tvWorks = Utils.castView(view, R.id.tv_works, "field 'tvWorks'", TextView.class);
        viewTvWorks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvWorksClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_originality, "field 'tvOriginality' and method 'setTvOriginalityClicked'");
        target.tvOriginality = Utils.castView(view, R.id.tv_originality, "field 'tvOriginality'", TextView.class);
        viewTvOriginality = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvOriginalityClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'setTvAttentionClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        viewTvAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvAttentionClicked();
            }
        });
        // tv_collect_card is a third, separate entry with its own handler. It is not tied to
        // tv_collect or tv_collect_goods.
        view = Utils.findRequiredView(source, R.id.tv_collect_card, "field 'tvCollectCard' and method 'setTvCollectCardClicked'");
        target.tvCollectCard = Utils.castView(view, R.id.tv_collect_card, "field 'tvCollectCard'", TextView.class);
        viewTvCollectCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvCollectCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'setTvGroupClicked'");
        target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
        viewTvGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvGroupClicked();
            }
        });
        // tv_card and tv_card_to are separate ids bound to setTvCardClicked and setTvCardToClicked
        // respectively.
        view = Utils.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'setTvCardClicked'");
        target.tvCard = Utils.castView(view, R.id.tv_card, "field 'tvCard'", TextView.class);
        viewTvCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_to, "field 'tvCardTo' and method 'setTvCardToClicked'");
        target.tvCardTo = Utils.castView(view, R.id.tv_card_to, "field 'tvCardTo'", TextView.class);
        viewTvCardTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvCardToClicked();
            }
        });
        // gotoMessageCenter runs on the UI thread, because the view invokes the listener during
        // its own click dispatch.
        view = Utils.findRequiredView(source, R.id.tv_message_center, "field 'tvMessageCenter' and method 'gotoMessageCenter'");
        target.tvMessageCenter = Utils.castView(view, R.id.tv_message_center, "field 'tvMessageCenter'", TextView.class);
        viewTvMessageCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoMessageCenter();
            }
        });
        // tv_customer_service and tv_custom_service are two different views. The first calls
        // gotoCustomerService, the second gotoCustomService.
        view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'gotoCustomerService'");
        target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
        viewTvCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCustomerService();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tvCustomService' and method 'gotoCustomService'");
        target.tvCustomService = Utils.castView(view, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
        viewTvCustomService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCustomService();
            }
        });
        // These four are fields only. No listener is attached, so there is no private View for
        // them, and unbind just nulls the fragment fields. ptrfl is looked up under the id
        // ptr_root.
        target.tvGotoAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_goto_all_order, "field 'tvGotoAllOrder'", TextView.class);
        target.ptrfl = Utils.findRequiredViewAsType(source, R.id.ptr_root, "field 'ptrfl'", DiyPtrFrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.myTaskView = Utils.findRequiredViewAsType(source, R.id.ll_my_task, "field 'myTaskView'", LinearLayout.class);
        // Handler-only bindings: the fragment has no field for tv_my_project or tv_project_pool.
        // The private View is therefore the only reference kept, and the description mentions only
        // the method.
        view = Utils.findRequiredView(source, R.id.tv_my_project, "method 'setTvMyProjectClicked'");
        viewTvMyProject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvMyProjectClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_pool, "method 'setTvProjectPoolClicked'");
        viewTvProjectPool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvProjectPoolClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws IllegalStateException. This stops it from
        // calling setOnClickListener on the private view fields, which the first call already
        // nulled.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this, the fragment no longer refers to the old view hierarchy. Any fragment code
        // that touches these fields after unbind gets a NullPointerException.
        target.ivTalent = null;
        target.viewTalent = null;
        target.llTalent = null;
        target.tvSevenHighest = null;
        target.tvAverageDaily = null;
        target.tvMonthHighest = null;
        target.tvTalentType = null;
        target.rivPhoto = null;
        target.tvUserName = null;
        target.tvUserType = null;
        target.tvRegisterDate = null;
        target.tvCollectGoods = null;
        target.tvIntegration = null;
        target.tvCoupon = null;
        target.tvOnTrail = null;
        target.llAllOrders = null;
        target.tvWaitPayment = null;
        target.tvWaitDelivery = null;
        target.tvDelivery = null;
        target.tvCollect = null;
        target.tvWorks = null;
        target.tvOriginality = null;
        target.tvAttention = null;
        target.tvCollectCard = null;
        target.tvGroup = null;
        target.tvCard = null;
        target.tvCardTo = null;
        target.tvMessageCenter = null;
        target.tvCustomerService = null;
        target.tvCustomService = null;
        target.tvGotoAllOrder = null;
        target.ptrfl = null;
        target.scrollView = null;
        target.myTaskView = null;

        // Removing each listener breaks the path from the view back to the fragment held by the
        // anonymous listener. All twenty-one stored views are cleared, including the two without a
        // fragment field.
        viewTvCollectGoods.setOnClickListener(null);
        viewTvCollectGoods = null;
        viewTvIntegration.setOnClickListener(null);
        viewTvIntegration = null;
        viewTvCoupon.setOnClickListener(null);
        viewTvCoupon = null;
        viewTvOnTrail.setOnClickListener(null);
        viewTvOnTrail = null;
        viewLlAllOrders.setOnClickListener(null);
        viewLlAllOrders = null;
        viewTvWaitPayment.setOnClickListener(null);
        viewTvWaitPayment = null;
        viewTvWaitDelivery.setOnClickListener(null);
        viewTvWaitDelivery = null;
        viewTvDelivery.setOnClickListener(null);
        viewTvDelivery = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        viewTvWorks.setOnClickListener(null);
        viewTvWorks = null;
        viewTvOriginality.setOnClickListener(null);
        viewTvOriginality = null;
        viewTvAttention.setOnClickListener(null);
        viewTvAttention = null;
        viewTvCollectCard.setOnClickListener(null);
        viewTvCollectCard = null;
        viewTvGroup.setOnClickListener(null);
        viewTvGroup = null;
        viewTvCard.setOnClickListener(null);
        viewTvCard = null;
        viewTvCardTo.setOnClickListener(null);
        viewTvCardTo = null;
        viewTvMessageCenter.setOnClickListener(null);
        viewTvMessageCenter = null;
        viewTvCustomerService.setOnClickListener(null);
        viewTvCustomerService = null;
        viewTvCustomService.setOnClickListener(null);
        viewTvCustomService = null;
        viewTvMyProject.setOnClickListener(null);
        viewTvMyProject = null;
        viewTvProjectPool.setOnClickListener(null);
        viewTvProjectPool = null;

        // Cleared last; this is what the check at the top of unbind sees on a repeated call.
        this.target = null;
    }
}
