/*
 * Gathers the mall's remote calls behind one injected object. Most methods turn their arguments
 * into a DiyServer call and return the raw ResponseBody Observable for callers to parse. Many
 * first build a string or long parameter map, adding optional keys only for positive ids or
 * non-blank strings, and a few throw before any request is made. loadBanners, loadAdverGroups,
 * loadShoppingHomeAds, loadUserProperty and loadLoginUserInfo instead flatMap the body through a
 * Func1 whose OnSubscribe parses it with the shared gson field when subscribed. uploadPic is the
 * only method that uses UploadServer.
 */
package com.galdarix.diy.mall.data.remote;

import com.google.gson.Gson;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.mall.data.model.AdverGroup;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.data.model.ServerResponse;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.data.model.UserProperty;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

@Singleton
public class MallRemoteDataSource
		implements DataSource {
	private static final String TAG = MallRemoteDataSource.class.getSimpleName();
	private DiyServer diyServer;

	/**
	 * Package-private so that the Subscribe classes in this package can reach it through their
	 * owner reference when they build a JsonPathReader.
	 */
	Gson gson;
	private UploadServer uploadServer;

	/**
	 * MallRemoteDataSourceFactory calls this constructor with its three providers' values in this
	 * same order.
	 */
	@Inject
	public MallRemoteDataSource(DiyServer diyServer, Gson gson, UploadServer uploadServer) {
		this.diyServer = diyServer;
		this.gson = gson;
		this.uploadServer = uploadServer;
	}

	public String getTempRemoteString() {
		return "this is a temp remote string";
	}

	public Observable<ResponseBody> loadCurrentCart() {
		return diyServer.getCurrentCart();
	}

	public Observable<ResponseBody> deleteCartGoods(String packageIds) {
		return diyServer.deleteCartGoods(packageIds);
	}

	/**
	 * A non-positive productId throws a RuntimeException immediately at call time, so the error is
	 * not delivered through an Observable. packageId is sent only when positive: for example, (5,
	 * 0) sends only productId=5.
	 */
	public Observable<ResponseBody> loadProductDetail(long productId, long packageId) {
		Map<String, Long> params = new HashMap<>();
		if (productId <= 0) {
			throw new RuntimeException("invalid productId");
		}
		params.put("productId", productId);
		if (packageId > 0) {
			params.put("packageId", packageId);
		}
		return diyServer.getProductDetailById(params);
	}

	public Observable<ResponseBody> addGoodsToCart(long goodsId, int num) {
		return diyServer.addGoodsToCart(goodsId, num);
	}

	/**
	 * Throws immediately when both strings are blank (null, empty or whitespace only). Otherwise
	 * it sends whichever is non-blank, and goodsIds goes under the key productIds. For example,
	 * ("1,2", null) sends only productIds=1,2.
	 */
	public Observable<ResponseBody> collectProducts(String goodsIds, String packageIds) {
		if (isBlank(goodsIds) && isBlank(packageIds)) {
			throw new RuntimeException("collect products with empty params!");
		}
		Map<String, String> params = new HashMap<>();
		if (!isBlank(goodsIds)) {
			params.put("productIds", goodsIds);
		}
		if (!isBlank(packageIds)) {
			params.put("packageIds", packageIds);
		}
		return diyServer.collectProducts(params);
	}

	public Observable<ResponseBody> addDesignerAttention(long designerId) {
		return diyServer.addDesignerAttention(designerId);
	}

	public Observable<ResponseBody> cancelDesignerAttention(long designerId) {
		return diyServer.cancelDesignerAttention(designerId);
	}

	/**
	 * Cancels the collection if the product is already collected, otherwise collects it
	 * (together with the package when one is given).
	 */
	public Observable<ResponseBody> collectProduct(long productId, long packageId, boolean isCollected) {
		Observable<ResponseBody> result;
		if (isCollected) {
			// The cancel branch sends only productId and ignores packageId.
			result = diyServer.cancelCollectProduct(productId);
		} else {
			Map<String, Long> params = new HashMap<>();
			params.put("productId", productId);
			// packageId is added only when positive, as in loadProductDetail.
			if (packageId > 0) {
				params.put("packageId", packageId);
			}
			result = diyServer.collectProduct(params);
		}
		return result;
	}

	public Observable<ResponseBody> prebuildOrderByCart() {
		return diyServer.prebuildOrderByCart(0);
	}


	/**
	 * Sends every value as a string. imageUrl is added for any non-null, non-empty productUrl, so
	 * a whitespace-only URL is still sent, which the isBlank checks elsewhere would not allow.
	 */
	public Observable<ResponseBody> prebuildOrderByPackage(long packageId, int num,
	                                                           String productUrl) {
		Map<String, String> params = new HashMap<>();
		params.put("packageId", String.valueOf(packageId));
		params.put("quantity", String.valueOf(num));
		if (productUrl != null && productUrl.length()>0) {
			params.put("imageUrl", productUrl);
		}
		return diyServer.prebuildOrderByPackageUnitIds(params);
	}

	public Observable<ResponseBody> checkCartNum(long id, long packageId, int currNum) {
		return diyServer.checkCartNum(id, packageId, currNum);
	}

	public Observable<ResponseBody> loadMineAddresses() {
		return diyServer.getMineAddress();
	}

	/**
	 * A positive addressId selects the update call; 0 or a negative value creates a new address.
	 * The id only chooses the endpoint and is not sent itself, and jsonString goes through
	 * unchanged on both paths.
	 */
	public Observable<ResponseBody> saveAddress(long addressId, String jsonString) {
		return addressId>0? diyServer.updateAddressDetail(jsonString)
				:diyServer.createAddress(jsonString);
	}

	public Observable<ResponseBody> loadAddress(long id) {
		return diyServer.getAddressById(id);
	}

	public Observable<ResponseBody> deleteAddress(long addressId) {
		return diyServer.deleteAddress(addressId);
	}

	/**
	 * invoiceType and eInvoiceType are always sent, and receiveEmail is always present, as "" when
	 * blank. Every other field is sent only when non-blank, as given and not trimmed. Several keys
	 * differ from the parameter names: register becomes taxRegisterNo, registerBankAccount becomes
	 * bankAccount, consigneeTel becomes receivePhone, consigneeName becomes receiveName and
	 * consigneeIdCard becomes IDCardNumber.
	 */
	public Observable<ResponseBody> saveInvoice(int invoiceType, String invoiceCompany,
	                                                String register, String registerAddress,
	                                                String registerPhone, String registerBank,
	                                                String registerBankAccount, String consigneeTel,
	                                                String consigneeEmail,
	                                                String consigneeName,
	                                                String consigneeIdCard,
	                                                int electricInvoiceType) {
		Map<String,String> params = new HashMap<>();
		params.put("invoiceType",String.valueOf(invoiceType));
		if (!isBlank(invoiceCompany)) {
			params.put("invoiceCompany",invoiceCompany);
		}
		if (!isBlank(register)){
			params.put("taxRegisterNo",register);
		}
		if (!isBlank(registerAddress)){
			params.put("registerAddress",registerAddress);
		}
		if (!isBlank(registerPhone)) {
			params.put("registerPhone",registerPhone);
		}
		if (!isBlank(registerBank)) {
			params.put("registerBank", registerBank);
		}
		if (!isBlank(registerBankAccount)) {
			params.put("bankAccount", registerBankAccount);
		}
		if (!isBlank(consigneeTel)) {
			params.put("receivePhone", consigneeTel);
		}
		params.put("receiveEmail", isBlank(consigneeEmail)?"" :consigneeEmail);
		if (!isBlank(consigneeName) ) {
			params.put("receiveName", consigneeName);
		}
		if (!isBlank(consigneeIdCard)) {
			params.put("IDCardNumber", consigneeIdCard);
		}
		params.put("eInvoiceType",String.valueOf(electricInvoiceType));
		return diyServer.saveInvoice(params);
	}

	/**
	 * Null, empty and whitespace-only strings count as blank; for example, "  " trims to length 0.
	 * Callers still send the untrimmed value when it is not blank.
	 */
	private boolean isBlank(String s) {
		return s==null || s.trim().length() == 0;
	}

	public Observable<ResponseBody> loadShopCoupon(long shopId) {
		return diyServer.getCouponByShopAndUser(shopId);
	}

	public Observable<ResponseBody> loadParentProductTypes() {
		return diyServer.getParentProductType();
	}

	public Observable<ResponseBody> loadProductCoupon(long productId) {
		return diyServer.getCouponByShopAndProduct(productId);
	}

	public Observable<ResponseBody> loadHotProducts(int page, int pageSize) {
		return diyServer.getHotProductPage(page, pageSize);
	}

	/**
	 * Adds only non-blank filters and positive ids, under renamed keys: name goes as condition and
	 * attr as specIds. pageNum and pageSize are always sent. For example, ("shirt", 0, 3, null,
	 * null, null, null, 1, 20) sends condition=shirt, shopId=3, pageNum=1 and pageSize=20.
	 */
	public Observable<ResponseBody> searchProducts(String name, long typeId, long shopId,
																										 String model, String attr, String sort,
																										 String priceSort, int pageNum,
																										 int pageSize) {
		Map<String, String> params = new HashMap<>();
		if (!isBlank(name)) {
			params.put("condition", name);
		}
		if (typeId > 0) {
			params.put("typeId", String.valueOf(typeId));
		}
		if (shopId > 0) {
			params.put("shopId", String.valueOf(shopId));
		}
		if (!isBlank(model)) {
			params.put("model", model);
		}
		if (!isBlank(attr)) {
			params.put("specIds", attr);
		}
		if (!isBlank(sort)) {
			params.put("sort", sort);
		}
		if (!isBlank(priceSort)) {
			params.put("priceSort", priceSort);
		}
		params.put("pageNum", String.valueOf(pageNum));
		params.put("pageSize", String.valueOf(pageSize));
		return diyServer.getProductsByCondition(params);
	}

	public Observable<ResponseBody> loadComments(long productId, int module, int pageNum,
	                                         int pageSize) {
		return diyServer.getCommentsByPage(productId, module, pageNum, pageSize);
	}

	public Observable<ResponseBody> loadCommentsByOrder(String orderId, int pageNum, int pageSize) {
		return diyServer.getCommentByOrderId(orderId, pageNum, pageSize);
	}

	public Observable<ResponseBody> loadOrderById(String orderId, String opentype) {
		return diyServer.getOrderById(orderId, opentype);
	}

	/**
	 * orderId, productId and packageId are always sent, even when 0. content is put as given, null
	 * included, and imageIds is sent as cover only when non-blank.
	 */
	public Observable<ResponseBody> createComment(long orderId, long productId, long packageId,
	                                               String content, String imageIds) {
		Map<String, String> params = new HashMap<>();
		params.put("orderId", String.valueOf(orderId));
		params.put("productId", String.valueOf(productId));
		params.put("packageId", String.valueOf(packageId));
		params.put("content", content);
		if (!isBlank(imageIds)) {
			params.put("cover", imageIds);
		}
		return diyServer.createComment(params);
	}

	public Observable<ResponseBody> loadProductTopics(long productId, int pageNum, int pageSize) {
		return diyServer.getProductTopicByPage(productId, pageNum, pageSize);
	}

	public Observable<ResponseBody> replyProductTopic(long topicId, long rootId, String contents) {
		return diyServer.replyProductTopic(topicId, rootId, contents);
	}

	/**
	 * Passes rootId before topicId to getChildTopicByPage, the reverse of this method's own
	 * parameter order, so keep that mapping when changing either signature.
	 */
	public Observable<ResponseBody> loadChildTopics(long topicId, long rootId, int pageNum, int pageSize) {
		return diyServer.getChildTopicByPage(rootId, topicId, pageNum, pageSize);
	}

	public Observable<ResponseBody> createProductTopic(long productId, String content) {
		return diyServer.createProductTopic(productId, content);
	}

	public Observable<ResponseBody> loadCollectedProducts(int pageNum, int pageSize) {
		return diyServer.getProductCollectByPage(pageNum, pageSize);
	}

	public Observable<ResponseBody> cancelCollectProducts(String pcids) {
		return diyServer.cancelCollectProducts(pcids);
	}

	/**
	 * Every field is put into the map, null strings included. A blank clothSize is sent as ""
	 * under the key name. Several keys differ from the parameters: gender goes as sex, maxEdu as
	 * edu, areaId as regionId and delivery as address.
	 */
	public Observable<ResponseBody> updateUser(String nickname, String email, int gender, int income,
	                                                String birthday, int maxEdu, String clothSize,
	                                                int provinceId, int cityId, int areaId,
	                                                String delivery, String mobile, String headImg) {
		Map<String, String> params = new HashMap<>();
		params.put("nickname", nickname);
		params.put("email", email);
		params.put("sex", String.valueOf(gender));
		params.put("income", String.valueOf(income));
		params.put("birthday", birthday);
		params.put("edu", String.valueOf(maxEdu));
		if (!isBlank(clothSize)) {
			params.put("name", clothSize);
		} else {
			params.put("name", "");
		}
		params.put("provinceId", String.valueOf(provinceId));
		params.put("cityId", String.valueOf(cityId));
		params.put("regionId", String.valueOf(areaId));
		params.put("address", delivery);
		params.put("mobile", mobile);
		params.put("headImg",headImg);
		return diyServer.updateUser(params);
	}

	public Observable<ResponseBody> applyAfterSale(String orderId, String productId, String reason,
	                                                    String desc) {
		return diyServer.applyAfterSale(orderId, productId, reason, desc);
	}

	public Observable<ResponseBody> loadMyOrders(String orderType, int pageNum, int pageSize) {
		return diyServer.getMyOrderByPage(orderType, pageNum, pageSize);
	}

	public Observable<ResponseBody> loadAvailableEcoupons(String settleNo) {
		return diyServer.getMineAvailableEcouponList(settleNo);
	}

	/**
	 * settleNo is always sent, while the coupon, address and invoice ids are added only when
	 * positive, so 0 leaves each of them out. For example, ("S1", 0, 7, 0) sends settleNo=S1 and
	 * addressId=7.
	 */
	public Observable<ResponseBody> createOrder(String settleNo, long couponId, long addrId,
	                                             long invoiceId) {
		Map<String, String> param = new HashMap<>();
		param.put("settleNo", settleNo);
		if (couponId > 0) {
			param.put("ecouponId", String.valueOf(couponId));
		}
		if (addrId > 0) {
			param.put("addressId", String.valueOf(addrId));
		}
		if (invoiceId > 0) {
			param.put("invoiceId", String.valueOf(invoiceId));
		}
		return diyServer.createOrder(param);
	}

	public Observable<ResponseBody> confirmOrder(String orderId) {
		return diyServer.orderConfirm(orderId);
	}

	public Observable<ResponseBody> cancelOrder(String orderId, String reason) {
		return diyServer.cancelOrder(orderId, reason);
	}

	/**
	 * Type 1 loads all provinces and ignores parentId. Type 2 loads the cities of province
	 * parentId. Any other value, whether 3, 0 or -1, loads the regions of city parentId.
	 */
	public Observable<ResponseBody> loadAreas(int type, long parentId) {
		Observable<ResponseBody> result;
		switch (type) {
			case 1:
				result = diyServer.getAllProvince();
				break;
			case 2:
				result = diyServer.getAllCityByProviceId(parentId);
				break;
			default:
				result = diyServer.getAllRegionByCityId(parentId);
		}
		return result;
	}

	/**
	 * Sends the file as a multipart part named "file" with its own file name and the generic
	 * octet-stream type, whatever the content really is. fileType is passed to UploadServer
	 * separately. A file-backed OkHttp RequestBody reads the file when the request is written, so
	 * the file must still exist at that time.
	 */
	public Observable<ResponseBody> uploadPic(File file, String fileType) {
		RequestBody fbody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
		MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
				fbody);
		return uploadServer.uploadPic(filePart, fileType);
	}

	public Observable<ResponseBody> loadSpecifications(long id) {
		return diyServer.getSpecificationByTypeId(id);
	}

	/**
	 * flatMap hands each body to BannerListFunc, so the result emits the list from $.data.banners
	 * or fails with the server's $.msg as a RuntimeException.
	 */
	public Observable<List<BannerInfo>> loadBanners(String key) {
		return diyServer.getBannerByKey(key).flatMap(BannerListFunc.create(this));
	}

	public Observable<ResponseBody> chooseGoods(String goodsId, String packageId) {
		return diyServer.choiceGoods(goodsId, packageId);
	}

	public Observable<ResponseBody> loadGroupData(long groupId) {
		return diyServer.requestGroupDataByGroupId(groupId);
	}

	public Observable<ResponseBody> loadRecommendations(long productId) {
		return diyServer.requestRecommendationData(productId);
	}

	public Observable<ResponseBody> loadGroupProducts(long parentId, int pageNum, int pageSize) {
		return diyServer.requestGroupProductsByGroupId(parentId, pageNum, pageSize);
	}

	public Observable<ResponseBody> loadDesignsByUser(int offset, int limit) {
		return diyServer.getDesByUser(offset, limit);
	}

	public Observable<ResponseBody> refuseDesign(String desId) {
		return diyServer.refuseZsDesign(desId);
	}

    /**
     * Parsed by AdverGroupFunc, so the result emits the list at $.data.result or fails with $.msg.
     */
    public Observable<List<AdverGroup>> loadAdverGroups(long adKey) {
        return diyServer.requestAdverGroup(adKey).flatMap(AdverGroupFunc.create(this));
    }


	/**
	 * Parsed by ShoppingAdsFunc, so the result emits a ServerResponse wrapping the text of $.data
	 * or fails with $.msg.
	 */
	public Observable<ServerResponse> loadShoppingHomeAds() {
		return diyServer.getShoppingHomeAds().flatMap(ShoppingAdsFunc.create(this));
	}

	public Observable<ResponseBody> requestOrderRefund(String orderId, String reason) {
		return diyServer.orderRefund(orderId,reason);
	}

	public Observable<ResponseBody> requestOrderReturn(String orderId, String reason) {
		return diyServer.orderReturn(orderId,reason);
	}

	public Observable<ResponseBody> delayOrder(String orderId) {
		return diyServer.orderDelay(orderId);
	}

	public Observable<ResponseBody> loadOrderTrace(String orderId) {
		return diyServer.getOrderTraceByOrderId(orderId);
	}

	/**
	 * 兑换优惠券
	 *
	 * @param orderId      订单号
	 * @param shopId       商店id
	 * @param exchangeCode 兑换码
	 */
	public Observable<ResponseBody> exchangeCoupon(String orderId, long shopId,
                                                       String exchangeCode) {
		Map<String, String> params = new HashMap<>();
		// orderId is sent under the key settleNo, and only when non-blank; shopId is sent only
		// when positive.
		if (!isBlank(orderId)) {
			params.put("settleNo", orderId);
		}
		if (shopId > 0) {
			params.put("shopId", String.valueOf(shopId));
		}
		// exchangeCode is always put, even when it is null or blank.
		params.put("exchangeCode", exchangeCode);
		return diyServer.exchangeCoupon(params);
	}

	public Observable<ResponseBody> loadCoupons(String pickedFlag) {
		return diyServer.getCouponList(pickedFlag);
	}

	public Observable<ResponseBody> loadCoupon(long couponId) {
		return diyServer.getCoupon(couponId);
	}

	public Observable<ResponseBody> loadRewardPointsTasks() {
		return diyServer.getAllRewardPointsTasks();
	}

	public Observable<ResponseBody> loadUserRewardPointsPage(int page, int pageSize, long userId) {
		return diyServer.getUserRewardPointsInfoPage(page, pageSize);
	}

	public Observable<ResponseBody> loadUserPointsTotal() {
		return diyServer.getUserPointsTotal();
	}

	public Observable<ResponseBody> loadInvoiceByUser(int invoiceType) {
		return diyServer.getInvoiceByUserId(invoiceType);
	}

	public Observable<ResponseBody> buyExclusive(String dId){
		return diyServer.buyExclusive(dId);
	}

	/**
	 * Parsed by UserPropertyFunc, which maps $.data to UserProperty or fails with $.msg.
	 */
	public Observable<UserProperty> loadUserProperty(){
		return diyServer.getUserPropertyData().flatMap(UserPropertyFunc.create(this));
	}

	/**
	 * Parsed by LoginUserInfoFunc, which maps $.data to UserInfo or fails with $.msg.
	 */
	public Observable<UserInfo> loadLoginUserInfo(){
		return diyServer.getLoginUserInfo().flatMap(LoginUserInfoFunc.create(this));
	}

	public Observable<ResponseBody> loadLoginPageInfo() {
		return diyServer.getLoginPageInfo();
	}

	public Observable<ResponseBody> loadHbseStatus(String orderId) {
		return diyServer.getHbseOrderStatus(orderId);
	}

	/**
	 * productId is always sent. A non-blank attributes string goes as attrItemIds, and packageId
	 * is then left out even when positive; a positive packageId is sent only when attributes is
	 * blank. For example, (9, 4, "") sends productId=9 and packageId=4, while (9, 4, "1,2") sends
	 * productId=9 and attrItemIds=1,2.
	 */
	public Observable<ResponseBody> selectPackage(long productId, long packageId,
																									  String attributes) {
		Map<String, String> param = new HashMap<>();
		param.put("productId", String.valueOf(productId));
		if (isBlank(attributes)){
			if (packageId > 0) {
				param.put("packageId",String.valueOf(packageId));
			}
		}else {
			param.put("attrItemIds", attributes);
		}
		return diyServer.selectPackage(param);
	}
}
