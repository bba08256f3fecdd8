package caltevex.pro.activity.user.scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import standin.camera.CameraFrames;

/**
 * 设备绑定: reads the QR code of a device from a camera frame, shows the text read and hands it back
 * as the result ("result", RESULT_OK).
 */
public class ScannerActivity extends TitleBarActivity implements CameraFrames.FrameCallback {

    ImageView scannerFrame;
    TextView scannerResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
    }

    @Override
    public void initView() {
        super.initView();
        scannerFrame = (ImageView) findViewById(R.id.scanner_frame);
        scannerResult = (TextView) findViewById(R.id.scanner_result);
        scannerResult.setText("请将二维码放入框内");
        // Only one frame is asked for here. A failed read leaves its message up and asks for no
        // further frame.
        CameraFrames.takeFrame(this);
    }

    @Override
    public void onFrame(Bitmap frame) {
        // A null frame shows a message and is not decoded.
        if (frame == null) {
            scannerResult.setText("未取得相机画面");
            return;
        }
        scannerFrame.setImageBitmap(frame);
        String text = decode(frame);
        if (text == null) {
            scannerResult.setText("未识别到二维码");
            return;
        }
        scannerResult.setText(text);
        // setResult does not close the screen. The result reaches the caller when this screen
        // finishes, and a later read would replace it.
        setResult(RESULT_OK, new Intent().putExtra("result", text));
    }

    /** The text of the QR code in the picture, or null when it holds none that can be read. */
    static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // One int per pixel: a 640 × 480 frame takes 307,200 ints.
        int[] pixels = new int[width * height];
        // The stride equals the width, so rows sit back to back with no padding.
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            // Every reader failure, whether no code found or an unreadable one, comes back as
            // null.
            return null;
        }
    }
}
