/*
 * Pairs a hash algorithm with input bytes; both start null and reset clears them.
 */
package cn.telvotec.mobile.opensdk.defines;

public class HashRequest {
    public HashAlg  algorithm;
    public byte[]   data;

    public HashRequest() {
        reset();
    }

    public void reset() {
        algorithm = null;
        data = null;
    }
}
