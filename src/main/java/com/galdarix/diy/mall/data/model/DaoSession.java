/*
 * Builds one set of six DAOs bound to a single database handle, each with its own copy of the
 * DaoMaster config and an identity scope of the requested type. The constructor works in a fixed
 * order: copy and scope each config, build each DAO from that config and this session, then
 * register each DAO under its entity class. That registration lets generic session calls find a
 * DAO from an entity's type. The getters return those same instances for the session's whole life,
 * and clearIdentityScopes empties the caches the DAOs share with their configs.
 */
package com.galdarix.diy.mall.data.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so that clearIdentityScopes can reach each DAO's cache after construction.
     */
    private final DaoConfig addressDaoConfig;
    private final DaoConfig bannerInfoDaoConfig;
    private final DaoConfig productTypeDaoConfig;
    private final DaoConfig serverResponseDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig userPropertyDaoConfig;

    private final AddressDao addressDao;
    private final BannerInfoDao bannerInfoDao;
    private final ProductTypeDao productTypeDao;
    private final ServerResponseDao serverResponseDao;
    private final UserInfoDao userInfoDao;
    private final UserPropertyDao userPropertyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The shared config from DaoMaster is cloned before use, so each session gets
        // its own identity scope and sessions do not share cached entities.
        addressDaoConfig = daoConfigMap.get(AddressDao.class).clone();
        // type comes from the caller: DaoMaster.newSession() passes Session, and newSession(type)
        // passes any other choice through unchanged.
        addressDaoConfig.initIdentityScope(type);

        bannerInfoDaoConfig = daoConfigMap.get(BannerInfoDao.class).clone();
        bannerInfoDaoConfig.initIdentityScope(type);

        productTypeDaoConfig = daoConfigMap.get(ProductTypeDao.class).clone();
        productTypeDaoConfig.initIdentityScope(type);

        serverResponseDaoConfig = daoConfigMap.get(ServerResponseDao.class).clone();
        serverResponseDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        userPropertyDaoConfig = daoConfigMap.get(UserPropertyDao.class).clone();
        userPropertyDaoConfig.initIdentityScope(type);

        // Each config must already be scoped here, because the DAO takes its identity scope from
        // the config it is given.
        addressDao = new AddressDao(addressDaoConfig, this);
        bannerInfoDao = new BannerInfoDao(bannerInfoDaoConfig, this);
        productTypeDao = new ProductTypeDao(productTypeDaoConfig, this);
        serverResponseDao = new ServerResponseDao(serverResponseDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        userPropertyDao = new UserPropertyDao(userPropertyDaoConfig, this);

        // The entity class is the lookup key for session-level calls, such as insert or load, that
        // receive an entity or its class instead of a DAO.
        registerDao(Address.class, addressDao);
        registerDao(BannerInfo.class, bannerInfoDao);
        registerDao(ProductType.class, productTypeDao);
        registerDao(ServerResponse.class, serverResponseDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(UserProperty.class, userPropertyDao);
    }

    /**
     * Clears the identity scope of each config. Every DAO registered in the constructor needs a matching call
     * here.
     */
    public void clearIdentityScopes() {
        // Entities already handed out stay usable; only the cached key-to-entity mapping is
        // dropped, so later loads read fresh rows.
        addressDaoConfig.clearIdentityScope();
        bannerInfoDaoConfig.clearIdentityScope();
        productTypeDaoConfig.clearIdentityScope();
        serverResponseDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        userPropertyDaoConfig.clearIdentityScope();
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public BannerInfoDao getBannerInfoDao() {
        return bannerInfoDao;
    }

    public ProductTypeDao getProductTypeDao() {
        return productTypeDao;
    }

    public ServerResponseDao getServerResponseDao() {
        return serverResponseDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public UserPropertyDao getUserPropertyDao() {
        return userPropertyDao;
    }

}
