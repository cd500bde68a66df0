/*
 * Decodes raw card data, given as a list of Byte values, into a table of twelve 16-bit entries, a
 * 16-bit version, key records and counters. Each part has its own parse method that reads from
 * fixed positions. All 16-bit values go through toShort with the first byte of each pair as the
 * low byte, so they are read little-endian. ShortTable and VersionInfo read from index 0, while
 * KeyInfo.parse takes a start offset. Block groups eight KeyInfo records with their own table and
 * version.
 */
package cn.telvotec.mobile.opensdk.card.filedata;

import cn.telvotec.mobile.opensdk.core.stdeid.internal.AsymmetricAlg;

import java.util.ArrayList;
import java.util.Arrays;

public class CardFileData {

    public  ShortTable header = new ShortTable();
    public  VersionInfo version = new VersionInfo();
    public  KeyInfo keys = new KeyInfo();
    public  Counters counters = new Counters();

    public static class VersionInfo {
        public  short value = 0;

        VersionInfo() {
        }

        /**
         * Reads only the first two list elements; a shorter list throws IndexOutOfBoundsException,
         * and a null element throws NullPointerException on unboxing.
         */
        public void parse(ArrayList<Byte> data) {
            value = toShort(data.get(0), data.get(1));
        }
    }

    public static class ShortTable {
        public  short entry0 = 0;
        public  short entry1 = 0;
        public  short entry2 = 0;
        public  short entry3 = 0;
        public  short entry4 = 0;
        public  short entry5 = 0;
        public  short entry6 = 0;
        public  short entry7 = 0;
        public  short entry8 = 0;
        public  short entry9 = 0;
        public  short entry10 = 0;
        public  short entry11 = 0;

        ShortTable() {
        }

        /**
         * Entry n comes from indices 2n and 2n+1, so bytes 0x34, 0x12 at indices 0 and 1 give
         * entry0 = 0x1234. Fewer than 24 bytes throws partway through, leaving the earlier entries
         * already set.
         */
        public void parse(ArrayList<Byte> data) {
            entry0 = toShort(data.get(0), data.get(1));
            entry1 = toShort(data.get(2), data.get(3));
            entry2 = toShort(data.get(4), data.get(5));
            entry3 = toShort(data.get(6), data.get(7));
            entry4 = toShort(data.get(8), data.get(9));
            entry5 = toShort(data.get(10), data.get(11));
            entry6 = toShort(data.get(12), data.get(13));
            entry7 = toShort(data.get(14), data.get(15));
            entry8 = toShort(data.get(16), data.get(17));
            entry9 = toShort(data.get(18), data.get(19));
            entry10 = toShort(data.get(20), data.get(21));
            entry11 = toShort(data.get(22), data.get(23));
        }
    }

    public static class KeyInfo {
        public  byte[] data = new  byte[40];

        public  AsymmetricAlg encAlg;
        public  AsymmetricAlg signAlg;
        public  short lengthA;
        public  short lengthB;
        public  short lengthC;
        public  short lengthD;
        public  short lengthE;
        public  short lengthF;
        public int validity ;

        KeyInfo() {
            this.clear();
        }

        /**
         * Resets every field so a KeyInfo can be reused.
         */
        public void clear() {
            Arrays.fill(data, (byte) 0);
            encAlg = null;
            signAlg = null;
            lengthA = 0;
            lengthB = 0;
            lengthC = 0;
            lengthD = 0;
            lengthE = 0;
            lengthF = 0;
            validity = 0;
        }

        /**
         * Layout from start offset o: 40 raw bytes at o..o+39, encryption algorithm code at o+40,
         * signing code at o+41, six lengths at o+42..o+53, two skipped bytes at o+54 and o+55, and
         * validity at o+56..o+59, so 60 bytes must be present. The advanced offset is not
         * returned, so callers must step by 60 themselves.
         */
        public void parse(ArrayList<Byte> data, int offset) {

            for (int i = 0; i < 40; ++i) {
                this.data[i] = data.get(offset + i);
            }

            offset += 40;
            // Any code other than 0x01, 0x02, 0x04 or 0x20 leaves the algorithm null, so users of
            // encAlg and signAlg must check for null.
            switch (data.get(offset)) {
                case 0x01:
                    encAlg = AsymmetricAlg.TEID_ALG_RSA1024;
                    break;
                case 0x02:
                    encAlg = AsymmetricAlg.TEID_ALG_RSA2048;
                    break;
                case 0x04:
                    encAlg = AsymmetricAlg.TEID_ALG_SM2;
                    break;
                case 0x20:
                    encAlg = AsymmetricAlg.TEID_ALG_RSA1280;
                    break;
                default:
                    encAlg = null;
                    break;
            }
            offset ++;

            // sign alg
            switch (data.get(offset)) {
                case 0x01:
                    signAlg = AsymmetricAlg.TEID_ALG_RSA1024;
                    break;
                case 0x02:
                    signAlg = AsymmetricAlg.TEID_ALG_RSA2048;
                    break;
                case 0x04:
                    signAlg = AsymmetricAlg.TEID_ALG_SM2;
                    break;
                case 0x20:
                    signAlg = AsymmetricAlg.TEID_ALG_RSA1280;
                    break;
                default:
                    signAlg = null;
                    break;
            }
            offset++;

            // length A
            byte bytesH = data.get(offset++);
            byte bytesL = data.get(offset++);
            // The byte read first becomes toShort's low byte, so bytes 0x00, 0x04 give 0x0400
            // (1024).
            this.lengthA = CardFileData.toShort(bytesH, bytesL);

            // length B
            bytesH = data.get(offset++);
            bytesL = data.get(offset++);
            this.lengthB = CardFileData.toShort(bytesH, bytesL);

            // length C
            bytesH = data.get(offset++);
            bytesL = data.get(offset++);
            this.lengthC = CardFileData.toShort(bytesH, bytesL);

            // length D
            bytesH = data.get(offset++);
            bytesL = data.get(offset++);
            this.lengthD = CardFileData.toShort(bytesH, bytesL);

            // length E
            bytesH = data.get(offset++);
            bytesL = data.get(offset++);
            this.lengthE = CardFileData.toShort(bytesH, bytesL);

            // length F
            bytesH = data.get(offset++);
            bytesL = data.get(offset++);
            this.lengthF = CardFileData.toShort(bytesH, bytesL);

            // validity: two bytes are skipped, the four bytes after them are little-endian
            offset ++;
            byte bit4, bit3, bit2, bit1;
            bit4 = data.get(offset + 4);
            bit3 = data.get(offset + 3);
            bit2 = data.get(offset + 2);
            bit1 = data.get(offset + 1);
            // The byte at offset+4 becomes the most significant, so bytes 0x01, 0x00, 0x00, 0x00
            // in list order give validity 1.
            this.validity = CardFileData.toInt(bit4, bit3, bit2, bit1);
        }
    }

    public  class Reserved{
        public  int value = 0;
        Reserved(){}
    }

    public static class Offsets {
        public  int offset = 0;
    }

    public static class Lengths {
        public  int length = 0;
    }

    public  class Counters {
        public  int total = 0 ;
        public  int used = 0;
        public  int free = 0;
        public  int max = 0;

        Counters() {
        }
    }

    public static class Block {
        /**
         * The constructor fills all eight slots, so no entry is null after construction.
         */
        public  KeyInfo[] keyInfos = new KeyInfo[8];
        public  long sequence = 0 ;
        public  ShortTable header = new ShortTable();
        public  VersionInfo version = new VersionInfo();

        public Block() {
            for (int i = 0; i < 8; ++i) {
                keyInfos[i] = new KeyInfo();
            }

            sequence = 0 ;
        }
    }

    /**
     * Each byte is masked with 0xff before shifting so a negative byte does not sign-extend over
     * the others; a top byte of 0x80 or more yields a negative int.
     */
    private static int toInt(byte bit4, byte bit3, byte bit2, byte bit1) {
        return ( (bit4 & 0xff) << 24) |
                ( (bit3 & 0xff) << 16) |
                ( (bit2 & 0xff) << 8) |
                ( (bit1 & 0xff) << 0);
    }

    /**
     * Masking keeps a byte such as 0xFF from becoming -1 and filling the high bits; the cast back
     * to short makes results negative when the high byte is 0x80 or more, e.g. low 0x00, high 0x80
     * gives -32768.
     */
    private static short toShort(byte lowbyte, byte highbyte) {
        return (short)(
                (lowbyte&0xFF)|
                        ((highbyte&0xFF) << 8));
    }

}
