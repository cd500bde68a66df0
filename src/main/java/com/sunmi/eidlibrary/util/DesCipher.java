/*
 * Decrypts a byte array with DES in CBC mode and PKCS5 padding, building both the key and the IV
 * from the default-charset bytes of strings, and returns the plaintext. Every failure is rethrown
 * wrapped in a plain Exception.
 */
package com.sunmi.eidlibrary.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesCipher {
    public static byte[] decryptDes(String keyDES, byte[] data, String ivDES) throws Exception {
        byte[] decrypted = null;
        try {
            // DESKeySpec uses only the first 8 key bytes and rejects a key shorter than 8 bytes.
            DESKeySpec desKeySpec = new DESKeySpec(keyDES.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(ivDES.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            decrypted = cipher.doFinal(data);
        } catch (Exception e) {
            throw new Exception(e);
        }
        return decrypted;
    }
}
