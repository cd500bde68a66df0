/*
 * Static helpers that convert between hex, Base64, UTF-8 text, boxed byte lists and ints, plus two
 * string checks. Hex work goes to HexCodec and Base64 to the Android codec. The class keeps no
 * state, so its methods can be called in any order.
 */
package cn.telvotec.mobile.opensdk.core.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.HexCodec;

public class ByteUtil2 {

    public static byte[] hexToBytes(String hex) {
        return HexCodec.fromHex(hex);
    }

    public static String bytesToHex(byte[] bytes) {
        return HexCodec.toHex(bytes);
    }

    /**
     * Returns null instead of throwing when the input is not valid Base64, so callers must check
     * the result before using it.
     */
    public static byte[] base64Decode(String data) {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String base64Encode(byte[] data) {
        // NO_WRAP keeps the output on one line with no newline characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Unboxes each element, so a null entry in the list throws NullPointerException.
     */
    public static byte[] toByteArray(ArrayList<Byte> list) {
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    /**
     * Gives the same result as toByteArray.
     */
    public static byte[] byteListToArray(ArrayList<Byte> list) {
        return toByteArray(list);
    }

    public static ArrayList<Byte> toByteList(byte[] bytes) {
        ArrayList<Byte> list = new ArrayList<>(bytes.length);
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    public static ArrayList<Byte> byteArrayToList(byte[] bytes) {
        return toByteList(bytes);
    }

    public static int byteToInt(byte b) {
        // The mask drops sign extension: byte 0xFF (-1) gives 255, not -1.
        return b & 0xFF;
    }

    // big-endian, as the length fields of the command packets
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Each step shifts the running value left by one byte: {0x01, 0x02} gives 0x0102 =
            // 258. With more than four bytes, the earliest bytes are shifted out of the int.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    // least significant byte first: callers take [0] as the byte value
    public static byte[] intToBytes(int value) {
        // Example: 258 gives {0x02, 0x01, 0x00, 0x00}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    // four bytes, big-endian, after a length-of-length byte 0x04
    public static byte[] lengthToBytes(int length) {
        // Example: 300 gives {0x00, 0x00, 0x01, 0x2C}, most significant byte first.
        return new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length};
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] stringToBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static boolean isNumeric(String text) {
        // The pattern needs one or more ASCII digits 0-9 and nothing else, so an empty string, a
        // sign or a decimal point gives false. Null also gives false.
        return text != null && text.matches("[0-9]+");
    }
}
