/*
 * Computes and checks a keyed MAC over the data and signature kept by SignatureBase. It uses the
 * local Sm3Hmac for TeID_HmacA.HMAC_SM3 and the JCA Mac for every other algorithm. compute checks
 * its inputs and returns the MAC; verify reruns compute and compares the result with the stored
 * signature. Every failure reaches the caller as a TeID_CryptoException.
 */
package cn.telvotec.mobile.opensdk.core.common;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner extends SignatureBase {

    /**
     * Its getMeaning() string is the name passed to Sm3Hmac.getInstance, or to both
     * Mac.getInstance and SecretKeySpec.
     */
    private TeID_HmacA algorithm;
    private byte[] key;

    public HmacSigner(TeID_HmacA algorithm, byte[] data, byte[] signData, byte[] key) {
        super(data, signData);
        this.algorithm = algorithm;
        this.key = key;
    }

    @Override
    public byte[] compute() throws TeID_CryptoException {
        // All three checks run before any algorithm lookup, so an empty data array or key fails
        // here rather than inside the provider.
        if (algorithm == null)
            throw new TeID_CryptoException(MessageFormat.format(" Exception :  {0} is null or empty .", "algorithm"));
        if (data == null || data.length <= 0)
            throw new TeID_CryptoException(MessageFormat.format(" Exception :  {0} is null or empty .", "explicit"));
        if (key == null || key.length <= 0)
            throw new TeID_CryptoException(MessageFormat.format(" Exception :  {0} is null or empty .", "key"));

        if (TeID_HmacA.HMAC_SM3.equals(algorithm)) {
            try {
                // setKey must run before mac, because mac reads the pads that setKey builds.
                Sm3Hmac sm3Hmac = Sm3Hmac.getInstance(algorithm.getMeaning());
                sm3Hmac.setKey(key);
                byte[] signData = sm3Hmac.mac(data);
                return signData;
            } catch (NoSuchAlgorithmException e) {
                throw new TeID_CryptoException(super.getClass().getName() + " Exception : no such algorithm exception.");
            } catch (Exception e) {
                e.printStackTrace();
                throw new TeID_CryptoException(MessageFormat.format(" Exception : Error during doing {0} signature.", algorithm.getMeaning()));
            }
        }
        else {
            try {
                Mac mac = Mac.getInstance(algorithm.getMeaning());
                mac.init(new SecretKeySpec(key, algorithm.getMeaning()));
                return mac.doFinal(data);
            } catch (NoSuchAlgorithmException e) {
                throw new TeID_CryptoException(super.getClass().getName() + " Exception : no such algorithm exception.");
            } catch (InvalidKeyException e) {
                throw new TeID_CryptoException(super.getClass().getName() + " Exception : invalid key exception.");
            } catch (Exception e) {
                // Any other failure is printed and then rethrown with the algorithm name in the
                // message.
                e.printStackTrace();
                throw new TeID_CryptoException(MessageFormat.format(" Exception : Error during doing {0} signature.", algorithm.getMeaning()));
            }
        }
    }

    @Override
    public boolean verify() throws TeID_CryptoException {
        // Only the stored signature is checked here, because compute checks data, key and
        // algorithm.
        if (signature == null || signature.length <= 0)
            throw new TeID_CryptoException(MessageFormat.format(" Exception :  {0} is null or empty .", "cipher"));
        try {
            // A TeID_CryptoException thrown by compute is also caught below, so its message is
            // replaced by the verify message.
            byte[] dat = compute();
            // MessageDigest.isEqual returns false on a length mismatch, for example a 20-byte
            // HMAC-SHA1 result against a 19-byte signature, and otherwise compares every byte.
            if (MessageDigest.isEqual(dat, signature))
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            throw new TeID_CryptoException(MessageFormat.format(" Exception : Error during doing {0} verify.", algorithm.getMeaning()));
        }
    }
}
