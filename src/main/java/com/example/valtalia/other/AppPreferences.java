/*
 * Persists app settings such as login flags, device IP, video and control modes, and three
 * received-data integers in one private SharedPreferences file. getInstance creates the single
 * instance, and its constructor fills the static prefs handle that every accessor reads and
 * writes, so getInstance must run before any accessor or prefs is null. Each setter writes its key
 * with commit(), which saves synchronously on the calling thread, and each getter returns a fixed
 * default when its key is absent.
 */
package com.example.valtalia.other;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    private static final String PREFS_NAME = "APPLICATION_SP";
    /**
     * Static and assigned by the constructor, so every accessor shares it, and it stays null until
     * getInstance first runs.
     */
    private static SharedPreferences prefs;
    private static final String sinaUid = "sina_uid";
    private static final String sinaName = "sinaName";
    private static final String sinaAccessToken = "sina_access_token";
    private static final String sinaExpiresIn = "sina_expires_in";
    private static final String qqId = "qqid";
    private static final String qqAccessToken = "qq_access_token";
    private static final String qqExpiresIn = "qq_expires_in";
    private static final String qqName = "qqName";
    private static AppPreferences instance = null;

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context matters
     * only on the first call, and later calls ignore it and return the existing instance.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }


    private static void setVideoMode(int mode) {
        prefs.edit().putInt("videoMode", mode).commit();
    }

    /**
     * Three separate edits and commits, so each value is written on its own and a reader between
     * commits can see the new power alongside the old x and y.
     */
    private static void setReceiveData(int power, int x, int y) {
        prefs.edit().putInt("reviceDataPower", power).commit();
        prefs.edit().putInt("reviceDataX", x).commit();
        prefs.edit().putInt("reviceDataY", y).commit();
    }

    private static void setDeviceIp(String device_ip) {
        prefs.edit().putString("deviceIp", device_ip).commit();
    }

    private static void setFirstLogin(boolean b) {
        prefs.edit().putBoolean("firstlogin1", b).commit();
    }

    /**
     * Defaults to true, so a fresh install reports a first login until setFirstLogin(false) is
     * stored.
     */
    private static boolean isFirstLogin() {
        return prefs.getBoolean("firstlogin1", true);
    }

    /**
     * Opens the same file from the given context instead of returning the cached static handle.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void setLoggedIn(boolean b) {
        prefs.edit().putBoolean("isLogin", b).commit();
    }

    private static boolean isLoggedIn() {
        // Reads the same key as wasLoggedIn, with the same false default before any login is
        // stored.
        return prefs.getBoolean("isLogin", false);
    }

    /**
     * Writes the same isLogin key as setLoggedIn, so the two setters overwrite each other.
     */
    private static void setLoggedInStatus(boolean b) {
        prefs.edit().putBoolean("isLogin", b).commit();
    }

    private static boolean wasLoggedIn() {
        return prefs.getBoolean("isLogin", false);
    }

    private static String getDeviceIp() {
        return prefs.getString("deviceIp", "");
    }

    private static void setPlaneData(boolean b) {
        prefs.edit().putBoolean("planeData", b).commit();
    }

    private static void clearDeviceIp() {
        prefs.edit().putString("deviceIp", "").commit();
    }

    private static void setOrientation(boolean b) {
        prefs.edit().putBoolean("isOrientation", b).commit();
    }

    private static void setControlRight(boolean b) {
        prefs.edit().putBoolean("controlRight", b).commit();
    }

    private static boolean isPlaneData() {
        return prefs.getBoolean("planeData", false);
    }

    /**
     * Returns 50 when nothing is stored, as do the X and Y getters below.
     */
    private static int getReceiveDataPower() {
        return prefs.getInt("reviceDataPower", 50);
    }

    private static void setHeightMode(boolean b) {
        prefs.edit().putBoolean("heightMode", b).commit();
    }

    private static int getReceiveDataX() {
        return prefs.getInt("reviceDataX", 50);
    }

    private static void setConMode(boolean b) {
        prefs.edit().putBoolean("conMode", b).commit();
    }

    private static int getReceiveDataY() {
        return prefs.getInt("reviceDataY", 50);
    }

    private static void set720p(boolean b) {
        prefs.edit().putBoolean("video720p", b).commit();
    }

    private static boolean isOrientation() {
        return prefs.getBoolean("isOrientation", false);
    }

    private static boolean isHeightMode() {
        return prefs.getBoolean("heightMode", false);
    }

    private static boolean isConMode() {
        return prefs.getBoolean("conMode", false);
    }

    private static boolean isControlRight() {
        return prefs.getBoolean("controlRight", false);
    }

    private static boolean is720p() {
        return prefs.getBoolean("video720p", false);
    }

    private static int getVideoMode() {
        return prefs.getInt("videoMode", 0);
    }
}
