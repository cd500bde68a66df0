/*
 * Padding helpers for block ciphers. expandKey24 stretches a 16-byte key to 24 bytes, and pad
 * appends 0x80 and then zeros up to the next block boundary.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.common;

import java.util.ArrayList;
import java.util.Arrays;

import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;

public class Padding {

    /**
     * Copies a 16-byte key and then repeats its first 8 bytes, giving K1|K2|K1. Any other length,
     * or null, returns null.
     */
    public static byte[] expandKey24(byte[] keyData) {
        byte[] expandedKey = null;
        if (keyData != null && keyData.length == 16) {
            expandedKey = new byte[24];
            Arrays.fill(expandedKey, (byte) 0);
            System.arraycopy(keyData, 0, expandedKey, 0, 16);
            System.arraycopy(keyData, 0, expandedKey, 16, 8);
        }
        return expandedKey;
    }

    /**
     * append is always between 1 and blockSize. For example, length 5 with blockSize 8 adds
     * 0x80,0,0. An aligned input is returned as the same array unless paddingExtra is set, in
     * which case a whole block of padding is added.
     */
    public static byte[] pad(byte[] srcData, int blockSize,
                             boolean paddingExtra) {
        ArrayList<Byte> data = new ArrayList<Byte>();
        int inputLen = srcData.length;
        int append = blockSize - inputLen % blockSize;

        if (append == blockSize) {//input length is already n times of blockSize
            if (!paddingExtra)
                return srcData;
        }
        for (int i = 0; i < inputLen; i++) {
            data.add(srcData[i]);
        }

        if (append != 0) {
            data.add((byte) 0x80); //first padding byte is 0x80
        }


        //pad the rest with 0
        for (int i = 0; i < append - 1; i++) {
            data.add((byte) 0x00);
        }

        return ByteUtil2.toByteArray(data);
    }

}
