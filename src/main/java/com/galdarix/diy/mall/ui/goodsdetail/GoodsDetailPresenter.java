/*
 * Carries out the goods detail screen's actions against MallDataRepository, passes the results to
 * the container view, and defines the item kinds that make up the detail list. Every action
 * follows one path. The repository's observable goes through containerView.observableOnScheduler
 * and is subscribed with a success handler and an error handler that calls handleMessage. The
 * Subscription is then given to containerView.manageSubscription. Some responses are read by JSON
 * path before they reach the view, and topics are wrapped as TopicItem. Each item class reports a
 * numeric type code through getType and its payload through getData.
 */
package com.galdarix.diy.mall.ui.goodsdetail;

import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.mall.data.model.GrowthStory;
import com.galdarix.diy.mall.data.model.Product;
import com.galdarix.diy.mall.data.model.ProductSelectSpec;
import com.galdarix.diy.mall.data.model.ProductTopic;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class GoodsDetailPresenter implements GoodsDetailContract.Presenter {
    private MallDataRepository repository;
    private static final String TAG = GoodsDetailPresenter.class
            .getSimpleName();

    /**
     * Package-private view reference used by every action; it is set once, at construction.
     */
    GoodsDetailContract.ContainerView containerView;

    @Inject
    public GoodsDetailPresenter(MallDataRepository repository,
                                GoodsDetailContract.ContainerView containerView) {
        this.repository = repository;
        this.containerView = containerView;
    }

    /**
     * Runs after the constructor under injection, so the presenter registers itself with the view
     * only once the view reference is in place.
     */
    @Inject
    void init() {
        containerView.setPresenter(this);
    }

    public void addGoodsToCart(long packageId, int quantity) {
        // The view chooses the schedulers and owns the subscription, so the presenter keeps no
        // subscription state of its own.
        Subscription subscription = containerView
                .observableOnScheduler(repository.addGoodsToCart(packageId, quantity))
                .subscribe(
                        message -> containerView.handleMessage(message, false),
                        error -> containerView.handleMessage(error));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void addDesignerAttention(long designerId) {
        Subscription subscription = containerView.observableOnScheduler(repository.addDesignerAttention(designerId))
                .subscribe(
                        message -> {
                            containerView.handleMessage(message, false);
                            // Runs only on success, after the message has been passed to the view.
                            containerView.showDesignerAttention();
                        },
                        error -> containerView.handleMessage(error));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void changeCollectState(long userId, long productId, boolean collected) {
        Subscription subscription = containerView
                .observableOnScheduler(repository.collectProduct(userId, productId, collected))
                .subscribe(
                        message -> {
                            // Only on success does the view flip to the opposite of the passed
                            // flag, so collected=true becomes false; a failure leaves the view as
                            // it was.
                            containerView.changeCollectState(!collected);
                            containerView.handleMessage(message, false);
                        },
                        error -> containerView.handleMessage(error)
                );
        containerView.manageSubscription(subscription);
    }

    @Override
    public void createProductTopic(long productId, String text) {
        // Success discards the message and calls showProductTopic with null items, the flag set to
        // true and no error.
        Subscription subscription = containerView.observableOnScheduler(repository.createTopicComment(productId, text))
                .subscribe(message -> containerView.showProductTopic(null, true, null),
                        error -> containerView.handleMessage(error));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void getGoodComment(long designerId, int saleId, int index, int pageSize) {
        // The raw JSON goes to the view unparsed; loadComment handles it, as generateProductInfo
        // does for the version spec below.
        Subscription subscription = containerView
                .observableOnScheduler(repository.fetchSalesComments(designerId, saleId, index, pageSize))
                .subscribe(json -> containerView.loadComment(json), error -> containerView.handleMessage(error));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void getProductInfo(long userId, long productId) {
        Subscription subscription = containerView
                .observableOnScheduler(repository.fetchProductVersionSpec(userId, productId))
                .subscribe(json -> containerView.generateProductInfo(json),
                        error -> containerView.handleMessage(error));
        containerView.manageSubscription(subscription);
    }

    @Override
    public void getProductTopic(long productId, int index, int pageSize) {
        Subscription subscription = containerView
                .observableOnScheduler(repository.fetchTopicComments(productId, index, pageSize))
                // Wraps every topic of the response into a list item
                .flatMap(json -> Observable.<List<IProductDetailData>>create(subscriber -> {
                    // Reads the topics under $.data.result as List<ProductTopic> through the
                    // TypeRef in GoodsDetailPresenter$1. Each topic becomes a TopicItem of type 8,
                    // in response order, and one list is emitted per response.
                    List<ProductTopic> topics = json.readAs("$.data.result", new GoodsDetailPresenter$1(this));
                    List<IProductDetailData> items = new ArrayList<>();
                    for (ProductTopic topic : topics) {
                        items.add(new TopicItem(topic));
                    }
                    subscriber.onNext(items);
                }))
                .subscribe(items -> containerView.showProductTopic(items, false, null),
                        error -> {
                            // On error the view gets the message first, then showProductTopic with
                            // null items and the error itself.
                            containerView.handleMessage(error);
                            containerView.showProductTopic(null, false, error);
                        });
        containerView.manageSubscription(subscription);
    }

    @Override
    public void selectProduct(final long userId, final long productId, final String spec) {
        Subscription subscription = containerView.observableOnScheduler(repository.fetchSpecOK(userId, productId, spec))
                .subscribe(
                        json -> {
                            // Reads the selectable attribute items under $.data.attrItems.
                            List<ProductSelectSpec> specs =
                                    json.readAs("$.data.attrItems", new GoodsDetailPresenter$2(this));
                            // The package is read only when $.data.package exists; otherwise the
                            // view receives a null package unit together with the specs.
                            Product.PackageUnit packageUnit = json.exists("$.data.package")
                                    ? json.read("$.data.package", Product.PackageUnit.class) : null;
                            containerView.showProductSpec(specs, packageUnit);
                        },
                        error -> containerView.handleMessage(error)
                );
        containerView.manageSubscription(subscription);
    }

    /**
     * List item for one topic, type 8, with the topic as its data.
     */
    public static class TopicItem implements IProductDetailData {
        private ProductTopic topic;

        public TopicItem(ProductTopic topic) {
            this.topic = topic;
        }


        public ProductTopic getTopic() {
            return topic;
        }

        @Override
        public Object getData() {
            return getTopic();
        }

        @Override
        public int getType() {
            return 8;
        }
    }

    /**
     * One item holding a whole list of growth stories, type 2.
     */
    public static class GrowthStoryItem implements IProductDetailData {
        private List<GrowthStory> growthStories;

        public GrowthStoryItem(List<GrowthStory> growthStories) {
            this.growthStories = growthStories;
        }

        public List<GrowthStory> getGrowthStories() {
            return growthStories;
        }

        @Override
        public Object getData() {
            return getGrowthStories();
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * Item with no data, type 7.
     */
    public static class EmptyItem implements IProductDetailData {

        @Override
        public Object getData() {
            return null;
        }

        @Override
        public int getType() {
            return 7;
        }
    }

    /**
     * Item holding one delivery address, type 6.
     */
    public static class AddressItem implements IProductDetailData {
        private DeliveryAddress.DetailAddress address;

        public AddressItem(DeliveryAddress.DetailAddress address) {
            this.address = address;
        }

        public DeliveryAddress.DetailAddress getAddress() {
            return address;
        }

        @Override
        public Object getData() {
            return getAddress();
        }

        @Override
        public int getType() {
            return 6;
        }
    }

    /**
     * Item of type 9 with no data, since getText always returns null.
     */
    public static class BlankItem implements IProductDetailData {

        public String getText() {
            return null;
        }

        @Override
        public Object getData() {
            return getText();
        }

        @Override
        public int getType() {
            return 9;
        }
    }

    /**
     * Same shape as BlankItem but type 4; its data is always null.
     */
    public static class PlaceholderItem implements IProductDetailData {
        public String getText() {
            return null;
        }

        @Override
        public Object getData() {
            return getText();
        }

        @Override
        public int getType() {
            return 4;
        }
    }

    /**
     * Item holding one designer, type 5.
     */
    public static class DesignerItem implements IProductDetailData {
        private Designer designer;

        public DesignerItem(Designer designer) {
            this.designer = designer;
        }

        public Designer getDesigner() {
            return designer;
        }

        @Override
        public Object getData() {
            return getDesigner();
        }

        @Override
        public int getType() {
            return 5;
        }
    }

    /**
     * Item holding a list of image strings, type 1.
     */
    public static class ImageListItem implements IProductDetailData {
        private List<String> images;

        public ImageListItem(List<String> images) {
            this.images = images;
        }

        public List<String> getImages() {
            return images;
        }

        @Override
        public Object getData() {
            return getImages();
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    /**
     * Filled through setters instead of a constructor. It is type 11 and exposes its description
     * as its data.
     */
    public static class ProductInfoItem implements IProductDetailData {
        private String description;
        private int priority;
        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the description field, the same value that getDescription and getData give.
         */
        public String getAlternateTitle() {
            return description;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        private int quantity;

        @Override
        public Object getData() {
            return getDescription();
        }

        @Override
        public int getType() {
            return 11;
        }
    }

    public static class ProductItem implements IProductDetailData {
        private Product product;

        public ProductItem(Product product) {
            this.product = product;
        }

        public Product getProduct() {
            return product;
        }

        @Override
        public Object getData() {
            return getProduct();
        }

        /**
         * Type 10 when the product's model equals "ZC" exactly, otherwise 3. Both the product and
         * its model must be non-null.
         */
        @Override
        public int getType() {
            return product.getModel().equals("ZC") ? 10 : 3;
        }
    }

    /**
     * Type code plus payload for one entry of the detail list. The classes above implement it raw,
     * so getData returns Object. Across these classes each code from 1 to 11 belongs to one class,
     * except that ProductItem takes both 3 and 10.
     */
    interface IProductDetailData<T> {
        T getData();

        int getType();
    }
}
