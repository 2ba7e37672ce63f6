/*
 * Defines the version-1 database schema, which has a single table for ErrorCodeBean, together with
 * static helpers that create or drop that table. It also provides SQLite open helpers that build
 * the table on first open and drop and rebuild it on upgrade. A DaoMaster wraps an already open
 * database and registers ErrorCodeBeanDao, which fills the inherited daoConfigMap. It then hands
 * that map to each DaoSession it creates, so a DaoMaster must exist before any session.
 */
package com.pridavan.dyzx.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed both to the open helpers and to AbstractDaoMaster. Raising it sends
     * existing databases through onUpgrade, which in both helpers below deletes every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ErrorCodeBeanDao is the only table in the schema, so any new entity table must be added
        // here and in dropAllTables.
        ErrorCodeBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ErrorCodeBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * The class stays abstract because it does not implement onUpgrade, so each concrete helper
     * must decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A plain CREATE TABLE without IF NOT EXISTS is used because onCreate runs only for a
            // database that has no schema yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing when the table is absent. All stored rows are
            // lost before onCreate builds an empty table.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /** Opened by GreenDaoManager: on upgrade the error log tables are built again for the new schema. */
    public static class UpgradingOpenHelper extends OpenHelper {
        public UpgradingOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Like DevOpenHelper, this discards all rows and then recreates an empty table.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so that both constructors
        // share the same setup.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering the DAO class builds the DaoConfig entry in daoConfigMap that every session
        // later clones.
        registerDaoClass(ErrorCodeBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session scope, loading the same row twice within one session yields the same
        // ErrorCodeBean object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
