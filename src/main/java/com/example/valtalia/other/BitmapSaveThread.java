/*
 * Writes one bitmap to a file on a background thread, under the directory that
 * Settings.getStoragePath builds from the given path.
 */
package com.example.valtalia.other;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class BitmapSaveThread extends Thread {
    private String dirPath;
    private String fileName;
    private Bitmap bitmap;
    private Bitmap.CompressFormat format;

    BitmapSaveThread(String path, String filename, Bitmap bp, Bitmap.CompressFormat format) {
        this.dirPath = path;
        this.fileName = filename;
        this.bitmap = bp;
        this.format = format;
    }

    @Override
    public final void run() {
        super.run();
        // If Settings reports storage as not writable, the thread ends without writing and without
        // any signal to the caller.
        if (Settings.isStorageWritable()) {
            String dirPath = Settings.getStoragePath(this.dirPath);
            FileOutputStream out = null;
            try {
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dirPath, this.fileName);
                // Deleting and recreating the file means a save replaces the old contents rather
                // than adding to them.
                if (file.exists()) {
                    file.delete();
                }

                file.createNewFile();
                out = new FileOutputStream(file);
                // Quality 100 is the highest setting; exceptions only print a stack trace, and the
                // finally block still flushes and closes the stream.
                bitmap.compress(this.format, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
