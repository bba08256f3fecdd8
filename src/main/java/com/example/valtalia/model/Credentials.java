/*
 * Holds a user name and password pair and converts between byte arrays and uppercase hex strings
 * with two digits per byte. The two conversions undo each other: every string toHexString produces
 * is one that fromHexString accepts, and it yields the original bytes.
 */
package com.example.valtalia.model;

public class Credentials {
    public String userName;
    public String password;
    private CredentialsHolder holder;

    public Credentials() {
    }

    public Credentials(CredentialsHolder owner) {
    }

    /**
     * Null gives null and an empty array gives an empty string. Each byte is masked to 0..255 and
     * padded to two digits, so {0x0A, -1} becomes "0A" plus "FF", which is "0AFF".
     */
    public static String toHexString(byte[] data) {
        String str = "";
        if (data == null) {
            str = null;
        } else if (data.length == 0) {
            str = "";
        } else {
            StringBuffer hex = new StringBuffer(data.length);
            for (int loop = 0; loop < data.length; loop++) {
                String hexStr = Integer.toHexString(data[loop] & 255);
                if (hexStr.length() < 2) {
                    hex.append(0);
                }
                hex.append(hexStr.toUpperCase());
            }
            str = hex.toString();
        }
        return str;
    }

    /**
     * The input is uppercased and trimmed first. An odd length or any character outside 0-9 and
     * A-F returns null, a null argument throws NullPointerException, and an empty string gives an
     * empty array. For "1f", left is (49-48)<<4 = 16 and right is 70-65+10 = 15, which gives byte
     * 31.
     */
    private static byte[] fromHexString(String hexString) {
        byte[] data;
        String hexString2 = hexString.toUpperCase().trim();
        if (hexString2.length() % 2 != 0) {
            data = null;
        } else {
            data = new byte[(hexString2.length() / 2)];
            int pos = 0;
            while (pos < hexString2.length()) {
                int mid;
                int left = hexString2.charAt(pos);
                if (left >= 48 && left <= 57) {
                    left = (left - 48) << 4;
                } else if (left < 65 || left > 70) {
                    return null;
                } else {
                    left = (left - 65 + 10) << 4;
                }
                int pos2 = pos + 1;
                int right = hexString2.charAt(pos2);
                if (right >= 48 && right <= 57) {
                    right -= 48;
                    mid = pos2;
                } else if (right < 65 || right > 70) {
                    return null;
                } else {
                    right = (right - 65) + 10;
                    mid = pos2;
                }
                // mid is the odd index of the pair's second digit, so mid / 2 is the pair number
                // and pos moves on by two.
                data[mid / 2] = (byte) (left + right);
                pos = mid + 1;
            }
        }
        return data;
    }
}
