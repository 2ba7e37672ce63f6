/*
 * Keeps one lazily opened GreenDao session for the "ErrorContent" database. getDaoSession builds
 * the DaoMaster on first use, opening a writable database with the stored context. setContext must
 * therefore run first, and later context changes do not affect a database that is already open.
 */
package com.pridavan.dyzx.report;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.pridavan.dyzx.greendao.gen.DaoMaster;
import com.pridavan.dyzx.greendao.gen.DaoSession;

public class GreenDaoManager {

    /**
     * These are static, so the opened database and its session are cached once per process.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private Context context;

    private static volatile GreenDaoManager instance = new GreenDaoManager();

    public static GreenDaoManager getInstance() {
        return instance;
    }

    public DaoMaster getDaoMaster() {
        if (daoMaster == null){
            SQLiteOpenHelper helper = new DaoMaster.UpgradingOpenHelper(context, "ErrorContent", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null){
            // This check always passes when getDaoMaster is called here, because that method makes
            // the same null test itself before building the master.
            if (daoMaster == null){
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
