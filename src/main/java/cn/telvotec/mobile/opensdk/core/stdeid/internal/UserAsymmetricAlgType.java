/*
 * Enumerates the choices default, RSA and SM2 as 0, 1 and 2. These numbers differ from the RSA and
 * SM2 codes in AsymmetricAlg.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum UserAsymmetricAlgType {
    /** 默认 */
    TEID_USER_ASYM_ALG_DEFAULT(0x0),

    /** RSA*/
    TEID_USER_ASYM_ALG_RSA(0x1),

    /**SM2 */
    TEID_USER_ASYM_ALG_SM2(0x2);

    private int value;

    private UserAsymmetricAlgType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
