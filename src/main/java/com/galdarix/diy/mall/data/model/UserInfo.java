/*
 * A user record that doubles as a greenDAO entity. Besides plain profile fields, it keeps a
 * DaoSession and that session's UserInfoDao, attached through __setDaoSession. It uses them for
 * delete, refresh, update and lazy loading of a linked UserProperty, and these throw DaoException
 * while the record is detached. The link runs through userId: getUserProperty loads by that key
 * and caches the result together with the key it used. setUserProperty writes the object, userId
 * and the cached key in one step.
 */
package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

public class UserInfo implements NotProguard {

    /**
     * Cached target of the link keyed by userId; it matches the current userId only while
     * userProperty__resolvedKey equals userId.
     */
    private UserProperty userProperty;
    /**
     * Boxed so it can be null, which setUserProperty uses to clear the link.
     */
    private Long userId;
    /**
     * Boxed primary key, null until assigned; both setId overloads write into this one field.
     */
    private Long id;
    private int type;
    private long idsId;
    private long hbaseId;
    private String userName;
    private String nickname;
    private String userPwd;
    private String mobile;
    private String createTime;
    private String headImg;
    private int income;
    private int edu;
    private String profession;
    private String sex;
    private String birthday;
    private int provinceId;
    private int cityId;
    private int regionId;
    private String address;
    private String fullAddress;
    private String postCode;
    private int status;
    private String isSys;
    private int isAsync;
    private String name;
    private String email;
    private String isDelete;
    private String fromFlag;
    private long thirdPartyId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient UserInfoDao myDao;

    /**
     * The key that userProperty was last loaded or set for; null means the next getUserProperty
     * call goes to the session. Like the session and the DAO it is transient, so default Java
     * serialization skips all three and a deserialized record comes back detached with no resolved
     * link.
     */
    private transient Long userProperty__resolvedKey;


    public UserInfo() {
    }

    /**
     * Sets every field except the session, the DAO and the cached link, taking userId last though
     * it is declared near the top. The record starts detached: delete, refresh, update and
     * getUserProperty throw until __setDaoSession is called.
     */
    public UserInfo(Long id, int type, long idsId, long hbaseId, String userName, String nickname, String userPwd, String mobile, String createTime, String headImg, int income, int edu, String profession, String sex, String birthday, int provinceId, int cityId, int regionId, String address, String fullAddress, String postCode, int status, String isSys, int isAsync, String name, String email, String isDelete, String fromFlag, long thirdPartyId, Long userId) {
        this.id = id;
        this.type = type;
        this.idsId = idsId;
        this.hbaseId = hbaseId;
        this.userName = userName;
        this.nickname = nickname;
        this.userPwd = userPwd;
        this.mobile = mobile;
        this.createTime = createTime;
        this.headImg = headImg;
        this.income = income;
        this.edu = edu;
        this.profession = profession;
        this.sex = sex;
        this.birthday = birthday;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.regionId = regionId;
        this.address = address;
        this.fullAddress = fullAddress;
        this.postCode = postCode;
        this.status = status;
        this.isSys = isSys;
        this.isAsync = isAsync;
        this.name = name;
        this.email = email;
        this.isDelete = isDelete;
        this.fromFlag = fromFlag;
        this.thirdPartyId = thirdPartyId;
        this.userId = userId;
    }

    /**
     * Takes the UserInfoDao from the given session. Passing null clears both, after which delete,
     * refresh and update throw again, as does getUserProperty unless its cached key still matches
     * userId.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUserInfoDao() : null;
    }

    /**
     * Guards on myDao; it is set together with daoSession in __setDaoSession, so the two are null
     * at the same time.
     */
    public void delete() {
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getEdu() {
        return edu;
    }

    public String getEmail() {
        return email;
    }

    public String getFromFlag() {
        return fromFlag;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public long getHbaseId() {
        return hbaseId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Long getId() {
        return id;
    }

    public long getIdsId() {
        return idsId;
    }

    public int getIncome() {
        return income;
    }

    public int getIsAsync() {
        return isAsync;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsSys() {
        return isSys;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getProfession() {
        return profession;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public long getThirdPartyId() {
        return thirdPartyId;
    }

    public int getType() {
        return type;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public UserProperty getUserProperty() {
        // Reads userId once, so the comparison, the load and the stored key all use the same
        // value.
        Long __key = this.userId;
        // Reloads only when nothing is resolved yet or userId has changed since. With userId 5,
        // the first call loads and caches key 5, and later calls return the cache. After
        // setUserId(7), the next call loads again. A null userId keeps the cached key null, so
        // every such call goes back to the session.
        if (userProperty__resolvedKey == null || !userProperty__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the pair of assignments below is synchronized,
            // so the object and its key are written together.
            UserProperty userPropertyNew = daoSession.getUserPropertyDao().load(__key);
            synchronized (this) {
                userProperty = userPropertyNew;
                userProperty__resolvedKey = __key;
            }
        }
        return userProperty;
    }


    /**
     * Returns whatever is cached without comparing userId or using the session. It never throws
     * while detached, and it may be null or belong to an earlier userId.
     */
    public UserProperty getUserPropertyN() {
        return userProperty;
    }

    public String getUserPwd() {
        return userPwd;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromFlag(String fromFlag) {
        this.fromFlag = fromFlag;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setHbaseId(long hbaseId) {
        this.hbaseId = hbaseId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Boxes the primitive into the same Long field as the overload above, so setId(5L) and
     * setId(Long.valueOf(5)) store equal ids.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIdsId(long idsId) {
        this.idsId = idsId;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setIsAsync(int isAsync) {
        this.isAsync = isAsync;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsSys(String isSys) {
        this.isSys = isSys;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThirdPartyId(long thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Changes only the key. The cached userProperty stays until the next getUserProperty call sees
     * that userId no longer matches the resolved key and reloads.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets userId to the given object's id and sets the resolved key to match, so the next
     * getUserProperty returns this object without a load. A null object, or one whose id is null,
     * leaves userId and the key null, so the next getUserProperty goes back to the session.
     */
    public void setUserProperty(UserProperty userProperty) {
        synchronized (this) {
            this.userProperty = userProperty;
            userId = userProperty == null ? null : userProperty.getId();
            userProperty__resolvedKey = userId;
        }
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new org.greenrobot.greendao.DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
