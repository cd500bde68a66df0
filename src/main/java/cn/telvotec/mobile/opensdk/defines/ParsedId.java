/*
 * Splits an id string into its first two characters and the remainder; toString rejoins them, so
 * new ParsedId(s).toString() equals s.
 */
package cn.telvotec.mobile.opensdk.defines;

public class ParsedId {
    public final static String PREFIX_ONE = "01";
    public final static String PREFIX_TWO = "02";

    public String prefix;
    public String suffix;

    public ParsedId() { reset(); }

    public ParsedId(String id) {
        prefix = id.substring(0, 2);
        suffix = id.substring(2, id.length());
    }

    /**
     * With these defaults toString gives "0100".
     */
    public void reset() {
        prefix = PREFIX_ONE;
        suffix = TypeCode.CODE_NONE;
    }

    @Override
    public String toString() {
        return prefix + suffix;
    }

}
