/*
 * Wraps MessageDigest so that nothing happens until init creates the engine. Before that, update
 * does nothing and finish returns null. finish resets the engine, so the instance can be reused
 * without another init.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.common.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digest wrapper; init() must be called before update() and finish()
 */
public class Sha256Digest {
    MessageDigest digest = null;

    public Sha256Digest() {
        this.digest = null;
    }

    public void update(byte[] input) {
        if (this.digest != null)
            this.digest.update(input);
    }

    public byte[] finish() {
        if (this.digest != null) {
            byte[] digest_result = this.digest.digest();
            return digest_result;
        }
        return null;
    }

    /**
     * Repeated calls keep the existing engine and any data already fed. If the provider lacks the
     * algorithm, the result is false and later update and finish calls do nothing.
     */
    public boolean init() {
        try {
            if (this.digest == null)
                this.digest = MessageDigest.getInstance("SHA256");
            return true;
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }
}
