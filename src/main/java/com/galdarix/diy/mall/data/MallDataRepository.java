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
     * @param invoiceType the invoice type
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadInvoiceByUser(int invoiceType) {
        return remoteSource.loadInvoiceByUser(invoiceType).flatMap(jsonTransformer());
    }

    /**
     * Fetch the given page of hot products from Remote source
     *
     * @param page     the page index
     * @param pageSize the number of items in one page
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadHotProducts(int page, int pageSize) {
        return remoteSource.loadHotProducts(page, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Fetch the given page of the user's reward points items from Remote source
     *
     * @param page     the page index
     * @param pageSize the number of items in one page
     * @param userId   the user id
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadUserRewardPointsPage(int page, int pageSize, long userId) {
        return remoteSource.loadUserRewardPointsPage(page, pageSize, userId).flatMap(jsonTransformer());
    }

    /**
     * Submit the given invoice to Remote source
     *
     * @param invoiceType the invoice type
     * @return the json reader observable
     */
    public Observable<JsonPathReader> saveInvoice(int invoiceType, String invoiceCompany,
                                                  String register, String registerAddress,
                                                  String registerPhone, String registerBank,
                                                  String registerBankAccount, String consigneeTel,
                                                  String consigneeEmail, String consigneeName,
                                                  String consigneeIdCard, int electricInvoiceType) {
        return remoteSource.saveInvoice(invoiceType, invoiceCompany, register, registerAddress,
                registerPhone, registerBank, registerBankAccount, consigneeTel, consigneeEmail,
                consigneeName, consigneeIdCard, electricInvoiceType)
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
     * @param goodsId the goods id
     * @param num     the number of goods
     * @return the result string observable
     */
    public Observable<String> addGoodsToCart(long goodsId, int num) {
        return remoteSource.addGoodsToCart(goodsId, num).flatMap(stringTransformer());
    }

    /**
     * Load the grouping products of certain kind from Remote source
     *
     * @param parentId the parent group id
     * @param pageNum  result page
     * @param pageSize items per page
     * @return the json reader
     */
    public Observable<JsonPathReader> loadGroupProducts(long parentId, int pageNum, int pageSize) {
        return remoteSource.loadGroupProducts(parentId, pageNum, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Load the comments of the given product from Remote source
     *
     * @param module   the comment type
     * @param pageNum  result page
     * @param pageSize items per page
     * @return the json reader
     */
    public Observable<JsonPathReader> loadComments(long productId, int module,
                                                   int pageNum, int pageSize) {
        return remoteSource.loadComments(productId, module, pageNum, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Prebuild an order for a package at Remote source
     *
     * @param packageId  the package id
     * @param num        the product count
     * @param productUrl the product image url
     * @return the json reader
     */
    public Observable<JsonPathReader> prebuildOrderByPackage(long packageId, int num, String productUrl) {
        return remoteSource.prebuildOrderByPackage(packageId, num, productUrl).flatMap(jsonTransformer());
    }

    /**
     * Load detailed information for single product from Remote source
     *
     * @param productId the product id
     * @param packageId the package id
     * @return the json reader
     */
    public Observable<JsonPathReader> loadProductDetail(long productId, long packageId) {
        return remoteSource.loadProductDetail(productId, packageId).flatMap(jsonTransformer());
    }

    /**
     * Check the cart number of the given product at Remote source
     *
     * @param id        the cart item id
     * @param packageId the package id
     * @return the json reader
     */
    public Observable<JsonPathReader> checkCartNum(long id, long packageId, int currNum) {
        return remoteSource.checkCartNum(id, packageId, currNum).flatMap(jsonTransformer());
    }

    /**
     * Fetch the given page of child topics from network
     *
     * @param topicId  the topic id
     * @param pageNum  the page index
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadChildTopics(long topicId, long rootId,
                                                      int pageNum, int pageSize) {
        return remoteSource.loadChildTopics(topicId, rootId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Create a comment at network
     *
     * @param productId the product id
     * @param content   the comment content
     * @return observable of String
     */
    public Observable<String> createComment(long orderId, long productId, long packageId,
                                            String content, String imageIds) {
        return remoteSource.createComment(orderId, productId, packageId, content, imageIds)
                .flatMap(stringTransformer());
    }

    /**
     * Reply the given product's topic at network
     *
     * @param topicId the product's topic id
     * @param rootId  the root topic id
     * @return observable of String
     */
    public Observable<String> replyProductTopic(long topicId, long rootId, String contents) {
        return remoteSource.replyProductTopic(topicId, rootId, contents)
                .flatMap(stringTransformer());
    }

    /**
     * Toggle the collect state of the given product at network
     *
     * @param productId the product id
     * @param isCollected whether the product is collected now: then the collection is cancelled
     * @return observable of String
     */
    public Observable<String> collectProduct(long productId, long packageId, boolean isCollected) {
        return remoteSource.collectProduct(productId, packageId, isCollected)
                .flatMap(stringTransformer());
    }

    /**
     * Create a topic for the given product at network
     *
     * @param productId the product id
     * @return observable of String
     */
    public Observable<String> createProductTopic(long productId, String content) {
        return remoteSource.createProductTopic(productId, content).flatMap(stringTransformer());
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
        JsonPathReader addressJson = reader.parseString(reader.jsonString());
        // When the serialized address has no zipCode key, an empty "zip" entry is added at the
        // root. Note that the key added differs from the key checked.
        if (!addressJson.exists("$.zipCode")) {
            addressJson.put("$", "zip", "");
        }
        // Ids of zero or below mark a new address. Dropping the id field lets the remote side
        // create the address instead of updating one.
        if (id <= 0) {
            addressJson.delete("$.id");
        }
        // The original id is still passed separately, even when it was removed from the body.
        return remoteSource.saveAddress(id, addressJson.jsonString()).flatMap(jsonTransformer());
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
     * @param orderType the order status
     * @param pageNum   the page index
     * @param pageSize  the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadMyOrders(String orderType, int pageNum, int pageSize) {
        return remoteSource.loadMyOrders(orderType, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Create an order at Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> createOrder(String settleNo, long couponId,
                                                  long addrId, long invoiceId) {
        return remoteSource.createOrder(settleNo, couponId, addrId, invoiceId)
                .flatMap(jsonTransformer());
    }

    /**
     * Search products at Remote source
     *
     * @param name the key word
     * @return the json reader observable
     */
    public Observable<JsonPathReader> searchProducts(String name, long typeId, long shopId,
                                                     String model, String attr, String sort,
                                                     String priceSort, int pageNum, int pageSize) {
        return remoteSource.searchProducts(name, typeId, shopId, model, attr, sort, priceSort,
                pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Exchange the given coupon at Remote source
     *
     * @return the result string observable
     */
    public Observable<String> exchangeCoupon(String orderId, long shopId, String exchangeCode) {
        return remoteSource.exchangeCoupon(orderId, shopId, exchangeCode)
                .flatMap(stringTransformer());
    }

    /**
     * Collect the given products at Remote source
     *
     * @return the result string observable
     */
    public Observable<String> collectProducts(String goodsIds, String packageIds) {
        return remoteSource.collectProducts(goodsIds, packageIds).flatMap(stringTransformer());
    }

    /**
     * Submit the user update to Remote source
     *
     * @return the result string observable
     */
    public Observable<String> updateUser(String nickname, String email,
                                         int gender, int income, String birthday,
                                         int maxEdu, String clothSize, int provinceId,
                                         int cityId, int areaId, String delivery,
                                         String mobile, String headImg) {
        return remoteSource.updateUser(nickname, email, gender, income, birthday, maxEdu,
                clothSize, provinceId, cityId, areaId, delivery, mobile, headImg)
                .flatMap(stringTransformer());
    }

    /**
     * Applies the after sale service
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> applyAfterSale(String orderId, String productId,
                                                     String reason, String desc) {
        return remoteSource.applyAfterSale(orderId, productId, reason, desc)
                .flatMap(jsonTransformer());
    }

    /**
     * Loads the areas of the given level under the given parent and caches them locally,
     * unless the parent is pending
     *
     * @param level    the area level
     * @param parentId the parent area id
     */
    public void refreshItemsIfNew(int level, long parentId) {
        // The area load is fire-and-forget: it is subscribed here and nothing is returned to the
        // caller. Results are stamped with level and parent, then saved locally. Errors are only
        // logged.
        if (!pendingIds.contains(parentId)) {
            remoteSource.loadAreas(level, parentId)
                .flatMap(jsonTransformer())
                .map(AddressListMapper.create(this, level, parentId))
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
     * @param offset the page number
     * @param limit  the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadDesignsByUser(int offset, int limit) {
        return remoteSource.loadDesignsByUser(offset, limit).flatMap(jsonTransformer());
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
     * @param pageNum   the page index
     * @param pageSize  the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadProductTopics(long productId, int pageNum, int pageSize) {
        return remoteSource.loadProductTopics(productId, pageNum, pageSize)
                .flatMap(jsonTransformer());
    }

    /**
     * Select the given package at Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> selectPackage(long productId, long packageId,
                                                    String attributes) {
        return remoteSource.selectPackage(productId, packageId, attributes)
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
     * @param orderId  the order number
     * @param pageNum  the page index
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadCommentsByOrder(String orderId, int pageNum, int pageSize) {
        return remoteSource.loadCommentsByOrder(orderId, pageNum, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Choose the given goods at Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> chooseGoods(String goodsId, String packageId) {
        return remoteSource.chooseGoods(goodsId, packageId)
                .flatMap(jsonTransformer());
    }

    /**
     * Fetches the collected products at network
     *
     * @param pageNum  the page index
     * @param pageSize the page size
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadCollectedProducts(int pageNum, int pageSize) {
        return remoteSource.loadCollectedProducts(pageNum, pageSize).flatMap(jsonTransformer());
    }

    /**
     * Returns the recommendations for the given product from remote source
     *
     * @param productId the product id
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadRecommendations(long productId) {
        return remoteSource.loadRecommendations(productId).flatMap(jsonTransformer());
    }

    /**
     * Cancel the collection of the given products at network
     *
     * @return observable of String
     */
    public Observable<String> cancelCollectProducts(String pcids) {
        return remoteSource.cancelCollectProducts(pcids).flatMap(stringTransformer());
    }

    /**
     * Cancel the given order at network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> cancelOrder(String orderId, String reason) {
        return remoteSource.cancelOrder(orderId, reason).flatMap(jsonTransformer());
    }

    /**
     * Get the temp string from the local source
     */
    public String getTempString() {
        return localSource.getTempString();
    }

    /**
     * Fetches the group data of the given id
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadGroupData(long groupId) {
        return remoteSource.loadGroupData(groupId).flatMap(jsonTransformer());
    }

    /**
     * Deletes the given goods from the cart at remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> deleteCartGoods(String packageIds) {
        return remoteSource.deleteCartGoods(packageIds).flatMap(jsonTransformer());
    }

    /**
     * Requests a refund of the given order
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> requestOrderRefund(String orderId, String reason) {
        return remoteSource.requestOrderRefund(orderId, reason)
                .flatMap(jsonTransformer());
    }

    /**
     * Get the temp string from the remote source
     *
     * @return the string
     */
    public String getTempRemoteString() {
        return remoteSource.getTempRemoteString();
    }

    /**
     * @param id the product id
     * @return the json reader observable of the specifications
     */
    public Observable<JsonPathReader> loadSpecifications(long id) {
        return remoteSource.loadSpecifications(id).flatMap(jsonTransformer());
    }

    /**
     * Loads the available e-coupons
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadAvailableEcoupons(String settleNo) {
        return remoteSource.loadAvailableEcoupons(settleNo).flatMap(jsonTransformer());
    }

    /**
     * Requests a return of the given order
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> requestOrderReturn(String orderId, String reason) {
        return remoteSource.requestOrderReturn(orderId, reason)
                .flatMap(jsonTransformer());
    }

    /**
     * Follow the given designer at network
     *
     * @return observable of String
     */
    public Observable<String> addDesignerAttention(long designerId) {
        return remoteSource.addDesignerAttention(designerId).flatMap(stringTransformer());
    }

    /**
     * Load the coupons from Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadCoupons(String pickedFlag) {
        return remoteSource.loadCoupons(pickedFlag).flatMap(jsonTransformer());
    }

    /**
     * Load the given order from Remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadOrderById(String orderId, String opentype) {
        return remoteSource.loadOrderById(orderId, opentype).flatMap(jsonTransformer());
    }

    public void clearLocalCache() {
        localSource.clearAddresses();
    }

    /**
     * Returns the shopping home ads from remote source
     *
     * @return the observable of a single response
     */
    public Observable<ServerResponse> loadShoppingHomeAds() {
        return remoteSource.loadShoppingHomeAds();
    }

    /**
     * Unfollow the given designer at network
     *
     * @return observable of String
     */
    public Observable<String> cancelDesignerAttention(long designerId) {
        return remoteSource.cancelDesignerAttention(designerId)
                .flatMap(stringTransformer());
    }

    /**
     * Confirm the given order at network
     *
     * @param orderNo the order number
     * @return the json reader observable
     */
    public Observable<JsonPathReader> confirmOrder(String orderNo) {
        return remoteSource.confirmOrder(orderNo).flatMap(jsonTransformer());
    }

    /**
     * @return the data of the locally cached response as json reader
     */
    public Observable<JsonPathReader> loadCachedResponse() {
        // 1L is the fixed key under which the server response is read from the local source.
        return localSource.observeServerResponse(1L)
                .flatMap(ResponseDataMapper.create(this));
    }

    /**
     * Load the given address from network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadAddress(long id) {
        return remoteSource.loadAddress(id).flatMap(jsonTransformer());
    }

    /**
     * Delay the given order at network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> delayOrder(String orderId) {
        return remoteSource.delayOrder(orderId).flatMap(jsonTransformer());
    }

    /**
     * Load the parent product types from remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadParentProductTypes() {
        return remoteSource.loadParentProductTypes().flatMap(jsonTransformer());
    }

    /**
     * Delete the given address at network
     *
     * @param addressId the address id
     * @return observable of String
     */
    public Observable<String> deleteAddress(long addressId) {
        return remoteSource.deleteAddress(addressId).flatMap(stringTransformer());
    }

    /**
     * Refuse the given design
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> refuseDesign(String desId) {
        return remoteSource.refuseDesign(desId).flatMap(jsonTransformer());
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
    public Observable<JsonPathReader> loadShopCoupon(long shopId) {
        return remoteSource.loadShopCoupon(shopId).flatMap(jsonTransformer());
    }

    /**
     * Load the trace of the given order
     *
     * @param orderId the order id
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadOrderTrace(String orderId) {
        return remoteSource.loadOrderTrace(orderId).flatMap(jsonTransformer());
    }

    /**
     * @return the current cart
     */
    public Observable<JsonPathReader> loadCurrentCart() {
        return remoteSource.loadCurrentCart().flatMap(jsonTransformer());
    }

    /**
     * Load the given coupon from network
     *
     * @return observable of String
     */
    public Observable<String> loadCoupon(long couponId) {
        return remoteSource.loadCoupon(couponId).flatMap(stringTransformer());
    }

    /**
     * Buy exclusive goods at network
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> buyExclusive(String orderId) {
        return remoteSource.buyExclusive(orderId).flatMap(jsonTransformer());
    }

    /**
     * @return the prebuilt order of the cart
     */
    public Observable<JsonPathReader> prebuildOrderByCart() {
        return remoteSource.prebuildOrderByCart().flatMap(jsonTransformer());
    }

    /**
     * Load the coupons of the given product from network
     *
     * @param productId the product id
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadProductCoupon(long productId) {
        return remoteSource.loadProductCoupon(productId).flatMap(jsonTransformer());
    }

    /**
     * Load the status of the given key from remote source
     *
     * @return the json reader observable
     */
    public Observable<JsonPathReader> loadHbseStatus(String orderId) {
        return remoteSource.loadHbseStatus(orderId).flatMap(jsonTransformer());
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
    public Observable<JsonPathReader> loadMineAddresses() {
        return remoteSource.loadMineAddresses().flatMap(jsonTransformer());
    }

    /**
     * @return the login page info
     */
    public Observable<JsonPathReader> loadLoginPageInfo() {
        return remoteSource.loadLoginPageInfo().flatMap(jsonTransformer());
    }

    /**
     * @return the reward points tasks
     */
    public Observable<JsonPathReader> loadRewardPointsTasks() {
        return remoteSource.loadRewardPointsTasks().flatMap(jsonTransformer());
    }

    /**
     * @return the user's points total
     */
    public Observable<JsonPathReader> loadUserPointsTotal() {
        return remoteSource.loadUserPointsTotal().flatMap(jsonTransformer());
    }
}
