/*
 * Produces hex fingerprints: the colon-separated uppercase MD5 of an installed package's first
 * signing certificate, and the lowercase hex HMAC-SHA256 of a message under a string key. Both
 * methods return an empty string on the failures they catch instead of throwing.
 */
package com.sunmi.eidlibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SignatureUtil {
    public static String getSignatureMd5(Context context, String str) {
        String str2 = "";
        try {
            StringBuilder stringBuilder;
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array, and only
            // the first certificate is hashed. An empty or null array throws a runtime exception
            // that the catch below does not handle.
            byte[] toByteArray = context.getPackageManager().getPackageInfo(str, 64).signatures[0].toByteArray();
            byte[] digest = MessageDigest.getInstance("MD5").digest(toByteArray);
            stringBuilder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                str2 = Integer.toHexString(digest[i] & 255).toUpperCase(Locale.US);
                // Pads single-digit values: byte 0x0A gives "A" and then "0A", and byte -1 masks
                // to 255, giving "FF". Sixteen bytes give 47 characters including the colons.
                if (str2.length() == 1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(str2);
                if (i < digest.length - 1) {
                    stringBuilder.append(":");
                }
            }
            str2 = stringBuilder.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            str2 = "";
        }
        return str2;
    }

    public static String hmacSha256(String message, String key) {
        String hashWithHmac256 = "";
        // Key and message both use the platform default charset, so non-ASCII input can hash
        // differently under another charset.
        try {
            // 1. 将密钥字符串转换为字节数组（HMAC的密钥通常是字节）
            byte[] keyBytes = key.getBytes();
            // 2. 将待加密的消息字符串转换为字节数组
            byte[] messageBytes = message.getBytes();

            // 3. 初始化HMAC-SHA256算法器
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");

            // 4. 用密钥初始化MAC算法器
            SecretKey secretKey = new SecretKeySpec(keyBytes, "HmacSHA256");
            sha256_HMAC.init(secretKey);

            // 5. 对消息执行HMAC计算，得到结果字节数组
            byte[] hmacBytes = sha256_HMAC.doFinal(messageBytes);

            // 6. 将字节数组转换为 hex 字符串
            hashWithHmac256 = toHex(hmacBytes);
            Log.i("generateHashWithHmac256", "message digest: " + hashWithHmac256);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an empty key rejected by SecretKeySpec, returns an empty
            // string.
            hashWithHmac256 = "";
        }

        return hashWithHmac256;
    }

    /**
     * 将字节数组转换为 hex 字符串。
     * @param bytes 字节数组
     * @return 每个字节以两个十六进制字符表示的字符串
     */
    private static String toHex(byte[] bytes) {
        // 定义十六进制字符表
        char[] hexDigits = "0123456789abcdef".toCharArray();
        // 初始化结果字符数组（长度 = 字节数组长度 * 2）
        char[] result = new char[bytes.length * 2];
        // 遍历每个字节，填充结果数组
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives 0–255. For example, 0xAB is 171: its high nibble 10 maps to 'a' and
            // its low nibble 11 to 'b', so 32 HMAC bytes become 64 characters.
            int byteVal = bytes[i] & 0xFF;
            result[i * 2] = hexDigits[byteVal >>> 4];         // 高4位
            result[i * 2 + 1] = hexDigits[byteVal & 0x0F];    // 低4位
        }
        return new String(result);
    }
}
