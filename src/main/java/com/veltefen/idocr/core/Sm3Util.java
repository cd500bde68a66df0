/*
 * Computes SM3 digests with the Bouncy Castle SM3Digest, either as raw bytes or as a
 * lowercase-or-library-formatted hex string of a UTF-8 encoded text; the provider is registered
 * once when the class loads.
 */
package com.veltefen.idocr.core;

import java.io.UnsupportedEncodingException;
import java.security.Security;

import org.eid_bc.bouncycastle.crypto.digests.SM3Digest;
import org.eid_bc.bouncycastle.jce.provider.BouncyCastleProvider;
import org.eid_bc.bouncycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * sm3摘要工具类
 */
public class Sm3Util {
    
    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    public static String sm3Hex(String src) {
        try {
            // SM3 yields a 32-byte digest, so a successful call returns a 64-character hex string;
            // "" is returned only if the UTF-8 encoding is rejected.
            return ByteUtils.toHexString(sm3(src.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static byte[] sm3(byte[] message) {
        SM3Digest digest = new SM3Digest();
        // The whole array is fed in a single update, so a zero-length message still produces the
        // 32-byte digest of empty input.
        digest.update(message, 0, message.length);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }

}
