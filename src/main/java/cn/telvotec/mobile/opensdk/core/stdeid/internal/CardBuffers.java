/*
 * Holds an algorithm, a length and fixed-size arrays: an 8-byte challenge, a 256-byte buffer and
 * an 80-byte response buffer.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

import java.util.Arrays;

public class CardBuffers
{
    public AsymmetricAlg algorithm;
    public byte[]        challenge;
    public byte[]        buffer;
    public byte[]        responseBuffer;           //应答报文buffer
    public int           length;

    public CardBuffers() {
        challenge      = new byte[8];
        buffer         = new byte[256];
        responseBuffer = new byte[80];
        reset();
    }

    /**
     * An array is reallocated only if it is null or the wrong size, and every array is then
     * zero-filled. The algorithm is left unchanged, and length goes to 0.
     */
    public void reset()
    {
        if (challenge == null || challenge.length != 8)
        {
            challenge = new byte[8];
        }
        Arrays.fill(challenge, (byte) 0);

        if (buffer == null || buffer.length != 256)
        {
            buffer = new byte[256];
        }
        Arrays.fill(buffer, (byte) 0);

        if (responseBuffer == null || responseBuffer.length != 80)
        {
            responseBuffer = new byte[80];
        }
        Arrays.fill(responseBuffer, (byte) 0);

        length = 0;
    }
}
