/*
 * Groups a key algorithm, a signing algorithm and an expiry. reset, which the constructor runs,
 * nulls both algorithms and sets expiry to 0.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

/**
 * 密钥
 */
public class KeyInfo {
    public AsymmetricAlg keyAlgorithm;
    public AsymmetricAlg signAlgorithm;
    public long          expiry;

    public KeyInfo()
    {
        reset();
    }

    public void reset()
    {
        keyAlgorithm = null;
        signAlgorithm = null;
        expiry = 0;
    }
}
