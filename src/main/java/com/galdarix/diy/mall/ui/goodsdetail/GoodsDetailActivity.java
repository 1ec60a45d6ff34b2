/*
 * Shows a product detail screen: onCreate reads the product and package ids from the launching
 * intent, injects the presenter, sets up a pager of up to three fragments and asks the presenter
 * for product data. The presenter answers through generateProductInfo with a JSON reader. That
 * method rebuilds the tab list, fills the product fragment and creates the bottom bar. Actions
 * that need a logged-in user (cart, collect, designer attention, topics) open the login delegate
 * instead of running. A local broadcast carrying a "msg" extra later replays the chosen action,
 * and the radio group and page listener keep tabs and pages in step.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.ActionEvent;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.DetailEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.mall.data.model.GrowthStory;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.galdarix.diy.mall.data.model.ProductSpecification;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.ui.attention.AttentionActivity;
import com.galdarix.diy.mall.ui.shoppingcart.ShoppingCartActivity;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.BottomBar;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.MenuPopupWindow;
import com.galdarix.diy.util.JsonPathReader;
import com.jayway.jsonpath.TypeRef;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContract.ContainerView,
		ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Request codes matched against Integer payloads of bus events in subscribeEvents;
	 * REQUEST_ADD_CART there leads to buyNow.
	 */
	public static final int REQUEST_POST_TOPIC = 200;
	public static final int REQUEST_ADD_CART = 201;

	/**
	 * Values expected in the "msg" extra of the "action_login_goods_detail" local broadcast; each
	 * one picks the action that actionReceiver replays.
	 */
	public static final String ACTION_POST_TOPIC = "goods_detail_post_topic";
	public static final String ACTION_ADD_ATTENTION = "goods_detail_add_attention";
	public static final String ACTION_ADD_CART = "goods_detail_add_cart";
	public static final String ACTION_COLLECT_PRODUCT = "goods_detail_collect_product";
	private static final String TAG = GoodsDetailActivity.class.getSimpleName();
	private static final int TOPIC_REQUEST_CODE = 200;

	/**
	 * Keys under which createIntent stores the ids; onCreate reads them back with a default of 0.
	 */
	private static final String EXTRA_PRODUCT_ID = "productId";
	private static final String EXTRA_PACKAGE_ID = "packageId";

	/**
	 * Package the user has chosen. It starts as the intent's package id and is replaced by the
	 * response's packageUnit in generateProductInfo and by showProductSpec; checkBuyable treats
	 * values <= 0 as nothing chosen.
	 */
	long selectedPackageId;
	long productId;
	private long packageId;
	/**
	 * designerId and topicContent are saved before the login check so actionReceiver can retry
	 * with the same values after login.
	 */
	private long designerId;
	private String topicContent;
	/**
	 * Upper-cased model from the latest product response; "PT" selects the first bottom bar stub,
	 * so it must be set before updateBottomBar runs.
	 */
	private String productModel;
	private FragmentManager fragmentManager;
	private GoodsDetailPagerAdapter pagerAdapter;
	/**
	 * Created on the first updateBottomBar call; changeCollectState and buyNow dereference it, so
	 * they rely on product info having loaded once.
	 */
	private BottomBar bottomBarView;

	@BindView(R.id.ibtn_back) ImageButton ibtnBack;
	@BindView(R.id.ibtn_menu) ImageButton ibtnMenu;
	@BindView(R.id.rgroup_type) RadioGroup rgType;
	@BindView(R.id.rbtn_product) RadioButton rbtnProduct;
	@BindView(R.id.rbtn_detail) RadioButton rbtnDetail;
	@BindView(R.id.rbtn_comment) RadioButton rbtnComment;
	@BindView(R.id.viewpager) ViewPager viewPager;
	@BindView(R.id.stub_bottom_bar) ViewStub bottomBar;
	@BindView(R.id.stub_bottom_bar2) ViewStub bottomBar2;
	@BindView(R.id.tv_not_shelve) TextView tvNotShelve;

	@Inject GoodsDetailPresenter presenter;

	@Inject ToastHelper dataProvider;

	@Inject Lazy<LoadingDialog> progressDialog;

	/**
	 * Current collect state, taken from "isCollection" or changeCollectState and passed unchanged
	 * to the presenter when the collect button is pressed.
	 */
	boolean collected;

	@Override public void setPresenter(GoodsDetailContract.Presenter presenter) {
	}

	/**
	 * Menu position 0 opens the mall home page when a navigation delegate exists; position 1 opens
	 * the attention list; other positions are ignored.
	 */
	private MenuPopupWindow.OnMenuItemClickListener menuItemListener = position -> {
		switch (position) {
			case 0:
				if (MallApi.getInstance().getNavigationDelegate() != null) {
					MallApi.getInstance().getNavigationDelegate().gotoMallHomePage(this);
				}
				break;
			case 1:
				goToAttention();
				break;
			default:
				break;
		}
	};

	/**
	 * Replays an action once the login broadcast arrives; the collect case also reloads product
	 * info so the bar shows the fresh state.
	 */
	private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
		@Override public void onReceive(Context context, Intent intent) {
			String action = intent.getStringExtra("msg");
			switch (action) {
				case ACTION_POST_TOPIC:
					createProductTopic2(topicContent);
					break;
				case ACTION_ADD_ATTENTION:
					attentionDesigner(designerId);
					break;
				case ACTION_ADD_CART:
					buyNow();
					break;
				case ACTION_COLLECT_PRODUCT:
					changeProductCollect(productId, selectedPackageId, collected);
					loadProductInfo();
					break;
			}
		}
	};

	public static Intent createIntent(Context context, long productId, long packageId) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra(EXTRA_PRODUCT_ID, productId);
		intent.putExtra(EXTRA_PACKAGE_ID, packageId);
		return intent;
	}

	/**
	 * The id is stored first, so a retry from ACTION_ADD_ATTENTION targets the same designer.
	 */
	private void attentionDesigner(long designerId) {
		this.designerId = designerId;
		if (!UserUtil.isUserLogin()) {
			if (MallApi.getInstance().getUserLoginDelegate() != null) {
				MallApi.getInstance().getUserLoginDelegate().loginUser(this);
			}
			return;
		}

		presenter.addDesignerAttention(designerId);
	}

	/**
	 * Without login it shows the login prompt and opens the login delegate; otherwise the
	 * presenter toggles using the passed state.
	 */
	private void changeProductCollect(long productId, long packageId, boolean collect) {
		if (!UserUtil.isUserLogin()) {
			handleMessage(getString(R.string.please_login_firstly), false);
			if (MallApi.getInstance().getUserLoginDelegate() != null) {
				MallApi.getInstance().getUserLoginDelegate().loginUser(this);
			}
			return;
		}

		presenter.changeCollectState(productId, packageId, collect);
	}

	/**
	 * Static with a View parameter so it fits as a click listener method reference; it posts an
	 * ActionEvent aimed at the product fragment class.
	 */
	static void openProductView(View view) {
		EventBus.getInstance().post(
				new ActionEvent(GoodsDetailProductFragment.class));
	}

	/**
	 * A ViewStub can be inflated only once, so the bar is built on the first call only; later
	 * calls just rebind listeners and refresh state. Example: model "PT" inflates stub_bottom_bar,
	 * any other model stub_bottom_bar2; shelved=false shows tvNotShelve.
	 */
	private void updateBottomBar(boolean buyable, boolean shelved) {
		if (bottomBarView == null) {
			View bottomView = productModel.equals("PT") ? bottomBar.inflate() : bottomBar2.inflate();
			bottomBarView = new BottomBar(bottomView);
		}
		changeCollectState(collected);
		bottomBarView.ibtnService.setOnClickListener(GoodsDetailActivity::openProductView);
		bottomBarView.ibtnCollect.setOnClickListener(
				view -> changeProductCollect(productId, selectedPackageId, collected));
		bottomBarView.ibtnShoppingCar.setOnClickListener(view -> goToCart());
		bottomBarView.btnAdd2ShoppingCar.setOnClickListener(view -> buyNow());
		bottomBarView.btnBuyNow.setOnClickListener(view -> doNothing());
		bottomBarView.btnBuyNow.setEnabled(buyable);
		tvNotShelve.setVisibility(shelved ? View.GONE : View.VISIBLE);
	}

	/**
	 * Checks run in order: package chosen, sale type above 0, then login. For the first two, an
	 * open spec dialog gets a message and a closed one is opened via selectProduct2(null). Returns
	 * true only when all pass.
	 */
	private boolean checkBuyable(int requestCode) {
		boolean specDialogShowing = getProductFragment().isSpecDialogShowing();
		if (selectedPackageId <= 0) {
			if (specDialogShowing) {
				handleMessage(getString(R.string.has_not_select_package), false);
			} else {
				selectProduct2(null);
			}
			return false;
		} else if (getProductFragment().getSaleType() <= 0) {
			if (specDialogShowing) {
				handleMessage(getString(R.string.has_not_select_quantity), false);
			} else {
				selectProduct2(null);
			}
			return false;
		} else if (!UserUtil.isUserLogin()) {
			handleMessage(getString(R.string.please_login_firstly), false);
			if (MallApi.getInstance().getUserLoginDelegate() != null) {
				MallApi.getInstance().getUserLoginDelegate().loginUser(this);
			}
			return false;
		}
		return true;
	}

	/**
	 * Rebuilds the tag FragmentPagerAdapter gives its fragments, "android:switcher:" + pager id +
	 * ":" + item id. Because getItemId returns the tab constant, the comment fragment's tag ends
	 * in ":3" whatever its position.
	 */
	private String getSwitcherTag(int position) {
		return "android:switcher:" + viewPager.getId() + ":" + pagerAdapter.getItemId(position);
	}

	/**
	 * Returns null when the fragment for that position has not been added yet.
	 */
	private Fragment getFragment(int position) {
		return fragmentManager.findFragmentByTag(getSwitcherTag(position));
	}

	/**
	 * Content is saved so the ACTION_POST_TOPIC broadcast can post it after login.
	 */
	private void createProductTopic2(String content) {
		topicContent = content;
		if (!UserUtil.isUserLogin()) {
			if (MallApi.getInstance().getUserLoginDelegate() != null) {
				MallApi.getInstance().getUserLoginDelegate().loginUser(this);
			}
		} else {
			presenter.createProductTopic(productId, content);
		}
	}

	/**
	 * An offscreen limit of 3 keeps all (at most three) pages alive, so getFragment can still find
	 * them by tag.
	 */
	private void initViewPager() {
		viewPager.setOffscreenPageLimit(3);
		fragmentManager = getSupportFragmentManager();
		pagerAdapter = new GoodsDetailPagerAdapter(fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
	}

	/**
	 * Subscriptions go through manageSubscription. A DetailEvent from this class is stamped with
	 * type 1, product and selected package, then shared with the product URL when a share delegate
	 * exists.
	 */
	private void subscribeEvents() {
		manageSubscription(EventBus.getInstance().toObservable(DetailEvent.class)
				.filter(event -> event.isFrom(getClass()))
				.subscribe(event -> {
					event.setType(1);
					event.setProductId(productId);
					event.setPackageId(selectedPackageId);
					if (MallApi.getInstance().getShareDelegate() != null) {
						MallApi.getInstance().getShareDelegate()
								.doShare(this, event.getTitle(), event.getContent(),
										getString(R.string.product_detail_url_format, productId),
										event.getImageUrl());
					}
				}));

		// Both BusEvent streams use the same filter, so every matching event reaches both; this
		// one handles Designer and String payloads.
		manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
				.filter(event -> event.matches(getClass()))
				.subscribe(event -> {
					if (event.getData() instanceof Designer) {
						attentionDesigner(((Designer) event.getData()).getId());
					} else if (event.getData() instanceof String) {
						dataProvider.show(event.getData().toString());
					}
				}));

		// Handles ProductTopic and Integer payloads of the same events.
		manageSubscription(EventBus.getInstance().toObservable(BusEvent.class)
				.filter(event -> event.matches(getClass()))
				.subscribe(event -> {
					if (event.getData() instanceof ProductTopic) {
						createProductTopic2(((ProductTopic) event.getData()).getContent());
					} else if (event.getData() instanceof Integer) {
						int requestCode = (Integer) event.getData();
						if (requestCode == REQUEST_ADD_CART) {
							buyNow();
						} else if (requestCode == REQUEST_POST_TOPIC) {
							doNothing();
						}
					}
				}));
	}

	final void goToCart() {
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
	 * Needs bottomBarView to exist. A disabled buy button means the item cannot be bought, so a
	 * long toast explains and nothing else happens; otherwise, after checkBuyable, the spec dialog
	 * closes and the selected package and sale type go to the cart.
	 */
	final void buyNow() {
		if (!bottomBarView.btnBuyNow.isEnabled()) {
			dataProvider.showLong(getString(R.string.not_shelve_msg));
			return;
		}
		if (checkBuyable(REQUEST_ADD_CART)) {
			getProductFragment().dismissSpecDialog();
			presenter.addGoodsToCart(selectedPackageId,
					getProductFragment().getSaleType());
		}
	}

	final void doNothing() {
	}

	/**
	 * The product tab is placed first both in the adapter constructor and in generateProductInfo,
	 * so position 0 is the product fragment; the result is null before it is added.
	 */
	private GoodsDetailProductFragment getProductFragment() {
		return (GoodsDetailProductFragment) getFragment(0);
	}

	final void goToAttention() {
		if (!UserUtil.isUserLogin()) {
			handleMessage(getString(R.string.please_login_firstly), false);
			if (MallApi.getInstance().getUserLoginDelegate() != null) {
				MallApi.getInstance().getUserLoginDelegate().loginUser(this);
			}
		} else {
			startActivity(AttentionActivity.createIntent(this));
		}
	}

	@Override
	protected void initToolbar() {
		toolbar.setContentInsetsRelative(0, 0);
		getLayoutInflater().inflate(R.layout.layout_title_goods_detail_toolbar, toolbar);
		setSupportActionBar(toolbar);
	}

	/**
	 * Pages are requested ten items at a time.
	 */
	public void loadProductTopic(int page) {
		presenter.getProductTopic(productId, page, 10);
	}

	public void loadComment2(int type, int page) {
		presenter.getGoodComment(productId, type, page, 10);
	}

	@OnClick(R.id.ibtn_back) void backClicked() {
		onBackPressed();
	}

	/**
	 * Asks for the spec choices of the current package; checkBuyable passes a null spec type.
	 */
	public void selectProduct2(String specType) {
		presenter.selectProduct(productId, selectedPackageId, specType);
	}

	/**
	 * Requires the bottom bar to be inflated; the icon mirrors the stored state.
	 */
	@Override public void changeCollectState(boolean collected) {
		this.collected = collected;
		bottomBarView.ibtnCollect.setImageResource(
				collected ? R.drawable.ic_collected : R.drawable.ic_not_collect);
	}

	/**
	 * Opens the loading dialog; generateProductInfo or handleMessage dismisses it.
	 */
	public void loadProductInfo() {
		progressDialog.get().show();
		presenter.getProductInfo(productId, selectedPackageId);
	}

	@Override public void generateProductInfo(JsonPathReader reader) {
		// A null reader returns without touching tabs or views.
		if (reader == null) return;
		// Tabs are rebuilt from scratch on every load, product first.
		pagerAdapter.tabs.clear();
		pagerAdapter.tabs.add(GoodsDetailPagerAdapter.TAB_PRODUCT);
		final String detailInfo = reader.readString("$.data.introduce");
		List<ProductSpecification> productSpecifications;
		if (reader.exists("$.data.specification")) {
			productSpecifications = reader.readList("$.data.specification",
					new TypeRef<List<ProductSpecification>>() {
					});
		} else {
			productSpecifications = null;
		}
		// Starts at 2 for product and comment, adds 1 for details and drops 1 without comments.
		// Example: details present, no comments gives 2 (product, detail); neither gives 1. The
		// count always matches the size of the tabs list.
		int pageCount = 2;
		if (detailInfo != null || (productSpecifications != null && productSpecifications.size() > 0)) {
			pagerAdapter.tabs.add(GoodsDetailPagerAdapter.TAB_DETAIL);
			++pageCount;
		} else {
			rbtnDetail.setVisibility(View.GONE);
		}
		boolean hasComment = reader.readBoolean("$.data.comments");
		if (hasComment) {
			pagerAdapter.tabs.add(GoodsDetailPagerAdapter.TAB_COMMENT);
		} else {
			rbtnComment.setVisibility(View.GONE);
			--pageCount;
		}
		pagerAdapter.setPageCount(pageCount);
		collected = reader.readBoolean("$.data.isCollection");
		List<GoodsDetailPresenter.IProductDetailData> items = new ArrayList<>();
		GoodsDetailPresenter.ImageListItem imageItem = new GoodsDetailPresenter.ImageListItem(
				reader.readList("$.data.images", JsonPathReader.TypeReferences.STRING_LIST));
		// A packageUnit in the response sets both packageId and selectedPackageId, and its
		// non-empty cover is added to the image list.
		Product product = reader.read("$.data.product", Product.class);
		if (reader.exists("$.data.packageUnit")) {
			Product.PackageUnit packageUnit = reader.read("$.data.packageUnit", Product.PackageUnit.class);
			product.setPackageUnit(packageUnit);
			selectedPackageId = packageId = product.getPackageUnit().getId();
			if (!TextUtils.isEmpty(product.getPackageUnit().getCover())) {
				imageItem.getImages().add(product.getPackageUnit().getCover());
			}
		}
		items.add(imageItem);
		if (reader.exists("$.data.exclusive")) {
			List<String> exclusiveTags = reader.readList("$.data.exclusive",
					JsonPathReader.TypeReferences.STRING_LIST);
			product.setExclusive(exclusiveTags);
		}
		productModel = product.getModel().toUpperCase();
		GoodsDetailPresenter.ProductItem productItem = new GoodsDetailPresenter.ProductItem(product);
		GoodsDetailPresenter.DesignerItem designerItem = null;
		if (MallApi.getInstance().isDiyApp() && reader.exists("$.data.designer")) {
			Designer designer = reader.read("$.data.designer", Designer.class);
			designerItem = new GoodsDetailPresenter.DesignerItem(designer);
		}
		// The package's shelf flag overrides the product's when a package exists; only "Y" counts
		// as shelved.
		boolean shelve = product.getBeShelves().equals("Y");
		if (product.getPackageUnit() != null) {
			shelve = product.getPackageUnit().getBeShelves().equals("Y");
		}
		boolean buyable = shelve;
		// Type 10 lists the product before the designer and, when productModel exists, can be
		// bought only if shelved and diyStatus is 3. Other types put the designer first, then the
		// product and a prompt row.
		if (productItem.getType() == 10) {
			if (reader.exists("$.data.productModel")) {
				Product.Model model = reader.read("$.data.productModel", Product.Model.class);
				productItem.getProduct().setDiyModel(model);
				if (designerItem != null) {
					productItem.getProduct().setDesigner(designerItem.getDesigner());
				}
				buyable = shelve && model.getDiyStatus() == 3;
			}
			if (reader.exists("$.data.productType")) {
				final String productType = reader.readString("$.data.productType");
				product.setProductType(productType);
			}
			items.add(productItem);
			if (designerItem != null) {
				items.add(designerItem);
			}
		} else {
			if (designerItem != null) {
				items.add(designerItem);
			}
			items.add(productItem);
			GoodsDetailPresenter.ProductInfoItem productInfoItem = new GoodsDetailPresenter.ProductInfoItem();
			// Prompt text: please_select, then style when exclusive tags exist, spec when no
			// package is fixed, then amount, separated by "、". Example: exclusive tags and no
			// package give please_select + style、spec、amount.
			StringBuilder sb = new StringBuilder(getString(R.string.please_select));
			if (product.hasExclusive()) {
				sb.append(getString(R.string.style)).append("、");
			}
			if (product.getPackageUnit() == null) {
				sb.append(getString(R.string.spec)).append("、");
			}
			sb.append(getString(R.string.amount));
			productInfoItem.setDescription(sb.toString());
			items.add(productInfoItem);
		}
		// Runs after productModel is set, because the first call picks the stub from it.
		updateBottomBar(buyable, shelve);
		if (reader.exists("$.data.history")) {
			List<GrowthStory> histories = reader.readList("$.data.history",
					new TypeRef<List<GrowthStory>>() {
					});
			items.add(new GoodsDetailPresenter.GrowthStoryItem(histories));
		}
		if (reader.readBoolean("$.data.topics")) {
			items.add(new GoodsDetailPresenter.EmptyItem());
		}
		showProductInfo(items);
		// Position 1 may hold the comment fragment when details are hidden; showDetailInfo's type
		// check then skips it.
		if (pagerAdapter.getCount() > 1) {
			showDetailInfo(detailInfo, productSpecifications);
		}
		progressDialog.get().dismiss();
	}

	/**
	 * Posted to the UI thread because presenter callbacks may arrive on others; success maps to
	 * result code 1, failure to 0.
	 */
	@Override public void handleMessage(String msg, boolean success) {
		runOnUiThread(() -> {
			if (progressDialog.get().isShowing()) {
				progressDialog.get().dismiss();
			}
			dataProvider.showResult(msg, success ? 1 : 0);
		});
	}

	@Override public void handleMessage(Throwable throwable) {
		runOnUiThread(() -> handleMessage(ErrorHelper.getErrorMessage(this, throwable), false));
	}

	/**
	 * Comments sit on the last page; the type check skips it when that page is not a comment view.
	 */
	@Override
	public void loadComment(JsonPathReader reader) {
		Fragment fragment = getFragment(pagerAdapter.getCount() - 1);
		if (fragment != null && fragment instanceof GoodsDetailContract.CommentView) {
			((GoodsDetailContract.CommentView) fragment).loadComment(reader);
		}
	}

	@Override public void manageSubscription(Subscription subscription) {
		addSubscription(subscription);
	}

	@OnClick(R.id.ibtn_menu)
	void menuClicked() {
		MenuPopupWindow menuPopupWindow = new MenuPopupWindow(this);
		menuPopupWindow.showBelowAnchor(ibtnMenu);
		menuPopupWindow.setListener(menuItemListener);
	}

	/**
	 * Delegates to the base activity's applySchedulers so the presenter's streams use its
	 * threading.
	 */
	@Override public <T> Observable<T> observableOnScheduler(Observable<T> observable) {
		return applySchedulers(observable);
	}

	/**
	 * The comment tab maps to the last page because its position is 1 or 2 depending on whether
	 * details exist.
	 */
	@Override public void onCheckedChanged(RadioGroup group, int id) {
		if (id == R.id.rbtn_product) {
			if (viewPager.getCurrentItem() != 0) {
				viewPager.setCurrentItem(0);
			}
		} else if (id == R.id.rbtn_detail) {
			if (viewPager.getCurrentItem() != 1) {
				viewPager.setCurrentItem(1);
			}
		} else if (id == R.id.rbtn_comment) {
			if (viewPager.getCurrentItem() != pagerAdapter.getCount() - 1) {
				viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
			}
		}
	}

	/**
	 * Ids are read before injection and before loadProductInfo, which uses them. ButterKnife binds
	 * views before the radio listener and pager setup touch them.
	 */
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, 0l);
		packageId = getIntent().getLongExtra(EXTRA_PACKAGE_ID, 0l);
		selectedPackageId = packageId;
		DaggerGoodsDetailActivityComponent
				.builder()
				.dataManagerComponent(MallApi.getInstance().getDataManagerComponent())
				.goodsDetailModule(new GoodsDetailModule(this))
				.build().inject(this);
		ButterKnife.bind(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, new IntentFilter("action_login_goods_detail"));
		rgType.setOnCheckedChangeListener(this);
		initViewPager();
		loadProductInfo();
		subscribeEvents();
	}

	/**
	 * Unregisters the receiver registered in onCreate.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(actionReceiver);
	}

	@Override public void onPageScrollStateChanged(int state) {
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * With the detail tab hidden, page 1 is comments, so its radio button is checked instead.
	 */
	@Override public void onPageSelected(int position) {
		switch (position) {
			case 0:
				rbtnProduct.setChecked(true);
				break;
			case 1:
				if (rbtnDetail.getVisibility() == View.VISIBLE) {
					rbtnDetail.setChecked(true);
				} else {
					rbtnComment.setChecked(true);
				}
				break;
			case 2:
				rbtnComment.setChecked(true);
				break;
		}
	}

	/**
	 * Reloads product info so the designer row shows the new attention state.
	 */
	@Override public void showDesignerAttention() {
		loadProductInfo();
	}

	@Override public void showDetailInfo(String detailInfo, List<ProductSpecification> productSpecifications) {
		Fragment fragment = getFragment(1);
		if (fragment != null && fragment instanceof GoodsDetailContract.DetailView) {
			((GoodsDetailContract.DetailView) fragment).showDetailInfo(detailInfo, productSpecifications);
		}
	}

	@Override public void showProductInfo(List<GoodsDetailPresenter.IProductDetailData> items) {
		Fragment fragment = getFragment(0);
		if (fragment != null && fragment instanceof GoodsDetailContract.ProductView) {
			((GoodsDetailContract.ProductView) fragment).showProductInfo(items);
		}
	}

	/**
	 * Adopts the chosen package so later buyNow and collect calls use it.
	 */
	@Override public void showProductSpec(List<ProductSelectSpec> productSelectSpecs, Product.PackageUnit packageUnit) {
		if (packageUnit != null) {
			selectedPackageId = packageUnit.getId();
		}
		Fragment fragment = getFragment(0);
		if (fragment != null && fragment instanceof GoodsDetailContract.ProductView) {
			((GoodsDetailContract.ProductView) fragment).showProductSpec(productSelectSpecs, packageUnit);
		}
	}

	@Override
	public void showProductTopic(List<GoodsDetailPresenter.TopicItem> items, boolean hasNext, Throwable throwable) {
		Fragment fragment = getFragment(0);
		if (fragment != null && fragment instanceof GoodsDetailContract.ProductView) {
			((GoodsDetailContract.ProductView) fragment).showProductTopic(items, hasNext, throwable);
		}
	}

	/**
	 * tabs maps each position to a tab constant, and that constant is the item id, so a fragment's
	 * tag follows its tab rather than its position. getCount uses pageCount, which starts at 3 to
	 * match the three default tabs.
	 */
	class GoodsDetailPagerAdapter extends FragmentPagerAdapter {

		public static final int TAB_PRODUCT = 1;
		public static final int TAB_DETAIL = 2;
		public static final int TAB_COMMENT = 3;
		public List<Integer> tabs = new ArrayList<>();
		int pageCount = 3;

		public GoodsDetailPagerAdapter(FragmentManager fm) {
			super(fm);
			//默认显示3个页面
			Collections.addAll(tabs, new Integer[]{TAB_PRODUCT, TAB_DETAIL, TAB_COMMENT});
		}

		/**
		 * Returns null for a constant other than the three tabs.
		 */
		@Override public Fragment getItem(int position) {
			switch (tabs.get(position)) {
				case TAB_PRODUCT:
					return GoodsDetailProductFragment.newInstance(productId);
				case TAB_DETAIL:
					return GoodsDetailFragment.newInstance();
				case TAB_COMMENT:
					return GoodsDetailCommentFragment.newInstance();
			}
			return null;
		}

		@Override public long getItemId(int position) {
			return tabs.get(position);
		}

		/**
		 * Detaching and reattaching the adapter makes the pager drop and rebuild its pages for the
		 * new count; an unchanged count keeps the existing pages.
		 */
		public void setPageCount(int count) {
			if (pageCount != count) {
				pageCount = count;
				viewPager.setAdapter(null);
				viewPager.setAdapter(this);
			}
		}

		@Override public int getCount() {
			return pageCount;
		}
	}
}
