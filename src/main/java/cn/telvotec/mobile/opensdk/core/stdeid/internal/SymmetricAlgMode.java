/*
 * Enumerates the block cipher modes ECB, CBC, CFB and OFB as 1 to 4, in declaration order;
 * getValue returns the number.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum SymmetricAlgMode {
    /**
     /* 电子码本模式
     */
    TEID_MODE_ECB(1),
    /**
     /* 加密块链模式
     */
    TEID_MODE_CBC(2),
    /**
     /* 密码反馈模式
     */
    TEID_MODE_CFB(3),
    /**
     /* 输出反馈模式
     */
    TEID_MODE_OFB(4);
    private int value;

    private SymmetricAlgMode(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
