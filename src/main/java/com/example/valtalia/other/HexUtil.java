/*
 * Converts between byte arrays and strings of uppercase hex digits, two per byte with the high
 * nibble first; encoding is public and decoding private.
 */
package com.example.valtalia.other;

public final class HexUtil {
	//byte to hex 
    public static String toHexString(byte b[]) {
        if(b == null) {
            return null;
        }
        if(b.length == 0) {
            return "";
        }
        StringBuffer s = new StringBuffer(b.length);
        for(int i = 0; i < b.length; i++)
        {
            // Masking with 0xff makes the byte unsigned before formatting: -1 gives "ff", printed
            // as FF, and 10 gives "a", padded to 0A.
            String t = Integer.toHexString(b[i] & 0xff);
            if(t.length() < 2) {
                s.append(0);
            }
            s.append(t.toUpperCase());
        }

        return s.toString();
    }

    //hex to byte
    private static byte[] hexStringToBytes(String hexString) {
        byte[] ret;
        // Upper-casing lets lowercase digits decode, and an odd length or any non-hex character
        // returns null; "1a" decodes to 16 + 10 = 26.
        hexString = hexString.toUpperCase().trim();
        if(hexString.length() % 2 != 0)
            return null;
        ret = new byte[hexString.length() / 2];
        int i = 0;
        // i counts output bytes and moves in the loop header, while ii moves two characters at the
        // end of the body.
        for(int ii = 0; ii < hexString.length(); i++)
        {
            char ch;
            int j;
            if((ch = hexString.charAt(ii)) >= '0' && ch <= '9')
                j = (ch - 48) << 4;
            else
            if(ch >= 'A' && ch <= 'F')
                j = ((ch - 65) + 10) << 4;
            else
                return null;
            ch = hexString.charAt(ii + 1);
            if(ch >= '0' && ch <= '9')
                j += ch - 48;
            else
            if(ch >= 'A' && ch <= 'F')
                j += (ch - 65) + 10;
            else
                return null;
            ii += 2;
            ret[i] = (byte)j;
        }

        return ret;
    }
}
