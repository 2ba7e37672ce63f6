/*
 * Maps ErrorCodeBean objects to rows of the ERROR_CODE_BEAN table, keyed by a Long id in the _id
 * column, with fourteen nullable TEXT columns. Properties fixes each field's ordinal and column
 * name. createTable and dropTable issue the DDL, and bindValues writes an entity into a
 * statement's parameters in the same column order. readEntity and readKey read values back from a
 * cursor starting at a given offset. After an insert, updateKeyAfterInsert stores the new row id
 * in the entity, which makes hasKey true and lets later updates and deletes target that row. The
 * ordinals, the CREATE column order, the bind indexes and the cursor offsets must all stay in
 * agreement.
 */
package com.pridavan.dyzx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pridavan.dyzx.errorlog.bean.ErrorCodeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ErrorCodeBeanDao extends AbstractDao<ErrorCodeBean, Long> {

    /**
     * The same name is also written literally inside the SQL of createTable and dropTable, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "ERROR_CODE_BEAN";

    /**
     * Properties of entity ErrorCodeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset that readEntity uses and is one less than the bind
         * index. The boolean true marks id as the primary key, and "_id" is its column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Platform = new Property(1, String.class, "platform", false, "PLATFORM");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property NetworkType = new Property(4, String.class, "networkType", false, "NETWORK_TYPE");
        public final static Property AppVersion = new Property(5, String.class, "appVersion", false, "APP_VERSION");
        public final static Property SystemVersion = new Property(6, String.class, "systemVersion", false, "SYSTEM_VERSION");
        public final static Property DeviceModel = new Property(7, String.class, "deviceModel", false, "DEVICE_MODEL");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property ResponseBody = new Property(10, String.class, "responseBody", false, "RESPONSE_BODY");
        public final static Property Params = new Property(11, String.class, "params", false, "PARAMS");
        public final static Property Extra = new Property(12, String.class, "extra", false, "EXTRA");
        public final static Property Tag = new Property(13, String.class, "tag", false, "TAG");
        public final static Property ErrorMessage = new Property(14, String.class, "errorMessage", false, "ERROR_MESSAGE");
    }


    /**
     * DaoSession calls this with its own cloned config and passes itself as the owning session.
     */
    public ErrorCodeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause separate from the table name, giving for example
        // CREATE TABLE IF NOT EXISTS "ERROR_CODE_BEAN".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every non-key column is nullable TEXT.
        // AUTOINCREMENT keeps ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_CODE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLATFORM\" TEXT," + // 1: platform
                "\"SOURCE\" TEXT," + // 2: source
                "\"DEVICE_ID\" TEXT," + // 3: deviceId
                "\"NETWORK_TYPE\" TEXT," + // 4: networkType
                "\"APP_VERSION\" TEXT," + // 5: appVersion
                "\"SYSTEM_VERSION\" TEXT," + // 6: systemVersion
                "\"DEVICE_MODEL\" TEXT," + // 7: deviceModel
                "\"CONTENT\" TEXT," + // 8: content
                "\"URL\" TEXT," + // 9: url
                "\"RESPONSE_BODY\" TEXT," + // 10: responseBody
                "\"PARAMS\" TEXT," + // 11: params
                "\"EXTRA\" TEXT," + // 12: extra
                "\"TAG\" TEXT," + // 13: tag
                "\"ERROR_MESSAGE\" TEXT);"); // 14: errorMessage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "ERROR_CODE_BEAN", and false gives
        // DROP TABLE "ERROR_CODE_BEAN".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_CODE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorCodeBean entity) {
        // Null fields are skipped rather than bound, so clearing first makes those slots NULL.
        // Without it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks a new id from the
        // AUTOINCREMENT key.
        if (id != null) {
            // SQL parameter indexes start at 1, so ordinal n binds at n + 1. For example, platform
            // has ordinal 1 and binds at index 2.
            stmt.bindLong(1, id);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(2, platform);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
 
        String networkType = entity.getNetworkType();
        if (networkType != null) {
            stmt.bindString(5, networkType);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(6, appVersion);
        }
 
        String systemVersion = entity.getSystemVersion();
        if (systemVersion != null) {
            stmt.bindString(7, systemVersion);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(8, deviceModel);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String responseBody = entity.getResponseBody();
        if (responseBody != null) {
            stmt.bindString(11, responseBody);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(12, params);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(13, extra);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(14, tag);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            // Index 15 is the last placeholder, matching ordinal 14 and the fifteenth column.
            stmt.bindString(15, errorMessage);
        }
    }

    /**
     * This does the same binding for Android's SQLiteStatement, so any change to the column order
     * must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorCodeBean entity) {
        // Cleared for the same reason as the other overload, because unset nullable fields must
        // bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(2, platform);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
 
        String networkType = entity.getNetworkType();
        if (networkType != null) {
            stmt.bindString(5, networkType);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(6, appVersion);
        }
 
        String systemVersion = entity.getSystemVersion();
        if (systemVersion != null) {
            stmt.bindString(7, systemVersion);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(8, deviceModel);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String responseBody = entity.getResponseBody();
        if (responseBody != null) {
            stmt.bindString(11, responseBody);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(12, params);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(13, extra);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(14, tag);
        }
 
        String errorMessage = entity.getErrorMessage();
        if (errorMessage != null) {
            stmt.bindString(15, errorMessage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start after other columns in a wider result row.
        // With offset 3, for example, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ErrorCodeBean readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL into Java null instead of a default such as 0. The
        // argument order must match ErrorCodeBean's constructor parameters.
        ErrorCodeBean entity = new ErrorCodeBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // platform
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // networkType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appVersion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // systemVersion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceModel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // responseBody
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // params
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // extra
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // errorMessage
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ErrorCodeBean entity, int offset) {
        // Overwrites an existing object in place, setting every field, including to null where the
        // column is NULL, so no stale values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlatform(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNetworkType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSystemVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceModel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResponseBody(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParams(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExtra(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setErrorMessage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ErrorCodeBean entity, long rowId) {
        // With an INTEGER PRIMARY KEY column, the rowId returned by the insert equals _id. Storing
        // it lets later updates and deletes find this row, and the return value becomes the
        // identity-scope key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ErrorCodeBean entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorCodeBean entity) {
        // Unlike getKey, this method needs a non-null entity. Only an entity whose id is still
        // null, such as one not yet inserted, reports false.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true permits updating existing ERROR_CODE_BEAN rows through this DAO.
        return true;
    }
    
}
