/*
 * Fixed random lengths 4, 8 and 16, each returned by getValue as an int.
 */
package cn.telvotec.mobile.opensdk.defines;

public enum RandomLen {
    TEID_LENGTH_4(4),
    TEID_LENGTH_8(8),
    TEID_LENGTH_16(16);

    private int value;

    RandomLen(int value) {
        this.value = value;
    }

    public final int getValue() { return value; }
}
