/*
 * Splits a code string into a two-character prefix and the rest, and joins them back in toString.
 */
package cn.telvotec.mobile.opensdk.defines;

public class ParsedCode {
    public final static String PREFIX_ONE = "01";
    public final static String PREFIX_TWO = "02";

    public String prefix;
    public String suffix;

    public ParsedCode() { reset(); }

    /**
     * For "0112" the prefix is "01" and the suffix "12"; a string shorter than two characters
     * throws StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public ParsedCode(String tag) {
        prefix = tag.substring(0, 2);
        suffix = tag.substring(2, tag.length());
    }

    public boolean isPrefixTwo() {
        if (prefix.equals(PREFIX_TWO)) {
            return true;
        } else {
            return false;
        }
    }

    public void reset() {
        prefix = PREFIX_ONE;
        suffix = TypeCode.CODE_NONE;
    }

    @Override
    public String toString() {
        return prefix + suffix;
    }

}
