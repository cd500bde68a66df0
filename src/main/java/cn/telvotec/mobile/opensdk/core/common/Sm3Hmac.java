/*
 * Implements HMAC over SM3 with a 64-byte block. setKey turns the key into inner and outer pads.
 * mac hashes the message under the inner pad, then hashes that 32-byte result under the outer pad.
 * setKey must run before mac, and after that one instance can MAC many messages with the same key.
 */
package cn.telvotec.mobile.opensdk.core.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.HashDigest;

public class Sm3Hmac {
    /**
     * getInstance only ever sets SM3_MODE, and digest returns null for any other value.
     */
    private int mode;

    private static final int SM3_MODE = 1;
    private static final String HMAC_LABEL = "Hmac";
    private static final String SM3_LABEL = "sm3";

    private byte[] innerPad;
    private byte[] outerPad;

    public static Sm3Hmac getInstance(String algorithm) throws NoSuchAlgorithmException {
        if (algorithm == null || "".equals(algorithm))
            throw new IllegalArgumentException("missing algorithm");
        // Drops the first four characters, the length of "Hmac", and matches the rest ignoring
        // case, so "HmacSM3" and "hmacsm3" both pass while "HmacSHA1" throws.
        if (!SM3_LABEL.equalsIgnoreCase(algorithm.substring(HMAC_LABEL.length())))
            throw new NoSuchAlgorithmException(algorithm + " not found");
        return new Sm3Hmac(SM3_MODE);
    }

    private Sm3Hmac(int mode) {
        this.mode = mode;
    }

    private static byte[] concat(byte[] first, byte[] second) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            stream.write(first);
            stream.write(second);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stream.toByteArray();
    }

    private byte[] digest(byte[] input) throws Exception {
        if (this.mode == SM3_MODE)
            return sm3Hash(input);
        else
            return null;
    }

    private byte[] sm3Hash(byte[] input) throws Exception {
        HashDigest sm3 = new HashDigest();
        sm3.reset();
        sm3.update(input);
        // SM3 yields a 32-byte digest, so the output buffer is sized for exactly that.
        byte[] hash = new byte[32];
        sm3.doFinal(hash);
        return hash;
    }

    public byte[] mac(byte[] message) throws Exception {
        byte[] innerHash = digest(concat(this.innerPad, message));
        return digest(concat(this.outerPad, innerHash));
    }

    public void setKey(byte[] key) throws Exception {
        byte[] innerKey = new byte[64];
        byte[] outerKey = new byte[64];
        byte[] blockKey = key;
        // keys longer than the block size are hashed first
        if (blockKey.length > 64) {
            // Hashing shortens such a key to 32 bytes, which then fits into the 64-byte pads.
            blockKey = digest(key);
        }
        Arrays.fill(innerKey, (byte) 0);
        Arrays.fill(outerKey, (byte) 0);
        // Keys of 64 bytes or less are copied as they are and the pads are zero-filled to 64
        // bytes; for example, a 16-byte key leaves 48 zero bytes.
        System.arraycopy(blockKey, 0, innerKey, 0, blockKey.length);
        System.arraycopy(blockKey, 0, outerKey, 0, blockKey.length);

        // XOR with 0x36 and 0x5C gives the inner and outer pads, so each zero byte becomes 0x36 in
        // innerKey and 0x5C in outerKey.
        for (int i = 0; i < 64; i++) {
            innerKey[i] = ((byte) (innerKey[i] ^ 0x36));
            outerKey[i] = ((byte) (outerKey[i] ^ 0x5C));
        }

        this.innerPad = innerKey;
        this.outerPad = outerKey;
    }
}
