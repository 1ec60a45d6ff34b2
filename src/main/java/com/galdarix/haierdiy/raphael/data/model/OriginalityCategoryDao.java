/*
 * Maps OriginalityCategory objects to the ORIGINALITY_CATEGORY SQLite table through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the 1-based bind indexes
 * and the cursor offsets all describe the same three columns, id, name and sort, so they must
 * change together. On insert a null id is left unbound, and the row id SQLite assigns is copied
 * back into the entity by updateKeyAfterInsert.
 */
package com.galdarix.haierdiy.raphael.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ORIGINALITY_CATEGORY".
*/
public class OriginalityCategoryDao extends AbstractDao<OriginalityCategory, Long> {

    public static final String TABLENAME = "ORIGINALITY_CATEGORY";

    /**
     * Properties of entity OriginalityCategory.
     */
    public static class Properties {
        /**
         * The first argument is the column position, used as offset plus 0 to 2 when reading;
         * "_id" is the column name behind the id key.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property nameProperty = new Property(1, String.class, "name", false, "NAME");
        public final static Property sortProperty = new Property(2, int.class, "sort", false, "SORT");
    }


    public OriginalityCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public OriginalityCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes a null id take the SQLite row id on insert; SORT is NOT
        // NULL because sort is a primitive int and is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ORIGINALITY_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SORT\" INTEGER NOT NULL );"); // 2: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORIGINALITY_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OriginalityCategory entity) {
        // Clearing first matters when the statement is reused: a null id or name then stays
        // unbound, which SQLite treats as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OriginalityCategory entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSort());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OriginalityCategory readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so with offset 3 the id comes
        // from column 3, name from 4 and sort from 5. Sort has no null check because its column is
        // NOT NULL.
        OriginalityCategory entity = new OriginalityCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // sort
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OriginalityCategory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OriginalityCategory entity, long rowId) {
        // rowId is the SQLite row id of the new row; with an INTEGER PRIMARY KEY it equals _id, so
        // it becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OriginalityCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OriginalityCategory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class that the entity can be changed in place, which the
        // setter-based readEntity and updateKeyAfterInsert rely on.
        return true;
    }
    
}
