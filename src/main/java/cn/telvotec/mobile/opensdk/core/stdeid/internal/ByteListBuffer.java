/*
 * Pairs a byte list with a separate length. reset recreates the list only when it is null, so
 * existing contents stay while length becomes 0.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

import java.util.ArrayList;

public class ByteListBuffer
{
    public ArrayList<Byte> bytes;
    public int             length;

    public ByteListBuffer()
    {
        bytes = new ArrayList<Byte>();
        reset();
    }

    public void reset()
    {
        if (bytes == null)
        {
            bytes = new ArrayList<Byte>();
        }
        length = 0;
    }
}
