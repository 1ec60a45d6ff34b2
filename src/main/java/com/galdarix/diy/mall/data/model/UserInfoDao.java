/*
 * Maps UserInfo objects to and from the 30-column USER_INFO table through greenDAO's AbstractDao.
 * Each column has one fixed ordinal shared by the schema, the binders and both readers: bindValues
 * puts field k at parameter k+1, and readEntity takes it from cursor position offset+k. Unlike the
 * other DAOs here, it keeps the DaoSession it was built with and hands it to each entity in
 * attachEntity. Object-typed fields (Long, String) may be null and are stored as SQL NULL by
 * leaving their parameter unbound, while primitive fields always get a value.
 */
package com.galdarix.diy.mall.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the USER_INFO table: the logged-in user; USER_ID refers to the USER_PROPERTY row. The column order in Properties, createTable,
 * bindValues and readEntity must stay in step.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Property ordinals are the cursor offsets used by readEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag. The Long id maps to SQLite's _id, so a null id
         * on insert lets SQLite choose the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        /**
         * IdsId and HbaseId are long columns declared NOT NULL, so a row always holds a number for
         * them, 0 if the fields were never set.
         */
        public final static Property IdsId = new Property(2, long.class, "idsId", false, "IDS_ID");
        public final static Property HbaseId = new Property(3, long.class, "hbaseId", false, "HBASE_ID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property UserPwd = new Property(6, String.class, "userPwd", false, "USER_PWD");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property HeadImg = new Property(9, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Income = new Property(10, int.class, "income", false, "INCOME");
        public final static Property Edu = new Property(11, int.class, "edu", false, "EDU");
        public final static Property Profession = new Property(12, String.class, "profession", false, "PROFESSION");
        public final static Property Sex = new Property(13, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(14, String.class, "birthday", false, "BIRTHDAY");
        public final static Property ProvinceId = new Property(15, int.class, "provinceId", false, "PROVINCE_ID");
        public final static Property CityId = new Property(16, int.class, "cityId", false, "CITY_ID");
        public final static Property RegionId = new Property(17, int.class, "regionId", false, "REGION_ID");
        public final static Property Address = new Property(18, String.class, "address", false, "ADDRESS");
        public final static Property FullAddress = new Property(19, String.class, "fullAddress", false, "FULL_ADDRESS");
        public final static Property PostCode = new Property(20, String.class, "postCode", false, "POST_CODE");
        public final static Property Status = new Property(21, int.class, "status", false, "STATUS");
        /**
         * IsSys, IsDelete and FromFlag are String properties stored as TEXT, while IsAsync just
         * below is an int stored as INTEGER NOT NULL; code that queries these columns must compare
         * with the matching type.
         */
        public final static Property IsSys = new Property(22, String.class, "isSys", false, "IS_SYS");
        public final static Property IsAsync = new Property(23, int.class, "isAsync", false, "IS_ASYNC");
        public final static Property Name = new Property(24, String.class, "name", false, "NAME");
        public final static Property Email = new Property(25, String.class, "email", false, "EMAIL");
        public final static Property IsDelete = new Property(26, String.class, "isDelete", false, "IS_DELETE");
        public final static Property FromFlag = new Property(27, String.class, "fromFlag", false, "FROM_FLAG");
        /**
         * ThirdPartyId is a primitive long (NOT NULL), whereas UserId on the next line is a boxed
         * Long and may be null.
         */
        public final static Property ThirdPartyId = new Property(28, long.class, "thirdPartyId", false, "THIRD_PARTY_ID");
        /**
         * Last ordinal, 29. A new property would take ordinal 30 and need a matching column in
         * createTable, a bind at index 31 and a constructor argument in readEntity.
         */
        public final static Property UserId = new Property(29, Long.class, "userId", false, "USER_ID");
    }

    /**
     * Null when the one-argument constructor was used; attachEntity then passes null to each
     * entity.
     */
    private DaoSession daoSession;


    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can hand the same session to every entity it attaches.
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this again on a database that already has the table is a
        // no-op rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column k of this statement is ordinal k of Properties. Primitive fields become INTEGER
        // NOT NULL, Strings become TEXT, and the boxed userId becomes a nullable INTEGER. USER_ID
        // has no FOREIGN KEY clause, so SQLite itself does not check it against another table.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"IDS_ID\" INTEGER NOT NULL ," + // 2: idsId
                "\"HBASE_ID\" INTEGER NOT NULL ," + // 3: hbaseId
                "\"USER_NAME\" TEXT ," + // 4: userName
                "\"NICKNAME\" TEXT ," + // 5: nickname
                "\"USER_PWD\" TEXT ," + // 6: userPwd
                "\"MOBILE\" TEXT ," + // 7: mobile
                "\"CREATE_TIME\" TEXT ," + // 8: createTime
                "\"HEAD_IMG\" TEXT ," + // 9: headImg
                "\"INCOME\" INTEGER NOT NULL ," + // 10: income
                "\"EDU\" INTEGER NOT NULL ," + // 11: edu
                "\"PROFESSION\" TEXT ," + // 12: profession
                "\"SEX\" TEXT ," + // 13: sex
                "\"BIRTHDAY\" TEXT ," + // 14: birthday
                "\"PROVINCE_ID\" INTEGER NOT NULL ," + // 15: provinceId
                "\"CITY_ID\" INTEGER NOT NULL ," + // 16: cityId
                "\"REGION_ID\" INTEGER NOT NULL ," + // 17: regionId
                "\"ADDRESS\" TEXT ," + // 18: address
                "\"FULL_ADDRESS\" TEXT ," + // 19: fullAddress
                "\"POST_CODE\" TEXT ," + // 20: postCode
                "\"STATUS\" INTEGER NOT NULL ," + // 21: status
                "\"IS_SYS\" TEXT ," + // 22: isSys
                "\"IS_ASYNC\" INTEGER NOT NULL ," + // 23: isAsync
                "\"NAME\" TEXT ," + // 24: name
                "\"EMAIL\" TEXT ," + // 25: email
                "\"IS_DELETE\" TEXT ," + // 26: isDelete
                "\"FROM_FLAG\" TEXT ," + // 27: fromFlag
                "\"THIRD_PARTY_ID\" INTEGER NOT NULL ," + // 28: thirdPartyId
                "\"USER_ID\" INTEGER);"); // 29: userId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error through
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement is reused between rows, so old bindings are cleared first; otherwise a
        // null field would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert stores NULL in _id and SQLite
        // assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are ordinal plus one: type (ordinal 1) binds at 2, idsId at 3, hbaseId at 4.
        // Primitives are bound with no null check.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getIdsId());
        stmt.bindLong(4, entity.getHbaseId());

        String userName = entity.getUserName();
        // Strings are bound only when non-null; an unbound parameter is NULL, which the TEXT
        // columns accept.
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String userPwd = entity.getUserPwd();
        if (userPwd != null) {
            stmt.bindString(7, userPwd);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(10, headImg);
        }
        // income and edu are ints widened to long for bindLong; they are read back with getInt.
        stmt.bindLong(11, entity.getIncome());
        stmt.bindLong(12, entity.getEdu());

        String profession = entity.getProfession();
        if (profession != null) {
            stmt.bindString(13, profession);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(14, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(15, birthday);
        }
        // provinceId, cityId and regionId are three adjacent ints. Because they share a type,
        // swapping two of these binds would still compile and silently move data between columns.
        stmt.bindLong(16, entity.getProvinceId());
        stmt.bindLong(17, entity.getCityId());
        stmt.bindLong(18, entity.getRegionId());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(19, address);
        }

        String fullAddress = entity.getFullAddress();
        if (fullAddress != null) {
            stmt.bindString(20, fullAddress);
        }

        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(21, postCode);
        }
        // status is the only int between the address Strings and isSys; it is ordinal 21 and binds
        // at parameter 22.
        stmt.bindLong(22, entity.getStatus());

        String isSys = entity.getIsSys();
        if (isSys != null) {
            stmt.bindString(23, isSys);
        }
        // isAsync, an int flag, binds at 24; its neighbours isSys and isDelete are Strings and go
        // through the null check.
        stmt.bindLong(24, entity.getIsAsync());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(25, name);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(26, email);
        }

        String isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindString(27, isDelete);
        }

        String fromFlag = entity.getFromFlag();
        if (fromFlag != null) {
            stmt.bindString(28, fromFlag);
        }
        // thirdPartyId is a primitive long and is always bound, storing 0 when unset.
        stmt.bindLong(29, entity.getThirdPartyId());

        Long userId = entity.getUserId();
        // userId is the only boxed Long besides id; leaving parameter 30 unbound stores NULL in
        // USER_ID.
        if (userId != null) {
            stmt.bindLong(30, userId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Binds at the same indexes as the DatabaseStatement overload. A column change must be
        // made in both, or rows written through one path would differ from rows written through
        // the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getIdsId());
        stmt.bindLong(4, entity.getHbaseId());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String userPwd = entity.getUserPwd();
        if (userPwd != null) {
            stmt.bindString(7, userPwd);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(10, headImg);
        }
        stmt.bindLong(11, entity.getIncome());
        stmt.bindLong(12, entity.getEdu());

        String profession = entity.getProfession();
        if (profession != null) {
            stmt.bindString(13, profession);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(14, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(15, birthday);
        }
        stmt.bindLong(16, entity.getProvinceId());
        stmt.bindLong(17, entity.getCityId());
        stmt.bindLong(18, entity.getRegionId());

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(19, address);
        }

        String fullAddress = entity.getFullAddress();
        if (fullAddress != null) {
            stmt.bindString(20, fullAddress);
        }

        String postCode = entity.getPostCode();
        if (postCode != null) {
            stmt.bindString(21, postCode);
        }
        stmt.bindLong(22, entity.getStatus());

        String isSys = entity.getIsSys();
        if (isSys != null) {
            stmt.bindString(23, isSys);
        }
        stmt.bindLong(24, entity.getIsAsync());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(25, name);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(26, email);
        }

        String isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindString(27, isDelete);
        }

        String fromFlag = entity.getFromFlag();
        if (fromFlag != null) {
            stmt.bindString(28, fromFlag);
        }
        stmt.bindLong(29, entity.getThirdPartyId());

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(30, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor position of this entity's first column. _id sits at offset + 0, so
        // the key is null only when that cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity through UserInfo's 30-argument constructor, whose parameters follow
        // the column order. Nullable columns are tested with isNull first; primitive ones are read
        // directly because their NOT NULL columns always hold a value. Swapping two same-typed
        // arguments, such as cityId and regionId, would still compile but load wrong values.
        UserInfo entity = new UserInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getLong(offset + 2),
                cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.getInt(offset + 10),
                cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.getInt(offset + 15),
                cursor.getInt(offset + 16),
                cursor.getInt(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.getInt(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.getInt(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
                cursor.getLong(offset + 28),
                cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing object from the cursor, in the same order and with
        // the same null handling as the constructor form, so a refreshed entity keeps its
        // identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setIdsId(cursor.getLong(offset + 2));
        entity.setHbaseId(cursor.getLong(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserPwd(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeadImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIncome(cursor.getInt(offset + 10));
        entity.setEdu(cursor.getInt(offset + 11));
        entity.setProfession(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSex(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBirthday(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProvinceId(cursor.getInt(offset + 15));
        entity.setCityId(cursor.getInt(offset + 16));
        entity.setRegionId(cursor.getInt(offset + 17));
        entity.setAddress(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFullAddress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPostCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.getInt(offset + 21));
        entity.setIsSys(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsAsync(cursor.getInt(offset + 23));
        entity.setName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEmail(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsDelete(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFromFlag(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setThirdPartyId(cursor.getLong(offset + 28));
        // A NULL USER_ID becomes null rather than 0, because userId is a boxed Long.
        entity.setUserId(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // rowId is the value SQLite returned for the insert; writing it back means an entity
        // inserted with a null id comes out of insert carrying its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this calls entity.getId() without a null check, so the argument must be
        // non-null; an entity counts as keyed once its id is set.
        return entity.getId() != null;
    }

    @Override
    protected final void attachEntity(UserInfo entity) {
        // This override is where the session stored by the two-argument constructor reaches the
        // entity; the base step runs first.
        super.attachEntity(entity);
        // Lets the entity resolve its relations and run its own update/refresh/delete.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
