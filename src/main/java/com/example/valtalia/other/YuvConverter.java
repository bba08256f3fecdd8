/*
 * Rearranges raw YUV 4:2:0 frames held in byte arrays: a Y plane first, then chroma stored either
 * as two quarter-size planes or as one interleaved run of byte pairs. The methods convert between
 * these layouts, swap the two chroma planes, or turn the image a quarter turn. All are static and
 * share no state except planarBuffer, which splitUvPlanes reuses and returns. splitYuv420 works
 * with fixed sizes, rotateYuv fills an array the caller passes, and the others size their output
 * from width and height or from the input length.
 */
package com.example.valtalia.other;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;

public final class YuvConverter {
    /**
     * Every splitUvPlanes call returns this same array, so a caller must copy the result before
     * the next call; width × height × 3/2 must fit in its 307200 bytes, e.g. 320 × 240 needs
     * 115200.
     */
    private static byte[] planarBuffer = new byte[307200];

    private static boolean checkMediaCodecs() {
        // Opens the file and discards any failure; the result is false either way.
        File file = new File("/system/etc/media_codecs.xml");

        try {
            new FileInputStream(file);
        } catch (Exception e) {
        }
        return false;
    }

    public static byte[] splitYuv420(byte[] yuv420sp, int width, int height) {
        // Sizes are fixed: 307200 Y bytes, then 153600 interleaved chroma bytes, 460800 in all, so
        // the input must hold at least that many bytes.
        byte[] result = new byte[460800];
        if (yuv420sp == null) {
            return null;
        } else {
            int i;
            //拷贝Y分量
            for (i = 0; i < 307200; i++) {
                result[i] = yuv420sp[i];
            }

            /*
             * 从307200开始，是UV分量
             */
            //偶数位的分量复制到307200之后
            i=0;
            // Even chroma bytes form the first plane of 76800 bytes and odd ones the second, from
            // 384000: pairs a0 b0 a1 b1 become a0 a1 … followed by b0 b1 ….
            for (int src = 0; src < 153600; src+=2) {
                result[i + 307200] = yuv420sp[src + 307200];
                i++;
            }
            //奇数位的分量复制到384000之后
            int j=0;
            for (i = 1; i < 153600; i+=2) {
                result[384000+j] = yuv420sp[i + 307200];
                j++;
            }
            return result;
        }
    }

    private static byte[] rotateYuv(byte[] yuv420sp, byte[] input, int width, int height) {
        // Expects planar input: Y, then a quarter-size plane at width × height, then another at
        // width × height × 5/4. Output goes into the array passed in, which must hold width ×
        // height × 3/2 bytes.
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int pos = 0;

        // Reads columns from the right edge toward the left, each from top to bottom, so output
        // rows are input columns: the image turns a quarter turn and each output row is height
        // bytes long.
        for (int i = width; i > 0; i--) {
            for (int j = 0; j < height; j++) {
                yuv420sp[pos] = input[width * j + i];
                pos++;
            }
        }

        // Each chroma plane is copied out and walked the same way, with half the width and half
        // the height.
        byte[] tempBuffer = new byte[width * height / 4];
        System.arraycopy(input, width * height, tempBuffer, 0, width * height / 4);
        for(int i = halfWidth; i > 0; i--) {
            for(int j = 0; j < halfHeight; j++) {
                yuv420sp[pos] = tempBuffer[halfWidth * j + i];
                pos++;
            }
        }

        tempBuffer = new byte[width * height / 4];
        System.arraycopy(input, width * height * 5 / 4, tempBuffer, 0, width * height / 4);
        for(int i = halfWidth; i > 0; i--) {
            for(int j = 0; j < halfHeight; j++) {
                yuv420sp[pos] = tempBuffer[halfWidth * j + i];
                pos++;
            }
        }

        return yuv420sp;
    }

    private static byte[] interleaveUv(byte[] yuv420sp, int width, int height) {
        byte[] yuv420 = new byte[width * height * 3 / 2];
        int ySize;
        int uvSize;
        int i;
        if(yuv420sp == null) {
            return null;
        }

        ySize = width * height;
        // uvSize covers all chroma bytes of an interleaved layout, width × height / 2.
        uvSize = width * height / 2;

        System.arraycopy(yuv420sp, 0, yuv420, 0, ySize);

        for (i = 0; i < ySize; i++) {
            yuv420[i] = yuv420sp[i];
        }

        // Together with the next loop, this swaps the bytes at chroma offsets i - 1 and i for each
        // even i.
        for(i=0;i<uvSize;i=i+2){
            yuv420[ySize+i-1]=yuv420sp[i+ySize];
        }

        for(i=0;i<uvSize;i=i+2){
            yuv420[ySize+i]=yuv420sp[i+ySize-1];
        }
        return yuv420;
    }

    private static byte[] splitUvPlanes(byte[] input, int width, int height) {
        byte[] buffer = planarBuffer;
        ByteBuffer yBuffer;
        ByteBuffer uBuffer;
        ByteBuffer vBuffer;

        // wrap sets each buffer's position to its offset, so put fills Y, the U region and the V
        // region each from its own start; writing past a region's end throws
        // BufferOverflowException.
        yBuffer = ByteBuffer.wrap(buffer, 0, width * height);
        uBuffer = ByteBuffer.wrap(buffer, width * height, width * height / 4);
        vBuffer = ByteBuffer.wrap(buffer, width * height / 4 + width * height, width * height / 4);
        yBuffer.put(input, 0, width * height);
        
        //lastly, put UV pair by pair, first v, then u
        for(int i = width * height; i < input.length; i+=2){
            // Chroma goes pair by pair: the first byte of a pair goes to the V region, which
            // follows U, and the second byte to U, so a pair a b puts a in V and b in U.
            vBuffer.put(input[i]);
            uBuffer.put(input[i+1]);
        }
        
        return buffer;
    }

    private static byte[] reorderPlanes(byte[] input, int width, int height) {
        int i;

        // The output has the input's length; any bytes past the three planes stay zero.
        byte[] dst = new byte[input.length];

        //copy Y
        for (i = 0; i < width * height; i++) {
            dst[i] = input[i];
        }
        //swap the two chroma planes
        for (i = width * height; i < width * height + width / 2 * height / 2; i++) {
            dst[i] = input[i + width / 2 * height / 2];
        }
        for (i = width * height + width / 2 * height / 2; i < width * height + width / 2 * height / 2 * 2; i++) {
            dst[i] = input[i - width / 2 * height / 2];
        }
        return dst;
    }

    private static byte[] interleaveChroma(byte[] input, int width, int height) {
        int ySize;
        int i;

        byte[] dst = null;
        ySize = width * height;
        int uvSize = width * height / 4;

        System.arraycopy(input, 0, dst, 0, ySize);

        // Output position ySize + 2i gets byte i of the second quarter plane, and ySize + 2i + 1
        // gets byte i of the first.
        for (i = 0; i < uvSize; i++) {
            dst[ySize + (i << 1)] = input[ySize + i + uvSize];
            dst[ySize + (i << 1) + 1] = input[ySize + i];
        }
        return dst;
    }

    private static byte[] swapPlanes(byte[] input, int width, int height) {
        int ySize;
        int uvSize;

        byte[] dst = null;
        ySize = width * height;
        uvSize = width * height / 4;

        System.arraycopy(input, 0, dst, 0, ySize);
        // The two quarter planes change places behind Y.
        System.arraycopy(input, ySize, dst, ySize + uvSize, uvSize);
        System.arraycopy(input, ySize + uvSize, dst, ySize, uvSize);
        return dst;
    }

    private static byte[] rearrangeYuv(byte[] input, int width, int height) {
        int ySize;
        int uvSize;
        int i;

        byte[] dst = new byte[input.length];
        ySize = width * height;
        uvSize = width * height / 4;

        int start = 32;
        int padding = 320;
        System.arraycopy(input, 0, dst, 0, ySize);
        // This pass reads 352 bytes (start plus padding) earlier than the second pass and writes
        // the same positions.
        for (i = 0; i < uvSize; i++) {
            dst[(i << 1) + ySize] = input[ySize + i + uvSize - start - padding];
            dst[(i << 1) + ySize + 1] = input[ySize + i - start - padding];
        }

        System.arraycopy(input, 0, dst, 0, ySize);
        // This pass overwrites every position the first one wrote, so the result is plain
        // interleaving: with width 4 and height 2, dst[8] = input[10], dst[9] = input[8], dst[10]
        // = input[11], dst[11] = input[9].
        for (i = 0; i < uvSize; i++) {
            dst[(i << 1) + ySize] = input[ySize + i + uvSize];
            dst[(i << 1) + ySize + 1] = input[ySize + i];
        }

        return dst;
    }

    private static byte[] flipYuv(byte[] yuv420sp, int width, int height) {
        int i;
        byte[] dst = new byte[width * height * 3 / 2];
        i = 0;
        // Takes columns from left to right, each read from the bottom row up, so output rows are
        // input columns turned a quarter turn the opposite way from rotateYuv.
        for (int i1 = 0; i1 < width; i1++) {
            for (int j = height - 1; j >= 0; j--) {
                dst[i] = yuv420sp[j * width + i1];
                i++;
            }
        }

        // Chroma is read as height / 2 interleaved rows of width bytes and written from the last
        // output byte backwards: column pairs from the right, each row from the top, with the byte
        // at i - 1 placed before the byte at i.
        int base = width * height * 3 / 2 - 1;
        // i steps down by two from width - 1 and stops above 0, so for an even width it reaches
        // every pair down to columns 0 and 1.
        for (i = width - 1; i > 0; i -= 2) {
            int j;
            for (j = 0; j < height / 2; j++) {
                dst[base] = yuv420sp[width * height + j * width + i];
                base--;
                dst[base] = yuv420sp[width * height + j * width + (i - 1)];
                base--;
            }
        }
        return dst;
    }
}
