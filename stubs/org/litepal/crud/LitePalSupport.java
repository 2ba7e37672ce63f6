// Stand-in for LitePal's LitePalSupport (org.litepal, not served by Maven Central): only the members
// this app calls. A subclass is stored in a table named after it, with an "id" key and one column
// per non-static, non-transient field of a plain type (text, numbers, booleans, dates).
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePalSupport {
    private transient long baseObjId;

    /**
     * Inserts this object the first time and updates its row on later calls. Returns false when
     * the database refuses it.
     */
    public boolean save() {
        try {
            SQLiteDatabase db = Tables.open(getClass());
            ContentValues values = Tables.toValues(this);
            if (baseObjId > 0 && db.update(Tables.tableName(getClass()), values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insertOrThrow(Tables.tableName(getClass()), null, values);
            baseObjId = id;
            return id > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    /** The table mapping shared by LitePal and LitePalSupport. */
    public static final class Tables {
        private static final String DATABASE_NAME = "litepal.db";
        private static Context appContext;
        private static SQLiteDatabase database;
        private static final Set<String> checkedTables = new HashSet<>();

        private Tables() {
        }

        public static synchronized void initialize(Context context) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        static synchronized SQLiteDatabase open(Class<?> modelClass) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            if (database == null || !database.isOpen()) {
                database = appContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
                checkedTables.clear();
            }
            String table = tableName(modelClass);
            if (checkedTables.add(table)) {
                createOrExtendTable(database, table, modelClass);
            }
            return database;
        }

        static String tableName(Class<?> modelClass) {
            return modelClass.getSimpleName().toLowerCase();
        }

        private static void createOrExtendTable(SQLiteDatabase db, String table, Class<?> modelClass) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
                }
            } finally {
                cursor.close();
            }
            for (Field field : columns(modelClass)) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + field.getName() + "\" " + sqlType(field.getType()));
                }
            }
        }

        private static List<Field> columns(Class<?> modelClass) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.getName().equalsIgnoreCase("id") || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        }

        private static String sqlType(Class<?> type) {
            if (type == String.class || type == char.class || type == Character.class) {
                return "TEXT";
            }
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class || type == Date.class) {
                return "INTEGER";
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            }
            return null;
        }

        static ContentValues toValues(Object model) throws IllegalAccessException {
            ContentValues values = new ContentValues();
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String name = "\"" + field.getName() + "\"";  // quoted: a field may be named like an SQL word (select)
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Number) {
                    if (value instanceof Float || value instanceof Double) {
                        values.put(name, ((Number) value).doubleValue());
                    } else {
                        values.put(name, ((Number) value).longValue());
                    }
                } else {
                    values.put(name, value.toString());
                }
            }
            return values;
        }

        public static <T> List<T> findAll(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            SQLiteDatabase db = open(modelClass);
            List<Field> fields = columns(modelClass);
            Cursor cursor = db.query(tableName(modelClass), null, null, null, null, null, "id");
            try {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                while (cursor.moveToNext()) {
                    T model = constructor.newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0) {
                            readColumn(cursor, index, field, model);
                        }
                    }
                    if (model instanceof LitePalSupport) {
                        ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read " + modelClass.getName(), e);
            } finally {
                cursor.close();
            }
            return result;
        }

        private static void readColumn(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
            Class<?> type = field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(model, null);
                }
                return;
            }
            if (type == String.class) {
                field.set(model, cursor.getString(index));
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                field.set(model, s.isEmpty() ? '\0' : s.charAt(0));
            } else if (type == int.class || type == Integer.class) {
                field.set(model, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(model, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(model, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(model, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(model, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(model, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(model, cursor.getDouble(index));
            } else if (type == Date.class) {
                field.set(model, new Date(cursor.getLong(index)));
            }
        }

        public static int deleteAll(Class<?> modelClass, String... conditions) {
            SQLiteDatabase db = open(modelClass);
            String where = null;
            String[] args = null;
            if (conditions != null && conditions.length > 0) {
                where = conditions[0];
                args = new String[conditions.length - 1];
                System.arraycopy(conditions, 1, args, 0, args.length);
            }
            return db.delete(tableName(modelClass), where, args);
        }
    }
}
