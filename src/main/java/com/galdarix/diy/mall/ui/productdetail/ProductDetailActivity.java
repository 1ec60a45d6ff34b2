/*
 * Shows one product's detail page as a single RecyclerView: a fixed run of header rows (image
 * banner, product info, optional coupon row, selection row, tab header) followed by rows for the
 * chosen tab, which are story and introduction, a specification list, paged comments or paged
 * topics. loadProductInfo asks the presenter for the product, and the presenter calls back
 * generateProductInfo with a JsonPathReader. That method builds detailItems, starts the comment,
 * topic and introduction-image loads, draws the current tab and sets up the bottom bar. All tabs
 * share one list: trimDetailItems cuts detailItems back to the header rows, then each show*Tab
 * method appends its own header items and sets extraItemCount so ContentAdapter appends that many
 * rows backed by specifications, comments or topics. BusEvents targeted at this class drive tab
 * switches, spec and quantity changes, order and coupon actions and topic replies, and scrolling
 * fades the top bar and toggles the sticky tab title bar.
 */
package com.galdarix.diy.mall.ui.productdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galdarix.diy.api.DelegateManager;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.ReloadEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.model.CouponModel;
import com.galdarix.diy.mall.data.model.GrowthStory;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductComment;
import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.galdarix.diy.mall.data.model.ProductSpecification;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.ui.coupon.CouponActivity;
import com.galdarix.diy.mall.ui.fillorder.FillOrderActivity;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.mall.view.BottomBar;
import com.galdarix.diy.mall.view.ProductDetailTitleBar;
import com.galdarix.diy.mall.view.ProductSpecDialog;
import com.galdarix.diy.mall.view.holder.ContentEmptyHolder;
import com.galdarix.diy.mall.view.holder.GoodDetailPostTopicHolder;
import com.galdarix.diy.mall.view.holder.GoodsCommentHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailStoryHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailTopicHolder;
import com.galdarix.diy.mall.view.holder.ProductDesignerHolder;
import com.galdarix.diy.mall.view.holder.ProductDetailBottomHolder;
import com.galdarix.diy.mall.view.holder.ProductDetailCommentTagHolder;
import com.galdarix.diy.mall.view.holder.ProductDetailCouponHolder;
import com.galdarix.diy.mall.view.holder.ProductDetailInfoHolder;
import com.galdarix.diy.mall.view.holder.ProductDetailIntroductionHolder;
import com.galdarix.diy.mall.view.holder.ProductDetailSelectedHolder;
import com.galdarix.diy.mall.view.holder.ProductDetailSpecHolder;
import com.galdarix.diy.mall.view.holder.ProductImagesHolder;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.jayway.jsonpath.TypeRef;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品详情
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.ContainerView {
    /**
     * Message.what codes that handleBusEvent accepts from BusEvents aimed at this class: open the
     * order form, buy now, show coupons, and highlight a spec image taken from the message's obj.
     */
    public static final int MSG_FILL_ORDER = 200;
    public static final int MSG_BUY_NOW = 201;
    public static final int MSG_SHOW_COUPON = 202;
    public static final int MSG_SELECT_SPEC_IMAGE = 203;

    /**
     * Extra keys written by createIntent and read back in onCreate; a missing extra reads as 0.
     */
    private static final String EXTRA_PRODUCT_ID = "productId";
    private static final String EXTRA_PACKAGE_ID = "packageId";

    @Inject
    ProductDetailPresenter presenter;

    @BindView(2131493122)
    LinearLayout llTopBar;
    @BindView(2131493039)
    ImageView ivBack;
    @BindView(2131493040)
    ImageView ivBackGray;
    @BindView(2131493057)
    ImageView ivShare;
    @BindView(2131493058)
    ImageView ivShareGray;
    @BindView(2131493427)
    ViewStub contentTitle;
    @BindView(2131492898)
    ViewStub bottomBar;
    @BindView(2131492899)
    ViewStub bottomBar2;
    @BindView(2131493179)
    RecyclerView recyclerView;
    @BindView(2131493114)
    LinearLayout llReply;
    @BindView(2131492978)
    EditText etContent;
    @BindView(2131492927)
    Button btnSend;
    @BindView(2131492909)
    Button btnCancel;
    @BindView(2131493430)
    View vLine;
    @BindView(2131493361)
    TextView tvNotShelve;

    /**
     * URL of the introduction image; when non-empty the image is downloaded and sliced into
     * introImages, and the history tab gets an introduction row.
     */
    String introduceUrl;
    /**
     * Set only from an MSG_SELECT_SPEC_IMAGE message and passed on to FillOrderActivity.
     */
    String selectedSpec;
    long productId;
    /**
     * Package used for ordering and reloads. It starts as the intent's packageId, is replaced by
     * the response's packageUnit id and by showProductSpec, and isSelectionValid requires it to be
     * positive.
     */
    long selectedPackageId;
    /**
     * Set by Integer bus events, or fixed at 1 for the "ZC" model; must be positive before an
     * order can start.
     */
    int quantity;
    /**
     * Rows before the tab's extra rows; indexes 0 to infoEndPosition are the header rows kept
     * across tab switches.
     */
    List<ProductDetailPresenter.IProductDetailData> detailItems;
    boolean collected;
    List<File> introImages;
    ContentAdapter contentAdapter;
    ProductDetailPresenter.ProductItem productItem;
    /**
     * Topic being replied to; set when a ProductTopic with a positive id arrives and sent as the
     * parent id by replyTopic.
     */
    ProductTopic replyTopic;
    /**
     * Adapter positions recorded when these rows are bound, so later updates redraw only that row;
     * 0 means not bound yet, since position 0 is always the banner.
     */
    int introductionPosition;
    int selectedItemPosition;

    private long packageId;
    private List<CouponModel> coupons;
    private CouponModel firstCoupon;
    private List<ProductSpecification> specifications;
    private boolean hasComments;
    private boolean hasTopics;
    private List<GrowthStory> history;
    private LinearLayoutManager layoutManager;
    /**
     * How far the first row is scrolled up, capped at scrollThreshold once any later row is first
     * visible.
     */
    private int scrollOffset;
    /**
     * Computed on the first holder creation; the scroll listener shows the title bar once the
     * product info row's bottom reaches this value.
     */
    private int titleBarHeight;
    private int statusBarHeight;
    /**
     * Half the screen width; the top bar reaches full opacity at this scroll distance.
     */
    private int scrollThreshold;
    /**
     * Computed once on the first holder creation; while it is 0 the scroll listener skips all
     * title-bar logic.
     */
    private int detailScrollOffset;

    /**
     * Radio button id of the shown tab. It starts at 0, so the first generateProductInfo falls
     * through to the history tab and the first selectTab call never returns early.
     */
    private int currentTab;
    /**
     * Both counts are captured from the first page of comments only, while the list is still
     * empty.
     */
    private int allCommentCount;
    private int picCommentCount;
    /**
     * Comment filter sent to the presenter; a message with what 30 replaces it from arg1.
     */
    int commentType = 1;
    List<ProductComment> comments = new ArrayList<>();
    private List<ProductTopic> topics = new ArrayList<>();
    /**
     * Measured once from the product info row and used by refreshContent to scroll back under the
     * title bar.
     */
    private int detailPaddingOffset;
    /**
     * topicPosition is kept from the first bind only; couponPosition follows the latest bound
     * coupon row; infoEndPosition is the index of the tab header row.
     */
    private int topicPosition;
    private int couponPosition;
    private int infoEndPosition;
    /**
     * Holder of the tab header row, kept so selectTab can keep its checked tab in step.
     */
    private ProductDetailBottomHolder headerHolder;
    private ProductDetailTitleBar titleBar;
    private BottomBar bottomBarView;
    /**
     * Banner item last bound by the adapter; showProductSpec checks package images against its
     * tags.
     */
    private ProductDetailPresenter.TagListItem imagesItem;
    /**
     * Image the banner should feature, passed to ProductImagesHolder.setBanners on each bind of
     * row 0.
     */
    String highlightImageUrl;

    private ProductSpecDialog specDialog;

    /**
     * Builds the launch intent; both ids are read back in onCreate, and the package id also seeds
     * selectedPackageId.
     */
    public static Intent createIntent(Context context, long productId, long packageId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_PACKAGE_ID, packageId);
        return intent;
    }

    /**
     * Fades the top bar in with scroll distance. With a 1080-pixel-wide screen the threshold is
     * 540: y = 270 gives alpha 0.5, so the gray icons still show, while y = 300 gives about 0.56,
     * which hides them and shows the divider. The bar stays gone while y is at most the status bar
     * height, and alpha is only applied while it is visible.
     */
    private void updateTopBar(int y) {
        llTopBar.setVisibility(y > statusBarHeight ? View.VISIBLE : View.GONE);
        float alpha = y >= scrollThreshold ? 1 : (y * 1.0f / scrollThreshold);
        if (llTopBar.getVisibility() == View.VISIBLE) {
            llTopBar.setAlpha(alpha);
        }

        boolean shouldHide = alpha > 0.5f;
        ivShareGray.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        ivBackGray.setVisibility(shouldHide ? View.GONE : View.VISIBLE);
        vLine.setVisibility(shouldHide ? View.VISIBLE : View.GONE);
    }

    /**
     * collect is the current collected flag passed from the bottom bar; the presenter performs the
     * change and reports the new state through changeCollectState. Without a login the user sees a
     * toast and, if a login delegate exists, the login screen.
     */
    private void collectProduct(long id, long packageId, boolean collect) {
        if (!UserUtil.isUserLogin()) {
            handleMessage(getString(R.string.please_login_firstly), false);
            if (MallApi.getInstance().getUserLoginDelegate() != null) {
                MallApi.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else {
            presenter.changeCollectState(id, packageId, collect);
        }
    }

    /**
     * Copies the event item's heading and subtitle into the selection row if that row still holds
     * an attribute item, and redraws it, but only when the event item has a title. It then always
     * asks the presenter for spec options with that subtitle, which ends in showProductSpec.
     */
    private void updateProductSpec(BusEvent event) {
        ProductDetailPresenter.ProductAttributeItem item = (ProductDetailPresenter.ProductAttributeItem) event.getData();
        if (!TextUtils.isEmpty(item.getTitle())) {
            int selectedIndex = selectedItemPosition;
            if (detailItems.get(selectedIndex) instanceof ProductDetailPresenter.ProductAttributeItem) {
                ((ProductDetailPresenter.ProductAttributeItem) detailItems.get(selectedIndex)).setTitle(item.getHeading());
                ((ProductDetailPresenter.ProductAttributeItem) detailItems.get(selectedIndex)).setSubtitle(item.getSubtitle());
            }
            contentAdapter.notifyItemChanged(selectedIndex);
        }
        selectProductSpec(item.getSubtitle());
    }

    // Dispatches the bus events addressed to this activity
    private void handleBusEvent(BusEvent event) {
        if (event.getData() instanceof Message) {
            Message message = (Message) event.getData();
            // The `what` values MSG_CHECKED and 30 come from other senders; MSG_CHECKED switches
            // tabs, and 30 reloads comments with a new comment type from arg1.
            if (message.what == ProductDetailTitleBar.MSG_CHECKED) {
                // Posting runs the tab switch later on the UI thread instead of inside the
                // sender's call.
                recyclerView.post(() -> selectTab(message.arg1));
            } else if (message.what == 30) {
                // Clearing the list makes loadComments request page 1 again, since it derives the
                // page from comments.size().
                commentType = message.arg1;
                comments.clear();
                loadComments();
            } else if (message.what == MSG_FILL_ORDER) {
                goToFillOrder();
            } else if (message.what == MSG_BUY_NOW) {
                buyNow();
            } else if (message.what == MSG_SHOW_COUPON) {
                showCoupons();
            } else if (message.what == MSG_SELECT_SPEC_IMAGE) {
                // Sets both the order spec and the banner highlight, then redraws the banner,
                // which is always position 0.
                highlightImageUrl = selectedSpec = (String) message.obj;
                contentAdapter.notifyItemChanged(0);
            }
        } else if (event.getData() instanceof ProductTopic) {
            ProductTopic topic = (ProductTopic) event.getData();
            // A positive id opens the reply bar addressed to that topic's author; otherwise the
            // content is posted as a new topic.
            if (topic.getId() > 0L) {
                replyTopic = topic;
                etContent.setHint("@" + topic.getNickname());
                llReply.setVisibility(View.VISIBLE);
            } else {
                postTopic(topic.getContent());
            }
        } else if (event.getData() instanceof String) {
            showToast(event.getData().toString());
        } else if (event.getData() instanceof ProductDetailPresenter.ProductAttributeItem) {
            // Spec events are ignored for the "ZC" model, whose quantity and package are fixed in
            // generateProductInfo.
            if (!productItem.getProduct().getModel().equals("ZC")) {
                updateProductSpec(event);
            }
        } else if (event.getData() instanceof Integer) {
            // A selectedItemPosition above 0 means the selection row has been bound; the cast
            // relies on that row still holding an attribute item.
            quantity = (Integer) event.getData();
            if (selectedItemPosition > 0) {
                ((ProductDetailPresenter.ProductAttributeItem) detailItems.get(selectedItemPosition)).setCount(quantity);
                contentAdapter.notifyItemChanged(selectedItemPosition);
            }
        }
    }

    /**
     * Method-reference error handler for Rx subscriptions; logs only the message text.
     */
    static void logError(Throwable throwable) {
        DebugLog.logError(throwable.getMessage());
    }

    /**
     * The ViewStub is inflated on the first call only, so the tabs are configured from the data
     * present at that moment. Showing the bar re-checks currentTab so it matches the header row.
     */
    private void updateTitleBar(boolean show) {
        if (titleBar == null) {
            titleBar = new ProductDetailTitleBar(contentTitle.inflate());
            titleBar.updateTabs(history, introduceUrl, specifications, hasComments, hasTopics);
        }
        contentTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            titleBar.checkTab(currentTab);
        }
    }

    /**
     * The layout is picked once by product model ("PT" uses bottomBar, any other model
     * bottomBar2), and later calls reuse that view. changeCollectState needs bottomBarView, so it
     * runs after the view exists. The buy button follows hasShelve, which includes the diy status,
     * while the "not shelved" label follows hasPackageShelve.
     */
    private void setupBottomBar(boolean hasShelve, boolean hasPackageShelve) {
        if (bottomBarView == null) {
            View view = productItem.getProduct().getModel().equals("PT") ? bottomBar.inflate() : bottomBar2.inflate();
            bottomBarView = new BottomBar(view);
        }
        changeCollectState(collected);

        bottomBarView.ibtnService.setOnClickListener(v -> consultService());
        bottomBarView.ibtnCollect.setOnClickListener(v -> collectProduct(productId, selectedPackageId, collected));
        bottomBarView.ibtnShoppingCar.setOnClickListener(v -> goToShoppingCart());
        bottomBarView.btnAdd2ShoppingCar.setOnClickListener(v -> buyNow());
        bottomBarView.btnBuyNow.setOnClickListener(v -> goToFillOrder());

        bottomBarView.btnBuyNow.setEnabled(hasShelve);
        tvNotShelve.setVisibility(hasPackageShelve ? View.GONE : View.VISIBLE);
    }

    /**
     * Repeat selections are ignored. Otherwise the header row is synced, and the matching show*Tab
     * rebuilds the rows after the tab header; an unknown id only updates currentTab.
     */
    void selectTab(int tabId) {
        if (currentTab == tabId) {
            return;
        }
        currentTab = tabId;
        if (headerHolder != null) {
            headerHolder.selectTab(tabId);
        }
        if (tabId == R.id.rbtn_history) {
            showHistoryTab();
        } else if (tabId == R.id.rbtn_detail) {
            showDetailTab();
        } else if (tabId == R.id.rbtn_comment) {
            showCommentTab();
        } else if (tabId == R.id.rbtn_topic) {
            showTopicTab();
        }
    }

    /**
     * Delegates to the base activity's applySchedulers.
     */
    @Override
    public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
        return applySchedulers(observable);
    }

    @Override
    public void manageSubscription(Subscription subscription) {
        // Ties presenter subscriptions to the activity's own subscription list.
        addSubscription(subscription);
    }

    @Override
    public void setPresenter(BaseMVPPresenter presenter) {
        attachPresenter((ProductDetailContract.Presenter) presenter);
    }

    public void attachPresenter(ProductDetailContract.Presenter presenter) {
    }

    /**
     * The counts are stored only when the list was empty, so they come from the first page.
     * position is read before the new rows count, which puts inserted rows at the end: with 5
     * header items and 10 comments, a second page of 10 is inserted at 15. The first page instead
     * redraws the whole tab, since it may need to drop the empty row and add the tag row. Nothing
     * is drawn unless the comment tab is showing.
     */
    @Override
    public void addComment(List<ProductComment> data, int allCommentCount, int picCommentCount) {
        int size = data.size();
        boolean empty = comments.isEmpty();
        if (empty) {
            this.allCommentCount = allCommentCount;
            this.picCommentCount = picCommentCount;
        }
        int position = contentAdapter.getContentItemCount();
        if (size > 0) {
            this.comments.addAll(data);
        }
        if (currentTab == R.id.rbtn_comment) {
            contentAdapter.setExtraItemCount(comments.size());
            if (empty) {
                showCommentTab();
            } else {
                contentAdapter.notifyItemRangeInserted(position, data.size());
            }
            contentAdapter.updateFooterState();
        }
    }

    @Override
    public void addTopics(List<ProductTopic> data, boolean refresh) {
        if (refresh) {
            hideReply();
            topics.clear();
            if (currentTab == R.id.rbtn_topic && topicPosition > 0) {
                contentAdapter.notifyItemChanged(topicPosition);
            }
            loadTopics();
        } else {
            int size = data.size();
            boolean empty = topics.isEmpty();
            int position = contentAdapter.getContentItemCount();
            if (size > 0) {
                topics.addAll(data);
            }
            if (currentTab == R.id.rbtn_topic) {
                contentAdapter.setExtraItemCount(topics.size());
                if (empty) {
                    showTopicTab();
                } else {
                    contentAdapter.notifyItemRangeInserted(position, data.size());
                }
                contentAdapter.updateFooterState();
            }
        }
    }

    @OnClick({2131493039, 2131493040})
    void backClicked() {
        onBackPressed();
    }

    /**
     * Requires the bottom bar to exist, which setupBottomBar ensures on the first product load.
     */
    @Override
    public void changeCollectState(boolean collected) {
        this.collected = collected;
        bottomBarView.ibtnCollect.setImageResource(collected ? R.drawable.ic_collected : R.drawable.ic_not_collect);
    }

    /**
     * False until the dialog has been created by the first showProductSpec.
     */
    public boolean isSpecDialogShowing() {
        return specDialog != null && specDialog.isShowing();
    }

    /**
     * Only acts when a share delegate is registered; the shared link is built from productId and
     * the cover is made absolute.
     */
    @OnClick({2131493057, 2131493058})
    void doShare() {
        if (MallApi.getInstance().getShareDelegate() != null) {
            Product product = productItem.getProduct();
            MallApi.getInstance().getShareDelegate().doShare(this, product.getName(), product.getTitle(),
                    getString(R.string.product_detail_url_format, productId),
                    RegexUtil.toAbsoluteUrl(product.getCover()));
        }
    }

    /**
     * Closes the spec dialog, if it is showing, before leaving for an order.
     */
    public void dismissSpecDialog() {
        if (isSpecDialogShowing()) {
            specDialog.dismiss();
        }
    }

    /**
     * A null reader leaves the page as it was.
     */
    @Override
    public void generateProductInfo(JsonPathReader reader) {
        if (reader == null) {
            return;
        }
        // The image load starts before any rows exist; when it finishes it redraws the
        // introduction row only if that row has already been bound.
        introduceUrl = reader.readString("$.data.introduce");
        if (!TextUtils.isEmpty(introduceUrl)) {
            loadIntroImages();
        }
        if (reader.exists("$.data.specification")) {
            specifications = reader.readList("$.data.specification", new TypeRef<List<ProductSpecification>>() {
            });
        }
        hasComments = reader.readBoolean("$.data.comments");
        hasTopics = reader.readBoolean("$.data.topics");
        collected = reader.readBoolean("$.data.isCollection");

        if (reader.exists("$.data.coupons")) {
            coupons = reader.readList("$.data.coupons", new TypeRef<List<CouponModel>>() {
            });
            if (coupons.size() > 0) {
                firstCoupon = coupons.get(0);
            }
        }

        // Comments and topics load whatever tab is current, so their first pages and counts are
        // ready; addComment and addTopics redraw only when their tab is showing.
        if (hasComments) {
            comments.clear();
            loadComments();
        }
        if (hasTopics) {
            topics.clear();
            loadTopics();
        }

        // Rows are built in a fixed order: 0 banner, 1 product info, then an optional coupon row,
        // the selection row and the tab header. showProductSpec and handleBusEvent rely on the
        // banner at 0 and the info row at 1.
        detailItems = new ArrayList<>();
        List<String> images = reader.readList("$.data.images", JsonPathReader.TypeReferences.STRING_LIST);
        ProductDetailPresenter.TagListItem tagListItem = new ProductDetailPresenter.TagListItem(images);
        Product product = reader.read("$.data.product", Product.class);
        // When a package unit is present, its id becomes both packageId and selectedPackageId, and
        // its cover is appended to the banner images.
        if (reader.exists("$.data.packageUnit")) {
            product.setPackageUnit(reader.read("$.data.packageUnit", Product.PackageUnit.class));
            selectedPackageId = packageId = product.getPackageUnit().getId();
            if (!TextUtils.isEmpty(product.getPackageUnit().getCover())) {
                tagListItem.getTags().add(product.getPackageUnit().getCover());
            }
        }
        boolean hasShelve;
        detailItems.add(tagListItem);
        if (reader.exists("$.data.exclusive")) {
            List<String> strings = reader.readList("$.data.exclusive", JsonPathReader.TypeReferences.STRING_LIST);
            product.setExclusive(strings);
        }

        productItem = new ProductDetailPresenter.ProductItem(product);
        // Shelf state comes from the product's beShelves flag, overridden by the package unit's
        // flag when one exists. hasShelve also needs diy status 3 when a productModel exists, so a
        // shelved package with status 2 disables buying but hides the not-shelved label.
        hasShelve = product.getBeShelves().equals("Y");
        if (product.getPackageUnit() != null) {
            hasShelve = product.getPackageUnit().getBeShelves().equals("Y");
        }
        boolean hasPackageShelve = hasShelve;
        if (reader.exists("$.data.productModel")) {
            Product.Model model = reader.read("$.data.productModel", Product.Model.class);
            productItem.getProduct().setDiyModel(model);
            hasShelve = hasShelve && model.getDiyStatus() == 3;
        }
        if (reader.exists("$.data.productType")) {
            product.setProductType(reader.readString("$.data.productType"));
        }

        detailItems.add(productItem);

        if (coupons != null && coupons.size() > 0) {
            detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_COUPON));
        }

        ProductDetailPresenter.ProductAttributeItem attributeItem = new ProductDetailPresenter.ProductAttributeItem();
        // For the "ZC" model the quantity is fixed at 1 and the package unit's id is selected, so
        // this path needs a package unit. Other models get a prompt that names style only when
        // exclusive options exist, and spec only when there is no package unit, always ending with
        // amount.
        if (product.getModel().equals("ZC")) {
            attributeItem.setCount(1);
            quantity = 1;
            selectedPackageId = product.getPackageUnit().getId();
        } else {
            StringBuilder builder = new StringBuilder(getString(R.string.please_select));
            if (product.hasExclusive()) {
                builder.append(getString(R.string.style)).append("、");
            }
            if (product.getPackageUnit() == null) {
                builder.append(getString(R.string.spec)).append("、");
            }
            builder.append(getString(R.string.amount));
            attributeItem.setTitle(builder.toString());
        }
        detailItems.add(attributeItem);

        if (reader.exists("$.data.history")) {
            history = reader.readList("$.data.history", new TypeRef<List<GrowthStory>>() {
            });
        }

        // Records the tab header row's index before adding it; trimDetailItems keeps every row up
        // to and including it.
        infoEndPosition = detailItems.size();
        detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_HEADER));
        // Redraws whichever tab is current; on the first load currentTab is 0, so the history tab
        // is shown.
        if (currentTab == R.id.rbtn_detail) {
            showDetailTab();
        } else if (currentTab == R.id.rbtn_comment) {
            showCommentTab();
        } else if (currentTab == R.id.rbtn_topic) {
            showTopicTab();
        } else {
            showHistoryTab();
        }

        // Runs after productItem is set, because setupBottomBar reads its model.
        setupBottomBar(hasShelve, hasPackageShelve);
        hideLoading();
    }

    @Override
    public void handleMessage(String message, boolean error) {
        runOnUiThread(() -> {
            hideLoading();
            showToast(message);
            if (contentAdapter.getFooterState() == 0) {
                contentAdapter.updateFooterState();
            }
        });
    }

    @Override
    public void handleMessage(Throwable e) {
        // Turns a failure into a readable message through ErrorHelper and shows it as a toast.
        handleMessage(ErrorHelper.getErrorMessage(this, e), false);
    }

    /**
     * Bound to the cancel button; it clears and hides the reply bar and closes the keyboard.
     */
    @OnClick(2131492909)
    void hideReply() {
        etContent.setText(null);
        llReply.setVisibility(View.GONE);
        AndroidUtils.hideKeyboard(etContent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status flag is added before super.onCreate on API 19 and above, which
        // lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        // Injection must finish before loadProductInfo uses the presenter.
        DaggerProductDetailActivityComponent.builder().dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .productDetailModule(new ActivityModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_goods_detail_new);
        ButterKnife.bind(this);

        // Missing extras read as 0; a package id of 0 leaves ordering blocked until a package is
        // chosen.
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, 0);
        packageId = getIntent().getLongExtra(EXTRA_PACKAGE_ID, 0);
        selectedPackageId = packageId;

        // The gray icons are shifted down by the status bar height, because content draws beneath
        // the translucent status bar.
        scrollThreshold = getResources().getDisplayMetrics().widthPixels / 2;
        statusBarHeight = AndroidUtils.getStatusBarHeight(this);
        ivBackGray.setTranslationY(statusBarHeight);
        ivShareGray.setTranslationY(statusBarHeight);

        // The adapter must exist before the product request, because generateProductInfo draws
        // into it.
        subscribeEvents();
        setupRecyclerView();
        loadProductInfo();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        contentAdapter = new ContentAdapter(recyclerView);
        recyclerView.setAdapter(contentAdapter);
        // The scroll-up button sits 110dp above the bottom, clear of the bottom bar.
        contentAdapter.setUpButtonMarginBottom(AndroidUtils.dimensionToPixels(this, TypedValue.COMPLEX_UNIT_DIP, 110));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Past row 0 the page counts as fully scrolled; on row 0 the offset is how far its
                // top sits above the list.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 0) {
                    scrollOffset = scrollThreshold;
                } else {
                    View firstView = recyclerView.getChildAt(0);
                    scrollOffset = Math.abs(firstView.getTop());
                }
                updateTopBar(scrollOffset);
                // With a coupon row, the title bar shows once a later row is first visible or the
                // coupon row has scrolled up by detailScrollOffset. Without one, it shows once a
                // row after the info row is first visible or the info row's bottom reaches
                // titleBarHeight.
                if (detailScrollOffset > 0) {
                    if (couponPosition > 0) {
                        boolean showStatusBar = firstVisibleItemPosition > couponPosition;
                        if (!showStatusBar && firstVisibleItemPosition == couponPosition) {
                            View firstView = recyclerView.getChildAt(0);
                            showStatusBar = -firstView.getTop() >= detailScrollOffset;
                        }
                        updateTitleBar(showStatusBar);
                    } else {
                        boolean showStatusBar = firstVisibleItemPosition > 1;
                        if (!showStatusBar && firstVisibleItemPosition == 1) {
                            // At this point child 0 is the info row at position 1; its height
                            // minus titleBarHeight is kept once for refreshContent.
                            View secondView = recyclerView.getChildAt(0);
                            int bottom = secondView.getBottom();
                            if (detailPaddingOffset == 0) {
                                detailPaddingOffset = secondView.getMeasuredHeight() - titleBarHeight;
                            }

                            showStatusBar = bottom <= titleBarHeight;
                        }

                        updateTitleBar(showStatusBar);
                    }
                }
            }
        });
    }

    /**
     * Only BusEvents whose target is this class reach handleBusEvent, while any ReloadEvent
     * re-requests the product.
     */
    private void subscribeEvents() {

        addSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(this::handleBusEvent));

        addSubscription(EventBus.getInstance().toObservable(ReloadEvent.class)
                .subscribe(event -> loadProductInfo()));
    }

    /**
     * With no coupons it shows a toast. A user who is not logged in is sent to login when a
     * delegate exists; otherwise the shop's coupon list for this product opens.
     */
    final void showCoupons() {
        if (coupons == null || coupons.size() == 0) {
            showToast(getString(R.string.no_coupon));
            return;
        }
        if (!UserUtil.isUserLogin() && DelegateManager.getInstance().getUserLoginDelegate() != null) {
            DelegateManager.getInstance().getUserLoginDelegate().loginUser(this);
        } else {
            startActivity(CouponActivity.newIntentForProduct(this, productItem.getProduct().getShopId(), productId));
        }
    }

    /**
     * Uses selectedPackageId, so a reload keeps the package the user picked.
     */
    final void loadProductInfo() {
        showLoading();
        presenter.getProductInfo(productId, selectedPackageId);
    }

    /**
     * Glide delivers the bitmap on the main thread. It is then sliced and saved on the io
     * scheduler and handed back to the main thread, where it is stored and the introduction row is
     * redrawn if bound.
     */
    private void loadIntroImages() {
        addSubscription(Observable.<Bitmap>create(subscriber -> Glide.with(this).load(introduceUrl).asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                subscriber.onNext(bitmap);
                            }
                        }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(bitmap -> Observable.<List<File>>create(subscriber -> {
                    // The saved files are named after the image's file name without its extension
                    int start = introduceUrl.lastIndexOf("/") + 1;
                    int end = introduceUrl.lastIndexOf(".");
                    try {
                        subscriber.onNext(ImageUtils.saveBitmapAsSlices(bitmap, introduceUrl.substring(start, end)));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    introImages = files;
                    if (introductionPosition > 0) {
                        contentAdapter.notifyItemChanged(introductionPosition);
                    }
                }, ProductDetailActivity::logError));
    }

    /**
     * Adds a story row when history is non-empty and an introduction row when an introduction URL
     * exists; this tab has no extra rows and no load-more.
     */
    private void showHistoryTab() {
        trimDetailItems();
        if (history != null && history.size() > 0) {
            detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_STORY));
        }
        if (!TextUtils.isEmpty(introduceUrl)) {
            detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_INTRODUCTION));
        }
        contentAdapter.setCanLoadMore(false);
        contentAdapter.refreshContent();
    }

    /**
     * Appends one row per specification, so specifications must be non-null by the time this tab
     * is shown.
     */
    private void showDetailTab() {
        trimDetailItems();
        contentAdapter.setExtraItemCount(specifications.size());
        contentAdapter.setCanLoadMore(false);
        contentAdapter.refreshContent();
    }

    /**
     * The tag row is added only when both comment counts are nonzero; with no comments an empty
     * row replaces the list and load-more is off.
     */
    private void showCommentTab() {
        trimDetailItems();
        // The tag row is shown only when both counts are nonzero.
        if (allCommentCount * picCommentCount > 0) {
            detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_COMMENT_TAG));
        }
        if (comments.size() > 0) {
            contentAdapter.setExtraItemCount(comments.size());
        } else {
            detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_EMPTY));
        }
        contentAdapter.setCanLoadMore(comments.size() > 0);
        contentAdapter.refreshContent();
    }

    /**
     * The page is derived from what is already loaded: 0 comments ask for page 1, 10 for page 2,
     * and 15 also ask for page 2.
     */
    final void loadComments() {
        int pageSize = 10;
        int curPage = (comments.size() / pageSize) + (1);
        presenter.getGoodComment(productId, commentType, curPage, pageSize);
    }

    /**
     * The post-topic row always comes first; with no topics an empty row follows it and load-more
     * is off.
     */
    private void showTopicTab() {
        trimDetailItems();
        detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_POST_TOPIC));
        if (topics.size() > 0) {
            contentAdapter.setExtraItemCount(topics.size());
        } else {
            detailItems.add(new ProductDetailPresenter.HeaderItem(ContentAdapter.TYPE_EMPTY));
        }
        contentAdapter.setCanLoadMore(topics.size() > 0);
        contentAdapter.refreshContent();
    }

    /**
     * Topics page the same way as comments: size / 10 + 1 with 10 per page.
     */
    private void loadTopics() {
        int pageSize = 10;
        int curPage = (topics.size() / pageSize) + (1);
        presenter.getProductTopic(productId, curPage, pageSize);
    }

    /**
     * Keeps rows 0 to infoEndPosition: with infoEndPosition 4 the first 5 rows stay, and the start
     * index and count of the rest are passed to removeRange. The tab's extra rows are dropped too.
     */
    private void trimDetailItems() {
        int size = infoEndPosition + 1;
        if (detailItems.size() > size) {
            DateUtils.removeRange(detailItems, size, detailItems.size() - size);
        }
        contentAdapter.setExtraItemCount(0);
    }

    /**
     * Goes to the order form only once package, quantity and login all pass isSelectionValid.
     */
    final void goToFillOrder() {
        if (!isSelectionValid()) {
            return;
        }
        dismissSpecDialog();
        startActivity(FillOrderActivity.createIntent(this, selectedPackageId, quantity, selectedSpec));
    }

    /**
     * Without a login it shows a toast and asks the login delegate, if one exists; otherwise it
     * opens the cart.
     */
    final void goToShoppingCart() {
        if (!UserUtil.isUserLogin()) {
            handleMessage(getString(R.string.please_login_firstly), false);
            if (MallApi.getInstance().getUserLoginDelegate() != null) {
                MallApi.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else {
            startActivity(ShoppingCartActivity.newIntent(this));
        }
    }

    /**
     * The disabled buy button stands for not-shelved, so it is checked first. After validation the
     * presenter refreshes the product with the chosen package and quantity.
     */
    final void buyNow() {
        if (!bottomBarView.btnBuyNow.isEnabled()) {
            showToast(getString(R.string.not_shelve_msg));
            return;
        }
        if (!isSelectionValid()) {
            return;
        }
        dismissSpecDialog();
        presenter.refreshProduct(selectedPackageId, quantity);
    }

    /**
     * Only acts when a chat delegate is registered; it passes the product name, absolute cover,
     * formatted price, product link and id.
     */
    final void consultService() {
        String url = getString(R.string.product_detail_url_format, productId);
        Product product = productItem.getProduct();
        if (MallApi.getInstance().getXNChatDelegate() != null) {
            MallApi.getInstance().getXNChatDelegate().gotoXNChatActivity(this, MallApi.secret, getString(R.string.seek_advice_on_product), product.getProductName(), RegexUtil.toAbsoluteUrl(product.getCover()), DateUtils.formatFloat(Float.valueOf(product.getPrice())), url, productId + "");
        }
    }

    /**
     * When the user is not logged in and no delegate exists, the topic is dropped.
     */
    final void postTopic(String topic) {
        if (!UserUtil.isUserLogin()) {
            if (MallApi.getInstance().getUserLoginDelegate() != null) {
                MallApi.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else {
            presenter.createProductTopic(productId, topic);
        }
    }

    /**
     * Empty or whitespace-only text only shows a toast. With no replyTopic, 0 is sent as the
     * parent id.
     */
    @OnClick(2131492927)
    void replyTopic() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.mall_empty_content));
            return;
        }
        if (!UserUtil.isUserLogin()) {
            if (DelegateManager.getInstance().getUserLoginDelegate() != null) {
                DelegateManager.getInstance().getUserLoginDelegate().loginUser(this);
            }
        } else {
            presenter.submitProductTopic(productId, replyTopic == null ? 0 : replyTopic.getId(), content);
        }
    }

    /**
     * Checks run in order: package, then quantity, then login. A missing package or quantity shows
     * a toast while the spec dialog is open; otherwise it opens the spec chooser through
     * selectProductSpec(null).
     */
    private boolean isSelectionValid() {
        boolean show = isSpecDialogShowing();
        if (selectedPackageId <= 0) {
            if (show) {
                handleMessage(getString(R.string.has_not_select_package), false);
            } else {
                selectProductSpec(null);
            }
            return false;
        }
        if (quantity <= 0) {
            if (show) {
                handleMessage(getString(R.string.has_not_select_quantity), false);
            } else {
                selectProductSpec(null);
            }
            return false;
        }
        if (!UserUtil.isUserLogin()) {
            handleMessage(getString(R.string.please_login_firstly), false);
            if (MallApi.getInstance().getUserLoginDelegate() != null) {
                MallApi.getInstance().getUserLoginDelegate().loginUser(this);
            }
            return false;
        }
        return true;
    }

    /**
     * Asks the presenter for the spec options of the selected package; the answer arrives in
     * showProductSpec.
     */
    private void selectProductSpec(String subtitle) {
        presenter.selectProduct(productId, selectedPackageId, subtitle);
    }

    /**
     * When a package unit comes back it becomes the selection. With options present, its image is
     * featured only if the banner does not already contain it, and the info row is redrawn with
     * the new unit. The dialog is built once with the first options, then only its package unit is
     * updated.
     */
    @Override
    public void showProductSpec(List<ProductSelectSpec> data, Product.PackageUnit currentPackageUnit) {
        if (currentPackageUnit != null) {
            selectedPackageId = currentPackageUnit.getId();
        }
        if (data != null && data.size() > 0 && currentPackageUnit != null) {
            String url = currentPackageUnit.getUrl();
            if (imagesItem != null && !imagesItem.getTags().contains(url)) {
                highlightImageUrl = url;
                contentAdapter.notifyItemChanged(0);
            }

            productItem.getProduct().setPackageUnit(currentPackageUnit);
            contentAdapter.notifyItemChanged(1);
        }

        if (specDialog == null) {
            specDialog = new ProductSpecDialog(this, productItem.getProduct(), data);
        } else {
            specDialog.updatePackageUnit(currentPackageUnit);
        }
        if (!specDialog.isShowing()) {
            specDialog.show();
        }
    }

    /**
     * Renders detailItems, then extraItemCount rows whose type and data depend on currentTab.
     */
    public class ContentAdapter extends LoadMoreRVAdapter {
        public static final int TYPE_IMAGES = 1;
        public static final int TYPE_STORY = 2;
        public static final int TYPE_INFO = 3;
        public static final int TYPE_UNUSED_4 = 4;
        public static final int TYPE_DESIGNER = 5;
        public static final int TYPE_UNUSED_6 = 6;
        public static final int TYPE_POST_TOPIC = 7;
        public static final int TYPE_TOPIC = 8;
        public static final int TYPE_INTRODUCTION = 9;
        public static final int TYPE_COUPON = 10;
        public static final int TYPE_SELECTED = 11;
        public static final int TYPE_HEADER = 12;
        public static final int TYPE_SPEC = 13;
        public static final int TYPE_COMMENT = 14;
        public static final int TYPE_COMMENT_TAG = 30;
        public static final int TYPE_EMPTY = 46;

        /**
         * Count of tab rows after detailItems: specifications, comments or topics depending on
         * currentTab.
         */
        private int extraItemCount;
        /**
         * Set on the first holder creation when productItem is known; it is passed to the info and
         * selection holders.
         */
        boolean isZcProduct = false;

        public ContentAdapter(RecyclerView recyclerView) {
            super(recyclerView, true);
        }

        /**
         * Redraws everything. If the sticky title bar is showing, it scrolls back so the tab
         * header stays beneath it: to the coupon row plus detailScrollOffset, or to the info row
         * plus detailPaddingOffset.
         */
        public void refreshContent() {
            notifyDataSetChanged();
            updateFooterState();
            if (contentTitle.getVisibility() == View.VISIBLE) {
                if (couponPosition > 0) {
                    recyclerView.scrollToPosition(couponPosition);
                    recyclerView.scrollBy(0, detailScrollOffset);
                } else {
                    recyclerView.scrollToPosition(1);
                    recyclerView.scrollBy(0, detailPaddingOffset);
                }
            }
        }

        public void setExtraItemCount(int extraItemCount) {
            this.extraItemCount = extraItemCount;
        }

        // A full page of extra items means more may be loaded
        public void updateFooterState() {
            setFooterState(extraItemCount > 0 && extraItemCount % 10 == 0 ? 0 : 2);
        }

        @Override
        public int getContentItemCount() {
            // Header and tab-header rows plus the tab's extra rows; 0 before the first product
            // load.
            return (detailItems == null ? 0 : detailItems.size()) + extraItemCount;
        }

        @Override
        public int getContentItemType(int position) {
            // Rows past detailItems take their type from the tab: spec, comment or topic, and 0 on
            // the history tab.
            return position < detailItems.size() ? detailItems.get(position).getType() : (currentTab == R.id.rbtn_detail ? TYPE_SPEC : currentTab == R.id.rbtn_comment ? TYPE_COMMENT : currentTab == R.id.rbtn_topic ? TYPE_TOPIC : 0);
        }

        @Override
        public void loadMore() {
            if (getFooterState() != 0) {
                return;
            }
            if (currentTab == R.id.rbtn_comment) {
                loadComments();
            }
            if (currentTab == R.id.rbtn_topic) {
                loadTopics();
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding also records the positions that later partial redraws use.
            if (position < detailItems.size()) {
                ProductDetailPresenter.IProductDetailData item = detailItems.get(position);
                if (holder instanceof ProductImagesHolder && item instanceof ProductDetailPresenter.TagListItem) {
                    // The latest images item bound is cached and later used by showProductSpec to
                    // check whether a package image is already in the banner.
                    if (imagesItem != item) {
                        imagesItem = (ProductDetailPresenter.TagListItem) detailItems.get(position);
                    }
                    final List<String> images = imagesItem.getTags();
                    ((ProductImagesHolder) holder).setBanners(images, highlightImageUrl);
                } else if (holder instanceof ProductDetailInfoHolder && item instanceof ProductDetailPresenter.ProductItem) {
                    ((ProductDetailInfoHolder) holder).bind(((ProductDetailPresenter.ProductItem) item).getProduct());
                } else if (holder instanceof ProductDetailCouponHolder) {
                    couponPosition = position;
                    ((ProductDetailCouponHolder) holder).bind(firstCoupon, productItem.getProduct());
                } else if (holder instanceof ProductDetailSelectedHolder && item instanceof ProductDetailPresenter.ProductAttributeItem) {
                    selectedItemPosition = position;
                    ((ProductDetailSelectedHolder) holder).bindSelection((ProductDetailPresenter.ProductAttributeItem) item);
                } else if (holder instanceof GoodsDetailStoryHolder) {
                    ((GoodsDetailStoryHolder) holder).bindStories(history);
                } else if (holder instanceof ProductDetailIntroductionHolder) {
                    introductionPosition = position;
                    ((ProductDetailIntroductionHolder) holder).showFiles(introImages);
                } else if (holder instanceof ContentEmptyHolder) {
                    ((ContentEmptyHolder) holder).setEmptyText(currentTab == R.id.rbtn_comment ? getString(R.string.no_comment) : getString(R.string.no_topic));
                } else if (holder instanceof GoodDetailPostTopicHolder) {
                    // Only the first bound position is kept, so addTopics always redraws that one.
                    if (topicPosition == 0) {
                        topicPosition = position;
                    }
                    ((GoodDetailPostTopicHolder) holder).setTopicText(null);
                }
            } else {
                // index counts from the first tab row; out-of-range rows are left unbound.
                int index = position - detailItems.size();
                if (holder instanceof ProductDetailSpecHolder) {
                    if (index < specifications.size()) {
                        ((ProductDetailSpecHolder) holder).bind(specifications.get(index));
                    }
                } else if (holder instanceof GoodsCommentHolder) {
                    if (index < comments.size()) {
                        ((GoodsCommentHolder) holder).bind(comments.get(index));
                    }
                } else if (holder instanceof GoodsDetailTopicHolder) {
                    if (index < topics.size()) {
                        ((GoodsDetailTopicHolder) holder).bind(topics.get(index));
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Runs on the first creation, once views are measured. At density 3 with a 120px back
            // icon and a 72px status bar, detailScrollOffset = 234 - 192 = 42 and titleBarHeight =
            // 192 - 102 = 90.
            if (detailScrollOffset <= 0) {
                detailScrollOffset = AndroidUtils.dimensionToPixels(parent.getContext(), TypedValue.COMPLEX_UNIT_DIP, 78);
                detailScrollOffset -= (ivBackGray.getMeasuredHeight() + statusBarHeight);
                titleBarHeight = AndroidUtils.dimensionToPixels(parent.getContext(), TypedValue.COMPLEX_UNIT_DIP, 34);
                titleBarHeight = ivBackGray.getMeasuredHeight() + statusBarHeight - titleBarHeight;
                if (productItem != null) {
                    isZcProduct = productItem.getProduct().getModel().equals("ZC");
                }
            }
            // Types without a case leave holder as null.
            switch (viewType) {
                case TYPE_INFO:
                    holder = new ProductDetailInfoHolder(parent, isZcProduct);
                    break;
                case TYPE_IMAGES:
                    holder = new ProductImagesHolder(parent, R.layout.item_product_detail_banner);
                    break;
                case TYPE_DESIGNER:
                    holder = new ProductDesignerHolder(parent);
                    break;
                case TYPE_COUPON:
                    holder = new ProductDetailCouponHolder(parent);
                    break;
                case TYPE_STORY:
                    holder = new GoodsDetailStoryHolder(parent);
                    break;
                case TYPE_INTRODUCTION:
                    holder = new ProductDetailIntroductionHolder(parent, recyclerView.getRecycledViewPool());
                    break;
                case TYPE_SPEC:
                    holder = new ProductDetailSpecHolder(parent);
                    break;
                case TYPE_SELECTED:
                    holder = new ProductDetailSelectedHolder(parent, isZcProduct);
                    break;
                case TYPE_HEADER:
                    // The header holder takes the tab data present when it is created and is
                    // cached for selectTab.
                    holder = headerHolder = new ProductDetailBottomHolder(parent, history, introduceUrl, specifications, hasComments, hasTopics);
                    break;
                case TYPE_POST_TOPIC:
                    holder = new GoodDetailPostTopicHolder(parent);
                    break;
                case TYPE_TOPIC:
                    holder = new GoodsDetailTopicHolder(parent, productId);
                    break;
                case TYPE_COMMENT:
                    holder = new GoodsCommentHolder(parent);
                    break;
                case TYPE_COMMENT_TAG:
                    holder = new ProductDetailCommentTagHolder(parent, allCommentCount, picCommentCount);
                    break;
                case TYPE_EMPTY:
                    holder = new ContentEmptyHolder(parent);
                    break;
            }
            return holder;
        }
    }
}
