/*
 * Holds two ints, which the constructor and reset set to zero.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public class IndexPair
{
    public int first;
    public int second;

    public IndexPair()
    {
        reset();
    }

    public void reset()
    {
        first = 0;
        second = 0;
    }
}
