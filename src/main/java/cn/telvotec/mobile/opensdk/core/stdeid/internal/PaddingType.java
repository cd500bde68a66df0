/*
 * Enumerates two padding types numbered 1 and 2; getValue returns the number.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum PaddingType {
    /**
     /* 填充方式1
     */
    TEID_PADDING_TYPE_1(1),
    /**
     /* 填充方式2
     */
    TEID_PADDING_TYPE_2(2);
    private int value;

    private PaddingType(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
