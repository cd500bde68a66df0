package cn.telvotec.mobile.opensdk.core.stdeid.common.crypto;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 *  3DEA/DES standard symmetric encryption algorithm
 **/

public class TripleDes {
    /**
     * 加密算法
     */
    public static final String ALGORITHM = "DESede";

    /**
     * 加密算法/模式/补码方式
     */
    public static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    /**
     * 密钥长度
     */
    private static final int KEY_LEN = 168;

    public static byte[] generateKey() throws Exception {
        KeyGenerator kg = KeyGenerator.getInstance(ALGORITHM);
        // 168 key bits give a 24-byte encoded key, parity bits included.
        kg.init(KEY_LEN);
        SecretKey key = kg.generateKey();
        return key.getEncoded();
    }

    /**
     * Expand the key to 24 bytes
     * 为了补齐24位，就把前8位在补充到后面
     * @param keyValue 16-byte key value
     * @return expanded key value, or null if the input is not 16 bytes
     */
    public static byte[] expandKey24(byte[] keyValue) {
        byte[] expandedKey = null;
        // Produces bytes 0-15 followed by bytes 0-7 again, so a 16-byte key can be used with
        // DESede. Any other length returns null.
        if (keyValue != null && keyValue.length == 16) {
            expandedKey = new byte[24];
            Arrays.fill(expandedKey, (byte) 0);
            System.arraycopy(keyValue, 0, expandedKey, 0, 16);
            System.arraycopy(keyValue, 0, expandedKey, 16, 8);
        }
        return expandedKey;
    }

    /**
     *  数据解密
     * @param input       the data to be decrypted
     * @param keyValue    secret key value
     * @return the decrypted data
     * @throws Exception
     */
    public static byte[] decrypt(byte[] input, byte[] keyValue)
            throws Exception {
        Key secureKey = toDesEdeKey(keyValue);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secureKey);
        // The input must be a multiple of 8 bytes. A wrong key or damaged data usually surfaces
        // here as BadPaddingException.
        byte[] data = cipher.doFinal(input);

        return data;
    }

    /**
     * 转换成DES秘钥
     * @param key raw key value
     * @return the DESede key object
     * @throws Exception
     */
    public static Key toDesEdeKey(byte[] key) throws Exception {
        // DESedeKeySpec needs at least 24 bytes and uses only the first 24. Shorter input throws
        // InvalidKeyException, so pass 16-byte keys through expandKey24 first.
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey secretKey = keyFactory.generateSecret(dks);

        return secretKey;
    }

    /**
     *  数据加密
     * @param input     the data to be encrypted
     * @param keyValue  secret key value
     * @return the encrypted data
     * @throws Exception
     */
    public static byte[] encrypt(byte[] input, byte[] keyValue)
            throws Exception {
        Key secureKey = toDesEdeKey(keyValue);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secureKey);
        // PKCS5Padding always adds 1-8 bytes: 13 bytes encrypt to 16, and 16 bytes encrypt to 24.
        byte[] data = cipher.doFinal(input);

        return data;
    }
}
