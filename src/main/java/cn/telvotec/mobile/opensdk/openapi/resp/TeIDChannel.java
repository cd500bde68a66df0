/*
 * Names the channels a response can report, each with a one-digit code; these differ from
 * TeIDChannelSelectPolicy, where CH_OMA is "03" rather than "2".
 */
package cn.telvotec.mobile.opensdk.openapi.resp;

public enum TeIDChannel {

    CH_ESE("1"),

    CH_OMA("2"),

    CH_UICC("3"),

    CH_NFC("4"),

    @Deprecated CH_SMS("5");

    private String value = "";

    private TeIDChannel(String vl) {
        value = vl;
    }

    public final String getValue() {
        return value;
    }

}
