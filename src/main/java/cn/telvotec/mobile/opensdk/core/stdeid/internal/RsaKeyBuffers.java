/*
 * Holds an algorithm, a key index, a data length and fixed-size arrays. The modulus, public key,
 * private key, ciphertext and signature arrays are 128 bytes each, enough for a 1024-bit modulus,
 * and the hash digest is 48 bytes.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

import java.util.Arrays;

public class RsaKeyBuffers
{
    public AsymmetricAlg algorithm;
    public byte[]        modulus;
    public byte[]        publicKey;
    public byte[]        privateKey;
    public byte[]        ciphertext;
    public byte[]        signature;
    public byte[]        hashDigest;
    public int           keyIndex;
    public int           dataLength;

    public RsaKeyBuffers()
    {
        modulus = new byte[128];
        publicKey = new byte[128];
        privateKey = new byte[128];
        ciphertext = new byte[128];
        signature = new byte[128];
        hashDigest = new byte[48];

        reset();
    }

    /**
     * An array is reallocated only if it is null or not its fixed size, then zero-filled, so other
     * holders of a kept array see it cleared. The algorithm is not touched, while keyIndex and
     * dataLength go to 0.
     */
    public void reset()
    {
        if (modulus == null || modulus.length != 128)
        {
            modulus = new byte[128];
        }
        Arrays.fill(modulus, (byte) 0);

        if (publicKey == null || publicKey.length != 128)
        {
            publicKey = new byte[128];
        }
        Arrays.fill(publicKey, (byte) 0);

        if (privateKey == null || privateKey.length != 128)
        {
            privateKey = new byte[128];
        }
        Arrays.fill(privateKey, (byte) 0);

        if (ciphertext == null || ciphertext.length != 128)
        {
            ciphertext = new byte[128];
        }
        Arrays.fill(ciphertext, (byte) 0);

        if (signature == null || signature.length != 128)
        {
            signature = new byte[128];
        }
        Arrays.fill(signature, (byte) 0);

        if (hashDigest == null || hashDigest.length != 48)
        {
            hashDigest = new byte[48];
        }
        Arrays.fill(hashDigest, (byte) 0);

        keyIndex = 0;
        dataLength = 0;
    }
}
