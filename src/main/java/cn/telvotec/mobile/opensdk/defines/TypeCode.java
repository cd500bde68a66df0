/*
 * Wraps one immutable string value; CODE_NONE ("00") is also the default suffix of the parsed
 * classes.
 */
package cn.telvotec.mobile.opensdk.defines;

public class TypeCode {
    public final static String CODE_NONE = "00";
    public final static String CODE_ENABLED = "01";
    private String value;

    public TypeCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
