/*
 * Static helpers for hex, Base64, MD5 and fixed-length padding, with no shared state, so they can
 * be called in any order. The hex routines convert between bytes or strings and hex text. toBase64
 * drains a stream through readAll before encoding it, and fitTo20 pads short input with
 * upperFabPad's repeating pattern.
 */
package com.veltefen.idocr.core;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 编解码工具类
 */
public final class CodecUtils {

    /**
     * Builds a string num characters long from the repeating pattern; for 7, 7/3 gives two "fab"
     * runs and 7%3 of 1 adds "f", giving "fabfabf". Zero or negative num gives an empty string.
     */
    public static String lowerFabPad(int num) {
        int mod3Num = num / 3;
        int moData = num%3;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mod3Num; i++) {
            sb.append("fab");
        }
        if (moData == 1){
            sb.append("f");
        }else if (moData == 2){
            sb.append("fa");
        }
        return sb.toString();
    }

    public static String toBase64(InputStream ins) throws IOException {
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return new String(Base64.encode(readAll(ins), Base64.NO_WRAP));
    }

    public static String toHex(byte[] buf) {
        String str = "";
        try {
            for (int i = 0; i < buf.length; i++) {
                // Masking with 0XFF turns a signed byte such as -1 into 255 ("ff"), and single
                // digits are zero-padded, so each byte yields two uppercase characters.
                String item = Integer.toHexString(buf[i] & 0XFF);
                if (item.length() == 1) {
                    item = "0" + item;
                }
                str = str + item.toUpperCase();
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Reads two characters per byte, high digit first, so "1Fa0" gives 0x1F and 0xA0;
     * Character.digit accepts both letter cases.
     */
    public static byte[] fromHex(String hex) {
        int len = hex.length();
        byte[] buf = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            buf[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + (Character.digit(hex.charAt(i + 1), 16) << 0));
        }
        return buf;
    }

    /**
     * Uppercase form of lowerFabPad; 5 gives "FAB" plus "FA".
     */
    public static String upperFabPad(int num) {
        int mod3Num = num / 3;
        int moData = num%3;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mod3Num; i++) {
            sb.append("FAB");
        }
        if (moData == 1){
            sb.append("F");
        }else if (moData == 2){
            sb.append("FA");
        }
        return sb.toString();
    }


    /**
     * Nonempty input always comes back 20 characters long. Longer strings keep their last 20.
     * "ABC" gains 17 pad characters: five "FAB" runs plus "FA". Null or empty input returns "".
     */
    public static String fitTo20(String buf) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(buf)){
            if (buf.length()>20){
                return buf.substring(buf.length() - 20);
            }else{
                return builder.append(buf).append(upperFabPad(20 - buf.length())).toString();
            }
        }else{
            return "";
        }

    }


    /**
     * Reads 100-byte chunks until read returns zero or less and gathers them all in memory; the
     * stream is left open.
     */
    public static final byte[] readAll(InputStream ins) throws IOException {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        byte[] cbuf = new byte[100];
        int read_count = 0;
        while ((read_count = ins.read(cbuf, 0, cbuf.length)) > 0) {
            bytesOut.write(cbuf, 0, read_count);
        }
        return bytesOut.toByteArray();
    }


    public static String md5Hex(String src) {
        char[] chars = src.toCharArray();
        byte[] buf = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Each char is cast straight to a byte, so only its low 8 bits enter the digest.
            buf[i] = (byte) chars[i];
        }
        MessageDigest md5 = null;
        byte[] buf2 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            buf2 = md5.digest(buf);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buf2.length; i++) {
            int n = buf2[i] & 0XFF;
            // Values below 0x10 would otherwise print as one digit, so the result is always 32
            // lowercase characters.
            if (n < 0x10) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(n));
        }
        return sb.toString();
    }

    public static String hexToString(String strHex) {
        char[] chars = strHex.toCharArray();     // 得到hex
        byte[] de_bt = new byte[chars.length/2]; // 得到字符数
        for (int i = 0; i < de_bt.length; i++){
            // Looks up each uppercase digit's position in "0123456789ABCDEF", so "4142" gives the
            // bytes 0x41 and 0x42. These are decoded with the platform default charset as "AB".
            de_bt[i] = (byte) ((("0123456789ABCDEF".indexOf(chars[2*i]) * 16) +
                    "0123456789ABCDEF".indexOf(chars[2*i+1])) & 0xFF);
        }
        return new String(de_bt);
    }


    /**
     * Writes the UTF-8 bytes as uppercase hex, high nibble first: "A" gives "41", and "é" gives
     * the four digits "C3A9".
     */
    public static String stringToHex(String inputStr) throws UnsupportedEncodingException {
        String HEX = "0123456789ABCDEF";
        char[] hexChar = HEX.toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bytes = inputStr.getBytes("UTF-8");
        for (int i = 0; i < bytes.length; ++i) {
            sb.append(hexChar[(bytes[i] & 0xf0) >> 4]);
            sb.append(hexChar[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }


}
