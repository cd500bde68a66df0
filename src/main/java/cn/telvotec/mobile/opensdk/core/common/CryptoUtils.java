/*
 * Static helpers for HMAC-SHA1 signing and checking, and for SM4 ECB encryption and decryption.
 * Each helper builds an HmacSigner or a SymmetricOperation and hands it to CryptoEngine. A
 * TeID_CryptoException never escapes: its stack trace is printed and the helper returns null, or
 * false for verification, so callers must null-check results.
 */
package cn.telvotec.mobile.opensdk.core.common;

public class CryptoUtils {
    /**
     * Returns false both when the MAC does not match and when verification throws, so a caller
     * cannot tell the two cases apart.
     */
    public static boolean verifyHmacSha1(byte[] plainData,byte[] signData,byte[] signKey){
        HmacSigner hmac = new HmacSigner(TeID_HmacA.HMAC_SHA1, plainData, signData, signKey);
        try {
            return CryptoEngine.verify(hmac);
        } catch (TeID_CryptoException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static byte[] hmacSha1(byte[] data, byte[] signKey){
        HmacSigner hmac = new HmacSigner(TeID_HmacA.HMAC_SHA1,data,null,signKey);
        try {
            return CryptoEngine.sign(hmac);
        } catch (TeID_CryptoException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain data goes in the third constructor slot here, while both decrypt helpers pass their
     * input in the second slot.
     */
    public static byte[] encryptSm4(byte[] data,byte[] key){       // 加密加数据填充
        SymmetricOperation sym = new SymmetricOperation(TeID_SM4A.SM4_ECB_PKCS5PADDING, null, data, key);
        try{
            return CryptoEngine.encrypt(sym);
        }catch (TeID_CryptoException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] decryptSm4NoPadding(byte[] data,byte[] key){  // 解密 无数据填充
        SymmetricOperation sym = new SymmetricOperation(TeID_SM4A.SM4_ECB_NOPADDING, data, null, key);
        try{
            return CryptoEngine.decrypt(sym);
        }catch (TeID_CryptoException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Uses the same mode constant as encryptSm4, so with the same key it reverses that call.
     */
    public static byte[] decryptSm4(byte[] data,byte[] key){  // 解密 有数据填充
        SymmetricOperation sym = new SymmetricOperation(TeID_SM4A.SM4_ECB_PKCS5PADDING, data, null, key);
        try{
            return CryptoEngine.decrypt(sym);
        }catch (TeID_CryptoException e) {
            e.printStackTrace();
        }
        return null;
    }
}
