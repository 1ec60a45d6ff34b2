/*
 * Maps BannerInfo entities to the fourteen columns of the BANNER_INFO table for greenDAO. The
 * Properties ordinals, the column order of createTable, the bind indexes of both bindValues
 * methods and the cursor offsets of readEntity all follow one order, with the key column _id in
 * slot 8. A column added or moved must change in all of them. Writes go through bindValues and
 * reads through readEntity and readKey. updateKeyAfterInsert copies SQLite's new row id back into
 * the entity.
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
 * DAO for table "BANNER_INFO": the banners cached per key (see CacheDataSource.saveBannerInfos).
 */
public class BannerInfoDao extends AbstractDao<BannerInfo, Long> {

    public static final String TABLENAME = "BANNER_INFO";

    /**
     * Properties of entity BannerInfo; the ordinal is the column offset of the CREATE TABLE order.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the row. Bind indexes are one higher because
         * SQLite statement parameters start at 1: Sort, ordinal 2, binds at 3.
         */
        public final static Property ContentType = new Property(0, String.class, "contentType", false, "CONTENT_TYPE");
        public final static Property ContentId = new Property(1, long.class, "contentId", false, "CONTENT_ID");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property VideoUrl = new Property(4, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Pic = new Property(5, String.class, "pic", false, "PIC");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property IsVideo = new Property(7, String.class, "isVideo", false, "IS_VIDEO");
        /**
         * The true flag marks Id as the primary key. It sits at ordinal 8, not first, so readKey
         * reads offset + 8.
         */
        public final static Property Id = new Property(8, Long.class, "id", true, "_id");
        public final static Property ShowNum = new Property(9, int.class, "showNum", false, "SHOW_NUM");
        public final static Property ShopId = new Property(10, int.class, "shopId", false, "SHOP_ID");
        public final static Property Name = new Property(11, String.class, "name", false, "NAME");
        public final static Property Key = new Property(12, String.class, "key", false, "KEY");
        public final static Property AppCover = new Property(13, String.class, "appCover", false, "APP_COVER");
    }

    public BannerInfoDao(DaoConfig config) {
        super(config);
    }

    public BannerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept, so calling this on a database that
        // already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields map to nullable TEXT, and primitive int and long fields to INTEGER NOT
        // NULL. _id as INTEGER PRIMARY KEY stands for SQLite's row id, so inserting a null _id
        // lets SQLite choose one.
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_INFO\" (" + //
                "\"CONTENT_TYPE\" TEXT," + //
                "\"CONTENT_ID\" INTEGER NOT NULL," + //
                "\"SORT\" INTEGER NOT NULL," + //
                "\"STATUS\" INTEGER NOT NULL," + //
                "\"VIDEO_URL\" TEXT," + //
                "\"PIC\" TEXT," + //
                "\"URL\" TEXT," + //
                "\"IS_VIDEO\" TEXT," + //
                "\"_id\" INTEGER PRIMARY KEY," + //
                "\"SHOW_NUM\" INTEGER NOT NULL," + //
                "\"SHOP_ID\" INTEGER NOT NULL," + //
                "\"NAME\" TEXT," + //
                "\"KEY\" TEXT," + //
                "\"APP_COVER\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerInfo entity) {
        // A statement is reused, so clearing comes first: a null field skips its index, and
        // without the clear the previous entity's value would stay bound there. An unbound index
        // writes SQL NULL; a banner with no videoUrl leaves index 5 unbound.
        stmt.clearBindings();
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(1, contentType);
        }
        // Primitive fields are bound every time, so a field never set stores 0 rather than NULL,
        // matching the NOT NULL columns.
        stmt.bindLong(2, entity.getContentId());
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getStatus());
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(5, videoUrl);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(6, pic);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String isVideo = entity.getIsVideo();
        if (isVideo != null) {
            stmt.bindString(8, isVideo);
        }
        // A null id leaves index 9 unbound, so an insert gets a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(9, id);
        }
        stmt.bindLong(10, entity.getShowNum());
        stmt.bindLong(11, entity.getShopId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(13, key);
        }
        String appCover = entity.getAppCover();
        if (appCover != null) {
            stmt.bindString(14, appCover);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerInfo entity) {
        // Same binding for the platform SQLiteStatement; both overloads must keep the same indexes
        // in the same order.
        stmt.clearBindings();
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(1, contentType);
        }
        stmt.bindLong(2, entity.getContentId());
        stmt.bindLong(3, entity.getSort());
        stmt.bindLong(4, entity.getStatus());
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(5, videoUrl);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(6, pic);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        String isVideo = entity.getIsVideo();
        if (isVideo != null) {
            stmt.bindString(8, isVideo);
        }
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(9, id);
        }
        stmt.bindLong(10, entity.getShowNum());
        stmt.bindLong(11, entity.getShopId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(13, key);
        }
        String appCover = entity.getAppCover();
        if (appCover != null) {
            stmt.bindString(14, appCover);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the _id column is NULL. offset is the entity's first column within the cursor
        // row, so a row holding other columns first still reads correctly.
        return cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
    }

    @Override
    public BannerInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which is the column order. Text and id columns
        // are checked for NULL, while the NOT NULL integer columns are read directly.
        return new BannerInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.getLong(offset + 1),
            cursor.getInt(offset + 2),
            cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
            cursor.getInt(offset + 9),
            cursor.getInt(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    public void readEntity(Cursor cursor, BannerInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting null for NULL text
        // columns.
        entity.setContentType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContentId(cursor.getLong(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setVideoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsVideo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setShowNum(cursor.getInt(offset + 9));
        entity.setShopId(cursor.getInt(offset + 10));
        entity.setName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKey(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppCover(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(BannerInfo entity, long rowId) {
        // The insert's row id is the _id value, since _id stands for the row id, so after this the
        // entity carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BannerInfo entity) {
        // Null for a null entity or for one that has no id yet.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BannerInfo entity) {
        // Expects a non-null entity; true once an id is set, either by the caller or after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base DAO that the entity object may be changed, as updateKeyAfterInsert
        // does with its id.
        return true;
    }
}
