/*
 * Holds the mutable state of one command exchange as public counters, fixed-size byte arrays and
 * short fields, all zeroed by reset.
 */
package cn.telvotec.mobile.opensdk.defines;

import java.util.Arrays;

public class CommandState {
    private static final short MAX_CHUNK = 64;
    private static final short DATA_LENGTH = 36;
    private static final int HEADER_LENGTH = 2;
    private static final int RANDOM_LENGTH = 8;


    public int state;
    public int retryCount;
    public int errorCode;
    public byte[] header;       // 2 字节
    public byte[] random;       // 8 字节
    public short sequence;
    public short offset;
    public short length;
    public short tag;
    public short flagsField;
    public short mark;
    public short cursor;
    public short checksum;
    private byte[] buffer;

    /**
     * Delegates to reset so a new instance and a reused one start from the same values.
     */
    public CommandState() {
        reset();
    }

    /**
     * Allocates fresh arrays instead of clearing the old ones, so an array a caller kept from
     * before is no longer the one held here; header gets 2 bytes and random 8.
     */
    public void reset() {
        state = 0;
        retryCount = 0;
        errorCode = 0;
        header = new byte[HEADER_LENGTH];
        Arrays.fill(header, (byte)0);
        random = new byte[RANDOM_LENGTH];
        Arrays.fill(random, (byte)0);
        sequence = 0;
        offset = 0;
        length = 0;
        tag = 0;
        flagsField = 0;
        mark = 0;
        cursor = 0;
        checksum = 0;
        buffer = new byte[DATA_LENGTH];
        Arrays.fill(buffer, (byte)0);
    }

}
