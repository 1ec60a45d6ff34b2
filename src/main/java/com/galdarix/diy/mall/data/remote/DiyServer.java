/*
 * Declares the HTTP endpoints for Retrofit, which builds an implementation that turns each method
 * call into one request. GET methods put their arguments in the query string through @Query or
 * @QueryMap, and POST methods send them as multipart form parts through @Part or @PartMap. Each
 * method returns an RxJava Observable of the raw ResponseBody: the request starts only on
 * subscription, and the caller must parse and close the body. A null @Query or @Part argument is
 * left out of the request, while a null value inside a map makes Retrofit throw. The paths have no
 * leading slash, so Retrofit resolves them under the base URL's path.
 */
package com.galdarix.diy.mall.data.remote;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * DIY接口
 */

public interface DiyServer {


    /**
     * Implicitly public static final, as every interface field is. Its value begins with a slash,
     * and Retrofit treats such a path as absolute from the host, dropping any path in the base
     * URL. The relative paths in the annotations of this interface behave differently.
     */
    String HOST = "/services/app/";


    /**
     * 获取登录页面信息字段
     */
    @GET("user/2.0/getLoginPageInfo")
    Observable<ResponseBody> getLoginPageInfo();

    /**
     * 获取登录用户信息
     */
    @GET("user/2.0/getLoginUserInfo")
    Observable<ResponseBody> getLoginUserInfo();

    /**
     * 更新用户信息
     */

    @POST("user/2.0/updateUser")
    @Multipart
    Observable<ResponseBody> updateUser(@PartMap Map<String, String> params);

    /**
     * 获取商城首页广告
     */
    @GET("adver/2.0/getShoppingHomeAdvers")
    Observable<ResponseBody> getShoppingHomeAds();


    /**
     * 获取banner广告
     */
    @GET("banner/2.0/getBannerByKey")
    Observable<ResponseBody> getBannerByKey(@Query("key") String key);


    /**
     * 根据类型id获取其可选规格
     */
    @GET("product/specification/2.0/getSpecificationByTypeId")
    Observable<ResponseBody> getSpecificationByTypeId(@Query("typeId") long productId);

    /**
     * 获取商品列表,根据不同条件过滤
     */
    @GET("product/list/2.0/getProductsByCondition")
    Observable<ResponseBody> getProductsByCondition(@QueryMap Map<String, String> params);


    /**
     * 根据商品系列id加载详情
     */
    @GET("product/list/2.0/getProductDetailById")
    Observable<ResponseBody> getProductDetailById(@QueryMap Map<String, Long> params);

    /**
     * 创建商品收藏
     */
    @POST("product/collect/2.0/collectProduct")
    @Multipart
    Observable<ResponseBody> collectProduct(@PartMap Map<String, Long> params);

    /**
     * 批量创建商品收藏
     */
    @POST("product/collect/2.0/collectProducts")
    @Multipart
    Observable<ResponseBody> collectProducts(@PartMap Map<String, String> params);

    /**
     * 删除商品收藏夹
     */
    @POST("product/collect/2.0/cancelCollectProduct")
    @Multipart
    Observable<ResponseBody> cancelCollectProduct(@Part("productId") long productId);

    /**
     * 删除商品收藏夹
     */
    @POST("product/collect/2.0/cancelCollectProducts")
    @Multipart
    Observable<ResponseBody> cancelCollectProducts(@Part("productIds") String productId);

    /**
     * 分页获取收藏商品
     */
    @GET("product/collect/2.0/getProductCollectByPage")
    Observable<ResponseBody> getProductCollectByPage(@Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize);


    /**
     * 获取用户评论
     */
    @GET("product/details/2.0/getCommentsByPage")
    Observable<ResponseBody> getCommentsByPage(@Query("productId") long productId,
                                    @Query("type") int type,
                                    @Query("pageNum") int pageNum,
                                    @Query("pageSize") int pageSize);


    /**
     * 添加地址
     */
    @POST("address/2.0/createAddress")
    @Multipart
    Observable<ResponseBody> createAddress(@Part("address") String data);

    /**
     * 获取我的所有地址
     */
    @GET("address/2.0/getMineAddress")
    Observable<ResponseBody> getMineAddress();


    /**
     * 根据addressId获取地址信息
     */
    @GET("address/2.0/getAddressById")
    Observable<ResponseBody> getAddressById(@Query("addressId") long addressId);


    /**
     * 删除地址
     */
    @POST("address/2.0/deleteAddress")
    @Multipart
    Observable<ResponseBody> deleteAddress(@Part("addressId") long addressId);

    /**
     * 编辑地址
     */
    @POST("address/2.0/updateAddressDetail")
    @Multipart
    Observable<ResponseBody> updateAddressDetail(@Part("address") String data);


    /**
     * @return 所有省份信息
     */
    @GET("address/2.0/getAllProvince")
    Observable<ResponseBody> getAllProvince();

    /**
     * 获取该省下的所有城市
     */
    @GET("address/2.0/getAllCityByProviceId")
    Observable<ResponseBody> getAllCityByProviceId(@Query("provinceId") long provinceId);


    /**
     * 获取该城市下的所有区
     */
    @GET("address/2.0/getAllRegionByCityId")
    Observable<ResponseBody> getAllRegionByCityId(@Query("cityId") long cityId);

    /**
     * 把商品加入购物车
     */
    @POST("cart/2.0/addGoodsToCart")
    @Multipart
    Observable<ResponseBody> addGoodsToCart(@Part("packageId") long packageId, @Part("quantity") int quantity);


    /**
     * 获取该用户购物车列表
     */
    @GET("cart/2.0/getCurrentCart")
    Observable<ResponseBody> getCurrentCart();

    /**
     * 获取我的订单列表
     */
    @GET("order/2.0/getMyOrderByPage")
    Observable<ResponseBody> getMyOrderByPage(@Query("status") String type,
                                   @Query("pageNum") int pageNum,
                                   @Query("pageSize") int pageSize);

    /**
     * 获取售后订单列表
     */
    @GET("order/2.0/getAfterSaleList")
    Observable<ResponseBody> getAfterSaleList(@Query("orderId") long orderId);

    /**
     * 根据订单号获取订单
     */
    @GET("order/2.0/getOrderById")
    Observable<ResponseBody> getOrderById(@Query("orderId") String orderId,
                               @Query("diyOrderId") String diyOrderId);


    /**
     * 执行查询物流URL和物流信息
     */
    @GET("order/2.0/getOrderTraceByOrderId")
    Observable<ResponseBody> getOrderTraceByOrderId(@Query("orderId") String orderId);

    /**
     * 获取用户信息
     */
    @GET("adver/2.0/getUserPropertyData")
    Observable<ResponseBody> getUserPropertyData();


    /**
     * 获取用户积分
     */
    @GET("personalCenter/2.0/getUserPointsTotal")
    Observable<ResponseBody> getUserPointsTotal();


    /**
     * 获取积分任务
     */
    @GET("personalCenter/2.0/getAllRewardPointsTasks")
    Observable<ResponseBody> getAllRewardPointsTasks();

    /**
     * 获取用户积分信息列表
     */
    @GET("personalCenter/2.0/getUserRewardPointsInfoPage")
    Observable<ResponseBody> getUserRewardPointsInfoPage(@Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);


    /**
     * 查询我的优惠券列表
     */
    @GET("coupon/2.0/getCouponList")
    Observable<ResponseBody> getCouponList(@Query("useStatus") String useStatus);

    /**
     * 根据商品查询优惠券列表
     */
    @GET("coupon/2.0/getAllNormalCoupon")
    Observable<ResponseBody> getCouponByShopAndProduct(@Query("productId") long productId);

    /**
     * 优惠券兑换券可用列表
     */
    @GET("coupon/2.0/getMineAvailableEcouponList")
    Observable<ResponseBody> getMineAvailableEcouponList(@Query("settleNo") String settleNo);

    /**
     * 根据店铺获取用户优惠券
     */
    @GET("coupon/2.0/getCouponByShopAndUser")
    Observable<ResponseBody> getCouponByShopAndUser(@Query("shopId") long shopId);


    /**
     * 设置购物车商品的选中状态
     */
    @POST("cart/2.0/choiceGoods")
    @Multipart
    Observable<ResponseBody> choiceGoods(@Part("ids") String ids, @Part("status") String status);


    /**
     * 检查购物车商品数量
     */
    @POST("cart/2.0/checkCartNum")
    @Multipart
    Observable<ResponseBody> checkCartNum(@Part("id") long id,
                               @Part("packageId") long packageId,
                               @Part("quantity") int quantity);


    /**
     * 兑换优惠券
     */

    @POST("coupon/2.0/exchangeCoupon")
    @Multipart
    Observable<ResponseBody> exchangeCoupon(@PartMap Map<String, String> params);


    /**
     * 根据套系单元预生成订单
     */

    @POST("order/2.0/prebuildOrderByPackageUnitIds")
    @Multipart
    Observable<ResponseBody> prebuildOrderByPackageUnitIds(@PartMap Map<String, String> params);


    /**
     * 提交订单
     */

    @POST("order/2.0/createOrder")
    @Multipart
    Observable<ResponseBody> createOrder(@PartMap Map<String, String> params);

    /**
     * 取消订单
     */

    @POST("order/2.0/cancelOrder")
    @Multipart
    Observable<ResponseBody> cancelOrder(@Part("orderId") String orderId, @Part("diyOrderId") String diyOrderId);

    /**
     * 从hbase获取订单状态
     */
    @GET("order/2.0/getHbseOrderStatus")
    Observable<ResponseBody> getHbseOrderStatus(@Query("orderId") String orderId);


    /**
     * 创建用户发票
     */
    @POST("invoice/2.0/saveInvoice")
    @Multipart
    Observable<ResponseBody> saveInvoice(@PartMap Map<String, String> params);

    /**
     * 获取用户发票
     */
    @GET("invoice/2.0/getInvoiceByUserId")
    Observable<ResponseBody> getInvoiceByUserId(@Query("invoiceType") int invoiceType);


    /**
     * 申请退款
     */
    @POST("order/2.0/orderRefund")
    @Multipart
    Observable<ResponseBody> orderRefund(@Part("orderId") String orderId, @Part("reason") String reason);


    /**
     * 申请退货
     */
    @POST("order/2.0/orderReturn")
    @Multipart
    Observable<ResponseBody> orderReturn(@Part("orderId") String orderId, @Part("reason") String reason);


    /**
     * 买精装
     *
     * @return 买精装
     */
    @POST("order/2.0/buyExclusive")
    @Multipart
    Observable<ResponseBody> buyExclusive(@Part("diyOrderId") String orderId);

    /**
     * 设计师拒绝
     *
     * @return 设计师拒绝
     */
    @POST("order/2.0/refuseZsDesign")
    @Multipart
    Observable<ResponseBody> refuseZsDesign(@Part("diyOrderId") String diyOrderId);

    /**
     * 设计师再等等
     *
     * @return 设计师再等等
     */
    @POST("order/2.0/orderDelay")
    @Multipart
    Observable<ResponseBody> orderDelay(@Part("orderId") String diyOrderId);

    /**
     * 我收到货啦
     *
     * @return 我收到货啦
     */
    @POST("order/2.0/orderConfirm")
    @Multipart
    Observable<ResponseBody> orderConfirm(@Part("orderId") String diyOrderId);

    /**
     * 申请售后
     *
     * @return 申请售后
     */
    @POST("order/2.0/applyAfterSale")
    @Multipart
    Observable<ResponseBody> applyAfterSale(
            @Part("orderId") String orderid,
            @Part("hbaseItemId") String hbaseItemId,
            @Part("serviceTime") String serviceTime,
            @Part("reason") String reason);


    /**
     * 根据购物车预生成订单
     */
    @POST("order/2.0/prebuildOrderByCart")
    @Multipart
    Observable<ResponseBody> prebuildOrderByCart(@Part("tag") int tag);

    /**
     * 获取请求一级商品分类
     */
    @GET("product/type/2.0/getParentProductType")
    Observable<ResponseBody> getParentProductType();

    /**
     * 分页获取用户的设计师
     */
    @GET("designer/user/2.0/getDesByUser")
    Observable<ResponseBody>
    getDesByUser(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 获取套系详情
     */
    @GET("product/details/2.0/selectPackage")
    Observable<ResponseBody> selectPackage(@QueryMap Map<String, String> params);


    /**
     * 根据订单号获取评论
     */
    @GET("product/details/2.0/getCommentByOrderId")
    Observable<ResponseBody> getCommentByOrderId(@Query("orderId") String orderId,
                                      @Query("pageNum") int pageNum,
                                      @Query("pageSize") int pageSize);

    /**
     * 创建商品话题
     */
    @Multipart
    @POST("product/details/2.0/createProductTopic")
    Observable<ResponseBody> createProductTopic(@Part("productId") long productId,
                                     @Part("content") String content);

    /**
     * 回复商品话题
     *
     * @param topicId   话题ID
     */
    @Multipart
    @POST("product/details/2.0/replyProductTopic")
    Observable<ResponseBody> replyProductTopic(@Part("productId") long productId,
                                    @Part("topicId") long topicId,
                                    @Part("content") String content);

    /**
     * All three arguments are primitives, so none can be null and each is always sent. For
     * productId 12, pageNum 1 and pageSize 20 the request is
     * product/details/2.0/getProductTopicByPage?productId=12&pageNum=1&pageSize=20. No range is
     * checked here, so zero or negative page values reach the server unchanged.
     */
    @GET("product/details/2.0/getProductTopicByPage")
    Observable<ResponseBody> getProductTopicByPage(@Query("productId") long productId,
                                        @Query("pageNum") int pageNum,
                                        @Query("pageSize") int pageSize);

    /**
     * 晒单查询下属话题
     */
    @GET("product/details/2.0/getChildTopicByPage")
    Observable<ResponseBody> getChildTopicByPage(@Query("groupId") long groupId,
                                      @Query("productId") long productId,
                                      @Query("pageNum") int pageNum,
                                      @Query("pageSize") int pageSize);

    /**
     * 添加商品评论
     */
    @POST("product/details/2.0/createComment")
    @Multipart
    Observable<ResponseBody> createComment(@PartMap Map<String, String> data);

    /**
     * 领取优惠券
     */
    @POST("coupon/2.0/getCoupon")
    @Multipart
    Observable<ResponseBody> getCoupon(@Part("couponId") long couponId);

    /**
     * 添加关注
     */
    @POST("designerAttention/2.0/addDesignerAttention")
    @Multipart
    Observable<ResponseBody> addDesignerAttention(@Part("designerId") long designerId);


    /**
     * 取消关注
     */
    @POST("designerAttention/2.0/cancelDesignerAttention")
    @Multipart
    Observable<ResponseBody> cancelDesignerAttention(@Part("designerId") long designerId);

    /**
     * 删除购物车
     */
    @POST("cart/2.0/deleteCartGoods")
    @Multipart
    Observable<ResponseBody> deleteCartGoods(@Part("ids") String data);


    /**
     * =================================================
     * 获取首页广告接口
     * =================================================
     */

    /**
     * 分组列表接口
     */
    @GET("adverPositionGroup/2.0/getAdverGroupByShopId")
    Observable<ResponseBody> requestAdverGroup(@Query("shopId") long entryFrom);

    /**
     * 商品列表返回
     */
    @GET("adver/2.0/getProductsPageByGroupId")
    Observable<ResponseBody> requestGroupProductsByGroupId(@Query("groupId") long groupId,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize);


    /**
     * On a successful status the Observable emits the body once and then completes; a non-2xx
     * status arrives as onError with an HttpException instead of a body. Subscribing twice sends
     * two requests, because the adapter clones the call for each subscriber.
     */
    @GET("product/list/2.0/getHotProductPage")
    Observable<ResponseBody> getHotProductPage(@Query("pageNum") int pageNum,
                                    @Query("pageSize") int pageSize);

    /**
     * This path and the one below use the 2.3 segment where the other endpoints use 2.0. For
     * shopId 5 the request is adver/2.3/getHomeAdverGroupDataByShopId?shopId=5.
     */
    @GET("adver/2.3/getHomeAdverGroupDataByShopId")
    Observable<ResponseBody> requestRecommendationData(@Query("shopId") long shopId);

    /**
     * Keyed by a single group where requestRecommendationData is keyed by shop. For groupId 42 the
     * request is adver/2.3/getAdverGroupDataByGroupId?groupId=42, and as a primitive the id cannot
     * be left out.
     */
    @GET("adver/2.3/getAdverGroupDataByGroupId")
    Observable<ResponseBody> requestGroupDataByGroupId(@Query("groupId") long groupId);
}
