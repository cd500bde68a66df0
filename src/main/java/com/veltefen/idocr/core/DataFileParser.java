/*
 * Checks and unpacks a card data file made of a header of big-endian lengths, a fixed 256-byte
 * text record, a 1024-byte image and an XOR check byte at the end. parseFile first verifies the
 * check byte and then the declared total length, returning null if either fails. It then copies
 * fixed-offset fields out of the record and turns each into a string with decodeUtf16, filling a
 * CardFileData.
 */
package com.veltefen.idocr.core;

public class DataFileParser {

    public CardFileData parseFile(byte[] fileContent) {
        CardFileData cardFileData = null;
        byte[] b = new byte[30];

        byte[] ver = new byte[2];
        byte[] sn = new byte[4];
        byte[] name = new byte[16];
        byte[] addr = new byte[70];
        byte[] b3 = new byte[36];
        byte[] b4 = new byte[30];
        byte[] b5 = new byte[16];
        byte[] b6 = new byte[16];
        byte[] head = new byte[1024];
        int fileLen = fileContent.length;
        // The last byte is the check value and the XOR covers every byte before it, so bytes 01 02
        // 03 pass because 01^02 == 03.
        byte checkCode = fileContent[fileLen - 1];
        // 校验码：除最后一字节外的所有字节异或
        byte calcCheck = fileContent[0];
        for (int i = 1; i < fileLen - 1; i++) {
            calcCheck = (byte) (calcCheck ^ fileContent[i]);
        }
        if (calcCheck != checkCode) {
            System.out.println("CheckCode Error!\r\n");
            return null;
        } else {
            // Bytes 0–1 hold the declared file length and bytes 5–12 hold four section lengths,
            // each with its high byte first.
            int fileHeadLen = ((fileContent[0] & 0xFF) << 8) + (fileContent[1] & 0xFF);
            int UserInfoLen = (fileContent[6] & 0xFF) + ((fileContent[5] & 0xFF) << 8);
            int HeadImgLen = (fileContent[8] & 0xFF) + ((fileContent[7] & 0xFF) << 8);
            int SecurityLen = (fileContent[10] & 0xFF) + ((fileContent[9] & 0xFF) << 8);
            int ReserveLen = (fileContent[12] & 0xFF) + ((fileContent[11] & 0xFF) << 8);
            // The expected length is 14 plus the four sections, so a 256-byte record and a
            // 1024-byte image with no other sections must declare 1294.
            int fileTotalLen = 11 + UserInfoLen + HeadImgLen + ReserveLen + SecurityLen + 1 + 2;
            if (fileHeadLen != fileTotalLen) {
                return null;
            } else {
                byte[] UserInfo = null;
                byte[] ReserverBuf = null;
                // The record is copied only at exactly 256 bytes, from offset 13; at any other
                // size every text field stays zero and decodes to an empty string.
                if (UserInfoLen == 256) {
                    UserInfo = new byte[UserInfoLen];
                    System.arraycopy(fileContent, 11 + 2, UserInfo, 0, UserInfoLen);
                }
                if (HeadImgLen == 1024) {
                    System.arraycopy(fileContent, UserInfoLen + 11 + 2, head, 0, HeadImgLen);
                }

                if (ReserveLen != 0) {
                    ReserverBuf = new byte[ReserveLen];
                    System.arraycopy(fileContent, 11 + 2 + UserInfoLen + HeadImgLen, ReserverBuf, 0, ReserveLen);
                }
                // Record layout: title 0–29, version 30–31, serial 32–35, name 36–51, address
                // 52–121, then 122–157, 158–187, 188–203 and 204–219; bytes 220–255 are not read.
                if (UserInfo != null) {
                    System.arraycopy(UserInfo, 0, b, 0, 30);
                    System.arraycopy(UserInfo, 30, ver, 0, 2);
                    System.arraycopy(UserInfo, 32, sn, 0, 4);
                    System.arraycopy(UserInfo, 36, name, 0, 16);
                    System.arraycopy(UserInfo, 52, addr, 0, 70);
                    System.arraycopy(UserInfo, 122, b3, 0, 36);
                    System.arraycopy(UserInfo, 158, b4, 0, 30);
                    System.arraycopy(UserInfo, 188, b5, 0, 16);
                    System.arraycopy(UserInfo, 204, b6, 0, 16);
                }
            }
            cardFileData = new CardFileData();

            cardFileData.title = decodeUtf16(b);
            cardFileData.version = decodeUtf16(ver);
            cardFileData.serialNumber = decodeUtf16(sn);
            cardFileData.name = decodeUtf16(name);
            cardFileData.idNumber = decodeUtf16(b3);
            cardFileData.address = decodeUtf16(addr);
            cardFileData.issuer = decodeUtf16(b4);
            cardFileData.validFrom = decodeUtf16(b5);
            cardFileData.validTo = decodeUtf16(b6);
            cardFileData.headImage = head;
        }
        return cardFileData;
    }

    /**
     * Reads little-endian pairs, so 41 00 becomes 'A', and drops an odd trailing byte. A 20 00
     * pair is left as U+0000, and trim strips these and spaces from both ends.
     */
    public static String decodeUtf16(byte[] tempDataBytes) {
        int byteLen = tempDataBytes.length;
        int elemLen = byteLen / 2;
        char[] chars = new char[elemLen];
        for (int i = 0; i < elemLen; i++) {
            byte b1 = tempDataBytes[(i * 2) + 0];
            byte b2 = tempDataBytes[(i * 2) + 1];
            if (((b1 != 32) || (b2 != 0))) {
                chars[i] = (char) (((b2 & 0xFF) << 8) | (b1 & 0xFF));
            }

        }
        return new String(chars).trim();
    }
}
