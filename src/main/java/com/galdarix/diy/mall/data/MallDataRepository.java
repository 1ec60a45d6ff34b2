package com.galdarix.diy.mall.data;

import com.galdarix.diy.base.BaseRepository;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.base.Local;
import com.galdarix.diy.base.Remote;
import com.galdarix.diy.mall.data.model.Address;
import com.galdarix.diy.mall.data.model.AdverGroup;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.data.model.DeliveryAddress;
import com.galdarix.diy.mall.data.model.ProductType;
import com.galdarix.diy.mall.data.model.ServerResponse;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.data.remote.MallRemoteDataSource;
import com.galdarix.diy.mall.data.repository.MallRepository;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.JsonPathReader;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * Facade over one local and one remote data source. Remote calls are turned into JsonPathReader or
 * String observables through the base class transformers, and area lists are cached in the local
 * source.
 */
public class MallDataRepository extends BaseRepository {
    private static final String TAG = MallDataRepository.class.getSimpleName();

    MallRepository localSource;
    private MallRemoteDataSource remoteSource;
    /**
     * Parent area ids whose area load is skipped by refreshItemsIfNew. Nothing shown here ever
     * adds to this set, so as shown every refresh request goes to the network.
     */
    private Set<Long> pendingIds = new HashSet<>();

    @Inject
    public MallDataRepository(@Local DataSource localSource, @Remote DataSource remoteSource,
                              com.google.gson.Gson gson) {
        super(gson);
        // The casts assume the @Local and @Remote bindings supply these exact types. Any other
        // binding fails here with ClassCastException when the repository is built.
        this.localSource = (MallRepository) localSource;
        this.remoteSource = (MallRemoteDataSource) remoteSource;
    }

    /**
     * Wraps the data of the given response in a json reader, or emits null when there is no data
     */
    static Observable readResponseData(MallDataRepository repository, ServerResponse response) {
        // Uses the repository's injected gson, so the data is parsed the same way as the
        // jsonTransformer results.
        JsonPathReader reader = JsonPathReader.create(repository.gson);
        // A null response and a response without data are treated alike. Both emit null rather
        // than an error, so subscribers must handle a null reader.
        boolean empty = response == null || response.getData() == null;
        return Observable.just(empty ? null : reader.parseString(response.getData()));
    }

    /**
     * Only the message is logged, not the stack trace. A throwable whose message is null logs
     * null.
     */
    static void logError(Throwable throwable) {
        DebugLog.logError(String.valueOf(throwable.getMessage()));
    }

    /**
     * Fetch the given type of invoice from Remote source
     *
     * @param type the invoice type
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemsByType(int type) {
        return remoteSource.loadInvoiceByUser(type).flatMap(jsonTransformer());
    }

    /**
     * Fetch the given page of hot products from Remote source
     *
     * @param page     the page index
     * @param pageSize the number of items in one page
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemsPage(int page, int pageSize) {
        return remoteSource.loadHotProducts(page, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Fetch the given page of the user's reward points items from Remote source
     *
     * @param page     the page index
     * @param pageSize the number of items in one page
     * @param parentId the parent id
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemsPageByParent(int page, int pageSize, long parentId) {
        return remoteSource.loadUserRewardPointsPage(page, pageSize, parentId).flatMap(jsonTransformer());
    }

    /**
     * Submit the given invoice to Remote source
     *
     * @param type the invoice type
     * @return the json reader observable
     */
    public Observable<JsonPathReader> submitProductForm(int type, String content, String description,
                                                        String invoiceInfo, String headInfo, String pic,
                                                        String picName, String color, String size,
                                                        String amount, String price, int imgs) {
        return remoteSource.saveInvoice(type, content, description, invoiceInfo,
                headInfo, pic, picName, color, size, amount, price, imgs)
                .flatMap(jsonTransformer());
    }

    /**
     * Returns the addresses under the given parent from the local source
     *
     * @return the observable of address list
     */
    public Observable<List<Address>> getLocalAddresses(long parentId) {
        return localSource.observeAddresses(parentId);
    }

    /**
     * Add the given goods to the cart at Remote source
     *
     * @param orderId the goods id
     * @param index   the index
     * @return the result string observable
     */
    public Observable<String> fetchStatusByIdType(long orderId, int index) {
        return remoteSource.addGoodsToCart(orderId, index).flatMap(stringTransformer());
    }

    /**
     * Load the grouping products of certain kind from Remote source
     *
     * @param kind     the kind
     * @param page     result page
     * @param pageSize items per page
     * @return the json reader
     */
    public Observable<JsonPathReader> fetchCountByIdRange(long kind, int page, int pageSize) {
        return remoteSource.loadGroupProducts(kind, page, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Load the comments of the given product from Remote source
     *
     * @param type     the comment type
     * @param page     result page
     * @param pageSize items per page
     * @return the json reader
     */
    public Observable<JsonPathReader> fetchItemsByIdRange(long productId, int type,
                                                          int page, int pageSize) {
        return remoteSource.loadComments(productId, type, page, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Prebuild an order for a package at Remote source
     *
     * @param id    the product id
     * @param count the product count
     * @param type  the product type
     * @return the json reader
     */
    public Observable<JsonPathReader> fetchItemsByIdAndKey(long id, int count, String type) {
        return remoteSource.prebuildOrderByPackage(id, count, type).flatMap(jsonTransformer());
    }

    /**
     * Load detailed information for single product from Remote source
     *
     * @param shopId    the shop id
     * @param productId the product id
     * @return the json reader
     */
    public Observable<JsonPathReader> fetchItemsByIdPair(long shopId, long productId) {
        return remoteSource.loadProductDetail(shopId, productId).flatMap(jsonTransformer());
    }

    /**
     * Check the cart number of the given product at Remote source
     *
     * @param shopId    the shop id
     * @param productId the product id
     * @return the json reader
     */
    public Observable<JsonPathReader> fetchItemsByIdPairType(long shopId, long productId, int arrayIds) {
        return remoteSource.checkCartNum(shopId, productId, arrayIds).flatMap(jsonTransformer());
    }

    /**
     * Fetch the given page of child topics from network
     *
     * @param topicId  the topic id
     * @param page     the page index
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemsByIdPairRange(long topicId, long productId,
                                                              int page, int pageSize) {
        return remoteSource.loadChildTopics(topicId, productId, page, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Create a comment at network
     *
     * @param productId the product id
     * @param content   the comment content
     * @return observable of String
     */
    public Observable<String> fetchMessageByIds(long topicId, long productId, long commentId,
                                                String content, String categoryIds) {
        return remoteSource.createComment(topicId, productId, commentId, content, categoryIds)
                .flatMap(stringTransformer());
    }

    /**
     * Reply the given product's topic at network
     *
     * @param topicId   the product's topic id
     * @param productId the product id
     * @return observable of String
     */
    public Observable<String> fetchTokenByIds(long topicId, long productId, String keyword) {
        return remoteSource.replyProductTopic(topicId, productId, keyword)
                .flatMap(stringTransformer());
    }

    /**
     * Toggle the collect state of the given product at network
     *
     * @param productId the product id
     * @param isAdd     whether the product is collected now: then the collection is cancelled
     * @return observable of String
     */
    public Observable<String> fetchFlagByIds(long productId, long artNo, boolean isAdd) {
        return remoteSource.collectProduct(productId, artNo, isAdd)
                .flatMap(stringTransformer());
    }

    /**
     * Create a topic for the given product at network
     *
     * @param productId the product id
     * @return observable of String
     */
    public Observable<String> fetchTokenById(long productId, String keyword) {
        return remoteSource.createProductTopic(productId, keyword).flatMap(stringTransformer());
    }

    /**
     * Save the given user address to Remote source
     *
     * @param detailAddress the user address
     * @return the json reader observable
     */
    public Observable<JsonPathReader> saveAddress(DeliveryAddress.DetailAddress detailAddress) {
        long id = detailAddress.getId();
        // Serializing the address and then parsing its JSON string again gives a reader over a
        // plain JSON tree. The put and delete edits below work on that tree, not on the address
        // object.
        JsonPathReader reader = JsonPathReader.create(gson).parseObject(detailAddress);
        JsonPathReader reader1 = reader.parseString(reader.jsonString());
        // When the serialized address has no zipCode key, an empty "zip" entry is added at the
        // root. Note that the key added differs from the key checked.
        if (!reader1.exists("$.zipCode")) {
            reader1.put("$", "zip", "");
        }
        // Ids of zero or below mark a new address. Dropping the id field lets the remote side
        // create the address instead of updating one.
        if (id <= 0) {
            reader1.delete("$.id");
        }
        // The original id is still passed separately, even when it was removed from the body.
        return remoteSource.saveAddress(id, reader1.jsonString()).flatMap(jsonTransformer());
    }

    /**
     * Upload the given file to Remote source
     *
     * @param file     the given file
     * @param fileName the file name
     * @return the json reader observable
     */
    public Observable<JsonPathReader> uploadFile(File file, String fileName) {
        return remoteSource.uploadPic(file, fileName).flatMap(jsonTransformer());
    }

    /**
     * Get the banner info from Remote source
     *
     * @param serName the banner tag
     * @return the list of BannerInfo
     */
    public Observable<List<BannerInfo>> getBanners(String serName) {
        return remoteSource.loadBanners(serName);
    }

    /**
     * Get the paged orders of the user from Remote source
     *
     * @param main     the order status
     * @param page     the page index
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemsByNameRange(String main, int page, int pageSize) {
        return remoteSource.loadMyOrders(main, page, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Create an order at Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemsByNameIds(String orderId, long couponCode,
                                                          long allowCoupons, long check) {
        return remoteSource.createOrder(orderId, couponCode, allowCoupons, check)
                .flatMap(jsonTransformer());
    }

    /**
     * Search products at Remote source
     *
     * @param k the key word
     * @return the json reader observable
     */
    public Observable<JsonPathReader> submitOrderForm(String k, long tag, long people, String sta,
                                                      String f, String s, String c, int p, int cu) {
        return remoteSource.searchProducts(k, tag, people, sta, f, s, c, p, cu)
                .flatMap(jsonTransformer());
    }

    /**
     * Exchange the given coupon at Remote source
     *
     * @return the result string observable
     */
    public Observable<String> fetchTokenByNameId(String orderSn, long promoId, String deviceId) {
        return remoteSource.exchangeCoupon(orderSn, promoId, deviceId)
                .flatMap(stringTransformer());
    }

    /**
     * Collect the given products at Remote source
     *
     * @return the result string observable
     */
    public Observable<String> fetchStatusByName(String shopId, String person) {
        return remoteSource.collectProducts(shopId, person).flatMap(stringTransformer());
    }

    /**
     * Submit the user update to Remote source
     *
     * @return the result string observable
     */
    public Observable<String> submitSearchForm(String phoneNumber, String bank,
                                               int card, int userName, String email,
                                               int company, String sex, int duty,
                                               int sPhoneCard, int realName, String contact,
                                               String id, String open) {
        return remoteSource.updateUser(phoneNumber, bank, card, userName, email, company,
                sex, duty, sPhoneCard, realName, contact, id, open)
                .flatMap(stringTransformer());
    }

    /**
     * Applies the after sale service
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemsByNames(String orderId, String orderProduct,
                                                        String type, String remark) {
        return remoteSource.applyAfterSale(orderId, orderProduct, type, remark)
                .flatMap(jsonTransformer());
    }

    /**
     * Loads the areas of the given level under the given parent and caches them locally,
     * unless the parent is pending
     *
     * @param level the area level
     * @param place the parent area id
     */
    public void refreshItemsIfNew(int level, long place) {
        // The area load is fire-and-forget: it is subscribed here and nothing is returned to the
        // caller. Results are stamped with level and parent, then saved locally. Errors are only
        // logged.
        if (!pendingIds.contains(place)) {
            remoteSource.loadAreas(level, place)
                .flatMap(jsonTransformer())
                .map(AddressListMapper.create(this, level, place))
                .subscribe(ListCacheAction.create(this), ErrorLogAction.getInstance());
        }
    }

    public void cacheResponse(ServerResponse response) {
        localSource.saveServerResponse(response);
    }

    public void cacheUser(UserInfo userInfo) {
        localSource.saveUserInfo(userInfo);
    }

    public void cacheProductTypes(List<ProductType> productTypes) {
        localSource.saveProductTypes(productTypes);
    }

    public void cacheBanners(List<BannerInfo> bannerInfos, String serName) {
        localSource.saveBanners(bannerInfos, serName);
    }

    /**
     * Fetches the paged designs of the user from network
     *
     * @param page     the page number
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> deleteItemsPage(int page, int pageSize) {
        return remoteSource.loadDesignsByUser(page, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Fetch the advertisement groups of the given place from Remote source
     *
     * @param place the place
     * @return the observable of advertisement group list
     */
    public Observable<List<AdverGroup>> getAdverGroups(long place) {
        return remoteSource.loadAdverGroups(place);
    }

    /**
     * Fetches the topics of the given product
     *
     * @param productId the product id
     * @param page      the page index
     * @param pageSize  the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> deleteItemsByIdRange(long productId, int page, int pageSize) {
        return remoteSource.loadProductTopics(productId, page, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Select the given package at Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> updateItemsByIds(long productId, long count,
                                                       String productIdList) {
        return remoteSource.selectPackage(productId, count, productIdList)
                .flatMap(jsonTransformer());
    }

    /**
     * Returns the banner list from the local source
     *
     * @param serName the banner tag
     * @return the observable of banner list
     */
    public Observable<List<BannerInfo>> getLocalBanners(String serName) {
        return localSource.observeBanners(serName);
    }

    /**
     * Loads the comments of the given order
     *
     * @param orderNo  the order number
     * @param page     the page index
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> deleteItemsByNameRange(String orderNo, int page, int pageSize) {
        return remoteSource.loadCommentsByOrder(orderNo, page, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Choose the given goods at Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> updateItemsByName(String productIds, String requestKey) {
        return remoteSource.chooseGoods(productIds, requestKey)
                .flatMap(jsonTransformer());
    }

    /**
     * Fetches the collected products at network
     *
     * @param page     the page index
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> updateItemsPage(int page, int pageSize) {
        return remoteSource.loadCollectedProducts(page, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Returns the recommendations for the given product from remote source
     *
     * @param productId the product id
     * @return the json reader observable
     */
    public Observable<JsonPathReader> deleteItemById(long productId) {
        return remoteSource.loadRecommendations(productId).flatMap(jsonTransformer());
    }

    /**
     * Cancel the collection of the given products at network
     *
     * @return observable of String
     */
    public Observable<String> fetchTokenByName(String productId) {
        return remoteSource.cancelCollectProducts(productId).flatMap(stringTransformer());
    }

    /**
     * Cancel the given order at network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> updateItemByNames(String type, String phone) {
        return remoteSource.cancelOrder(type, phone).flatMap(jsonTransformer());
    }

    /**
     * Get the temp string from the local source
     */
    public String getLocalToken() {
        return localSource.getTempString();
    }

    /**
     * Fetches the group data of the given id
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> updateItemById(long typ) {
        return remoteSource.loadGroupData(typ).flatMap(jsonTransformer());
    }

    /**
     * Deletes the given goods from the cart at remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> deleteItemByName(String productId) {
        return remoteSource.deleteCartGoods(productId).flatMap(jsonTransformer());
    }

    /**
     * Requests a refund of the given order
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> patchItemByNames(String orderId, String remark) {
        return remoteSource.requestOrderRefund(orderId, remark)
                .flatMap(jsonTransformer());
    }

    /**
     * Get the temp string from the remote source
     *
     * @return the string
     */
    public String getRemoteToken() {
        return remoteSource.getTempRemoteString();
    }

    /**
     * @param id the product id
     * @return the json reader observable of the specifications
     */
    public Observable<JsonPathReader> patchItemById(long id) {
        return remoteSource.loadSpecifications(id).flatMap(jsonTransformer());
    }

    /**
     * Loads the available e-coupons
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> removeItemByName(String userName) {
        return remoteSource.loadAvailableEcoupons(userName).flatMap(jsonTransformer());
    }

    /**
     * Requests a return of the given order
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> replaceItemByNames(String imgs, String type) {
        return remoteSource.requestOrderReturn(imgs, type)
                .flatMap(jsonTransformer());
    }

    /**
     * Follow the given designer at network
     *
     * @return observable of String
     */
    public Observable<String> fetchTokenByIdSimple(long id) {
        return remoteSource.addDesignerAttention(id).flatMap(stringTransformer());
    }

    /**
     * Load the coupons from Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemByName(String name) {
        return remoteSource.loadCoupons(name).flatMap(jsonTransformer());
    }

    /**
     * Load the given order from Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemByNamePair(String top, String availType) {
        return remoteSource.loadOrderById(top, availType).flatMap(jsonTransformer());
    }

    public void clearLocalCache() {
        localSource.clearAddresses();
    }

    /**
     * Returns the shopping home ads from remote source
     *
     * @return the observable of a single response
     */
    public Observable<ServerResponse> getRemoteResponse() {
        return remoteSource.loadShoppingHomeAds();
    }

    /**
     * Unfollow the given designer at network
     *
     * @return observable of String
     */
    public Observable<String> fetchTokenForId(long id) {
        return remoteSource.cancelDesignerAttention(id)
                .flatMap(stringTransformer());
    }

    /**
     * Confirm the given order at network
     *
     * @param orderNo the order number
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemByKey(String orderNo) {
        return remoteSource.confirmOrder(orderNo).flatMap(jsonTransformer());
    }

    /**
     * @return the data of the locally cached response as json reader
     */
    public Observable<JsonPathReader> loadLocalCartCount() {
        // 1L is the fixed key under which the server response is read from the local source.
        return localSource.observeServerResponse(1L)
                .flatMap(ResponseDataMapper.create(this));
    }

    /**
     * Load the given address from network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemCountById(long id) {
        return remoteSource.loadAddress(id).flatMap(jsonTransformer());
    }

    /**
     * Delay the given order at network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemCountByName(String acceptant) {
        return remoteSource.delayOrder(acceptant).flatMap(jsonTransformer());
    }

    /**
     * Load the parent product types from remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchDefaultItems() {
        return remoteSource.loadParentProductTypes().flatMap(jsonTransformer());
    }

    /**
     * Delete the given address at network
     *
     * @param id the address id
     * @return observable of String
     */
    public Observable<String> fetchTokenByIdValue(long id) {
        return remoteSource.deleteAddress(id).flatMap(stringTransformer());
    }

    /**
     * Refuse the given design
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemByCode(String p) {
        return remoteSource.refuseDesign(p).flatMap(jsonTransformer());
    }

    /**
     * @return the product type list
     */
    public Observable<List<ProductType>> getLocalProductTypes() {
        return localSource.observeProductTypes();
    }

    /**
     * Load the coupons of the given shop from network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemTotalById(long id) {
        return remoteSource.loadShopCoupon(id).flatMap(jsonTransformer());
    }

    /**
     * Load the trace of the given order
     *
     * @param orderSn the order sn
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemTotalByName(String orderSn) {
        return remoteSource.loadOrderTrace(orderSn).flatMap(jsonTransformer());
    }

    /**
     * @return the current cart
     */
    public Observable<JsonPathReader> fetchRemoteItems() {
        return remoteSource.loadCurrentCart().flatMap(jsonTransformer());
    }

    /**
     * Load the given coupon from network
     *
     * @return observable of String
     */
    public Observable<String> fetchTokenByIdCode(long id) {
        return remoteSource.loadCoupon(id).flatMap(stringTransformer());
    }

    /**
     * Buy exclusive goods at network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> fetchItemByLabel(String consignee) {
        return remoteSource.buyExclusive(consignee).flatMap(jsonTransformer());
    }

    /**
     * @return the prebuilt order of the cart
     */
    public Observable<JsonPathReader> fetchRemoteCategories() {
        return remoteSource.prebuildOrderByCart().flatMap(jsonTransformer());
    }

    /**
     * Load the coupons of the given product from network
     *
     * @param id the product id
     * @return the json reader observable
     */
    public Observable<JsonPathReader> removeItemById(long id) {
        return remoteSource.loadProductCoupon(id).flatMap(jsonTransformer());
    }

    /**
     * Load the status of the given key from remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> removeItemByKey(String key) {
        return remoteSource.loadHbseStatus(key).flatMap(jsonTransformer());
    }

    /**
     * Returns the user from the local source
     *
     * @return the observable of single user
     */
    public Observable<UserInfo> getLocalUser() {
        return localSource.observeUserInfo();
    }

    /**
     * Load the login user information from network and merge it
     * with the user property
     *
     * @return the observable of user information
     */
    public Observable<UserInfo> getUserWithProperty() {
        // Observable.zip pairs the login user with the user property and emits once both have
        // arrived. If either call fails, the merged result fails too.
        return Observable.zip(remoteSource.loadLoginUserInfo(),
                remoteSource.loadUserProperty(), UserInfoMerger.getInstance());
    }

    /**
     * @return the addresses of the user
     */
    public Observable<JsonPathReader> fetchRemoteOrders() {
        return remoteSource.loadMineAddresses().flatMap(jsonTransformer());
    }

    /**
     * @return the login page info
     */
    public Observable<JsonPathReader> fetchRemoteFavorites() {
        return remoteSource.loadLoginPageInfo().flatMap(jsonTransformer());
    }

    /**
     * @return the reward points tasks
     */
    public Observable<JsonPathReader> fetchRemoteCoupons() {
        return remoteSource.loadRewardPointsTasks().flatMap(jsonTransformer());
    }

    /**
     * @return the user's points total
     */
    public Observable<JsonPathReader> fetchRemoteHistory() {
        return remoteSource.loadUserPointsTotal().flatMap(jsonTransformer());
    }
}
