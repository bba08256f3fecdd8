/*
 * Decodes little-endian binary records from a byte array using a moving read position. load copies
 * input to the front of data and resets the position. Each read method copies the next bytes,
 * builds the value low byte first and advances the position by the value's width, so successive
 * calls walk a packed header field by field. Callers may also set position or fill data directly.
 * No read checks bounds, so reading past the end of data throws ArrayIndexOutOfBoundsException.
 */
package com.example.valtalia.network;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class ByteReader
{
    public byte[] data;
    int position;

    public ByteReader()
    {
        this.data = null;
        this.position = 0;
    }

    /**
     * data is allocated once at this size; load copies into it instead of replacing it, so a
     * source length must not exceed the size.
     */
    public ByteReader(int size)
    {
        this.data = null;
        this.position = 0;
        this.data = new byte[size];
    }

    private static int bytesToInt(byte[] bytes)
    {
        int value = 0;

        for(int i = 3; i >= 0; --i)
        {
            // Runs from byte 3 down to 0, so byte 0 ends up lowest: bytes 01 00 00 00 give 1.
            // Masking with 255 stops negative bytes from sign-extending.
            value = value << 8 | bytes[i] & 255;
        }

        return value;
    }

    private static byte[] copyRange(byte[] source, int offset, int length)
    {
        byte[] result = new byte[length];

        for(int i = 0; i < length; ++i)
        {
            result[i] = source[offset + i];
        }

        return result;
    }

    private static short bytesToShort(byte[] bytes)
    {
        short value = 0;

        for(int i = 1; i >= 0; --i)
        {
            value = (short)((short)(value << 8) | bytes[i] & 255);
        }

        return value;
    }

    private static float bytesToFloat(byte[] bytes)
    {
        int bits = 0;

        for(int i = 0; i < 4; ++i)
        {
            // Byte i is shifted by 8*i, the same little-endian order as bytesToInt, before the
            // bits are reinterpreted as a float.
            bits |= (bytes[i] & 255) << (i << 3);
        }

        return Float.intBitsToFloat(bits);
    }

    private void setPosition(int position)
    {
        this.position = position;
    }

    private static char bytesToChar(byte[] bytes)
    {
        int high;
        // Each signed byte is lifted into 0..255 by adding 256 when negative; e.g. bytes 0x41,
        // 0x00 give 'A'.
        if(bytes[1] >= 0)
        {
            high = 0 + bytes[1];
        }
        else
        {
            high = 0 + (bytes[1] + 256);
        }

        int value = high << 8;
        if(bytes[0] >= 0)
        {
            value = value + bytes[0];
        }
        else
        {
            value = value + (bytes[0] + 256);
        }

        return (char)value;
    }

    // Reads a zero-terminated UTF-8 string; a positive length advances by that fixed size
    private String readCString(int length)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int count = 0;

        // Scans to the first zero byte; if data holds no zero from the position onward, the index
        // runs past the end and throws.
        while(this.data[this.position + count] != 0)
        {
            stream.write(this.data[this.position + count]);
            ++count;
        }

        String result;
        try
        {
            result = stream.toString("UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            return null;
        }
        catch (Throwable e) {
            return null;
        } finally {
            // The finally block moves the position even when decoding fails. With length 0, "ab"
            // plus its terminator moves it by 3; with length 16 it moves by 16.
            if (length <= 0) {
                this.position += (count + 1);
            } else {
                this.position += length;
            }
        }
        return result;
    }

    private float readFloat()
    {
        byte[] bytes = copyRange(this.data, position, 4);
        int bits = 0;
        for (int i = 0; i < 4; i++)
        {
            bits |= (bytes[i] & 255) << (i << 3);
        }

        float value = Float.intBitsToFloat(bits);
        this.position += 4;
        return value;
    }

    public final int readInt()
    {
        // Same low-byte-first build as bytesToInt; e.g. bytes 10 00 00 00 read as 16.
        byte[] bytes = copyRange(this.data, position, 4);
        int value = 0;
        for (int i = 3; i >= 0; i--)
        {
            value = value << 8 | bytes[i] & 255;
        }

        this.position += 4;
        return value;
    }

    /**
     * Copies only the first length bytes and resets the position; bytes past length keep their
     * earlier contents.
     */
    public final int load(byte[] source, int length)
    {
        for(int i = 0; i < length; ++i)
        {
            this.data[i] = source[i];
        }

        this.position = 0;
        return 0;
    }

    public final byte[] readBytes(int length)
    {
        // Returns a new array, so a later load does not change it.
        byte[] readData = copyRange(this.data, position, length);
        this.position += length;
        return readData;
    }

    public final String readString(int length)
    {
        byte[] bytes = this.data;
        return readCString(length);
    }

    public final short readShort()
    {
        // Two bytes, low byte first: FF 7F gives 32767, and 00 80 gives -32768 after the cast to
        // short.
        byte[] bytes = copyRange(this.data, position, 2);
        short value = 0;
        for (int i = 1; i >= 0; i--)
        {
            value = (short) ((short) (value << 8) | bytes[i] & 255);
        }

        this.position += 2;
        return value;
    }

    public final byte readByte()
    {
        // Returns the signed byte without masking, so 0xFF reads as -1.
        byte readData = this.data[this.position];
        this.position++;
        return readData;
    }

    final int rewind()
    {
        this.position = 0;
        return 0;
    }
}
