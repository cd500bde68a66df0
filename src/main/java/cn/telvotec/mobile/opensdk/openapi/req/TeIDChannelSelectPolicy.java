/*
 * Lists the channel choices a request can name, each with a two-character code from getValue, from
 * "00" for CH_AUTO to "FF" for CH_NONE.
 */
package cn.telvotec.mobile.opensdk.openapi.req;

public enum TeIDChannelSelectPolicy {

    CH_AUTO("00"),
    @Deprecated CH_ESE("01"),

    CH_UICC("02"),

    CH_OMA("03"),

    CH_NFC("04"),

    @Deprecated CH_SMS("05"),

    CH_NONE("FF");

    private String value = "";

    private TeIDChannelSelectPolicy(String vl) {
        value = vl;
    }

    public final String getValue() {
        return value;
    }

}
