/*
 * Blurs a bitmap in place with a fixed 1-2-1 kernel. A horizontal pass writes into separate r, g,
 * b arrays, then a vertical pass writes back into the pixel array. Each pass slides a three-entry
 * ring of pixels and keeps running sums, so every output pixel costs a constant number of updates.
 * Edge pixels are repeated beyond the border, and alpha is kept from the original.
 */
package com.example.valtalia.other;

import android.graphics.Bitmap;

public final class ImageBlur {

    /**
     * 模糊化（固定半径为 1，直接修改并返回传入的图片）
     *
     * @param sentBitmap       原图片
     * @param radius           未使用
     * @param canReuseInBitmap 未使用
     * @return 模糊图片
     */
    @SuppressWarnings("unused")
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // No copy is made, so sentBitmap must be mutable or setPixels at the end throws
        // IllegalStateException.
        Bitmap bitmap = sentBitmap;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);

        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;

        int r[] = new int[wh];
        int g[] = new int[wh];
        int b[] = new int[wh];
        int rsum, gsum, bsum, x, y, i, p, yp, yi, yw;
        int vmin[] = new int[Math.max(w, h)];

        // Weights 1+2+1 sum to 4, so dv divides by 4 by lookup; the largest sum, 255*4 = 1020,
        // fits under 1024.
        int dv[] = new int[1024];

        for (i = 0; i < 1024; i++) {
            dv[i] = (i / 4);
        }

        // 3 个像素的环形栈，每项为 r、g、b
        int[][] stack = new int[3][3];
        int stackPointer;
        int[] sir;
        int rbs;
        int routsum, goutsum, boutsum;
        int rinsum, ginsum, binsum;

        yw = yi = 0;

        for (y = 0; y < h; y++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;

            for (i = -1; i <= 1; i++) {
                // Indices clamp to the row, so at the left edge i = -1 and i = 0 both load pixel
                // 0, giving it weight 3 against weight 1 for pixel 1.
                p = pix[yi + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + 1];
                sir[0] = (p >> 16) & 0xff;
                sir[1] = (p >> 8) & 0xff;
                sir[2] = p & 0xff;

                // rbs gives weights 1, 2, 1; the out sums hold the left and centre entries, the in
                // sums the right one.
                rbs = 2 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }

            // Ring index of the centre pixel; the leaving pixel sits one slot behind it, modulo 3.
            stackPointer = 1;

            for (x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];

                // Slide step: drop the left half, replace the leaving pixel in its slot with the
                // one two ahead, add the right half, then move the new centre from the in sums to
                // the out sums.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                sir = stack[(stackPointer - 1 + 3) % 3];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                if (y == 0) {
                    // Incoming-pixel offsets are the same for every row, so they are computed on
                    // the first row only and clamped to the last column.
                    vmin[x] = Math.min(x + 2, wm);
                }
                p = pix[yw + vmin[x]];

                sir[0] = (p >> 16) & 0xff;
                sir[1] = (p >> 8) & 0xff;
                sir[2] = p & 0xff;

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackPointer = (stackPointer + 1) % 3;
                sir = stack[stackPointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi++;
            }

            yw += w;
        }

        for (x = 0; x < w; x++) {
            rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
            yp = -w;

            for (i = -1; i <= 1; i++) {
                // i < hm stops yp advancing past the last row, so a one-row image reuses row 0 for
                // all three taps.
                yi = Math.max(0, yp) + x;

                sir = stack[i + 1];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];

                rbs = 2 - Math.abs(i);

                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;

                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }

                if (i < hm) {
                    yp += w;
                }
            }

            yi = x;
            stackPointer = 1;

            for (y = 0; y < h; y++) {
                // Alpha comes from the original pixel; only the colour channels are replaced.
                pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;

                sir = stack[(stackPointer - 1 + 3) % 3];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                if (x == 0) {
                    // Stores row offsets (clamped row times width) on the first column for reuse
                    // in every other column.
                    vmin[y] = Math.min(y + 2, hm) * w;
                }
                p = x + vmin[y];

                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];

                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];

                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;

                stackPointer = (stackPointer + 1) % 3;
                sir = stack[stackPointer];

                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];

                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];

                yi += w;
            }
        }

        bitmap.setPixels(pix, 0, w, 0, 0, w, h);

        return (bitmap);
    }
}
