/*
 * Shows the logged-in user's name, unit and a QR code of the user's member id in initView. qrCode
 * encodes the text with ZXing into a 600 by 600 bit matrix and copies it pixel by pixel into an
 * ARGB bitmap. If encoding fails, the name and unit still show and a toast reports the failure.
 */
package caltevex.pro.activity.user.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.util.CheckUtil;

/**
 * 我的二维码: the logged-in doctor's QR code, which holds his member id, with his name and unit.
 */
public class GenerateCodeActivity extends TitleBarActivity {

    /**
     * Width and height in pixels, so the bitmap holds 600 × 600 = 360,000 pixels, about 1.44 MB at
     * 4 bytes each.
     */
    private static final int SIZE = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_code);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.generate_code_name)).setText(CheckUtil.getString(user.getTruename()));
        ((TextView) findViewById(R.id.generate_code_company)).setText(CheckUtil.getString(user.getCompany()));
        // Only the image depends on the encoding; the two text views are already filled if it
        // fails.
        try {
            ((ImageView) findViewById(R.id.generate_code_img)).setImageBitmap(qrCode(user.getMemberId()));
        } catch (WriterException e) {
            showToast("二维码生成失败");
        }
    }

    /** The QR code of the text, black on white, SIZE pixels square. */
    static Bitmap qrCode(String text) throws WriterException {
        // The writer scales the code's modules and its quiet margin to fill the requested 600 ×
        // 600 size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Row-major layout: the pixel at x = 5, y = 2 lands at index 2 × 600 + 5 = 1205. A
                // set bit becomes opaque black and a clear bit opaque white.
                pixels[y * SIZE + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        // The stride equals the width, which matches the row-major array filled above.
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
