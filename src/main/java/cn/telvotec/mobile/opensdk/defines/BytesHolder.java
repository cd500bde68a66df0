/*
 * Mutable holder whose public byte array starts null until a caller fills it.
 */
package cn.telvotec.mobile.opensdk.defines;

public class BytesHolder {
    public byte[] data;

    public BytesHolder() {
        data = null;
    }
}
