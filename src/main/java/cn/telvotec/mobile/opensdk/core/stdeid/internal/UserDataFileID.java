/*
 * Enumerates file identifiers numbered 0x01 through 0x0D without gaps. They cover the card name,
 * four user data files, the serial number, random and ability files, root certificates, a carrier
 * number and two public keys. getValue returns the number.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum UserDataFileID {


    TEID_FID_CARD_NAME (0x01),

    TEID_FID_CHENRUI_USER_DATA1(0x02),
    TEID_FID_CHENRUI_USER_DATA2(0X03),
    TEID_FID_CHENRUI_USER_DATA3(0x04),
    TEID_FID_CHENRUI_USER_DATA4(0x05),
    TEID_FID_SERIAL(0x06),            //    卡序列号

    /*** 内部随机数文件*/
    TEID_FID_RANDOM_FILE(0x07),

    /*** 能力文件*/
    TEID_FID_ABILITY_FILE(0x08),

    /*** ROOT CA公钥证书*/
    TEID_FID_EID_ROOT_RSA2048_CERT(0x09),

    /*** SM2算法时，根CA公钥*/
    TEID_FID_ROOT_SM2_CERT(0x0a),

    /*** 卡号文件*/
    TEID_FID_CARRIER_NUMBER(0x0B),

    TEID_FID_TEMP_PUBLICKEY(0x0C),
    TEID_FID_EID_CA_PUBLICKEY(0x0D);



    private int value;

    private UserDataFileID(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
