/*
 * The camera, gallery and crop screens return their results to the owning activity, not to this
 * object. That activity must hand each result back to the same instance through processCameraDate,
 * processPhotoDate or getZoomFile. cameraPath and zoomFile are the only state carried from a start
 * to its result. Compression runs on a new thread, and its outcome is posted through a main-looper
 * handler, so the listener and the toasts always run on the UI thread.
 */
package caltevex.pro.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo (request 100) or picks one from the gallery (200), then either crops it square
 * (300, for a head picture) or scales it down to a JPEG off the main thread; the listener gets
 * the file on the main thread. Files live in cache/pictures, shared with the camera and crop apps
 * through the FileProvider of the manifest.
 */
public class PictureUtils {

    public interface OnCompressSuccessListener {
        void onCompressStart();

        void onCompressSuccess(File file);
    }

    /**
     * CAMERA doubles as the permission request code in camera(), so the activity sees 100 both as
     * a permission answer and as a photo result.
     */
    private static final int CAMERA = 100;
    private static final int PHOTO = 200;
    private static final int ZOOM = 300;

    private final Activity activity;
    private final OnCompressSuccessListener listener;
    /**
     * Bound to the main looper, so posts from the compress worker land on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by camera(). processCameraDate builds a File from it, so camera() must have run in
     * this instance first.
     */
    private String cameraPath;
    private File zoomFile;

    public PictureUtils(Activity activity, OnCompressSuccessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Names look like "camera_<millis>.jpg" in cache/pictures. mkdirs is harmless when the folder
     * already exists.
     */
    private File newFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "pictures");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The authority must equal the manifest provider's, which is the package name plus
     * ".fileprovider".
     */
    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /**
     * Asks for the camera permission first when it is missing; the user then taps again.
     */
    public void camera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA);
            return;
        }
        File file = newFile("camera_");
        cameraPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full photo into the file rather than returning a
        // small thumbnail. The write grant lets it reach a file in this app's private cache.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA);
    }

    public void photo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PHOTO);
    }

    /**
     * Null when no photo was asked of the camera in this run of the screen.
     */
    public String getCameraPath() {
        return cameraPath;
    }

    public File getZoomFile() {
        return zoomFile;
    }

    /**
     * With tailoring the camera file goes to the crop screen through its provider URI; without it,
     * the file is compressed directly.
     */
    public void processCameraDate(boolean tailoring) {
        File file = new File(cameraPath);
        if (tailoring) {
            zoom(uriOf(file));
        } else {
            compress(file);
        }
    }

    /**
     * data must be the gallery's result intent. Cropping works on the content URI as it is, while
     * compression needs a File, so the picked image is copied into the cache first.
     */
    public void processPhotoDate(boolean tailoring, Intent data) {
        Uri uri = data.getData();
        if (tailoring) {
            zoom(uri);
            return;
        }
        File file = newFile("photo_");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop ends when read returns 0 or -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Toast.makeText(activity, "读取图片失败", Toast.LENGTH_SHORT).show();
            // On a copy failure, compression is never started, so the listener hears nothing.
            return;
        }
        compress(file);
    }

    /**
     * Square crop of 300 x 300 pixels into the zoom file.
     */
    private void zoom(Uri uri) {
        // Each crop gets a new file, so getZoomFile always returns the latest crop's target.
        zoomFile = newFile("zoom_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(zoomFile));
        // The crop app needs read access to the source URI and write access to zoomFile's URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, ZOOM);
    }

    /**
     * The photo at most 1000 pixels a side, as JPEG of quality 80.
     */
    private void compress(final File source) {
        // Called on the caller's thread before the worker starts.
        listener.onCompressStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File out = newFile("compress_");
                // A null bitmap skips the write, so done stays false and the failure toast is
                // shown.
                Bitmap bitmap = Bimp.getBitmap(source);
                boolean done = false;
                if (bitmap != null) {
                    try (OutputStream stream = new FileOutputStream(out)) {
                        done = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    } catch (IOException e) {
                        done = false;
                    }
                }
                // Copied into a final variable so the posted Runnable can read it.
                final boolean success = done;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onCompressSuccess(out);
                        } else {
                            Toast.makeText(activity, "图片处理失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
}
