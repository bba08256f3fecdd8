// Stand-in for the phone's camera, which a run on this machine does not have: the one picture it
// "sees" is the image file named by the system property camera.frame (for example a photo of a
// device's QR label, -Dcamera.frame=/path/label.png). Without that property it sees nothing.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CameraFrames {

    /** Receives a camera frame on the main thread; null when the camera saw nothing. */
    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    private CameraFrames() {
    }

    /** Takes one frame and hands it to the callback, later, on the main thread. */
    public static void takeFrame(final FrameCallback callback) {
        final String file = System.getProperty("camera.frame");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFrame(file == null ? null : picture(file));
            }
        });
    }

    /** The picture in the file; null when there is none to read. */
    private static Bitmap picture(String file) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
    }
}
