/*
 * Drives the product detail screen. Each request method takes an observable from
 * MallDataRepository, passes it through the view's observableOnScheduler, subscribes with a
 * success and an error callback, and hands the Subscription to the view's manageSubscription.
 * Successes push data to view methods such as addTopics, addComment or showProductSpec, while
 * failures go to handleMessage(Throwable). The view field is package-private so the helper Action,
 * Func and TypeRef classes in this package can reach it. The nested item classes wrap screen data
 * as IProductDetailData, pairing a payload with an int type code.
 */
package com.galdarix.diy.mall.ui.productdetail;

import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.mall.data.model.GrowthStory;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductComment;
import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.galdarix.diy.mall.data.model.ProductSpecification;
import com.galdarix.diy.mall.data.model.ProductTopic;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 产品详情界面
 */
public class ProductDetailPresenter implements ProductDetailContract.Presenter {
    private static final String TAG = ProductDetailPresenter.class.getSimpleName();

    /**
     * Assigned only in the constructor and read by the package's callback classes as
     * presenter.view.
     */
    ProductDetailContract.ContainerView view;

    @Inject public ProductDetailPresenter(MallDataRepository manager, ProductDetailContract.ContainerView view) {
        this.dataManager = manager;
        this.view = view;
    }

    @Inject void bindPresenter() {
        this.view.setPresenter(this);
    }

    /**
     * Assigned only in the constructor; every request method reads it to build its observable.
     */
    private MallDataRepository dataManager;

    /**
     * 发起请求并显示返回的消息
     */
    public void refreshProduct(long goodsId, int num) {
        // Sends goodsId and num to addGoodsToCart, then shows the returned string through
        // MessageSuccessAction or the failure through MessageErrorAction.
        Subscription subscription = view.observableOnScheduler(dataManager.addGoodsToCart(goodsId, num))
                .subscribe(MessageSuccessAction.create(this), MessageErrorAction.create(this));
        view.manageSubscription(subscription);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // ignore
    }

    @Override
    public void getProductInfo(long productId, long packageId) {
        // The whole JsonPathReader goes to generateProductInfo, so the view parses the detail
        // response itself; failures go through ProductInfoErrorAction.
        view.manageSubscription(view.observableOnScheduler(dataManager.loadProductDetail(productId, packageId))
                .subscribe(reader -> view.generateProductInfo(reader), ProductInfoErrorAction.create(this)));
    }

    @Override
    public void getProductTopic(long productId, int offset, int size) {
        // The map runs inside the source observable before observableOnScheduler wraps it, so the
        // view receives topics that are already flattened; false means append rather than refresh.
        view.manageSubscription(view.observableOnScheduler(dataManager.loadProductTopics(productId, offset, size)
                .map(FlattenTopicsFunc.create(this)))
                .subscribe(topics -> view.addTopics(topics, false), throwable -> view.handleMessage(throwable)));
    }

    @Override
    public void changeCollectState(long productId, long packageId, boolean isCollected) {
        // isCollected is the state sent to the server, and on success the view is switched to the
        // opposite; for example, true is sent as true and false is then shown. On failure the
        // shown state is left unchanged.
        view.manageSubscription(view.observableOnScheduler(dataManager.collectProduct(productId, packageId, isCollected))
                .subscribe(message -> {
                    // 请求成功后切换收藏状态
                    view.changeCollectState(!isCollected);
                    view.handleMessage(message, false);
                }, throwable -> view.handleMessage(throwable)));
    }

    @Override
    public void createProductTopic(long productId, String inputMsg) {
        // The returned message is discarded; addTopics(null, true) uses the contract's refresh
        // flag so the view reloads topics instead of appending the new one.
        view.manageSubscription(view.observableOnScheduler(dataManager.createProductTopic(productId, inputMsg))
                .subscribe(message -> view.addTopics(null, true), throwable -> view.handleMessage(throwable)));
    }

    @Override
    public void submitProductTopic(long userId, long productId, String inputMsg) {
        // Same success path as createProductTopic: SubmitTopicSuccessAction also calls
        // addTopics(null, true).
        view.manageSubscription(view.observableOnScheduler(dataManager.replyProductTopic(userId, productId, inputMsg))
                .subscribe(SubmitTopicSuccessAction.create(this), SubmitTopicErrorAction.create(this)));
    }

    @Override
    public void getGoodComment(long productId, int type, int offset, int pageSize) {
        view.manageSubscription(view.observableOnScheduler(dataManager.loadComments(productId, type, offset, pageSize))
                .subscribe(reader -> {
                    // The list and both counts are read from the same response before a single
                    // addComment call, so the view gets the page and the totals together.
                    List<ProductComment> comments = reader.readList("$.data.result", new CommentListTypeRef(this));
                    int allCount = reader.readInteger("$.data.commentAllCount");
                    int imageCount = reader.readInteger("$.data.commentImgCount");
                    view.addComment(comments, allCount, imageCount);
                }, throwable -> view.handleMessage(throwable)));
    }

    @Override
    public void selectProduct(long productId, long packageId, String specs) {
        view.manageSubscription(view.observableOnScheduler(dataManager.selectPackage(productId, packageId, specs))
                .subscribe(reader -> {
                    List<ProductSelectSpec> selectSpecs = reader.readList("$.data.attrItems", new SpecListTypeRef(this));
                    // 套餐信息可能不存在
                    Product.PackageUnit unit = reader.exists("$.data.package")
                            ? reader.read("$.data.package", Product.PackageUnit.class) : null;
                    view.showProductSpec(selectSpecs, unit);
                }, throwable -> view.handleMessage(throwable)));
    }

    /**
     * The implementations below use the raw type, so their getData returns Object; getType is the
     * code that tells the items apart.
     */
    interface IProductDetailData <T> {
        T getData();
        int getType();
    }

    /**
     * Placeholder with no payload: getData returns null and the type code is fixed at 7.
     */
    public static class EmptyItem implements IProductDetailData {
        public Object getData() {
            return null;
        }
        public int getType() {
            return 7;
        }
    }
    /**
     * Unlike the other items, the type code comes from the constructor; getTitle returns null, so
     * getData is null too.
     */
    public static class HeaderItem implements IProductDetailData {
        private int type;
        public HeaderItem(int type) {
            super();
            this.type = type;
        }
        public String getTitle() {
            return null;
        }
        public Object getData() {
            return getTitle();
        }
        public int getType() {
            return this.type;
        }
    }
    /**
     * 话题项目
     */
    public static class TopicItem implements IProductDetailData {
        private ProductTopic topic;
        public TopicItem(ProductTopic topic) {
            super();
            this.topic = topic;
        }
        public ProductTopic getTopic() {
            return topic;
        }
        public Object getData() {
            return getTopic();
        }
        public int getType() {
            return 8;
        }
    }
    /**
     * 产品项目
     */
    public static class ProductItem implements IProductDetailData {
        private Product product;
        public ProductItem(Product product) {
            super();
            this.product = product;
        }
        public Product getProduct() {
            return product;
        }
        public Object getData() {
            return getProduct();
        }
        public int getType() {
            return 3;
        }
    }
    /**
     * 产品成长故事
     */
    public static class GrowthStoryItem implements IProductDetailData {
        private List<GrowthStory> stories;
        public GrowthStoryItem(List<GrowthStory> stories) {
            super();
            this.stories = stories;
        }
        public List<GrowthStory> getStories() {
            return stories;
        }
        public Object getData() {
            return getStories();
        }
        public int getType() {
            return 2;
        }
    }
    /**
     * 文字项目
     */
    public static class TextItem implements IProductDetailData {
        /**
         * getText always returns null, so this item carries only its type code 4.
         */
        public String getText() {
            return null;
        }
        public Object getData() {
            return getText();
        }
        public int getType() {
            return 4;
        }
    }
    /**
     * 地址相关信息
     */
    public static class AddressItem implements IProductDetailData {
        private DeliveryAddress.DetailAddress address;
        public AddressItem(DeliveryAddress.DetailAddress address) {
            super();
            this.address = address;
        }
        public DeliveryAddress.DetailAddress getAddress() {
            return address;
        }
        public Object getData() {
            return getAddress();
        }
        public int getType() {
            return 6;
        }
    }
    /**
     * 设计师信息
     */
    public static class DesignerItem implements IProductDetailData {
        private Designer designer;
        public DesignerItem(Designer designer) {
            super();
            this.designer = designer;
        }
        public Designer getDesigner() {
            return designer;
        }
        public Object getData() {
            return getDesigner();
        }
        public int getType() {
            return 5;
        }
    }
    /**
     * 产品标签信息
     */
    public static class TagListItem implements IProductDetailData {
        private List<String> tags;
        public TagListItem(List<String> tags) {
            super();
            this.tags = tags;
        }
        public List<String> getTags() {
            return tags;
        }
        public Object getData() {
            return getTags();
        }
        public int getType() {
            return 1;
        }
    }
    /**
     * 产品规格项目
     */
    public static class SpecificationItem implements IProductDetailData {
        private ProductSpecification specification;

        public ProductSpecification getSpecification() {
            return specification;
        }

        public SpecificationItem(ProductSpecification specification) {
            super();
            this.specification = specification;
        }
        /**
         * Wraps each specification one-to-one in input order; an empty input gives an empty
         * result.
         */
        public static List<SpecificationItem> toItems(List<ProductSpecification> specs) {
            List<SpecificationItem> items = new ArrayList<>();
            for (ProductSpecification item : specs) {
                items.add(new SpecificationItem(item));
            }
            return items;
        }
        public Object getData() {
            return getSpecification();
        }
        public int getType() {
            return 13;
        }
    }
    /**
     * Mutable item filled through setters; getData and getHeading both return title, while count
     * and quantity are separate values with no link between them.
     */
    public static class ProductAttributeItem implements IProductDetailData {
        private String title;
        private String subtitle;
        private int count;
        private int quantity;

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getHeading() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public Object getData() {
            return getTitle();
        }
        public int getType() {
            return 11;
        }
    }
}
