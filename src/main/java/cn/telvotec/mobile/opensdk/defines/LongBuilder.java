/*
 * Holds a long that starts at 0xFF (255); setValue returns this for chaining.
 */
package cn.telvotec.mobile.opensdk.defines;

public class LongBuilder {
    public long value = 0x00000000000000FFL;

    public LongBuilder setValue(long value) {
        this.value = value;
        return this;
    }
}
