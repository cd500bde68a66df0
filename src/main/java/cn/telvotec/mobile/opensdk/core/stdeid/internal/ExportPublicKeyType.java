/*
 * Enumerates three public key export types numbered 1 to 3. The second one's comment adds a
 * signature to the export.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum ExportPublicKeyType {
    /**
     /* 导出公钥算法
     */
    TEID_EXPORT_PUBLIC_KEY(1),
    /**
     /* 导出公钥 算法 + 签名（公钥speedID 时）
     */
    TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH_AND_SIGH(2),
    /**
     /* 导出公钥
     */
    TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH(3);
    private int value;

    private ExportPublicKeyType(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
