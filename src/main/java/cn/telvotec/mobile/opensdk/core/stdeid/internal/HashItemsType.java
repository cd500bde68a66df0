/*
 * Enumerates the digest algorithms SM3, SHA-1 and SHA-256 with values 1, 2 and 4, which getValue
 * returns.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum HashItemsType {
    /**
     /* SM3摘要算法
     */
    TEID_SM3(1),

    /**
     /* SHA1摘要算法
     */
    TEID_SHA1(2),

    /** SHA256摘要算法 */
    TEID_SHA256(4);
    private int value;

    private HashItemsType(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
