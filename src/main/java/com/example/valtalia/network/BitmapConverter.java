package com.example.valtalia.network;

import android.graphics.Bitmap;

/**
 * Turns a planar YUV420 frame (full Y plane, then quarter-size U, then V) into an RGB bitmap,
 * with the same conversion as GlRenderer's fragment shader.
 */
public final class BitmapConverter {

    /** Null when the buffer is shorter than width*height*3/2 or a size is not positive. */
    public static Bitmap toBitmap(byte[] yuv, int width, int height) {
        // For a 4x2 frame the buffer needs 4*2*3/2 = 12 bytes: 8 of Y, 2 of U and 2 of V. Longer
        // buffers are accepted, and the extra bytes are ignored.
        if (yuv == null || width <= 0 || height <= 0 || yuv.length < width * height * 3 / 2)
            return null;
        int[] argb = new int[width * height];
        int uStart = width * height;
        int vStart = uStart + uStart / 4;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // One chroma sample covers a 2x2 pixel block. For width 4, pixel (row 3, col 2)
                // reads c = 1*2 + 1 = 3.
                int c = (row / 2) * (width / 2) + col / 2;
                float y = yuv[row * width + col] & 0xff;
                float u = (yuv[uStart + c] & 0xff) - 128;
                float v = (yuv[vStart + c] & 0xff) - 128;
                argb[row * width + col] = 0xff000000 | clamp(y + 1.13983f * v) << 16
                        | clamp(y - 0.39465f * u - 0.58060f * v) << 8 | clamp(y + 2.03211f * u);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        // The cast truncates rather than rounds, so 254.9 gives 254.
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }
}
