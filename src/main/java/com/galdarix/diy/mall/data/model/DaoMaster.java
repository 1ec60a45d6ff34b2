/*
 * Sets up greenDAO storage for six entity tables. The constructor registers one DAO class for each
 * table, which builds the shared config map that newSession hands to every DaoSession. Databases
 * open through DatabaseOpenHelper with SCHEMA_VERSION: it creates the tables in a new file, and
 * with DevOpenHelper it drops and recreates them when the stored version is lower. newDevSession
 * chains these steps in order: helper, writable database, DaoMaster, session.
 */
package com.galdarix.diy.mall.data.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {


        /**
         * Passes SCHEMA_VERSION as the version, so raising that constant is what makes onUpgrade
         * run on databases opened later.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only when the database has no version
            // yet, so none of these tables exist.
            createAllTables(db, false);
        }
    }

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
            // true adds IF EXISTS, so a table absent from the old schema does not abort the drop;
            // every row in the six tables is lost before onCreate recreates them empty.
            dropAllTables(db,true);
            onCreate(db);
        }
    }


    /**
     * With DevOpenHelper, changing this from 6 to 7 makes every existing database run onUpgrade on
     * its next open, which wipes its stored data.
     */
    public static final int SCHEMA_VERSION = 6;

    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);

        // DaoSession calls clone() on the map entry for each of these classes, so a class missing
        // here makes that lookup return null and the session constructor throw
        // NullPointerException.
        registerDaoClass(AddressDao.class);
        registerDaoClass(BannerInfoDao.class);
        registerDaoClass(ProductTypeDao.class);
        registerDaoClass(ServerResponseDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(UserPropertyDao.class);
    }

    /**
     * Creates underlying database table using DAOs.
     *
     * @param ifNotExists if true,add IF NOT EXISTS to SQL statement
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AddressDao.createTable(db, ifNotExists);
        BannerInfoDao.createTable(db, ifNotExists);
        ProductTypeDao.createTable(db, ifNotExists);
        ServerResponseDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        UserPropertyDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AddressDao.dropTable(db, ifExists);
        BannerInfoDao.dropTable(db, ifExists);
        ProductTypeDao.dropTable(db, ifExists);
        ServerResponseDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        UserPropertyDao.dropTable(db, ifExists);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to Session scope, so an entity loaded twice by key in one session comes back as
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
