/*
 * Wraps one immutable status string; the constants declare the codes "00", "01" and "02".
 */
package cn.telvotec.mobile.opensdk.defines;

public class StatusHolder {

    public final static String MODE_NONE = "00";
    public final static String MODE_A = "01";
    public final static String MODE_B = "02";

    private String status;

    public StatusHolder(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
