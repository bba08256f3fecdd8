/*
 * Blurs a bitmap with a separable 1-2-1 kernel. A horizontal pass unpacks ARGB pixels into
 * separate red, green and blue arrays, and a vertical pass over those arrays writes the results
 * back into the pixel buffer while keeping each pixel's alpha. Each pass slides a three-entry
 * stack along a row or column and updates running sums instead of re-adding every neighbour.
 * Samples past an edge repeat the edge pixel. The tag field is a label that ImageBlurHolder sets
 * and copies.
 */
package com.example.valtalia.model;

import android.graphics.Bitmap;

public class ImageBlur {
    public String tag;
    private ImageBlurHolder holder;

    // Stack blur with a fixed radius of 1; radius and recycle are not used and the source bitmap is changed in place.
    public static Bitmap blurBitmap(Bitmap source, int radius, boolean recycle) {
        int width = source.getWidth();
        int height = source.getHeight();
        // The bitmap must be mutable because setPixels writes back into it; getPixels fills the
        // buffer row by row, width values per row.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        int rightIndex;
        int x;
        int y;
        int p;
        int i;
        int[] rgb;
        // Three-entry stack, where each entry holds the r, g and b of one sample in the window.
        int[][] dv = new int[3][3];
        int heightMinus1 = height - 1;
        int widthMinus1 = width - 1;
        int pixelCount = width * height;
        int rsum;
        int gsum;
        int bsum;
        int rinsum;
        int ginsum;
        int binsum;
        int routsum;
        int goutsum;
        int boutsum;
        int[] r = new int[pixelCount];
        int[] g = new int[pixelCount];
        int[] b = new int[pixelCount];
        int yi = 0;
        int yw = 0;
        // Shared by both passes: it first holds clamped column indices, then clamped row offsets.
        int[] vmin = new int[Math.max(width, height)];
        int[] pix = pixels;
        // Divides by 4, the weight total 1+2+1; indices up to 1020 = 255*4 cover the largest
        // possible sum.
        int[] dvLen = new int[1024];
        for (int i4 = 0; i4 < 1024; i4++) {
            dvLen[i4] = i4 / 4;
        }

        for (y = 0; y < height; y++) {
            rsum = 0;
            gsum = 0;
            bsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            routsum = 0;
            goutsum = 0;
            boutsum = 0;
            // Primes the window for x = 0. Index -1 clamps to 0, so weights 1, 2 and 1 fall on
            // pixels 0, 0 and 1. Samples at or left of the centre go into the out sums and the
            // right one into the in sums.
            for (i = -1; i <= 1; i++) {
                p = pix[(yi + Math.min(widthMinus1, Math.max(i, 0)))];
                rgb = dv[i+1];
                rgb[0] = (p >> 16) & 0xFF;
                rgb[1] = (p >> 8) & 0xFF;
                rgb[2] = p & 0xFF;
                rightIndex = 2 - Math.abs(i);
                rsum = (rsum + (rgb[0] * rightIndex));
                gsum = (gsum + (rgb[1] * rightIndex));
                bsum = (bsum + (rgb[2] * rightIndex));
                if (i > 0) {
                    rinsum = (rinsum + rgb[0]);
                    ginsum = (ginsum + rgb[1]);
                    binsum = (binsum + rgb[2]);
                } else {
                    routsum = (routsum + rgb[0]);
                    goutsum = (goutsum + rgb[1]);
                    boutsum = (boutsum + rgb[2]);
                }
            }
            rightIndex = 1;
            for (x = 0; x < width; x++) {
                // For red values 0, 100 and 200, rsum is 0*1 + 100*2 + 200*1 = 400, and dvLen[400]
                // is 100.
                r[yi] = dvLen[rsum];
                g[yi] = dvLen[gsum];
                b[yi] = dvLen[bsum];
                // Subtracting the out sum, dropping the oldest entry and adding the new in sum
                // turns weights 1,2,1 on x-1,x,x+1 into the same weights on x,x+1,x+2.
                rsum = (rsum - routsum);
                gsum = (gsum - goutsum);
                bsum = (bsum - boutsum);
                rgb = dv[((rightIndex - 1 + 3) % 3)];
                routsum = (routsum - rgb[0]);
                goutsum = (goutsum - rgb[1]);
                boutsum = (boutsum - rgb[2]);
                // The clamped index x+2 depends only on x, so it is computed on the first row and
                // reused for the rest.
                if (y == 0) {
                    vmin[x] = Math.min(1 + 1 + x, widthMinus1);
                }
                p = pix[(yw + vmin[x])];
                rgb[0] = (p >> 16) & 0xFF;
                rgb[1] = (p >> 8) & 0xFF;
                rgb[2] = p & 0xFF;
                rinsum = (rinsum + rgb[0]);
                ginsum = (ginsum + rgb[1]);
                binsum = (binsum + rgb[2]);
                rsum = (rsum + rinsum);
                gsum = (gsum + ginsum);
                bsum = (bsum + binsum);
                // The stack pointer moves to the new centre, whose values pass from the in sums to
                // the out sums.
                rightIndex = ((rightIndex + 1) % 3);
                rgb = dv[(rightIndex % 3)];
                routsum = (routsum + rgb[0]);
                goutsum = (goutsum + rgb[1]);
                boutsum = (boutsum + rgb[2]);
                rinsum = (rinsum - rgb[0]);
                ginsum = (ginsum - rgb[1]);
                binsum = (binsum - rgb[2]);
                yi = (yi + 1);
            }
            yw = (yw + width);
        }
        int yp;
        for (x = 0; x < width; x++) {
            rsum = 0;
            gsum = 0;
            bsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            routsum = 0;
            goutsum = 0;
            boutsum = 0;
            // Starts one row above the top so the first sample clamps to row 0; for a one-row
            // image the check below keeps yp at 0.
            yp = (width * -1);
            for (i = -1; i <= 1; i++) {
                yi = (Math.max(0, yp) + x);
                rgb = dv[i+1];
                rgb[0] = r[yi];
                rgb[1] = g[yi];
                rgb[2] = b[yi];
                rightIndex = 2 - Math.abs(i);
                rsum = (rsum + (r[yi] * rightIndex));
                gsum = (gsum + (g[yi] * rightIndex));
                bsum = (bsum + (b[yi] * rightIndex));
                if (i > 0) {
                    rinsum = (rinsum + rgb[0]);
                    ginsum = (ginsum + rgb[1]);
                    binsum = (binsum + rgb[2]);
                } else {
                    routsum = (routsum + rgb[0]);
                    goutsum = (goutsum + rgb[1]);
                    boutsum = (boutsum + rgb[2]);
                }
                if (i < heightMinus1) {
                    yp = (yp + width);
                }
            }
            yi = x;
            rightIndex = 1;
            for (y = 0; y < height; y++) {
                // Writes the blurred colour while keeping the pixel's original alpha in the top
                // byte.
                pix[yi] = ((pix[yi] & 0xFF000000) | (dvLen[rsum] << 16) | (dvLen[gsum] << 8) | dvLen[bsum]);
                rsum = (rsum - routsum);
                gsum = (gsum - goutsum);
                bsum = (bsum - boutsum);
                rgb = dv[((rightIndex - 1 + 3) % 3)];
                routsum = (routsum - rgb[0]);
                goutsum = (goutsum - rgb[1]);
                boutsum = (boutsum - rgb[2]);
                if (x == 0) {
                    // Row offset of y+2, clamped to the last row; this overwrites the column
                    // indices left by the horizontal pass.
                    vmin[y] = Math.min(y + 1 + 1, heightMinus1) * width;
                }
                p = x + vmin[y];
                rgb[0] = r[p];
                rgb[1] = g[p];
                rgb[2] = b[p];
                rinsum = (rinsum + rgb[0]);
                ginsum = (ginsum + rgb[1]);
                binsum = (binsum + rgb[2]);
                rsum = (rsum + rinsum);
                gsum = (gsum + ginsum);
                bsum = (bsum + binsum);
                rightIndex = ((rightIndex + 1) % 3);
                rgb = dv[(rightIndex)];
                routsum = (routsum + rgb[0]);
                goutsum = (goutsum + rgb[1]);
                boutsum = (boutsum + rgb[2]);
                rinsum = (rinsum - rgb[0]);
                ginsum = (ginsum - rgb[1]);
                binsum = (binsum - rgb[2]);
                yi += width;
            }
        }
        // Copies the blurred buffer back, so the returned bitmap is the same object as source.
        source.setPixels(pixels, 0, width, 0, 0, width, height);
        return source;
    }

    public ImageBlur() {
    }

    public ImageBlur(ImageBlurHolder owner) {
    }
}
