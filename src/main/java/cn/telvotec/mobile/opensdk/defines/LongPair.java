/*
 * Two public longs, start and end, both zero after construction or reset.
 */
package cn.telvotec.mobile.opensdk.defines;

public class LongPair {
    public long start = 0;
    public long end = 0;

    public LongPair() {
        reset();
    }

    public void reset() {
        start = 0;
        end = 0;
    }
}
