/*
 * Header layout constants: version byte, chat-type byte and 32-byte relation ID make a 34-byte
 * header.
 */
package cn.telvotec.mobile.opensdk.command;

public class SignCmdConstants {
    public static final int RELATION_ID_LENGTH = 32;
    public static final int HEADER_LENGTH = (RELATION_ID_LENGTH + 2);
    public static final int VERSION = 1;     // 签名指令包版本协议
    public static final byte EMPTY_BYTE = 0x00;
}
