/*
 * Gives callers the two DAOs for one unit of work, each with its own identity cache. The
 * constructor copies every DAO configuration from the map DaoMaster builds, so two sessions never
 * share cached entities, and clear empties those caches so later loads read the database again.
 */
package com.galdarix.haierdiy.raphael.data.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bannerInfoDaoConfig;
    private final DaoConfig originalityCategoryDaoConfig;

    private final BannerInfoDao bannerInfoDao;
    private final OriginalityCategoryDao originalityCategoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold both DAO classes, as DaoMaster's constructor ensures; a missing key
        // yields null and the clone call throws a NullPointerException.
        bannerInfoDaoConfig = daoConfigMap.get(BannerInfoDao.class).clone();
        bannerInfoDaoConfig.initIdentityScope(type);

        originalityCategoryDaoConfig = daoConfigMap.get(OriginalityCategoryDao.class).clone();
        originalityCategoryDaoConfig.initIdentityScope(type);

        bannerInfoDao = new BannerInfoDao(bannerInfoDaoConfig, this);
        originalityCategoryDao = new OriginalityCategoryDao(originalityCategoryDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic entity calls can find
        // the right DAO.
        registerDao(BannerInfo.class, bannerInfoDao);
        registerDao(OriginalityCategory.class, originalityCategoryDao);
    }

    public void clear() {
        bannerInfoDaoConfig.clearIdentityScope();
        originalityCategoryDaoConfig.clearIdentityScope();
    }

    public BannerInfoDao getBannerInfoDao() {
        return bannerInfoDao;
    }

    public OriginalityCategoryDao getOriginalityCategoryDao() {
        return originalityCategoryDao;
    }

}
