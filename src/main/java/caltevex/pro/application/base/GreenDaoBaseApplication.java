package caltevex.pro.application.base;

import android.app.Application;

import caltevex.pro.dao.DBHelper;

/**
 * Bottom of the application chain: opens the local user store before anything reads it.
 */
public class GreenDaoBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Opening the writable database runs DBHelper.onCreate on first launch, so the table
        // exists before any read.
        DBHelper.getInstance(this).getWritableDatabase();
    }
}
