/*
 * Pairs a symmetric algorithm with a timeout. reset, which the constructor runs, sets them to null
 * and 0.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public class SymmetricKeyInfo
{
    public SymmetricAlg algorithm;
    public long         timeout;

    public SymmetricKeyInfo()
    {
        reset();
    }

    public void reset()
    {
        timeout = 0;
        algorithm = null;
    }
}
