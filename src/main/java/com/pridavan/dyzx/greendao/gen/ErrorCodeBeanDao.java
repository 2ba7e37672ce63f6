package com.pridavan.dyzx.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pridavan.dyzx.errorlog.bean.ErrorCodeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Data access for ErrorCodeBean rows in ERROR_CODE_BEAN, keyed by the Long id. Column order is
 * shared by Properties, createTable, both bindValues and readEntity; changing one without the
 * others shifts every value by a column.
 */
public class ErrorCodeBeanDao extends AbstractDao<ErrorCodeBean, Long> {

    public static final String TABLENAME = "ERROR_CODE_BEAN";

    /**
     * Properties of entity ErrorCodeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the "_id" column are the primary key. The ordinal of each property is its
         * cursor offset, and ordinal + 1 is its statement bind index, because SQLite binding is
         * 1-based (ordinal 14 binds at 15).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhoneType = new Property(1, String.class, "phoneType", false, "PHONE_TYPE");
        public final static Property ErrorCode = new Property(2, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorTime = new Property(3, String.class, "errorTime", false, "ERROR_TIME");
        public final static Property AppVersion = new Property(4, String.class, "appVersion", false, "APP_VERSION");
        public final static Property PhoneVersion = new Property(5, String.class, "phoneVersion", false, "PHONE_VERSION");
        public final static Property StudentId = new Property(6, String.class, "studentId", false, "STUDENT_ID");
        public final static Property ClientId = new Property(7, String.class, "clientId", false, "CLIENT_ID");
        public final static Property ErrorContent = new Property(8, String.class, "errorContent", false, "ERROR_CONTENT");
        public final static Property ApiInputParam = new Property(9, String.class, "apiInputParam", false, "API_INPUT_PARAM");
        public final static Property ApiOutParam = new Property(10, String.class, "apiOutParam", false, "API_OUT_PARAM");
        public final static Property CustomMsg = new Property(11, String.class, "customMsg", false, "CUSTOM_MSG");
        public final static Property PageIdentification = new Property(12, String.class, "pageIdentification", false, "PAGE_IDENTIFICATION");
        public final static Property ControlIdentification = new Property(13, String.class, "controlIdentification", false, "CONTROL_IDENTIFICATION");
        public final static Property ApiIdentification = new Property(14, String.class, "apiIdentification", false, "API_IDENTIFICATION");
    }


    public ErrorCodeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // onCreate passes false, so creating an existing table there fails instead of being
        // silently skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every non-key column is nullable TEXT, so errorTime sorts as text, not as a time.
        // AUTOINCREMENT keeps ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_CODE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHONE_TYPE\" TEXT," + // 1: phoneType
                "\"ERROR_CODE\" TEXT," + // 2: errorCode
                "\"ERROR_TIME\" TEXT," + // 3: errorTime
                "\"APP_VERSION\" TEXT," + // 4: appVersion
                "\"PHONE_VERSION\" TEXT," + // 5: phoneVersion
                "\"STUDENT_ID\" TEXT," + // 6: studentId
                "\"CLIENT_ID\" TEXT," + // 7: clientId
                "\"ERROR_CONTENT\" TEXT," + // 8: errorContent
                "\"API_INPUT_PARAM\" TEXT," + // 9: apiInputParam
                "\"API_OUT_PARAM\" TEXT," + // 10: apiOutParam
                "\"CUSTOM_MSG\" TEXT," + // 11: customMsg
                "\"PAGE_IDENTIFICATION\" TEXT," + // 12: pageIdentification
                "\"CONTROL_IDENTIFICATION\" TEXT," + // 13: controlIdentification
                "\"API_IDENTIFICATION\" TEXT);"); // 14: apiIdentification
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_CODE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into a reused insert or update statement in column order. It must stay
     * identical to the SQLiteStatement overload below, since either may be used depending on the
     * database wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorCodeBean entity) {
        // Statements are reused across rows, so without this a null field would keep the previous
        // row's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phoneType = entity.getPhoneType();
        // A null field is skipped and stored as SQL NULL; an empty string is still bound as an
        // empty string.
        if (phoneType != null) {
            stmt.bindString(2, phoneType);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(3, errorCode);
        }
 
        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(4, errorTime);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(5, appVersion);
        }
 
        String phoneVersion = entity.getPhoneVersion();
        if (phoneVersion != null) {
            stmt.bindString(6, phoneVersion);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(7, studentId);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(8, clientId);
        }
 
        String errorContent = entity.getErrorContent();
        if (errorContent != null) {
            stmt.bindString(9, errorContent);
        }
 
        String apiInputParam = entity.getApiInputParam();
        if (apiInputParam != null) {
            stmt.bindString(10, apiInputParam);
        }
 
        String apiOutParam = entity.getApiOutParam();
        if (apiOutParam != null) {
            stmt.bindString(11, apiOutParam);
        }
 
        String customMsg = entity.getCustomMsg();
        if (customMsg != null) {
            stmt.bindString(12, customMsg);
        }
 
        String pageIdentification = entity.getPageIdentification();
        if (pageIdentification != null) {
            stmt.bindString(13, pageIdentification);
        }
 
        String controlIdentification = entity.getControlIdentification();
        if (controlIdentification != null) {
            stmt.bindString(14, controlIdentification);
        }
 
        String apiIdentification = entity.getApiIdentification();
        if (apiIdentification != null) {
            stmt.bindString(15, apiIdentification);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload for raw Android statements; keep the indices
     * in step with it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorCodeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phoneType = entity.getPhoneType();
        if (phoneType != null) {
            stmt.bindString(2, phoneType);
        }
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(3, errorCode);
        }
 
        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(4, errorTime);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(5, appVersion);
        }
 
        String phoneVersion = entity.getPhoneVersion();
        if (phoneVersion != null) {
            stmt.bindString(6, phoneVersion);
        }
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(7, studentId);
        }
 
        String clientId = entity.getClientId();
        if (clientId != null) {
            stmt.bindString(8, clientId);
        }
 
        String errorContent = entity.getErrorContent();
        if (errorContent != null) {
            stmt.bindString(9, errorContent);
        }
 
        String apiInputParam = entity.getApiInputParam();
        if (apiInputParam != null) {
            stmt.bindString(10, apiInputParam);
        }
 
        String apiOutParam = entity.getApiOutParam();
        if (apiOutParam != null) {
            stmt.bindString(11, apiOutParam);
        }
 
        String customMsg = entity.getCustomMsg();
        if (customMsg != null) {
            stmt.bindString(12, customMsg);
        }
 
        String pageIdentification = entity.getPageIdentification();
        if (pageIdentification != null) {
            stmt.bindString(13, pageIdentification);
        }
 
        String controlIdentification = entity.getControlIdentification();
        if (controlIdentification != null) {
            stmt.bindString(14, controlIdentification);
        }
 
        String apiIdentification = entity.getApiIdentification();
        if (apiIdentification != null) {
            stmt.bindString(15, apiIdentification);
        }
    }

    /**
     * offset is where this entity's columns begin in the row, so joined queries can read it
     * mid-row; the key is always the first of its columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Argument order must match the ErrorCodeBean constructor and the property ordinals; a NULL
     * column becomes null, never an empty string.
     */
    @Override
    public ErrorCodeBean readEntity(Cursor cursor, int offset) {
        ErrorCodeBean entity = new ErrorCodeBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phoneType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // errorCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // errorTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appVersion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phoneVersion
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // studentId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // clientId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // errorContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // apiInputParam
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // apiOutParam
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // customMsg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pageIdentification
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // controlIdentification
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // apiIdentification
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, including id, so a refresh leaves no stale
     * values.
     */
    @Override
    public void readEntity(Cursor cursor, ErrorCodeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhoneType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setErrorCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setErrorTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoneVersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStudentId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClientId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setErrorContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setApiInputParam(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApiOutParam(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCustomMsg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPageIdentification(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setControlIdentification(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setApiIdentification(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Copies the SQLite rowid into the entity after insert, so later updates, deletes and
     * identity-scope lookups find the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ErrorCodeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ErrorCodeBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorCodeBean entity) {
        // An entity counts as persisted only once its id is set; an id that does not match an
        // existing row still counts.
        return entity.getId() != null;
    }

    /**
     * Loaded entities are mutable and may be refilled in place by the three-argument readEntity.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
