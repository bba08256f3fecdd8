/*
 * Two bitmap helpers. getBitmap decodes a photo file in two passes: first only its bounds, then at
 * a sample size chosen from those bounds. getRoundedCornerBitmap draws a bitmap into a new one
 * with rounded corners.
 */
package caltevex.pro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;

/**
 * Bitmaps of picked photos for display.
 */
public class Bimp {
    private static final int MAX_SIDE = 1000;

    /**
     * The photo decoded at a power-of-two scale so that no side exceeds 1000 pixels.
     */
    public static Bitmap getBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // On an unreadable file outWidth and outHeight stay -1, so the loop never runs and the
        // second decode returns null.
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // For a 4000×3000 photo, sample goes 1, 2, 4; at 4 the sides are 1000 and 750, so the loop
        // stops.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int roundPx) {
        // The result is a new bitmap; the input is left as it is and remains the caller's.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        // SRC_IN keeps the photo's pixels only where the rounded rectangle was drawn, so the
        // corners outside it stay transparent in the ARGB_8888 output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
