// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils, no registry serves it): stores plain objects
// in Android's SQLite, one table per class (named after the class, dots as '_'), one column per
// field (named after the field); an int or long field named "id" is the auto-increment key.
// Values always go to SQLite as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private static final Map<String, DbUtils> opened = new HashMap<>();

    private final Context app;
    private final SQLiteDatabase db;
    private boolean allowTransaction;
    private boolean debug;

    private DbUtils(Context app, SQLiteDatabase db) {
        this.app = app;
        this.db = db;
    }

    /** One instance per database name (and application), opened (created if needed) in the app's database folder. */
    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dbUtils = opened.get(dbName);
        Context app = context.getApplicationContext();
        if (dbUtils == null || dbUtils.app != app) {
            dbUtils = new DbUtils(app, app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
            opened.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** The first row that matches, as a new object of the selector's class; null when none (or no table yet). */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        if (!tableExists(type))
            return null;
        WhereBuilder where = selector.getWhere();
        String sql = "SELECT * FROM " + table(type) + (where == null ? "" : " WHERE " + where.getSql()) + " LIMIT 1";
        log(sql);
        try (Cursor cursor = db.rawQuery(sql, where == null ? null : where.getArgs())) {
            if (!cursor.moveToFirst())
                return null;
            T entity = (T) type.newInstance();
            for (Field field : columns(type)) {
                int i = cursor.getColumnIndex(field.getName());
                if (i >= 0 && !cursor.isNull(i))
                    field.set(entity, read(cursor, i, field.getType()));
            }
            return entity;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Inserts the object as a new row, creating its table on first use. */
    public void save(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        try {
            begin();
            createTableIfNotExist(type);
            ContentValues values = new ContentValues();
            for (Field field : columns(type)) {
                if (isAutoId(field))
                    continue;
                put(values, field.getName(), field.get(entity));
            }
            log("INSERT INTO " + table(type) + " " + values.keySet());
            db.insertOrThrow(table(type), null, values);
            commit();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            end();
        }
    }

    /** Deletes the rows of the class's table that match. */
    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        if (!tableExists(type))
            return;
        try {
            begin();
            log("DELETE FROM " + table(type) + " WHERE " + where.getSql());
            db.delete(table(type), where.getSql(), where.getArgs());
            commit();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            end();
        }
    }

    private void begin() {
        if (allowTransaction)
            db.beginTransaction();
    }

    private void commit() {
        if (allowTransaction)
            db.setTransactionSuccessful();
    }

    private void end() {
        if (allowTransaction && db.inTransaction())
            db.endTransaction();
    }

    private void log(String sql) {
        if (debug)
            Log.d("DbUtils", sql);
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private boolean tableExists(Class<?> type) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table(type)})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private void createTableIfNotExist(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type)).append(" (");
        String separator = "";
        for (Field field : columns(type)) {
            sql.append(separator).append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
            if (isAutoId(field))
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            separator = ", ";
        }
        db.execSQL(sql.append(")").toString());
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic())
                continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static boolean isAutoId(Field field) {
        Class<?> t = field.getType();
        return field.getName().equals("id") && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class)
            return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class)
            return "REAL";
        if (t == byte[].class)
            return "BLOB";
        // A Date also lands here as its toString() text, so reading it back fails; xUtils stores a
        // Date as INTEGER milliseconds.
        return "TEXT";
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null)
            values.putNull(column);
        else if (value instanceof byte[])
            values.put(column, (byte[]) value);
        else if (value instanceof Boolean)
            values.put(column, (Boolean) value ? 1 : 0);
        else if (value instanceof Float || value instanceof Double)
            values.put(column, ((Number) value).doubleValue());
        else if (value instanceof Number)
            values.put(column, ((Number) value).longValue());
        else
            values.put(column, value.toString());
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == int.class || t == Integer.class)
            return cursor.getInt(i);
        if (t == long.class || t == Long.class)
            return cursor.getLong(i);
        if (t == short.class || t == Short.class)
            return cursor.getShort(i);
        if (t == boolean.class || t == Boolean.class)
            return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class)
            return cursor.getFloat(i);
        if (t == double.class || t == Double.class)
            return cursor.getDouble(i);
        if (t == byte[].class)
            return cursor.getBlob(i);
        return cursor.getString(i);
    }
}
