/*
 * Defines integer codes and name strings for the channels, and describeChannels builds a summary
 * from the codes. No method here turns a code back into a name, and the name constants stand apart
 * from the codes.
 */
package cn.telvotec.mobile.opensdk.core.common;

/**
 * 获取承载通道的类型
 */
public class ChannelTypes {

    // NFC channel
    public static final int NFC_TYPE = 1;
    // SMS channel, deprecated
    @Deprecated
    public static final int SMS_TYPE = 2;
    // OMA or UICC channel
    public static final int OMA_OR_UICC_TYPE = 3;
    // ESE channel
    public static final int ESE_TYPE = 4;
    // Reserved channel
    public static final int RESERVED_TYPE_5 = 5;
    // Reserved channel
    public static final int RESERVED_TYPE_6 = 6;

    // for automatic mode
    public static final int ALL_TYPES = 0xff;

    /**
     * 通道名称
     * */
    public static final String NFC_NAME = "NFC";
    public static final String SMS_NAME = "SMS";
    public static final String OMA_NAME = "OMA";
    public static final String UICC_NAME = "UICC";
    /**
     * OMA_NAME and UICC_NAME are separate labels, while this combined label fits the single shared
     * code 3.
     */
    public static final String OMA_OR_UICC_NAME = "OMA_OR_UICC";
    public static final String ESE_NAME = "ESE";

    /**
     * Yields "NFC->1, SMS->2, OMA_OR_UICC->3, ESE->4". The deprecated SMS code is still listed;
     * reserved codes 5 and 6 and ALL_TYPES are not.
     */
    public static String describeChannels() {
        String v1 = "NFC->" + NFC_TYPE;
        String v2 = "SMS->" + SMS_TYPE;
        String v3 = "OMA_OR_UICC->" + OMA_OR_UICC_TYPE;
        String v4 = "ESE->" + ESE_TYPE;

        return v1 + ", " + v2 + ", " + v3 + ", " + v4;
    }


}
