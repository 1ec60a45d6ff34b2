/*
 * Builds the greenDAO schema for two tables and hands out sessions over it. The constructor
 * registers both DAO classes with the base class, which keeps one configuration per DAO; each
 * newSession call passes those configurations to a DaoSession, which copies them. OpenHelper
 * creates both tables in a new database file. DevOpenHelper upgrades an older stored version by
 * dropping and recreating the tables. newDevSession chains the steps: open a writable database,
 * wrap it, start a session.
 */
package com.galdarix.haierdiy.raphael.data.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers store this number in the database file; raising it sends an existing file
     * through onUpgrade, and under DevOpenHelper that wipes both tables.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BannerInfoDao.createTable(db, ifNotExists);
        OriginalityCategoryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BannerInfoDao.dropTable(db, ifExists);
        OriginalityCategoryDao.dropTable(db, ifExists);
    }

    /**
     * Because this uses DevOpenHelper, a file written under an older SCHEMA_VERSION loses its rows
     * before the session is returned; the session uses the Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BannerInfoDao.class);
        registerDaoClass(OriginalityCategoryDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables in {@link #onCreate(Database)}.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because SQLiteOpenHelper calls onCreate only for a database with no
            // stored version, where these tables cannot yet exist.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so that a table missing from an older file does not stop
            // the upgrade; onCreate then rebuilds both tables from scratch.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
