/*
 * Computes a 256-bit digest incrementally. reset loads a fixed initial chaining value. update
 * compresses each complete 64-byte block and keeps any remainder in buffer. doFinal pads that
 * remainder with the total bit length and compresses it into 32 big-endian bytes. Both update and
 * finalizeBlock expand each block to 68 words plus 64 derived words, run 16 XOR-mixing rounds and
 * 48 majority/choose rounds, then XOR the registers back into the chaining value. reset must come
 * first, because state starts as zeros.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.common.crypto;

import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;

public class HashDigest {

    int[] words = new int[8];
    /**
     * Initial chaining value, filled by reset; it is the starting point only while blockCount is
     * zero.
     */
    int[] state = new int[8];
    /**
     * Rotated left by the round index to give the constant for rounds 0 to 15.
     */
    int roundConstLow = 0x79cc4519;
    /**
     * Rotated left by the round index to give the constant for rounds 16 to 63.
     */
    int roundConstHigh = 0x7a879d8a;
    /**
     * Holds the input tail (fewer than 64 bytes) that does not yet fill a block; bufferLength
     * counts its valid bytes.
     */
    byte[] buffer = new byte[64];
    int bufferLength = 0;
    /**
     * Chaining value after the last block compressed by update; it is read instead of state once
     * blockCount is nonzero.
     */
    long[] chainState = new long[8];
    byte[] digestOutput = new byte[32];
    /**
     * Blocks compressed by update since reset; it feeds the bit length written in the padding.
     */
    int blockCount = 0;


    /**
     * Hashes one fixed input and logs the digest as hex.
     */
    public static void main(String[] args) {
        HashDigest hash = new HashDigest();
        hash.reset();

        byte[] data = ByteUtil2.hexToBytes("61626364616263646162636461626364616263646162636461626364616263646162636461626364616263646162636461626364616263646162636461626364");
        hash.update(data);
        byte[] result = new byte[32];
        hash.doFinal(result);
        Logger.log("result:" + ByteUtil2.bytesToHex(result));
    }

    /**
     * Masks to 32 bits, then XORs the value with its rotations by 9 and 17; this is applied to tt2
     * to form the new e.
     */
    long p0(long x)

    {
        long v = mask32(x);
        return mask32(v ^ rotateLeft(v, 9L) ^ rotateLeft(v, 17L));
    }


    /**
     * Combines a masked left shift (shift mod 32) with rotateRight by 32 minus shift. For example,
     * rotateLeft(0x80000001, 1) gives 0x00000002 | 0x00000001 = 0x00000003.
     */
    long rotateLeft(long value, long shift)

    {
        long v = mask32(value);
        long n = mask32(shift);
        return mask32(v << (int) (n % 32L)) | rotateRight(v, 32L - n);
    }


    /**
     * Bitwise XOR of three words, used as the boolean function for rounds 0 to 15 on a, b and c.
     */
    long xorThree(long x, long y, long z)

    {
        return mask32(x ^ y ^ z);
    }


    /**
     * chainState is not cleared, but it is ignored because blockCount becomes zero.
     */
    public void reset()

    {
        // initial chaining value
        state[0] = 0x7380166f;
        state[1] = 0x4914b2b9;
        state[2] = 0x172442d7;
        state[3] = 0xda8a0600;
        state[4] = 0xa96f30bc;
        state[5] = 0x163138aa;
        state[6] = 0xe38dee4d;
        state[7] = 0xb0fb0e4e;
        blockCount = 0;
        byte zeros[] = new byte[64];
        System.arraycopy(zeros, 0, buffer, 0, zeros.length);
        bufferLength = 0;
    }


    /**
     * finalizeBlock only reads fields, so calling doFinal again without reset gives the same
     * digest for the same input.
     */
    public void doFinal(byte[] digest)
    {
        // With no input at all, only the padding block is hashed, and only when digest can hold 32
        // bytes.
        if (blockCount == 0 && bufferLength == 0) {
            if (digest != null && digest.length >= 32) {
                finalizeBlock(null, 0, digest);
            }
            return;
        }
        if (digest == null || digest.length < 32) {
            digest = new byte[32];
        }
        // Each branch hands finalizeBlock the buffered tail, or null when it is empty;
        // finalizeBlock then uses blockCount to pick the starting chaining value.
        if (blockCount == 0 && bufferLength != 0) {
            finalizeBlock(buffer, bufferLength, digest);
        } else if (bufferLength == 0) {
            finalizeBlock(null, 0, digest);
        } else {
            finalizeBlock(buffer, bufferLength, digest);
        }

    }


    /**
     * Appends a 0x80 byte, zeros and a 64-bit big-endian bit length to the tail so the total is a
     * multiple of 64. It compresses those blocks into a local copy of the chaining value and
     * writes 32 bytes to out. It returns false only for null data with a nonzero length.
     */
    boolean finalizeBlock(byte data[], int length, byte out[])
    {
        if (data == null) {
            if (length != 0) {
                return false;
            }
        }
        // total message length in bits
        long bitLength = (blockCount * 64 + length) << 3;
        long v[] = new long[8];
        int padLength = 0;
        // Zero padding brings the bit count to 448 mod 512. A 3-byte tail in the first block gives
        // (448 - 24) / 8 = 53 bytes, so 3 + 53 + 8 = 64. A 60-byte tail gives (448 + 32) / 8 = 60
        // bytes, so 128 in total.
        if (bitLength < 448L) {
            padLength = (int) (448L - bitLength) >> 3;
        } else if (bitLength <= 512L) {
            padLength = (int) ((448L + (512L - bitLength)) >> 3);
        } else {
            long rem = bitLength % 512L;
            if (rem < 448L) {
                padLength = (int) (448L - rem) >> 3;
            } else {
                padLength = (int) ((448L + (512L - rem)) >> 3);
            }
        }
        byte padding[] = new byte[padLength];
        int total = length + padLength + 8;
        byte block[] = new byte[total];
        byte lengthBytes[] = new byte[8];
        // 0x80, the single marker bit that starts the padding.
        padding[0] = -128;
        lengthBytes[0] = (byte) (int) (bitLength >> 56 & 255L);
        lengthBytes[1] = (byte) (int) (bitLength >> 48 & 255L);
        lengthBytes[2] = (byte) (int) (bitLength >> 40 & 255L);
        lengthBytes[3] = (byte) (int) (bitLength >> 32 & 255L);
        lengthBytes[4] = (byte) (int) (bitLength >> 24 & 255L);
        lengthBytes[5] = (byte) (int) (bitLength >> 16 & 255L);
        lengthBytes[6] = (byte) (int) (bitLength >> 8 & 255L);
        lengthBytes[7] = (byte) (int) (bitLength >> 0 & 255L);
        if (length != 0) {
            System.arraycopy(data, 0, block, 0, length);
        }
        System.arraycopy(padding, 0, block, length, padLength);
        System.arraycopy(lengthBytes, 0, block, length + padLength, 8);
        if (blockCount != 0) {
            for (int n = 0; n < 8; n++) {
                v[n] = chainState[n];
            }

        } else {
            for (int n = 0; n < 8; n++) {
                v[n] = state[n];
            }

        }
        int offset = 0;
        while (offset < total) {
            long w[] = new long[68];
            long wp[] = new long[64];
            for (int n = 0; n < 16; n++) {
                // Reads four bytes big-endian into one word; lowByte stops negative bytes from
                // sign-extending.
                w[n] = lowByte(block[offset]) << 24 | lowByte(block[offset + 1]) << 16 | lowByte(block[offset + 2]) << 8 | lowByte(block[offset + 3]);
                offset += 4;
            }

            // Expands words 16 to 67 from earlier words using p1 and rotations by 15 and 7.
            for (int n = 16; n < 68; n++) {
                w[n] = mask32(p1(w[n - 16] ^ w[n - 9] ^ rotateLeft(w[n - 3], 15L)) ^ rotateLeft(w[n - 13], 7L) ^ w[n - 6]);
            }

            // Each derived word is w[n] XOR w[n + 4], which is why w needs 68 entries for 64
            // rounds.
            for (int n = 0; n < 64; n++) {
                wp[n] = w[n] ^ w[n + 4];
            }

            // working registers A..H
            long a = v[0];
            long b = v[1];
            long c = v[2];
            long d = v[3];
            long e = v[4];
            long f = v[5];
            long g = v[6];
            long h = v[7];
            int j = 0;
            // Rounds 0 to 15 use xorThree and parity3 as the boolean functions.
            while (j < 16) {
                long rotA = rotateLeft(a, 12L);
                long ss1 = rotateLeft(rotA + e + rotateLeft(roundConstLow, j), 7L);
                long tt1 = xorThree(a, b, c) + d + (ss1 ^ rotA) + wp[j];
                long tt2 = parity3(e, f, g) + h + ss1 + w[j];
                h = g;
                g = rotateLeft(f, 19L);
                f = e;
                e = p0(tt2);
                d = c;
                c = rotateLeft(b, 9L);
                b = a;
                a = tt1;
                j++;
            }
            // Rounds 16 to 63 use majority on a, b, c and choose on e, f, g.
            for (int k = 16; k < 64; k++) {
                long rotA = rotateLeft(a, 12L);
                long ss1 = rotateLeft(rotA + e + rotateLeft(roundConstHigh, k), 7L);
                long tt1 = majority(a, b, c) + d + (ss1 ^ rotA) + wp[k];
                long tt2 = choose(e, f, g) + h + ss1 + w[k];
                h = g;
                g = rotateLeft(f, 19L);
                f = e;
                e = p0(tt2);
                d = c;
                c = rotateLeft(b, 9L);
                b = a;
                a = tt1;
            }

            // XORs the round output into the chaining value so the next block continues from it.
            v[0] = v[0] ^ a;
            v[1] = v[1] ^ b;
            v[2] = v[2] ^ c;
            v[3] = v[3] ^ d;
            v[4] = v[4] ^ e;
            v[5] = v[5] ^ f;
            v[6] = v[6] ^ g;
            v[7] = v[7] ^ h;
        }

        // Writes each of the eight words as four big-endian bytes.
        for (int n = 0; n < 32; n += 4) {
            out[n] = (byte) (int) ((v[n / 4] & (long) 0xff000000) >> 24);
            out[n + 1] = (byte) (int) ((v[n / 4] & (long) 0xff0000) >> 16);
            out[n + 2] = (byte) (int) ((v[n / 4] & (long) 0xff00) >> 8);
            out[n + 3] = (byte) (int) ((v[n / 4] & (long) 0xff) >> 0);
        }

        return true;
    }


    /**
     * Masks to 32 bits, then XORs the value with its rotations by 15 and 23; this is used in
     * message expansion.
     */
    long p1(long x)

    {
        long v = mask32(x);
        return mask32(v ^ rotateLeft(v, 15L) ^ rotateLeft(v, 23L));

    }


    /**
     * value is masked first, so it is non-negative and is shifted right by shift mod 32.
     */
    long rotateRight(long value, long shift)

    {
        value = mask32(value);
        shift = mask32(shift);
        if (value >= 0L) {
            value >>= (int) (shift % 32L);
        } else {
            value = (value >> (int) shift) + mask32(2L << (int) ~shift);
        }
        return mask32(value);

    }


    /**
     * Each result bit is set when at least two of the three inputs have it set; for example,
     * 0b110, 0b011 and 0b101 give 0b111.
     */
    long majority(long x, long y, long z)

    {
        x = mask32(x);
        y = mask32(y);
        z = mask32(z);
        return x & z | x & y | y & z;

    }


    /**
     * Null input is ignored. Blocks are compressed only when buffered plus new bytes reach 64.
     * Example: 10 buffered bytes and 100 new bytes give total 110; one block is formed from the 10
     * buffered bytes and 54 new ones, and the last 46 new bytes become the buffer.
     */
    public void update(byte input[])

    {
        if (input == null) {
            return;
        }
        long v[] = new long[8];
        int inputLength = input.length;
        int total = bufferLength + inputLength;
        if (total < 64) {
            System.arraycopy(input, 0, buffer, bufferLength, inputLength);
            bufferLength += inputLength;
            return;
        }
        // Rounds total down to whole blocks, e.g. 110 becomes 64.
        int blocksLength = total / 64 * 64;
        byte blocks[] = new byte[blocksLength + 1];
        System.arraycopy(buffer, 0, blocks, 0, bufferLength);
        System.arraycopy(input, 0, blocks, bufferLength, blocksLength - bufferLength);
        byte zeros[] = new byte[64];
        System.arraycopy(zeros, 0, buffer, 0, zeros.length);
        // keep the incomplete tail for the next call
        System.arraycopy(input, blocksLength - bufferLength, buffer, 0, total % 64);
        bufferLength = total % 64;
        // Continues from the previous call's chaining value when blocks have already been
        // compressed.
        if (blockCount != 0) {
            for (int n = 0; n < 8; n++) {
                v[n] = chainState[n];
            }

        } else {
            for (int n = 0; n < 8; n++) {
                v[n] = state[n];
            }

        }
        int offset = 0;
        while (offset < blocksLength) {
            long w[] = new long[68];
            long wp[] = new long[64];
            for (int n = 0; n < 16; n++) {
                w[n] = lowByte(blocks[offset]) << 24 | lowByte(blocks[offset + 1]) << 16 | lowByte(blocks[offset + 2]) << 8 | lowByte(blocks[offset + 3]);
                offset += 4;
            }

            for (int n = 16; n < 68; n++) {
                w[n] = mask32(p1(w[n - 16] ^ w[n - 9] ^ rotateLeft(w[n - 3], 15L)) ^ rotateLeft(w[n - 13], 7L) ^ w[n - 6]);
            }

            for (int n = 0; n < 64; n++) {
                wp[n] = mask32(w[n] ^ w[n + 4]);
            }

            // working registers A..H
            long a = v[0];
            long b = v[1];
            long c = v[2];
            long d = v[3];
            long e = v[4];
            long f = v[5];
            long g = v[6];
            long h = v[7];
            for (int j = 0; j < 16; j++) {
                long rotA = rotateLeft(a, 12L);
                long ss1 = rotateLeft(rotA + e + rotateLeft(roundConstLow, j), 7L);
                long ss2 = mask32(ss1 ^ rotA);
                long tt1 = xorThree(a, b, c) + d + ss2 + wp[j];
                long tt2 = parity3(e, f, g) + h + ss1 + w[j];
                h = g;
                g = rotateLeft(f, 19L);
                f = e;
                e = p0(tt2);
                d = c;
                c = rotateLeft(b, 9L);
                b = a;
                a = tt1;
            }

            for (int k = 16; k < 64; k++) {
                long rotA = rotateLeft(a, 12L);
                long ss1 = rotateLeft(rotA + e + rotateLeft(roundConstHigh, k), 7L);
                long ss2 = mask32(ss1 ^ rotA);
                long tt1 = majority(a, b, c) + d + ss2 + wp[k];
                long tt2 = choose(e, f, g) + h + ss1 + w[k];
                h = g;
                g = rotateLeft(f, 19L);
                f = e;
                e = p0(tt2);
                d = c;
                c = rotateLeft(b, 9L);
                b = a;
                a = tt1;
            }

            v[0] = mask32(v[0] ^ a);
            v[1] = v[1] ^ b;
            v[2] = v[2] ^ c;
            v[3] = v[3] ^ d;
            v[4] = v[4] ^ e;
            v[5] = v[5] ^ f;
            v[6] = v[6] ^ g;
            v[7] = v[7] ^ h;
            blockCount++;
        }

        // Saves the chaining value so later update or doFinal calls continue from it.
        for (int n = 0; n < v.length; n++) {
            chainState[n] = v[n];
        }

    }


    /**
     * Keeps the low 8 bits, turning a sign-extended byte such as -1 into 255.
     */
    long lowByte(long value)
    {
        return value & (long) 255;
    }


    /**
     * Bitwise XOR of e, f and g for rounds 0 to 15.
     */
    long parity3(long x, long y, long z)

    {
        return mask32(mask32(x) ^ mask32(y) ^ mask32(z));
    }


    long mask32(long value) {
        return value & 0xffffffffL;
    }


    /**
     * Takes each bit from y where x is 1 and from z where x is 0; for example, x=0xF0, y=0xAA,
     * z=0x55 gives 0xA0 | 0x05 = 0xA5.
     */
    long choose(long x, long y, long z)

    {
        x = mask32(x);
        y = mask32(y);
        z = mask32(z);
        return mask32(~x & z | y & x);
    }

}
