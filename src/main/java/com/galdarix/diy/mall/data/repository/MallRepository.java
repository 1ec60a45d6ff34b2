/*
 * Local data layer for the mall screens, built on greenDAO tables and an RxQueryHelper keyed by
 * kind strings. Each observe method registers a query under a kind and returns the helper's
 * Observable. Each save method writes through a table's RxDao and then notifies the same kind
 * through the small Action and Func classes. Reader and writer kind strings must therefore match
 * exactly; banner kinds add the group name and server response kinds add the id. All DAO access
 * goes through one lazily created DaoSession.
 */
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
import com.google.gson.Gson;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.rx.RxDao;

import rx.Observable;

@SuppressWarnings("ALL")
public class MallRepository implements DataSource {

    private static final String TAG = MallRepository.class.getSimpleName();


    private Context context;

    @SuppressWarnings("FieldCanBeLocal")
    private DaoMaster daoProvider;

    private DaoSession daoSession;
    /**
     * Package-visible so the action classes in this package can call notifyTableChanged with their
     * own kind strings.
     */
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    RxQueryHelper cache;
    private Gson gson;

    @Inject
    public MallRepository(@ApplicationContext Context context
            , DaoMaster daoProvider
            , RxQueryHelper cache
            , Gson gson
    ) {
        this.context = context;
        this.daoProvider = daoProvider;
        this.cache = cache;
        this.gson = gson;
        // Each new instance registers its own crash hook, which drops the tables after a crash.
        CrashHandler.getInstance().addCrashHandler(CrashHandlerDelegate.create(this));
    }

    void clearCache(String kind) {
        cache.notifyTableChanged(kind);
    }

    /**
     * Creates the session from daoProvider on first use and reuses it afterwards. Both the method
     * lock and the class lock guard the null check, so one session is stored per repository.
     */
    private synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            synchronized (MallRepository.class) {
                if (daoSession == null) {
                    daoSession = daoProvider.newSession();
                }
            }
        }
        return daoSession;
    }

    /**
     * The true argument makes the drop tolerate tables that do not exist. The crash hook calls
     * this.
     */
    final void dropTables() {
        //noinspection ConstantConditions
        DaoMaster.dropAllTables(daoProvider.getDatabase(), true);
    }


    // demo string
    public String getTempString() {
        return "this is a temp local string";
    }


    /**
     * Every parentId shares the single "ADDRESS" kind, so any address write notifies all of these
     * observers.
     */
    public Observable<List<Address>> observeAddresses(long parentId) {
        String kind = "ADDRESS";
        QueryBuilder<Address> query =
                getDaoSession().getAddressDao()
                        .queryBuilder().where(AddressDao.Properties.parentId.eq(parentId));
        return cache.observeList(kind, query);
    }


    public Observable<List<BannerInfo>> observeBanners(final String showGroup) {
        // The group name is appended to the kind, so a write to group "home" notifies
        // "BANNER_INFOhome" only.
        String kind = "BANNER_INFO" + showGroup;
        QueryBuilder query =
                getDaoSession().getBannerInfoDao()
                        .queryBuilder().where(BannerInfoDao.Properties.key.eq(showGroup));
        return cache.observeList(kind, query);
    }


    public Observable<ServerResponse> observeServerResponse(long responseId) {
        // The id is part of the kind, so id 7 gives "SERVER_RESPONSE7". The primary-key query
        // matches at most one row, which is why observeFirst is used.
        String kind = "SERVER_RESPONSE" + responseId;
        QueryBuilder<ServerResponse> query =
                getDaoSession().getServerResponseDao().queryBuilder().where(ServerResponseDao.Properties.Id.eq(responseId));
        return cache.observeFirst(kind, query);
    }


    public void saveServerResponse(ServerResponse responses) {
        // Subscribing starts the insert at once. On completion SaveResponseAction notifies the
        // kind built from the response's id.
        getDaoSession().getServerResponseDao().rx()
                .insertOrReplace(responses)
                .doOnCompleted(SaveResponseAction.create(this, responses))
                .subscribe();
    }


    public void saveUserInfo(UserInfo info) {
        RxDao<UserInfo, Long> infoDao = getDaoSession().getUserInfoDao().rx();
        RxDao<UserProperty, Long> propertyDao = getDaoSession().getUserPropertyDao().rx();
        // Order matters. All user rows are deleted first, the delete signal is replaced by info,
        // and then info and its property are inserted together. A null info only empties the user
        // table before "USER_INFO" is notified.
        infoDao
                .deleteAll()
                .map(UserInfoFunc.create(info))
                .concatMap(UserInfoLoadFunc.create(infoDao, propertyDao))
                .doOnCompleted(ClearUserInfoAction.create(this))
                .subscribe();
    }

    public Observable<UserInfo> observeUserInfo() {
        String kind = "USER_INFO";
        QueryBuilder<UserInfo> query =
                getDaoSession().getUserInfoDao()
                        .queryBuilder();
        return cache.observeFirst(kind, query);
    }


    /**
     * After the write, ClearAddressCacheAction notifies the ADDRESS kind.
     */
    public void saveAddresses(List<Address> addresses) {
        getDaoSession().getAddressDao().rx()
                .insertOrReplaceInTx(addresses)
                .subscribe(ClearAddressCacheAction.create(this));
    }


    public void saveBanners(List<BannerInfo> banners, String groupName) {
        RxDao<BannerInfo, Long> dao = getDaoSession().getBannerInfoDao().rx();
        // Deletes this group's rows, swaps the delete signal for the new banners, and stamps each
        // one with groupName. It then gathers them into one list and inserts that list in one
        // transaction. Example: group "home" with banners a and b stores a and b keyed "home",
        // then notifies "BANNER_INFOhome".
        dao.deleteInTx(getDaoSession().getBannerInfoDao().queryBuilder()
                        .where(BannerInfoDao.Properties.key.eq(groupName)).list())
                .flatMap(ObservableListFunc.create(banners))
                .map(SetBannerKeyFunc.create(groupName))
                .toList()
                .onBackpressureLatest()
                .concatMap(InsertBannersFunc.create(dao))
                .doOnCompleted(CacheBannerAction.create(this, groupName))
                .subscribe();
    }


    public void clearAddresses() {
        RxDao<Address, Long> dao = getDaoSession().getAddressDao().rx();
        // Seeds addresses from the city file only when the table is empty. The count passes the
        // filter only at zero or less; the city list is then parsed and inserted, and "ADDRESS" is
        // notified. If rows exist, nothing is written or notified.
        dao.count()
                .filter(IdIsInvalidFunc.getInstance())
                .map(LoadCityFunc.create(this))
                .concatMap(InsertAddressesFunc.create(dao))
                .subscribe(ClearAddressCacheAction.create(this));
    }




    public void saveProductTypes(List<ProductType> types) {
        RxDao<ProductType, Long> dao = getDaoSession().getProductTypeDao().rx();
        // Deletes all product types, then emits the new list as a single item so it is inserted in
        // one transaction before "PRODUCT_TYPE" is notified.
        dao.deleteAll()
                .flatMap(WrapListFunc.create(types))
                .concatMap(InsertListFunc.create(dao))
                .doOnCompleted(ClearProductTypesAction.create(this))
                .subscribe();
    }

    @SuppressWarnings("Convert2Diamond")
    public List<Address> loadCityList() {
        // Parses the JSON text of the "city_json.txt" asset with Gson through JsonPathReader.
        String json = AndroidUtils.readAssetFile(context, "city_json.txt");
        // The anonymous TypeRef subclass keeps the List<Address> element type available to the
        // reader.
        return JsonPathReader.create(gson).parseString(json)
                .readList(new TypeRef<List<Address>>() {
                });
    }


    public Observable<List<ProductType>> observeProductTypes() {
        String kind = "PRODUCT_TYPE";
        QueryBuilder<ProductType> query =
                getDaoSession().getProductTypeDao()
                        .queryBuilder().orderAsc(new Property[]{ProductTypeDao.Properties.Sort});
        // Ascending Sort order, so observers get product types ordered by that column.
        return cache.observeList(kind, query);
    }

}
