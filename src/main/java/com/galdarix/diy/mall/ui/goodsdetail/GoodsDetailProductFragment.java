/*
 * Shows the upper part of a product detail page as one vertical RecyclerView list, filled with the
 * item list that the presenter hands to showProductInfo, and opens a spec-selection dialog from
 * showProductSpec. onCreate reads the product id from the arguments and subscribes to bus and
 * action events, which needs the host activity already set by onAttach. The static handlers below
 * update the selected-info row, the sale type or the featured image. The inner adapter maps item
 * types to holders and records the product and selected-info positions while binding. It also
 * pages: product info first, then topic pages appended after a fixed offset.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.diy.base.BaseFragment;
import com.galdarix.diy.event.ActionEvent;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.view.ProductSpecDialog;
import com.galdarix.diy.mall.view.holder.GoodDetailPostTopicHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailAddressInfoHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailPromotionInfoHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailSelectedInfoHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailStoryHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailTimeBonusHolder;
import com.galdarix.diy.mall.view.holder.GoodsDetailTopicHolder;
import com.galdarix.diy.mall.view.holder.PreSaleDetailInfoHolder;
import com.galdarix.diy.mall.view.holder.ProductDesignerHolder;
import com.galdarix.diy.mall.view.holder.ProductImagesHolder;
import com.galdarix.diy.mall.view.holder.ProductInfoHolder;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.LoadMoreRVAdapter;

import java.util.List;

import rx.Subscription;

/**
 * 商品详情上部 包括图文详情和规格
 */
public class GoodsDetailProductFragment extends BaseFragment implements GoodsDetailContract.ProductView {
    private static final String TAG = GoodsDetailProductFragment.class.getSimpleName();

    private static final String PRODUCT_ID_KEY = "product_id";
    /**
     * Set only when the host is a GoodsDetailActivity and cleared in onDetach; subscribeEvents,
     * loadTopics and loadMore use it without a null check, so they must run while the fragment is
     * attached to that activity.
     */
    private GoodsDetailActivity activity;

    /**
     * Created on the first showProductSpec call and then reused; later calls only change its
     * package unit.
     */
    private ProductSpecDialog specDialog;

    GoodsDetailAdapter adapter;

    /**
     * Set from an Integer bus event, or to 1 when a pre-sale product whose model is "ZC" in any
     * case is bound; nothing else resets it.
     */
    int saleType;

    /**
     * Null-safe, so callers may ask before any spec dialog was ever built.
     */
    public boolean isSpecDialogShowing() {
        return specDialog != null && specDialog.isShowing();
    }

    public void dismissSpecDialog() {
        if (isSpecDialogShowing())
            specDialog.dismiss();
    }

    public int getSaleType() {
        return saleType;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read back from the arguments in onCreate; used for the chat link and handed to every topic
     * holder.
     */
    long productId;
    /**
     * Image the banner at position 0 should feature; set from a String bus event or from the
     * default spec's image when the gallery lacks it.
     */
    String imageUrl;

    /**
     * Keeping the id in the arguments Bundle lets it survive re-creation of the fragment; onCreate
     * reads it with getLong, which yields 0 if the key is absent.
     */
    public static GoodsDetailProductFragment newInstance(long productId) {
        GoodsDetailProductFragment fragment = new GoodsDetailProductFragment();
        Bundle arg = new Bundle();
        arg.putLong(PRODUCT_ID_KEY, productId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof GoodsDetailActivity) {
            activity = (GoodsDetailActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is non-null only for fragments built through newInstance.
        productId = getArguments().getLong(PRODUCT_ID_KEY);

        // subscribeEvents dereferences activity, which onAttach has set before onCreate in the
        // fragment lifecycle.
        subscribeEvents();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(
                R.layout.layout_recycler_view_no_dpfl, container, false);
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding on to the activity.
        activity = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter only exists from here on; event handlers and presenter callbacks that touch
        // it expect the view to be created.
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new GoodsDetailAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each stream is narrowed to this fragment by a filter and then handed to a handler; the
     * static methods below take the fragment and the event in that shape. The Subscriptions go to
     * activity.manageSubscription, and the fragment keeps no reference to unsubscribe them itself.
     */
    private void subscribeEvents() {
        Subscription subscription = EventBus.getInstance().toObservable(BusEvent.class)
                .filter(ProductBusEventFilter.create(this))
                .subscribe(ProductBusEventHandler.create(this));
        activity.manageSubscription(subscription);
        subscription = EventBus.getInstance().toObservable(ActionEvent.class)
                .filter(ProductActionEventFilter.create(this))
                .subscribe(ProductActionEventHandler.create(this));
        activity.manageSubscription(subscription);
    }

    // Copies the chosen selection into the selected-info item and tells the activity about it
    private void updateSelectedInfo(BusEvent event) {
        // The caller has already checked the type. With an empty spec name the list is left alone
        // and only the activity hears about the selection.
        GoodsDetailPresenter.ProductInfoItem info = (GoodsDetailPresenter.ProductInfoItem) event.getData();
        if (!TextUtils.isEmpty(info.getSpecName())) {
            // selectedIndex is 0 until the selected-info row binds; row 0 then holds some other
            // item, the instanceof test skips the copy, and only row 0 is refreshed.
            if (adapter.items.get(selectedIndex) instanceof GoodsDetailPresenter.ProductInfoItem) {
                ((GoodsDetailPresenter.ProductInfoItem) adapter.items.get(selectedIndex)).setSaleType(info.getSaleType());
                ((GoodsDetailPresenter.ProductInfoItem) adapter.items.get(selectedIndex)).setSelection(info.getSelection());
            }
            adapter.notifyItemChanged(selectedIndex);
        }
        activity.onSelectionChanged(info.getSelection());
    }

    /**
     * Dispatches on the payload type: a ProductInfoItem updates the selection, an Integer becomes
     * saleType, and a String becomes both imageUrl and shareUrl and refreshes the banner at 0. Any
     * other payload is ignored.
     */
    static void access$3100(GoodsDetailProductFragment fragment, BusEvent event) {
        if (event.getData() instanceof GoodsDetailPresenter.ProductInfoItem) {
            fragment.updateSelectedInfo(event);
        } else if (event.getData() instanceof Integer) {
            fragment.saleType = (Integer) event.getData();
            // A value above 0 means the selected-info row has been bound; the cast relies on that
            // position holding a ProductInfoItem.
            if (fragment.selectedIndex > 0) {
                ((GoodsDetailPresenter.ProductInfoItem) fragment.adapter.items.get(fragment.selectedIndex))
                        .setSaleType(fragment.saleType);
                fragment.adapter.notifyItemChanged(fragment.selectedIndex);
            }
        } else if (event.getData() instanceof String) {
            fragment.imageUrl = fragment.shareUrl = (String) event.getData();
            fragment.adapter.notifyItemChanged(0);
        }
    }

    // Opens the customer service chat about this product
    static void access$3200(GoodsDetailProductFragment fragment, ActionEvent event) {
        // Product page link built from a format resource with the product id, sent along with the
        // chat request.
        String url = fragment.getString(R.string.product_detail_url_format, Long.valueOf(fragment.productId));
        // Without a chat service nothing happens. Name, cover and price come from product, which
        // is only set once the product row has been bound.
        if (MallApi.getInstance().getXNChatDelegate() != null) {
            MallApi.getInstance().getXNChatDelegate()
                    .gotoXNChatActivity(fragment.getActivity(), MallApi.secret,
                    fragment.getString(R.string.seek_advice_on_product), fragment.product.getProductName(),
                    RegexUtil.toAbsoluteUrl(fragment.product.getCover()),
                    DateUtils.formatPrice(Float.valueOf(fragment.product.getPrice())), url, "" + fragment.productId);
        }
    }

    /**
     * True when the event is addressed to this fragment's class; the action-event variant below
     * does the same.
     */
    static Boolean access$3400(GoodsDetailProductFragment fragment, BusEvent event) {
        return event.isFor(fragment.getClass());
    }

    static Boolean access$3500(GoodsDetailProductFragment fragment, ActionEvent event) {
        return event.isFor(fragment.getClass());
    }

    /**
     * Set while binding the product-info or pre-sale row; showProductSpec and the chat handler
     * read it, so that row must have been bound first.
     */
    Product product;
    /**
     * Position of the bound product row, refreshed after showProductSpec sets a new package unit.
     */
    private int productIndex;
    /**
     * Position of the bound selected-info row; stays 0 until it binds.
     */
    int selectedIndex;

    @Override
    public void showProductInfo(List<GoodsDetailPresenter.IProductDetailData> items) {
        // Loading more stays enabled only when the last item is an EmptyItem, e.g. five items
        // ending in one. An empty list makes get(-1) throw.
        adapter.setCanLoadMore(items.get(items.size() - 1) instanceof GoodsDetailPresenter.EmptyItem);
        adapter.setItems(items);
    }

    /**
     * Null until a String bus event arrives; then the same value as imageUrl.
     */
    String shareUrl;

    /**
     * Taken from the first bind of the images row and kept; later item lists do not replace it.
     */
    private GoodsDetailPresenter.ImageListItem imagesData;


    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void showProductSpec(List<ProductSelectSpec> specs, Product.PackageUnit defaultSpec) {
        // Only with a non-empty spec list and a default spec: the banner may switch to the spec
        // image and the product row gets the default package unit, so product must be bound.
        if (specs != null && specs.size() > 0 && defaultSpec != null) {
            // 设置大图
            String imageUrl = defaultSpec.getUrl();
            // Skipped when the images row has not bound yet or the gallery already contains that
            // image.
            if (imagesData != null && !imagesData.getImages().contains(imageUrl)) {
                this.imageUrl = imageUrl;
                adapter.notifyItemChanged(0);
            }

            // 设置默认价格
            product.setPackageUnit(defaultSpec);
            adapter.notifyItemChanged(productIndex);
        }

        // The dialog opens even when specs is null or empty. Only the first call passes product
        // and specs to it; later specs lists never reach the existing dialog.
        if (specDialog == null)
            specDialog = new ProductSpecDialog(getContext(), product, specs);
        else
            specDialog.setPackageUnit(defaultSpec);

        if (!specDialog.isShowing()) {
            specDialog.show();
        }
    }

    /**
     * Page number passed to activity.loadProductTopic; a first-page result resets it to 1 and each
     * later result adds one, so two later results after a first page leave it at 3.
     */
    private int topicPage = 1;

    private void loadTopics() {
        activity.loadProductTopic(topicPage);
    }

    @Override
    public void showProductTopic(List<GoodsDetailPresenter.TopicItem> topicItems,
                                 boolean firstPage, Throwable t) {
        // An error only resets the footer to 0, the state loadMore acts on, so a retry can happen;
        // this branch does not check adapter for null.
        if (t == null) {
            if (firstPage) topicPage = 1;
            else topicPage++;

            if (adapter != null)
                adapter.appendTopics(topicItems, firstPage);
        } else {
            adapter.setFooterState(0);
        }
    }

    @Override
    public void showDesignerAttention() {
    }

    /**
     * Item types come from each item's getType(). Footer state 0 lets loadMore run, and 2 marks a
     * short topic page, after which loadMore does nothing.
     */
    public class GoodsDetailAdapter extends LoadMoreRVAdapter {
        public static final int TYPE_PRODUCT_IMAGES = 1;
        public static final int TYPE_STORY = 2;
        public static final int TYPE_PRODUCT_INFO = 3;
        public static final int TYPE_PROMOTION_INFO = 4;
        public static final int TYPE_SELECTED_INFO = 11;
        public static final int TYPE_DESIGNER = 5;
        public static final int TYPE_ADDRESS = 6;
        public static final int TYPE_POST_TOPIC = 7;
        public static final int TYPE_TOPIC = 8;
        public static final int TYPE_TIME_BONUS = 9;
        public static final int TYPE_PRE_SALE = 10;

        /**
         * Holds the presenter's list itself, not a copy; appendTopics adds to and removes from it
         * in place.
         */
        private List<GoodsDetailPresenter.IProductDetailData> items;

        /**
         * Set when a product-info holder (false) or pre-sale holder (true) is created, so it
         * follows the most recent of those; read when the designer row binds.
         */
        private boolean presaleMode = false;

        public GoodsDetailAdapter(RecyclerView rv) {
            super(rv, true);
        }

        public void setItems(List<GoodsDetailPresenter.IProductDetailData> items) {
            this.items = items;
            notifyDataSetChanged();

            // 重置为可加载更多
            setFooterState(0);
        }

        /**
         * Position where topic rows start. The first appendTopics call takes the list size as it
         * is then, and the value stays fixed while it is above 0.
         */
        private int topicOffset = 0;

        public void appendTopics(List<GoodsDetailPresenter.TopicItem> topicItems,
                                 boolean firstPage) {
            int oldSize = items.size();
            if (topicOffset <= 0)
                topicOffset = oldSize;
            // A first page discards its topicItems: every row from the offset on is removed and
            // loadMore fetches again. With offset 6 and 10 items, contentRange is 4, the count of
            // rows after the offset.
            if (firstPage) {
                int startPos = topicOffset;
                int contentRange = items.size() - startPos;
                DateUtils.removeRange(this.items, startPos, contentRange);
                notifyItemRangeRemoved(startPos, contentRange);

                // 重置可加载更多
                setFooterState(0);
                // 加载第一页话题
                loadMore();

            } else {
                // Later pages go to the end. A page with fewer than 4 topics, e.g. 3, sets footer
                // 2 and stops paging; a full page sets 0.
                if (topicItems != null && topicItems.size() > 0) {
                    items.addAll(topicItems);
                    notifyItemRangeInserted(oldSize, topicItems.size());
                }

                // 重置可加载更多
                setFooterState(topicItems == null || topicItems.size() < 4 ?
                        2 : 0);
            }
        }

        @Override
        public int getContentItemCount() {
            // Zero before setItems, so the list can lay out empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getContentItemType(int position) {
            return items.get(position).getType();
        }

        @Override
        public void loadMore() {
            // 初始状态检查
            if (getFooterState() == 0) {
                // Fewer than two rows means product info has not arrived yet, so the activity
                // loads it; otherwise the next topic page is requested.
                if (getContentItemCount() < 2)
                    activity.loadProductInfo();
                else
                    loadTopics();
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each branch needs both the holder class and the item class to match; a mismatch
            // binds nothing. Some branches also record shared state for the fragment.
            if (holder instanceof ProductImagesHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.ImageListItem) {
                if (imagesData == null)
                    imagesData = (GoodsDetailPresenter.ImageListItem) items.get(position);
                ((ProductImagesHolder) holder).setBanners(imagesData.getImages(),
                        imageUrl);
            }
            else if (holder instanceof ProductDesignerHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.DesignerItem) {
                Designer designer = ((GoodsDetailPresenter.DesignerItem) items.get(position)).getDesigner();
                ((ProductDesignerHolder) holder).bindDesigner(designer, presaleMode);
            }
            else if (holder instanceof ProductInfoHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.ProductItem) {
                // Stored so showProductSpec and the chat handler can use the product and refresh
                // its row.
                product = ((GoodsDetailPresenter.ProductItem) items.get(position)).getProduct();
                productIndex = position;
                ((ProductInfoHolder) holder).bind(product);
            }
            else if (holder instanceof GoodsDetailPromotionInfoHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.BlankItem) {
                // nothing to bind
            }
            else if(holder instanceof GoodsDetailSelectedInfoHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.ProductInfoItem) {
                // Stored so selection and sale-type events know which row to change.
                selectedIndex = position;
                GoodsDetailPresenter.ProductInfoItem info = (GoodsDetailPresenter.ProductInfoItem) items.get(position);
                ((GoodsDetailSelectedInfoHolder) holder).bind(info);
            }
            else if (holder instanceof GoodsDetailAddressInfoHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.AddressItem) {
                // nothing to bind
            }
            else if (holder instanceof GoodsDetailStoryHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.GrowthStoryItem) {
                GoodsDetailPresenter.GrowthStoryItem story = (GoodsDetailPresenter.GrowthStoryItem) items.get(position);
                ((GoodsDetailStoryHolder) holder).bindStories(story.getGrowthStories());
            }
            else if (holder instanceof PreSaleDetailInfoHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.ProductItem) {
                product = ((GoodsDetailPresenter.ProductItem) items.get(position)).getProduct();
                // Only sets saleType to 1; other models leave the earlier value in place.
                if (product.getModel().toUpperCase().equals("ZC"))
                    saleType = 1;
                productIndex = position;
                ((PreSaleDetailInfoHolder) holder).bindProduct(product);
            }
            else if (holder instanceof GoodsDetailTimeBonusHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.PlaceholderItem) {
                // nothing to bind
            }
            else if (holder instanceof GoodsDetailTopicHolder &&
                    items.get(position) instanceof GoodsDetailPresenter.TopicItem) {
                ProductTopic topic = ((GoodsDetailPresenter.TopicItem) items.get(position)).getTopic();
                ((GoodsDetailTopicHolder) holder).bind(topic);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // View types without a case below leave holder null.
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case TYPE_PRODUCT_IMAGES:
                    holder = new ProductImagesHolder(parent);
                    break;
                case TYPE_DESIGNER:
                    holder = new ProductDesignerHolder(parent);
                    break;
                case TYPE_PROMOTION_INFO:
                    holder = new GoodsDetailPromotionInfoHolder(parent);
                    break;
                case TYPE_SELECTED_INFO:
                    holder = new GoodsDetailSelectedInfoHolder(parent);
                    break;
                case TYPE_PRODUCT_INFO:
                    holder = new ProductInfoHolder(parent);
                    // Side effect read later by the designer row's binding.
                    presaleMode = false;
                    break;
                case TYPE_PRE_SALE:
                    holder = new PreSaleDetailInfoHolder(parent);
                    presaleMode = true;
                    break;
                case TYPE_STORY:
                    holder = new GoodsDetailStoryHolder(parent);
                    break;
                case TYPE_TIME_BONUS:
                    holder = new GoodsDetailTimeBonusHolder(parent);
                    break;
                case TYPE_POST_TOPIC:
                    holder = new GoodDetailPostTopicHolder(parent);
                    break;
                case TYPE_TOPIC:
                    holder = new GoodsDetailTopicHolder(parent, productId);
                    break;
                case TYPE_ADDRESS:
                    holder = new GoodsDetailAddressInfoHolder(parent);
                    break;
            }

            return holder;
        }
    }
}
