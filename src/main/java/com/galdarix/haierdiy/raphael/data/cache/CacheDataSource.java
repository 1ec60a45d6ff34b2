/*
 * Caches originality categories and banner lists in a greenDAO database and exposes them as Rx
 * observables. Reads build a QueryBuilder and hand it to cacheManager.observeList under a table
 * key: "ORIGINALITY_CATEGORY", or "BANNER_INFO" followed by the banner key. Saves delete the old
 * rows and insert the new list in one transaction. On completion they pass that same key to
 * notifyTableChanged through the refresh actions. The DAO session is created on first use and
 * shared by all calls. The constructor registers a crash callback that drops every table.
 */
package com.galdarix.haierdiy.raphael.data.cache;

import android.content.Context;

import com.galdarix.diy.base.ApplicationContext;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.util.CrashHandler;
import com.galdarix.diy.util.RxQueryHelper;
import com.galdarix.haierdiy.raphael.data.model.BannerInfo;
import com.galdarix.haierdiy.raphael.data.model.BannerInfoDao;
import com.galdarix.haierdiy.raphael.data.model.DaoMaster;
import com.galdarix.haierdiy.raphael.data.model.DaoSession;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategory;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategoryDao;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class CacheDataSource implements DataSource {

    private Context context;

    private DaoMaster sessionManager;
    private RxQueryHelper cacheManager;
    private com.google.gson.Gson gson;

    private DaoSession daoSession;

    @Inject
    public CacheDataSource(@ApplicationContext Context context, DaoMaster mgr, RxQueryHelper cacheManager,
            com.google.gson.Gson gson) {
        this.context = context;
        this.sessionManager = mgr;
        this.cacheManager = cacheManager;
        this.gson = gson;
        CrashHandler.getInstance().addCrashHandler(CrashCallback.create(this));
    }

    /**
     * Creates the session from the DaoMaster on the first call and returns that same instance on
     * every later call, so all DAOs here share one session.
     */
    private synchronized DaoSession getSession() {
        if (daoSession == null) {
            synchronized (CacheDataSource.class) {
                if (daoSession == null) {
                    this.daoSession = sessionManager.newSession();
                }
            }
        }
        return daoSession;
    }

    final void removeCache(String key) {
        cacheManager.notifyTableChanged(key);
    }

    // Invoked on crash: drops all cached tables.
    final void resetDatabase() {
        // The true argument makes each drop tolerate a table that does not exist, so a reset after
        // an earlier reset does not fail.
        DaoMaster.dropAllTables(sessionManager.getDatabase(), true);
    }

    public Observable<List<OriginalityCategory>> getOriginalityCategories() {
        org.greenrobot.greendao.query.QueryBuilder<OriginalityCategory> query = getSession().getOriginalityCategoryDao().queryBuilder()
                .orderAsc(OriginalityCategoryDao.Properties.sortProperty);
        return cacheManager.observeList("ORIGINALITY_CATEGORY", query);
    }

    public Observable<List<BannerInfo>> getBannerInfos(String key) {
        org.greenrobot.greendao.query.QueryBuilder<BannerInfo> query = getSession().getBannerInfoDao().queryBuilder()
                .where(BannerInfoDao.Properties.Key.eq(key));
        // The observed key is the prefix plus the banner key: for key "home" it is
        // "BANNER_INFOhome". BannerRefreshAction builds the same string, so the two must stay in
        // step.
        return cacheManager.observeList("BANNER_INFO" + key, query);
    }

    public void saveOriginalityCategories(List<OriginalityCategory> categories) {
        org.greenrobot.greendao.rx.RxDao<OriginalityCategory, Long> dao = getSession().getOriginalityCategoryDao().rx();
        // Steps in order: deleteAll clears the table; flatMap replaces its result with the new
        // categories one by one; toList gathers them into one list; insertInTx writes them in one
        // transaction; doOnCompleted notifies "ORIGINALITY_CATEGORY". With an empty list, toList
        // still emits an empty list, so the table ends up empty and the notification still fires.
        dao.deleteAll()
                .flatMap(CategoryListFunc.create(categories))
                .toList()
                .onBackpressureLatest()
                .flatMap(CategoryInsertFunc.create(dao))
                .doOnCompleted(CategoryRefreshAction.create(this))
                .subscribe();
    }

    public void saveBannerInfos(List<BannerInfo> banners, String key) {
        final org.greenrobot.greendao.rx.RxDao<BannerInfo, Long> dao = getSession().getBannerInfoDao().rx();
        // Deletes only the rows whose key equals this key, so banners saved under other keys
        // survive. The new banners are then stamped with the key on the caller's own objects,
        // inserted in one transaction, and the keyed notification fires on completion.
        getSession().getBannerInfoDao().queryBuilder()
                .where(BannerInfoDao.Properties.Key.eq(key))
                .rx()
                .list()
                .flatMap(new rx.functions.Func1<List<BannerInfo>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<BannerInfo> old) {
                        return dao.deleteInTx(old);
                    }
                })
                .flatMap(BannerListFunc.create(banners))
                .map(BannerKeyFunc.create(key))
                .toList()
                .onBackpressureLatest()
                .flatMap(BannerInsertFunc.create(dao))
                .doOnCompleted(BannerRefreshAction.create(this, key))
                .subscribe();
    }

}
