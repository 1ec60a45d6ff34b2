/*
 * Maps ProductType objects to the five-column PRODUCT_TYPE table through greenDAO's AbstractDao.
 * The static createTable and dropTable manage the schema. bindValues writes field k to parameter
 * k+1 for inserts and updates, while readKey and both readEntity methods read column k at
 * offset+k. updateKeyAfterInsert then stores the new row id back in the entity.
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
 * greenDAO mapping for the PRODUCT_TYPE table: a product classification of the goods-list filter. The column order in Properties, createTable,
 * bindValues and readEntity must stay in step.
 */
public class ProductTypeDao extends AbstractDao<ProductType, Long> {

    public static final String TABLENAME = "PRODUCT_TYPE";

    /**
     * Property ordinals are the cursor offsets used by readEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key. Mapping it to _id makes it SQLite's row id, so
         * inserting with a null id lets SQLite pick one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        /**
         * ParentId and Sort are primitives (long, int), matching the NOT NULL columns in
         * createTable.
         */
        public final static Property ParentId = new Property(3, long.class, "parentId", false, "PARENT_ID");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
    }


    public ProductTypeDao(DaoConfig config) {
        super(config);
    }

    public ProductTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a second run on an existing table a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PIC\" TEXT ," + // 2: pic
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 3: parentId
                "\"SORT\" INTEGER NOT NULL);"); // 4: sort
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductType entity) {
        // Cleared because the statement is reused; without this, a skipped null bind would keep
        // the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based: id is ordinal 0 and binds at 1, name at 2, pic at 3.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        // Primitives are always bound, so an unset parentId or sort stores 0 and meets NOT NULL.
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getSort());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductType entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getParentId());
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the first column of this entity in the cursor; a NULL _id gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProductType readEntity(Cursor cursor, int offset) {
        // Arguments follow ProductType's constructor order; name and pic are NULL-checked, while
        // parentId and sort are read directly.
        ProductType entity = new ProductType( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getInt(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProductType entity, int offset) {
        // Fills an existing instance rather than creating one, using the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getLong(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProductType entity, long rowId) {
        // Puts SQLite's new row id into the entity, so after insert it carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProductType entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductType entity) {
        // Calls getId on entity directly, so unlike getKey it does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
