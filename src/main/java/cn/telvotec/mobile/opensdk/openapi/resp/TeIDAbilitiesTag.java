/*
 * Maps sparse numeric ability codes to constants that each carry a Chinese description, and
 * getEnum converts a raw code back to its constant.
 */
package cn.telvotec.mobile.opensdk.openapi.resp;

public enum TeIDAbilitiesTag {

    //不支持eID和eID数字身份
    TEID_NOT_AVAILABLE_NOT_SUPPORT_ALL(0x00, "不支持eID和eID数字身份"),

    //仅支持eID数字身份且未开通
    TEID_NOT_AVAILABLE_SUPPORT_EID_DIGITAL_ID(0x01, "仅支持eID数字身份且未开通"),

    //仅支持eID且未开通
    @Deprecated TEID_NOT_AVAILABLE_SUPPORT_EID(0x02, "仅支持eID且未开通"),

    //支持eID数字身份和eID且未开通两者
    TEID_NOT_AVAILABLE_SUPPORT_ALL(0x04, "支持eID数字身份和eID且未开通两者"),

    //仅支持eID且已开通
    TEID_AVAILABLE_SUPPORT_EID(0x10, "仅支持eID且已开通"),

    //仅支持eID数字身份且已开通
    TEID_AVAILABLE_SUPPORT_EID_DIGITAL_ID(0x12, "仅支持eID数字身份且已开通"),

    //支持eID数字身份和eID且仅开通了eID数字身份
    TEID_AVAILABLE_EID_DIGITAL_ID(0x14, "支持eID数字身份和eID且仅开通了eID数字身份"),

    //支持eID数字身份和eID且仅开通了eID
    TEID_AVAILABLE_EID(0x18, "支持eID数字身份和eID且仅开通了eID"),

    //已开通eID数字身份和eID
    TEID_AVAILABLE_EID_DIGITAL_ID_AND_EID(0x20, "已开通eID数字身份和eID");

    private long    index = 0;

    private String  meaning = "";

    private TeIDAbilitiesTag(long idx, String vl) {
        index = idx;
        meaning = vl;
    }

    /**
     * Linear scan over values() that returns the first constant whose current index equals the
     * argument, or null when none matches. Because the codes have gaps, getEnum(0x12) gives
     * TEID_AVAILABLE_SUPPORT_EID_DIGITAL_ID but getEnum(0x03) gives null.
     */
    public static TeIDAbilitiesTag getEnum(long index) {
        TeIDAbilitiesTag abilitiesTag = null;
        boolean find = false;
        for (TeIDAbilitiesTag et : values()) {
            if (et.index == index) {
                abilitiesTag = et;
                find = true;
                break;
            }
        }
        if (!find) {
            return null;
        }
        return abilitiesTag;
    }

    public final long getIndex() {
        return index;
    }

    public final String getMeaning() {
        return meaning;
    }

    /**
     * Changes the index on the shared enum constant for the whole process, so later getEnum calls
     * match the new value instead of the declared one.
     */
    public final void setIndex(long idx) {
        index = idx;
    }

    public final void setMeaning(String vl) {
        meaning = vl;
    }
}
