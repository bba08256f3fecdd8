package caltevex.pro.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;

/**
 * Local store of the doctors that logged in on this device, one row per member id; the row with
 * defualt = 1 is the logged-in user. getUser keeps what it read until clean() drops it.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String TABLE = "user_data";
    private static DBHelper instance;

    private final Context app;
    private UserData user;

    private DBHelper(Context app) {
        // Version 1 with an empty onUpgrade: raising the number would leave the old table as it
        // is.
        super(app, "teethpro.db", null, 1);
        this.app = app;
    }

    /**
     * One helper per application object (a process has one; a test run makes a new one per test).
     */
    public static synchronized DBHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the helper, and the old one is closed first.
        if (instance == null || instance.app != app) {
            if (instance != null) instance.close();
            instance = new DBHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // member_id is the key, so saving a user whose id is already stored overwrites that row.
        db.execSQL("CREATE TABLE " + TABLE + " (member_id TEXT PRIMARY KEY, defualt INTEGER NOT NULL, data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public synchronized UserData getUser() {
        if (user == null) {
            // If several rows have defualt = 1, only the first one found is read.
            Cursor c = getReadableDatabase().rawQuery("SELECT data FROM " + TABLE + " WHERE defualt = ? LIMIT 1", new String[]{"1"});
            try {
                // With no row, user stays null and the null is not cached, so the next call
                // queries again.
                if (c.moveToFirst()) user = JSON.parseObject(c.getString(0), UserData.class);
            } finally {
                c.close();
            }
        }
        return user;
    }

    /**
     * Writes the whole user over the row of its member id.
     */
    public synchronized void saveUserInfo(UserData data) {
        ContentValues values = new ContentValues();
        values.put("member_id", data.getMemberId());
        values.put("defualt", data.getDefualt());
        values.put("data", JSON.toJSONString(data));
        // The cached user is not updated here; call clean() after saving so the next getUser reads
        // the new row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Drops the user read before, so the next getUser reads the store again.
     */
    public synchronized void clean() {
        user = null;
    }

    /**
     * Logs the user out: the logged-in user's row is deleted.
     */
    public synchronized void cleanDefualtUser() {
        // Deletes every row with defualt = 1, and rows of other doctors stay.
        getWritableDatabase().delete(TABLE, "defualt = ?", new String[]{"1"});
        user = null;
    }
}
