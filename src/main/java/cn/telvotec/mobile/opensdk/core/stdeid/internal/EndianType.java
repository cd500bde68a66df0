/*
 * Enumerates byte orders, with big-endian as 0 and little-endian as 1; getValue returns that
 * number.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum EndianType {
    /**
     /* 大端模式
     */
    TEID_BIG_ORDER(0),

    /**
     /* 小端模式
     */
    TEID_LITTLE_ORDER(1);
    private int value;

    private EndianType(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
