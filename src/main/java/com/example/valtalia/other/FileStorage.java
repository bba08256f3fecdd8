/*
 * Static helpers for external storage: building a path under the external storage directory,
 * checking that it is mounted and writable, starting an asynchronous bitmap save, and testing
 * whether a file exists.
 */
package com.example.valtalia.other;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public final class FileStorage {
    public static String buildStoragePath(String path) {
        File sdCardPath = Environment.getExternalStorageDirectory();
        // Parent plus name rebuilds the storage directory's own path, so "img" yields that path
        // followed by "/img".
        String rootPath = sdCardPath.getParent() + "/"
                + sdCardPath.getName();
        return rootPath + "/" + path;
    }

    private static void saveBitmapAsync(Bitmap bp, String path,
                                        String fileName, Bitmap.CompressFormat format) {
        BitmapSaveThread bst = new BitmapSaveThread(path, fileName, bp, format);
        bst.start();
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return (Environment.getExternalStorageDirectory().canWrite());
        }
        return false;
    }

    private static boolean fileExists(String filePath, String fileName) {
        // Goes through Settings rather than this class, and reports false whenever storage is not
        // writable, even if the file is present.
        if (Settings.isStorageWritable()) {
            String targetPath = Settings.getStoragePath(filePath);
            File file = new File(targetPath, fileName);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }
}
