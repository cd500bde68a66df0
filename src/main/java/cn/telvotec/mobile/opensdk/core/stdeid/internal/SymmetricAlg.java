/*
 * Enumerates symmetric ciphers by value. Triple DES has two entries, 8 for a 128-bit key and 0x10
 * for a 192-bit key.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum SymmetricAlg {

    /**
     /* SMS4算法
     */
    TEID_ALG_SMS4(2),

    /**
     /* DES算法
     */
    TEID_ALG_DES(4),

    /**
     /* 3DES算法（也称Triple DES算法），密钥长度为128bit
     */
    TEID_ALG_TDES(8),

    /**3DES算法（也称Triple DES算法），密钥长度为192bit*/
    TEID_ALG_TDES_192(0x10),

    /**
     /* SSF33算法
     */
    TEID_ALG_SSF33(0xF0),

    /**
     /* 为0x00的时候认为对称算法错误
     */
    TEID_ALG_0XFF(0xFF);
    private int value;

    private SymmetricAlg(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
