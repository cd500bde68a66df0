/*
 * Maps the integer channel codes to display names and to a summary string. channelName switches on
 * a code and returns its name constant, and describeChannels joins each code with its label; both
 * read the same constants, so changing a code value changes both outputs.
 */
package cn.telvotec.mobile.opensdk.core.common;

/**
 * 获取承载通道的类型
 */
public class ChannelNames {

    // NFC channel
    public static final int NFC_TYPE = 1;
    // SMS channel
    public static final int SMS_TYPE = 2;
    // SE channel
    public static final int SIMEID_TYPE = 3;
    // ESE channel
    public static final int ESE_TYPE = 4;

    // for automatic mode
    public static final int ALL_TYPES = 0xff;

    /**
     * 通道名称
     * */
    public static final String NFC_NAME = "NFC";
    public static final String SMS_NAME = "SMS";
    public static final String SIMEID_NAME = "SIMeID";
    public static final String ESE_NAME = "ESE";

    /**
     * Builds "NFC->1, SMS->2, SIMeID->3, ESE->4" from the type constants; ALL_TYPES is not part of
     * the text.
     */
    public static String describeChannels() {
        String v1 = "NFC->" + NFC_TYPE;
        String v2 = "SMS->" + SMS_TYPE;
        String v3 = "SIMeID->" + SIMEID_TYPE;
        String v4 = "ESE->" + ESE_TYPE;

        return v1 + ", " + v2 + ", " + v3 + ", " + v4;
    }

    public static String channelName(int channelType) {
        switch (channelType){
            case NFC_TYPE:
                return NFC_NAME;
            case SMS_TYPE:
                return SMS_NAME;
            case SIMEID_TYPE:
                return SIMEID_NAME;
            case ESE_TYPE:
                return ESE_NAME;
            // Any code without a case returns an empty string rather than throwing. This includes
            // ALL_TYPES (255), so callers cannot tell it apart from an unknown code by the result.
            default:
                return "";
        }
    }


}
