/*
 * Holds device settings as public string fields and offers static helpers for a per-model folder
 * on external storage.
 */
package com.example.valtalia.other;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class Settings {
    public String serialNumber;
    public String ipAddress;
    public String productName;
    public String maxStorage;
    public String freeStorage;
    public String recordPercent;
    private ConfigManager manager;

    public Settings() {}

    public Settings(ConfigManager manager) {}

    public static String getStoragePath(String model) {
        File storageDir = Environment.getExternalStorageDirectory();
        // Joins the storage directory's parent and name, which is that directory's own path, then
        // appends model as a subfolder.
        return storageDir.getParent() + "/" + storageDir.getName() + "/" + model;
    }

    private static void saveBitmapAsync(Bitmap bitmap, String model, String path, Bitmap.CompressFormat format) {
        new BitmapSaveThread(model, path, bitmap, format).start();
    }

    public static boolean isStorageWritable() {
        // Reports writable only when the state string is mounted and the directory itself reports
        // canWrite.
        return (Environment.getExternalStorageState().equals("mounted"))
                && (Environment.getExternalStorageDirectory().canWrite());
    }

    private static boolean fileExists(String model, String path) {
        boolean flag = false;
        // Returns false without looking whenever storage is not writable, even if the file exists.
        if (isStorageWritable()) {
            if (new File(getStoragePath(model), path).exists()) {
                flag = true;
            }
        }
        return flag;
    }

}
