/*
 * Converts byte arrays to uppercase hex strings and back, two digits per byte.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.common.crypto;

import java.util.Locale;

public class HexCodec {
    private static final String HEX_DIGITS = "0123456789ABCDEF";

    /**
     * Returns the digit's position in HEX_DIGITS, so 'A' gives 10; callers pass uppercase
     * characters.
     */
    private static byte hexValue(char hex) {
        return (byte) HEX_DIGITS.indexOf(hex);
    }

    public static String toHex(byte bytes[]) {
        StringBuffer stringbuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masks with 0xff so negative bytes print as two digits, e.g. -1 becomes "ff" and then
            // "FF"; single digits get a leading zero, e.g. 10 becomes "0A".
            String s = Integer.toHexString(bytes[i] & 0xff);
            if (s.length() == 1) {
                s = "0".concat(String.valueOf(s));
            }
            stringbuffer.append(s.toUpperCase(Locale.US));
        }

        return stringbuffer.toString();
    }

    public static byte[] fromHex(String hex) {
        if (hex == null || hex.length() == 0) {
            // Null or empty input returns null rather than an empty array.
            return null;
        }
        hex = hex.toUpperCase(Locale.US);
        // Integer division drops a final unpaired character; "0a" becomes "0A", which gives 0 << 4
        // | 10 = 10.
        int len = hex.length() / 2;
        char chars[] = hex.toCharArray();
        byte bytes[] = new byte[len];
        for (int k = 0; k < len; k++) {
            int j = k * 2;
            int high = j;
            int low = j + 1;
            byte value = (byte) (hexValue(chars[high]) << 4 | hexValue(chars[low]));
            bytes[k] = value;
        }

        return bytes;
    }
}
