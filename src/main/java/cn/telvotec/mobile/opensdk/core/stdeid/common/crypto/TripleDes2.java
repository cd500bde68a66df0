/*
 * Provides DES and triple-DES block encryption. The string methods and the *WithKey methods call
 * initKey or initKeyBytes, which replace the static key and cipher fields that the same call then
 * reads. The *WithAlgorithm methods build a fresh Cipher on each call and return null on failure.
 * The byte-list methods, computeMac and encryptAndAppend are built on top of them.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.common.crypto;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.spec.KeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;

public class TripleDes2 {

    private static final String ALGORITHM = "DESede"; // 加密算法
    private static final String CHARSET_NAME = "UTF8";
    /**
     * There is no padding, so every input to the shared cipher must be a multiple of 8 bytes, or
     * doFinal throws.
     */
    private static final String TRANSFORMATION = "DESede/ECB/NoPadding";


    private static KeySpec keySpec = null;
    private static SecretKeyFactory keyFactory = null;


    /**
     * Shared by the string and *WithKey methods; each call rebuilds it before use, so it always
     * holds the most recently set key.
     */
    private static Cipher cipher = null;
    private static byte[] keyBytes = null;
    private static SecretKey secretKey = null;
    private static byte [] rawKey = null;



    /**
     * The UTF-8 bytes of key must be at least 24 long for DESedeKeySpec. The decrypted bytes
     * become text in the platform default charset. Any failure is printed and yields null.
     */
    public static String decryptBase64(String data, String key) {
        String res = null;
        try {
            initKey(key);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] encryData = Base64.decode(data, Base64.DEFAULT);
            byte[] decryptData = cipher.doFinal(encryData);
            res = new String(decryptData);
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }
        return res;
    }

    /**
     * Unboxes both lists, decrypts with Algorithm + Mode as the transformation and boxes the
     * result. It does not strip the length byte or the 0x80 padding that encryptList adds.
     */
    public static ArrayList<Byte> decryptList(ArrayList<Byte> Key, ArrayList<Byte> Data, String Algorithm,String Mode) {
        byte[] arrayData = new byte[Data.size()];
        for (int i = 0; i < Data.size(); i ++){
            arrayData[i] = (byte)Data.get(i);
        }

        byte[] KeyArray = new byte[Key.size()];
        for (int i=0; i<Key.size(); i++) {
            KeyArray[i] = (byte)(Key.get(i));
        }
        ArrayList<Byte> dataBuffer = new ArrayList<>();
        byte[] data_out = TripleDes2.decryptWithAlgorithm(KeyArray,arrayData, Algorithm,Mode);
        for (int p = 0; p < data_out.length; p++){
            dataBuffer.add(data_out[p]);
        }
        return dataBuffer;
    }

    /**
     * Appends a 4-byte MAC over the first randomLen bytes of randomValue to macValue. It returns
     * without appending if any of the three lists is empty. symmKeyValue needs at least 8 bytes,
     * and sessionKey needs 8, or 16 when symmKeyLen is 0x10.
     */
    public static void computeMac(ArrayList<Byte> symmKeyValue, ArrayList<Byte> randomValue, int randomLen, ArrayList<Byte> sessionKey, int symmKeyLen, ArrayList<Byte> macValue) {
        ArrayList<Byte> dataBuffer = new ArrayList<>();
        ArrayList<Byte> buffer1 = new ArrayList<>();
        ArrayList<Byte> buffer2 = new ArrayList<>();

        if (symmKeyValue.size() == 0 || randomValue.size() == 0 || sessionKey.size() == 0) {
            return;
        }

        // At least one byte is always added: 0x80, then zeros up to a multiple of 8. With
        // randomLen 5 the padding is 80 00 00 and the clear length is 8. With randomLen 8 a whole
        // block 80 00..00 is added, giving 16.
        int ls_remainder = randomLen % 8;
        int ls_padding;
        if (ls_remainder != 0) {
            ls_padding = 8 - ls_remainder;
        } else {
            ls_padding = 0x08;
        }

        int ls_clear_len = randomLen + ls_padding;
        for (int i=0; i<randomLen; i++) {
            dataBuffer.add(randomValue.get(i));
        }
        for (int j=0; j<ls_padding; j++) {
            if (j == 0) {
                dataBuffer.add(Byte.valueOf((byte)0x80));
            } else {
                dataBuffer.add(Byte.valueOf((byte)0x00));
            }
        }

        // CBC-MAC: XOR each block into the chain value, then DES-encrypt it
        for (int i=0; i<8; i++) {
            // The chain starts from the first 8 bytes of symmKeyValue, not from zeros.
            buffer1.add(symmKeyValue.get(i));
        }
        for (int i=0; i<ls_clear_len/8; i++) {
            for (int j=0; j<8; j++) {
                buffer1.set(j, Byte.valueOf((byte)(buffer1.get(j) ^ dataBuffer.get(j + i * 8))));
            }
            // data_in holds the key and data_out the block, matching the key-first argument order
            // of encryptWithAlgorithm.
            byte[]data_in = ByteUtil2.toByteArray(new ArrayList<>(sessionKey.subList(0, 8)));
            byte[]data_out = ByteUtil2.toByteArray(buffer1);
            byte[] res = TripleDes2.encryptWithAlgorithm(data_in,data_out, "DES","/ECB/NoPadding");
            buffer1 = ByteUtil2.toByteList(res);
        }

        // With a 16-byte session key, the last chain value is decrypted under bytes 8 to 15 and
        // encrypted again under bytes 0 to 7. Only this final block passes through both key
        // halves.
        if (symmKeyLen == 0x10) {
            for (int n=0; n<8; n++) {
                buffer2.add(sessionKey.get(n));
            }
            byte[] data_in1 = ByteUtil2.toByteArray(buffer2);
            ArrayList<Byte> buffer3 = new ArrayList<>();
            for (int m=8; m<16; m++) {
                buffer3.add(sessionKey.get(m));
            }
            byte[] data_in2 = ByteUtil2.toByteArray(buffer3);
            byte[] data_out1 = ByteUtil2.toByteArray(buffer1);
            byte[] res_buf1 = TripleDes2.decryptWithAlgorithm(data_in2,data_out1,"DES","/ECB/NoPadding");
            buffer3 = ByteUtil2.toByteList(res_buf1);
            byte[] res_buf2 = TripleDes2.encryptWithAlgorithm(data_in1,ByteUtil2.toByteArray(buffer3),"DES","/ECB/NoPadding");
            buffer2 = ByteUtil2.toByteList(res_buf2);
            // Only the first 4 of the 8 result bytes form the MAC.
            for (int k=0; k<4; k++) {
                macValue.add(buffer2.get(k));
            }
        } else {
            for (int k=0; k<4; k++) {
                macValue.add(buffer1.get(k));
            }
        }
    }

    /**
     * DESedeKeySpec throws if the UTF-8 key is shorter than 24 bytes, which makes the calling
     * method return null.
     */
    private static void initKey(String key) throws Exception {
        // 获得 密钥 的 字节数组
        keyBytes = key.getBytes(CHARSET_NAME);
        // 创建 默认参数 对象
        keySpec = new DESedeKeySpec(keyBytes);
        // 指定使用 DESede 算法
        keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        // 生成 加密对象
        cipher = Cipher.getInstance(TRANSFORMATION);
        // 生成 密钥
        secretKey = keyFactory.generateSecret(keySpec);
    }

    /**
     * With an 8-byte key this is single DES. With a 16-byte key the data is encrypted with bytes
     * 0-7, decrypted with 8-15 and encrypted with 0-7 again, all in ECB. The result is appended to
     * encryptData. Empty input or any other key length returns false without appending. The data
     * length must be a multiple of 8.
     */
    public static boolean encryptAndAppend(ArrayList<Byte> key, ArrayList<Byte> endecryptData, ArrayList<Byte> encryptData) {
        if (key.size() == 0 || endecryptData.size() == 0) {
            return false;
        }

        ArrayList<Byte> buffer1;

        if (key.size() == 8) {
            byte[] data_in = ByteUtil2.toByteArray(key);
            byte[] data_out = ByteUtil2.toByteArray(endecryptData);
            byte[] res = TripleDes2.encryptWithAlgorithm(data_in,data_out, "DES","/ECB/NoPadding");
            ArrayList<Byte> res_buf = ByteUtil2.toByteList(res);
            encryptData.addAll(res_buf);

        } else if (key.size() == 16) {
            ArrayList<Byte> buffer3 = new ArrayList<>();
            ArrayList<Byte> buffer4 = new ArrayList<>();
            for (int j=0; j<8; j++) {
                buffer3.add(key.get(j));
            }
            byte[] data_in1 = ByteUtil2.toByteArray(buffer3);
            buffer1 =  endecryptData;
            byte[] data_out1 = ByteUtil2.toByteArray(buffer1);
            byte[] res_buf1 = TripleDes2.encryptWithAlgorithm(data_in1,data_out1, "DES","/ECB/NoPadding");
            // ECB handles each 8-byte block on its own, so three passes over the whole buffer
            // equal two-key triple DES applied to each block.
            for (int k=8; k<16; k++) {
                buffer4.add(key.get(k));
            }
            byte[] data_in2 = ByteUtil2.toByteArray(buffer4);
            byte[] data_out2 = ByteUtil2.toByteArray(ByteUtil2.toByteList(res_buf1));
            byte[] res_buf2 = TripleDes2.decryptWithAlgorithm(data_in2,data_out2, "DES","/ECB/NoPadding");
            ArrayList<Byte> buffer5 = new ArrayList<>();
            for (int l=0; l<8; l++) {
                buffer5.add(key.get(l));
            }
            byte[] data_in3 = ByteUtil2.toByteArray(buffer5);
            byte[] data_out3 = ByteUtil2.toByteArray(ByteUtil2.toByteList(res_buf2));
            byte[] res_buf3 = TripleDes2.encryptWithAlgorithm(data_in3,data_out3, "DES","/ECB/NoPadding");
            ArrayList<Byte> res_buf = ByteUtil2.toByteList(res_buf3);
            encryptData.addAll(res_buf);

        } else {
            return false;
        }
        return true;
    }

    /**
     * Unlike the string methods, this lets exceptions reach the caller. key needs at least 24
     * bytes and data a multiple of 8.
     */
    public static byte[] decryptWithKey(byte[] data, byte[] key) throws Exception {
        initKeyBytes(key);
        // 用 密钥 初始化 解密对象
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher.doFinal(data);
    }

    /**
     * Algorithm names the key type, and Algorithm + Mode forms the transformation, so Mode must
     * start with a slash, as in "/ECB/NoPadding". Any exception is printed and null is returned.
     */
    public static byte[] decryptWithAlgorithm(byte[] key,byte[] data, String Algorithm, String Mode) {
        try {
            SecretKey deskey = new SecretKeySpec(key, Algorithm);
            Cipher cipherInstance = Cipher.getInstance(Algorithm + Mode);
            cipherInstance.init(Cipher.DECRYPT_MODE, deskey);
            return (cipherInstance.doFinal(data));
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2)
        {
            e2.printStackTrace();
        }
        catch (Exception e3)
        {
            e3.printStackTrace();
        }
        return null;
    }

    /**
     * The UTF-8 bytes of info must be a multiple of 8 long. The ciphertext is formatted by
     * ByteUtil2.bytesToString, and a failure gives null.
     */
    public static String encryptToString(String info, String key) {
        String res = null;
        try {
            initKey(key);
            // 用 密钥 初始化 加密对象
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] infoBytes = info.getBytes(CHARSET_NAME);
            byte[] encryData = cipher.doFinal(infoBytes);
            return ByteUtil2.bytesToString(encryData);
        } catch (Exception e) {
            e.printStackTrace();
            res = null;
        }
        return res;
    }

    /**
     * Frames Data as a length byte, the data, 0x80 and zeros up to a multiple of 8, then encrypts
     * it. For 5 bytes, (5 + 9) / 8 * 8 = 8. For 8 bytes, a whole extra block gives 16.
     */
    public static ArrayList<Byte> encryptList(ArrayList<Byte> Key, ArrayList<Byte> Data, String Algorithm,String Mode) {
        byte[] arrayData;
        if (Data.size() % 8 == 0){
            arrayData = new byte[Data.size() + 8];
        } else {
            arrayData = new byte[(Data.size() + 9) / 8 * 8];
        }
        // The cast keeps only the low 8 bits of the size.
        arrayData[0] = (byte)(Data.size());
        int counter = 1;
        for (int i = 0; i < Data.size(); i ++,counter++){
            arrayData[counter] = (byte)Data.get(i);
        }
        arrayData[counter] = (byte)0x80;
        counter ++;
        for (;counter < arrayData.length; counter++){
            arrayData[counter] = (byte)0x00;
        }

        byte[] KeyArray = new byte[Key.size()];
        for (int i=0; i<Key.size(); i++) {
            KeyArray[i] = (byte)(Key.get(i));
        }
        ArrayList<Byte> dataBuffer = new ArrayList<>();
        byte[] data_out = TripleDes2.encryptWithAlgorithm(KeyArray,arrayData, Algorithm,Mode);
        for (int p = 0; p < data_out.length; p++){
            dataBuffer.add(data_out[p]);
        }
        return dataBuffer;
    }

    /**
     * Rebuilds the shared cipher from key and encrypts, letting exceptions reach the caller.
     */
    public static byte[] encryptWithKey(byte[] data, byte[] key) throws Exception {
        initKeyBytes(key);
        // 用 密钥 初始化 加密对象
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(data);
    }

    public static byte[] encryptWithAlgorithm(byte[] key,byte[] data, String Algorithm,String Mode) {
        try {
            SecretKey deskey = new SecretKeySpec(key, Algorithm);
            Cipher cipherInstance = Cipher.getInstance(Algorithm + Mode);
            cipherInstance.init(Cipher.ENCRYPT_MODE, deskey);
            return (cipherInstance.doFinal(data));
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2)
        {
            e2.printStackTrace();
        }
        catch (Exception e3)
        {
            e3.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the same steps as initKey, but from raw bytes, which must be at least 24 long. rawKey
     * refers to the caller's array.
     */
    private static void initKeyBytes(byte[] key) throws Exception {
        // 生成 KEY
        rawKey = key;
        // 创建 默认参数 对象
        keySpec = new DESedeKeySpec(rawKey);
        // 指定使用 DESede 算法
        keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        // 生成 加密对象
        cipher = Cipher.getInstance(TRANSFORMATION);
        // 生成 密钥
        secretKey = keyFactory.generateSecret(keySpec);
    }


}
