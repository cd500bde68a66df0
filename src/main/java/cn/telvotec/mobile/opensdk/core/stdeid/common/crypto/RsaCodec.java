/*
 * Holds one RSA key in static BigInteger fields that the constructor fills from hex strings. These
 * fields are used for SHA256withRSA signing and verifying, and for PKCS#1-padded encryption or
 * decryption with either the private or the public half. Each operation rebuilds its key spec,
 * KeyFactory key and engine on every call. Failures are logged and reported as null or false
 * rather than thrown. generateKeyPair is independent and does not touch the stored key.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.common.crypto;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import cn.telvotec.mobile.opensdk.core.common.Logger;

public class RsaCodec {
    private static final BigInteger ONE = BigInteger.valueOf(1);

    /**
     * These fields are static, so every instance shares them, and each new RsaCodec overwrites the
     * values for all existing instances.
     */
    private static BigInteger modulus  = null;
    private static BigInteger publicExponent  = null;
    private static BigInteger privateExponent  = null;
    private static BigInteger primeP  = null;
    private static BigInteger primeQ  = null;
    private static BigInteger primeExponentP  = null;
    private static BigInteger primeExponentQ  = null;
    private static BigInteger crtCoefficient  = null;

    /**
     * Hex key components that the constructor parses with radix 16; leading zeros have no effect
     * on the resulting numbers.
     */
    private String modulusHex ="BA67DBE6A61C6D3BD01D6B123E2A88765DCB971521900ECE4C47BF44266DFD4CC41E41BC1F2DD0EDE0BE7BA6BA548E073E7428FD86908F209B6493A4181568F4248B1A3EA63366434AECF03A8A1C4B7FAB9BF0FBF8901E8191207C8120697D9E3B84374C7E0B9D668955E3F77F771CCF733412C9FE4ADF349AFC89C9B43F7CAD";
    private String publicExponentHex = "00010001";
    private String privateExponentHex = "PRIVATE_EXPONENT_HEX_PLACEHOLDER";

    private String primePHex = "PRIME_P_HEX_PLACEHOLDER";
    private String primeQHex = "PRIME_Q_HEX_PLACEHOLDER";
    private String primeExponentPHex = "PRIME_EXPONENT_P_HEX_PLACEHOLDER";
    private String primeExponentQHex = "PRIME_EXPONENT_Q_HEX_PLACEHOLDER";
    private String crtCoefficientHex = "CRT_COEFFICIENT_HEX_PLACEHOLDER";

    /**
     * Parses every component into the static fields. The private exponent is then recomputed from
     * the primes and the public exponent, so the privateExponentHex field is never read. The
     * constructor argument is not used.
     */
    public RsaCodec(int RSA_KEY_LENGTH)
    {
        modulus = new BigInteger(String.valueOf(modulusHex),16);
        publicExponent = new BigInteger(String.valueOf(publicExponentHex),16);
        primeP  = new BigInteger(String.valueOf(primePHex),16);
        primeQ  = new BigInteger(String.valueOf(primeQHex),16);
        primeExponentP  = new BigInteger(String.valueOf(primeExponentPHex),16);
        primeExponentQ  = new BigInteger(String.valueOf(primeExponentQHex),16);
        crtCoefficient  = new BigInteger(String.valueOf(crtCoefficientHex),16);
        // the private exponent is derived from the primes and the public exponent
        String privateExponentHex = this.computePrivateExponent(primePHex, primeQHex, publicExponentHex);
        privateExponent = new BigInteger(String.valueOf(privateExponentHex),16);
    }

    public String blank()
    {
        return "";
    }

    /**
     * Returns d as the inverse of e modulo (P−1)(Q−1), with hex input and lowercase hex output.
     * For example, P "3D" (61), Q "35" (53) and e "11" (17) give 60·52 = 3120 and d = 2753,
     * returned as "ac1", since 17·2753 = 15·3120 + 1. If e is not invertible, modInverse throws
     * ArithmeticException.
     */
    public String computePrivateExponent(String primeP, String primeQ, String publicExponent)
    {
        BigInteger P = new BigInteger(String.valueOf(primeP),16);
        BigInteger Q = new BigInteger(String.valueOf(primeQ),16);
        BigInteger e = new BigInteger(String.valueOf(publicExponent),16);
        BigInteger lambdaOfN = (P.subtract(ONE)).multiply(Q.subtract(ONE));
        BigInteger d = e.modInverse(lambdaOfN);
        return d.toString(16);
    }

    /**
     * Creates a fresh random pair of the requested size. A NoSuchAlgorithmException is logged and
     * gives null. A size the provider rejects raises InvalidParameterException, which is not
     * caught.
     */
    public KeyPair generateKeyPair(int keySize) {
        KeyPair keyPair = null;
        try
        {
            KeyPairGenerator keyPairGenerator =
                    KeyPairGenerator.getInstance("RSA");
            SecureRandom randomSeed = new SecureRandom();
            keyPairGenerator.initialize(keySize , randomSeed);
            keyPair = keyPairGenerator.genKeyPair();
        }
        catch (NoSuchAlgorithmException e)
        {
            Logger.log(e.getMessage().toString());
        }
        return keyPair;
    }

    /**
     * Checks a SHA256withRSA signature against the stored modulus and public exponent. A false
     * result can mean either a mismatch or a failure, because every exception is logged and mapped
     * to false.
     */
    public boolean verifySignature(byte[] msg , byte[] signature) {

        RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
        try
        {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(rsaPublicKeySpec);
            Signature signetcheck = Signature.getInstance("SHA256withRSA");
            signetcheck.initVerify(publicKey);
            signetcheck.update(msg);
            if (signetcheck.verify(signature))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (NoSuchAlgorithmException e)
        {
            Logger.log(e.toString());
            return false;
        }
        catch (InvalidKeySpecException e)
        {
            Logger.log(e.toString());
            return false;
        }
        catch (SignatureException e)
        {
            Logger.log(e.toString());
            return false;
        }
        catch (InvalidKeyException e)
        {
            Logger.log(e.toString());
            return false;
        }
        catch (Exception e)
        {
            Logger.log(e.toString());
            return false;
        }
    }

    /**
     * Signs with the stored CRT private key. Any exception is logged and leaves the result null,
     * so callers must check for null.
     */
    public byte[] sign(byte[] msg) {
        byte[] linePhenix = null;
        RSAPrivateCrtKeySpec rsaPrivateKeySpec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient);

        try
        {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(rsaPrivateKeySpec);
            Signature signetcheck = Signature.getInstance("SHA256withRSA");
            signetcheck.initSign(privateKey);
            signetcheck.update(msg);
            linePhenix = signetcheck.sign();
        }
        catch (NoSuchAlgorithmException e)
        {
            Logger.log(e.toString());
        }
        catch (InvalidKeySpecException e)
        {
            Logger.log(e.toString());
        }
        catch (SignatureException e)
        {
            Logger.log(e.toString());
        }
        catch (InvalidKeyException e)
        {
            Logger.log(e.toString());
        }
        catch (Exception e)
        {
            Logger.log(e.toString());
        }
        return linePhenix;
    }


    /**
     * Runs the RSA/ECB/PKCS1Padding cipher with the stored private key. mode is a Cipher constant
     * such as ENCRYPT_MODE or DECRYPT_MODE. When encrypting, content may be at most k−11 bytes,
     * where k is the modulus length in bytes. Any failure, including a bad mode, is logged and
     * returns null.
     */
    public byte[] cryptPrivate(byte[] content, int mode) {
        byte[] phenix = null;
        try {
            RSAPrivateCrtKeySpec rsaPrivateKeySpec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, primeP, primeQ, primeExponentP, primeExponentQ, crtCoefficient);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory
                    .generatePrivate(rsaPrivateKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, privateKey);
            phenix = cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            Logger.log(e.toString());
        } catch (InvalidKeySpecException e) {
            Logger.log(e.toString());
        } catch (NoSuchPaddingException e) {
            Logger.log(e.toString());
        } catch (InvalidKeyException e) {
            Logger.log(e.toString());
        }
        catch (BadPaddingException e) {
            Logger.log(e.toString());
        }catch (IllegalBlockSizeException e) {
            Logger.log(e.toString());
        }catch (IllegalStateException e) {
            Logger.log(e.toString());
        }catch (Exception e) {
            Logger.log(e.toString());
        }
        return phenix;
    }

    /**
     * Same cipher as cryptPrivate but uses the public half. Output encrypted here can be decrypted
     * by cryptPrivate in DECRYPT_MODE, and the reverse, when the stored components form one key
     * pair. Failures are logged and return null.
     */
    public byte[] cryptPublic(byte[] content, int mode) {
        byte[] phenix = null;
        try {
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(rsaPublicKeySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, publicKey);
            phenix = cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            Logger.log(e.toString());
        } catch (InvalidKeySpecException e) {
            Logger.log(e.toString());
        } catch (NoSuchPaddingException e) {
            Logger.log(e.toString());
        } catch (InvalidKeyException e) {
            Logger.log(e.toString());
        } catch (BadPaddingException e) {
            Logger.log(e.toString());
        } catch (IllegalBlockSizeException e) {
            Logger.log(e.toString());
        } catch (Exception e) {
            Logger.log(e.toString());
        }
        return phenix;
    }
}
