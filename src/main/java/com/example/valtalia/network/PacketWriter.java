/*
 * Serializes values into a fixed-size byte array, advancing the public position after each write.
 * Multi-byte numbers go out low byte first, so writeInt(0x12345678) stores 78 56 34 12. Strings go
 * out as UTF-8 followed by a zero byte. The buffer never grows: a write past its end throws
 * ArrayIndexOutOfBoundsException, so the caller sizes it for the whole packet. The static helpers
 * write into another array at a given offset without moving position.
 */
package com.example.valtalia.network;

import java.io.UnsupportedEncodingException;

public final class PacketWriter
{
    public byte[] buffer = null;
    public int position = 0;

    public PacketWriter(int bufferSize)
    {
        buffer = new byte[bufferSize];
        position = 0;
    }

    private static void writeShortTo(int v, byte[] b, int position)
    {
        b[position + 1] = (byte) (v >> 8);
        b[position] = (byte) (v);
    }

    private void writeFloat(float v)
    {
        int i = Float.floatToIntBits(v);
        for (int n = 0; n < 4; n++)
        {
            // Takes the low byte of the bits on each pass and then shifts by 8, so the float's
            // IEEE bits go out low byte first, like writeInt.
            buffer[position + n] = new Integer(i).byteValue();
            i = i >> 8;
        }
        position += 4;
    }

    private static void writeFloatTo(float v, byte[] b, int position)
    {
        int i = Float.floatToIntBits(v);
        for (int n = 0; n < 4; n++)
        {
            b[position + n] = new Integer(i).byteValue();
            i = i >> 8;
        }
    }

    private static void writeIntTo(int v, byte[] b, int position)
    {
        b[position + 3] = (byte) (v >> 24);
        b[position + 2] = (byte) (v >> 16);
        b[position + 1] = (byte) (v >> 8);
        b[position] = (byte) (v);
    }

    public final void writeByte(byte v)
    {
        buffer[position] = v;
        position++;
    }

    public final void writeInt(int v)
    {
        buffer[position + 3] = (byte) (v >> 24);
        buffer[position + 2] = (byte) (v >> 16);
        buffer[position + 1] = (byte) (v >> 8);
        buffer[position] = (byte) (v);
        position += 4;
    }

    /**
     * With fixedLength 0 or less, ab takes 3 bytes. With fixedLength 8 it still writes 3 bytes,
     * but position moves by 8 and the other 5 keep their old contents. So a fixed field must be
     * longer than the encoded string.
     */
    public final void writeString(String value, int fixedLength)
    {
        byte[] stringByte = null;
        try
        {
            stringByte = value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            // UTF-8 is always available
        } finally
        {
            for (int n = 0; n < stringByte.length; n++)
            {
                buffer[position + n] = stringByte[n];
            }
            buffer[position + stringByte.length] = 0;
            if (fixedLength <= 0)
            {
                position += stringByte.length + 1;
            } else
            {
                position += fixedLength;
            }
        }
    }

    public final void writeShort(short v)
    {
        buffer[position + 1] = (byte) (v >> 8);
        buffer[position] = (byte) (v);
        position += 2;
    }

    public final void writeBytes(byte[] data)
    {
        for (int n = 0; n < data.length; n++)
        {
            buffer[position++] = data[n];
        }
    }
}
