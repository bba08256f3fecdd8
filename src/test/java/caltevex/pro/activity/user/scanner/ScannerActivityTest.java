package caltevex.pro.activity.user.scanner;

import static caltevex.pro.activity.main.MainScreens.app;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import caltevex.pro.R;
import caltevex.pro.activity.user.qrcode.GenerateCodeActivity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;

/** Device binding: the scanner reads the QR code the camera sees and hands its text back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerActivityTest {

    /**
     * The doctor stored as logged in, without the backend stand-in: this class runs in its own
     * Robolectric sandbox (native graphics), where the stand-in of the other tests is not reachable.
     */
    private static void login(String memberId, String name) {
        UserData doctor = new UserData();
        // Only the fields these screens read: member id and name.
        doctor.setMemberId(memberId);
        doctor.setTruename(name);
        doctor.setDefualt(1);
        DBHelper.getInstance(app()).saveUserInfo(doctor);
    }

    @After
    public void noCamera() {
        // System properties are process-wide, so the frame is cleared to keep a later test from
        // seeing an old picture.
        System.clearProperty("camera.frame");
    }

    /** The scanner, its camera seeing the picture. */
    private static ScannerActivity scan(Bitmap seen) throws Exception {
        File frame = new File(app().getCacheDir(), "frame.png");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            seen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the activity is built, so the scanner's camera reads this file from its first
        // frame.
        System.setProperty("camera.frame", frame.getPath());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // Runs what was posted to the main looper, so the shown text and the result are in place
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return scanner;
    }

    private static String shown(ScannerActivity scanner) {
        return ((TextView) scanner.findViewById(R.id.scanner_result)).getText().toString();
    }

    @Test
    public void readsTheDeviceLabelAndHandsItBack() throws Exception {
        login("1001", "王明");
        // 300 by 300 pixels. Each set bit becomes an opaque black pixel on opaque white, the
        // dark-on-light contrast a QR reader expects.
        BitMatrix label = new QRCodeWriter().encode("A4:C1:38:0C:20:01", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                photo.setPixel(x, y, label.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ScannerActivity scanner = scan(photo);
        assertEquals("A4:C1:38:0C:20:01", shown(scanner));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("A4:C1:38:0C:20:01", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    /** The code on the doctor's QR code screen, seen by the scanner, is his member id. */
    @Test
    public void readsTheDoctorsOwnCode() throws Exception {
        login("1002", "李华");
        GenerateCodeActivity code = Robolectric.buildActivity(GenerateCodeActivity.class).setup().get();
        assertEquals("李华", ((TextView) code.findViewById(R.id.generate_code_name)).getText().toString());
        ImageView image = code.findViewById(R.id.generate_code_img);
        // The bitmap the code screen shows is handed to the scanner as the camera frame.
        assertEquals("1002", shown(scan(((BitmapDrawable) image.getDrawable()).getBitmap())));
    }

    /** A frame without a code is said so, and nothing is handed back. */
    @Test
    public void frameWithoutACode() throws Exception {
        login("1001", "王明");
        Bitmap wall = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Plain white 200 by 200 holds no code, so the result code stays RESULT_CANCELED.
        wall.eraseColor(0xffffffff);
        ScannerActivity scanner = scan(wall);
        assertEquals("未识别到二维码", shown(scanner));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }
}
