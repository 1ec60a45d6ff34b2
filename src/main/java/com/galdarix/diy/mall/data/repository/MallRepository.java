package com.galdarix.diy.mall.data.repository;

import android.content.Context;

import com.galdarix.diy.base.ApplicationContext;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.mall.data.model.Address;
import com.galdarix.diy.mall.data.model.AddressDao;
import com.galdarix.diy.mall.data.model.BannerInfo;
import com.galdarix.diy.mall.data.model.BannerInfoDao;
import com.galdarix.diy.mall.data.model.DaoMaster;
import com.galdarix.diy.mall.data.model.DaoSession;
import com.galdarix.diy.mall.data.model.ProductType;
import com.galdarix.diy.mall.data.model.ProductTypeDao;
import com.galdarix.diy.mall.data.model.ServerResponse;
import com.galdarix.diy.mall.data.model.ServerResponseDao;
import com.galdarix.diy.mall.data.model.UserInfo;
import com.galdarix.diy.mall.data.model.UserProperty;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.CrashHandler;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.util.RxQueryHelper;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;

@SuppressWarnings("ALL")
public class MallRepository implements DataSource {

    private static final String TAG = MallRepository.class.getSimpleName();


    private Context context;

    @SuppressWarnings("FieldCanBeLocal")
    private DaoMaster daoProvider;

    private DaoSession daoSession;
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    RxQueryHelper cache;
    private com.google.gson.c gson;

    @Inject
    public MallRepository(@ApplicationContext Context context
            , DaoMaster daoProvider
            , RxQueryHelper cache
            , com.google.gson.c gson
    ) {
        this.context = context;
        this.daoProvider = daoProvider;
        this.cache = cache;
        this.gson = gson;
        CrashHandler.getInstance().addCrashHandler(CrashHandlerDelegate.create(this));
    }

    void clearCache(String kind) {
        cache.notifyTableChanged(kind);
    }

    /**
     * The session is created once on first use and then reused. Both the method lock and the class
     * lock are held while creating it, so concurrent callers get the same session.
     */
    private synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            synchronized (MallRepository.class) {
                if (daoSession == null) {
                    daoSession = daoProvider.createSession();
                }
            }
        }
        return daoSession;
    }

    final void dropTables() {
        //noinspection ConstantConditions
        DaoMaster.dropAllTables(daoProvider.d(), true);
    }


    // demo string
    public String getTempString() {
        return "this is a temp local string";
    }


    public Observable<List<Address>> observeAddresses(long parentId) {
        String kind = "ADDRESS";
        org.greenrobot.greendao.query.i<Address> query =
                getDaoSession().getAddressDao()
                        .n().a(AddressDao.Properties.parentId.a(parentId), new WhereCondition[0]).c();
        return cache.observeList(kind, query);
    }


    public Observable<List<BannerInfo>> observeBanners(final String showGroup) {
        // The group is appended to the kind, so each banner group is cached and invalidated
        // separately. CacheBannerAction must build the same string.
        String kind = "BANNER_INFO" + showGroup;
        org.greenrobot.greendao.query.i query =
                getDaoSession().getBannerInfoDao()
                        .n().a(BannerInfoDao.Properties.key.a((Object) showGroup), new WhereCondition[0]).c();
        return cache.observeList(kind, query);
    }


    public Observable<ServerResponse> observeServerResponse(long responseId) {
        // The id is appended to the kind, so notifying one response id refreshes only observers of
        // that id.
        String kind = "SERVER_RESPONSE" + responseId;
        org.greenrobot.greendao.query.i<ServerResponse> query =
                getDaoSession().getServerResponseDao().n().a(ServerResponseDao.Properties.Id.a(responseId), new WhereCondition[0]).c();
        // observeFirst is used because the lookup is by id and yields at most one row.
        return cache.observeFirst(kind, query);
    }


    /**
     * After the write, SaveResponseAction notifies the kind for this response's id.
     */
    public void saveServerResponse(ServerResponse responses) {
        getDaoSession().getServerResponseDao().r()
                .d(responses)
                .a(SaveResponseAction.create(this, responses))
                .E();
    }


    /**
     * The chain maps to the given info, then writes the user and its property together. The
     * USER_INFO kind is notified last.
     */
    public void saveUserInfo(UserInfo info) {
        org.greenrobot.greendao.b.b<UserInfo, Long> infoDao = getDaoSession().getUserInfoDao().r();
        org.greenrobot.greendao.b.b<UserProperty, Long> propertyDao = getDaoSession().getUserPropertyDao().r();
        infoDao
                .c()
                .r(UserInfoFunc.create(info))
                .c(UserInfoLoadFunc.create(infoDao, propertyDao))
                .a(ClearUserInfoAction.create(this))
                .E();
    }

    public Observable<UserInfo> observeUserInfo() {
        // USER_INFO has no condition, so the first stored row is emitted.
        String kind = "USER_INFO";
        org.greenrobot.greendao.query.i<UserInfo> query =
                getDaoSession().getUserInfoDao()
                        .n().c();
        return cache.observeFirst(kind, query);
    }


    /**
     * No cache kind is notified here, so ADDRESS observers do not refresh after this save.
     */
    public void saveAddresses(List<Address> addresses) {
        getDaoSession().getAddressDao().r()
                .b(addresses)
                .E();
    }


    /**
     * Each banner gets the group name as its key before insertion, so the rows match the key
     * condition used by observeBanners for that group.
     */
    public void saveBanners(List<BannerInfo> banners, String groupName) {
        org.greenrobot.greendao.b.b<BannerInfo, Long> dao = getDaoSession().getBannerInfoDao().r();
        dao.c()
                .n(ObservableListFunc.create(banners))
                .r(SetBannerKeyFunc.create(groupName))
                .I()
                .t()
                .c(InsertBannersFunc.create(dao))
                .a(CacheBannerAction.create(this, groupName))
                .E();
    }


    /**
     * The chain reloads the city list from assets and inserts it, but only when the filter on the
     * Long result accepts it (value <= 0). The ADDRESS cache is cleared when the chain emits.
     */
    public void clearAddresses() {
        org.greenrobot.greendao.b.b<Address, Long> dao = getDaoSession().getAddressDao().r();
        dao.d()
                .l(IdIsInvalidFunc.getInstance())
                .r(LoadCityFunc.create(this))
                .c(InsertAddressesFunc.create(dao))
                .g(ClearAddressCacheAction.create(this));
    }




    public void saveProductTypes(List<ProductType> types) {
        org.greenrobot.greendao.b.b<ProductType, Long> dao = getDaoSession().getProductTypeDao().r();
        dao.c()
                .n(WrapListFunc.create(types))
                .c(InsertListFunc.create(dao))
                .a(ClearProductTypesAction.create(this))
                .E();
    }

    /**
     * The asset file is read and parsed into a list of Address rows.
     */
    @SuppressWarnings("Convert2Diamond")
    public List<Address> loadCityList() {
        String json = AndroidUtils.readAssetFile(context, "city_json.txt");
        return JsonPathReader.create(gson).a(json)
                .a(new TypeRef<List<Address>>() {
                });
    }


    public Observable<List<ProductType>> observeProductTypes() {
        String kind = "PRODUCT_TYPE";
        org.greenrobot.greendao.query.i<ProductType> query =
                getDaoSession().getProductTypeDao()
                        .n().b(new org.greenrobot.greendao.i[]{ProductTypeDao.Properties.Sort}).c();
        return cache.observeList(kind, query);
    }

}
