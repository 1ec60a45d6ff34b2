/*
 * Maps UserProperty objects to rows of the USER_PROPERTY table through greenDAO's AbstractDao. The
 * Properties ordinals, the column order in createTable, the bind positions and the cursor offsets
 * all follow one order, with id first and designerLevel tenth, so each bind position is the
 * ordinal plus one. Writes go through bindValues, and reads go through readKey and the two
 * readEntity forms. updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.galdarix.diy.mall.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserPropertyDao extends AbstractDao<UserProperty, Long> {

    public static final String TABLENAME = "USER_PROPERTY";

    /**
     * Column metadata for query builders; the first argument is the column's index and must match
     * the offset that readEntity reads it from.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CartCnt = new Property(1, int.class, "cartCnt", false, "CART_CNT");
        public final static Property TopicCnt = new Property(2, int.class, "topicCnt", false, "TOPIC_CNT");
        public final static Property CreationistCnt = new Property(3, int.class, "creationistCnt", false, "CREATIONIST_CNT");
        public final static Property WorksCnt = new Property(4, int.class, "worksCnt", false, "WORKS_CNT");
        public final static Property CouponCnt = new Property(5, int.class, "couponCnt", false, "COUPON_CNT");
        public final static Property DesignerType = new Property(6, int.class, "designerType", false, "DESIGNER_TYPE");
        public final static Property TalentLevel = new Property(7, int.class, "talentLevel", false, "TALENT_LEVEL");
        public final static Property IsDesigner = new Property(8, boolean.class, "isDesigner", false, "IS_DESIGNER");
        public final static Property DesignerLevel = new Property(9, String.class, "designerLevel", false, "DESIGNER_LEVEL");
    }


    /**
     * This form takes no session; DaoSession uses the two-argument form.
     */
    public UserPropertyDao(DaoConfig config) {
        super(config);
    }

    public UserPropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is INTEGER PRIMARY KEY, so SQLite makes it the row id and fills it in when it is
        // inserted as NULL; the int and boolean columns are NOT NULL, and only designerLevel may
        // hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_PROPERTY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CART_CNT\" INTEGER NOT NULL ," + // 1: cartCnt
                "\"TOPIC_CNT\" INTEGER NOT NULL ," + // 2: topicCnt
                "\"CREATIONIST_CNT\" INTEGER NOT NULL ," + // 3: creationistCnt
                "\"WORKS_CNT\" INTEGER NOT NULL ," + // 4: worksCnt
                "\"COUPON_CNT\" INTEGER NOT NULL ," + // 5: couponCnt
                "\"DESIGNER_TYPE\" INTEGER NOT NULL ," + // 6: designerType
                "\"TALENT_LEVEL\" INTEGER NOT NULL ," + // 7: talentLevel
                "\"IS_DESIGNER\" INTEGER NOT NULL ," + // 8: isDesigner
                "\"DESIGNER_LEVEL\" TEXT);"); // 9: designerLevel
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_PROPERTY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserProperty entity) {
        // The statement is reused across entities. After an entity with designerLevel "A" is
        // bound, the next entity with a null designerLevel would otherwise be written with "A" as
        // well.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 unbound, that is NULL, which lets SQLite assign the next row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCartCnt());
        stmt.bindLong(3, entity.getTopicCnt());
        stmt.bindLong(4, entity.getCreationistCnt());
        stmt.bindLong(5, entity.getWorksCnt());
        stmt.bindLong(6, entity.getCouponCnt());
        stmt.bindLong(7, entity.getDesignerType());
        stmt.bindLong(8, entity.getTalentLevel());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(9, entity.getIsDesigner() ? 1L : 0L);

        String designerLevel = entity.getDesignerLevel();
        if (designerLevel != null) {
            stmt.bindString(10, designerLevel);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement form does, but on a raw SQLiteStatement; any change
     * to the columns must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserProperty entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCartCnt());
        stmt.bindLong(3, entity.getTopicCnt());
        stmt.bindLong(4, entity.getCreationistCnt());
        stmt.bindLong(5, entity.getWorksCnt());
        stmt.bindLong(6, entity.getCouponCnt());
        stmt.bindLong(7, entity.getDesignerType());
        stmt.bindLong(8, entity.getTalentLevel());
        stmt.bindLong(9, entity.getIsDesigner() ? 1L : 0L);

        String designerLevel = entity.getDesignerLevel();
        if (designerLevel != null) {
            stmt.bindString(10, designerLevel);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor, so a joined query can place them
     * after other columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * With offset 3, id is read from column 3 and designerLevel from column 12. The NOT NULL
     * columns are read without a null check, and isDesigner is true for any nonzero stored value.
     */
    @Override
    public UserProperty readEntity(Cursor cursor, int offset) {
        UserProperty entity = new UserProperty( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // cartCnt
                cursor.getInt(offset + 2), // topicCnt
                cursor.getInt(offset + 3), // creationistCnt
                cursor.getInt(offset + 4), // worksCnt
                cursor.getInt(offset + 5), // couponCnt
                cursor.getInt(offset + 6), // designerType
                cursor.getInt(offset + 7), // talentLevel
                cursor.getShort(offset + 8) != 0, // isDesigner
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // designerLevel
        );
        return entity;
    }

    /**
     * Overwrites every field of an entity the caller already holds, using the same offsets as the
     * constructing form.
     */
    @Override
    public void readEntity(Cursor cursor, UserProperty entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartCnt(cursor.getInt(offset + 1));
        entity.setTopicCnt(cursor.getInt(offset + 2));
        entity.setCreationistCnt(cursor.getInt(offset + 3));
        entity.setWorksCnt(cursor.getInt(offset + 4));
        entity.setCouponCnt(cursor.getInt(offset + 5));
        entity.setDesignerType(cursor.getInt(offset + 6));
        entity.setTalentLevel(cursor.getInt(offset + 7));
        entity.setIsDesigner(cursor.getShort(offset + 8) != 0);
        entity.setDesignerLevel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserProperty entity, long rowId) {
        // The id bound as NULL in bindValues is now known; storing it on the entity lets later
        // update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserProperty entity) {
        // Accepts null, unlike hasKey, which calls getId() directly and so needs a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserProperty entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
