/*
 * Drives a smart eID card through APDUs sent over a CardReader. It covers file selection, chunked
 * binary reads and writes, PIN verification and change, key generation and import, signing, RSA
 * and SM2 decryption, on-card hashing and symmetric encryption. Each command is built into an Apdu
 * on the fixed channelId and passed to cardReader.sendApdu. A non-zero transport result is
 * returned as is, and most methods turn any status word other than 0x9000 into 0xE0100000 OR the
 * status, so 0x6A82 becomes 0xE0106A82. Limits set in the constructor are shared: lastSw (240)
 * caps each read or write chunk, and retryCount (1) is passed as the second argument of intToList
 * when Lc lists are built. Several flows chain these methods: readBinaryChunks and
 * writeBinaryChunks select the file first, cryptData feeds cryptChunk, hashData feeds
 * sendHashChunk, and MAC-protected writes fetch a card random with readRandom before calling
 * buildMac.
 */
package cn.telvotec.mobile.opensdk.card.eid.session.smartcard;

import cn.telvotec.mobile.opensdk.card.session.BaseEidCard;
import cn.telvotec.mobile.opensdk.core.common.Apdu;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.stdeid.common.Padding;
import cn.telvotec.mobile.opensdk.core.stdeid.common.XorUtil;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.HashDigest;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.RetailMac;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.Sha1Digest;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.Sm4Cipher;
import cn.telvotec.mobile.opensdk.core.stdeid.common.crypto.TripleDes2;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.AsymmetricAlg;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.CardBuffers;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.EndianType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.ExportPublicKeyType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.RoleType;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.RsaKeyBuffers;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricAlg;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.SymmetricAlgMode;
import cn.telvotec.mobile.opensdk.defines.BytesHolder;
import cn.telvotec.mobile.opensdk.defines.CommandState;
import cn.telvotec.mobile.opensdk.defines.HashAlg;
import cn.telvotec.mobile.opensdk.defines.IntHolder;
import cn.telvotec.mobile.opensdk.defines.LongPair;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.PinResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.reader.CardReader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Implements the BaseEidCard operations for this card type. It declares no fields of its own, and
 * each method builds and sends its commands when called.
 */
public class SmartEidCard extends BaseEidCard {

    public SmartEidCard(CardReader reader) {
        super(reader);
        // Sets inherited limit fields. getLengthRange later copies this 4 to 12 range out
        // unchanged.
        LongPair range = this.lengthRange;
        range.start = 4L;
        range.end = 12L;
        maxOffset = 32767L;
        maxFileId = 65535L;
        minPinLength = 5L;
        maxPinLength = 10L;
        maxKeyIndex = 5L;
        minKeyIndex = 0L;
        // retryCount is passed as the second argument of intToList wherever an Lc list is built,
        // where two-byte addresses use 2 instead.
        retryCount = 1;
        // Every Apdu created in this class is tagged with this channel id.
        channelId = 4096L;
        // lastSw caps the size of each READ BINARY request, each UPDATE BINARY chunk and each
        // large writePublicKey packet. A 500-byte read therefore goes out as 240, 240 and 20 when
        // the card returns each chunk in full.
        lastSw = 240;
    }

    /* Sends one hash command (INS C4); mode selects key address and/or data content */
    private long sendHashChunk(byte mode, byte step, byte hashAlgFlag, int keyAddress, byte[] data, BytesHolder result) {
        // P1 ORs the mode bits (0x80 key and data, 0x40 key only, 0 data only) with the step in
        // the low bits (0 first, 1 single, 2 middle, 3 last), so mode 0x80 with step 3 gives 0x83.
        // lcLength starts at 4, the size of the C0 02 address TLV.
        byte p1 = (byte) (mode | step);
        ArrayList<Byte> content = new ArrayList<>();
        Byte keyAddressTag = (byte) 0xC0;
        byte lcLength = 4;
        Byte dataTag = (byte) 0xC1;
        Byte keyAddressLength = (byte) 0x02;
        // In key-and-data mode only the single (1) and last (3) steps carry the key address. First
        // and middle steps send just the C1 data TLV and use the bare step as P1, dropping the
        // mode bit.
        if (mode == (byte) 0x80) {
            if (step != 3 && step != 1) {
                // Lc is the C1 tag plus one length byte plus the data, so 64 data bytes give 66.
                // The data length is written as a single byte, and hashData keeps every piece at
                // 64 bytes or less.
                lcLength = (byte) (data.length + 2);
                content.add(dataTag);
                content.add((byte) data.length);
                content.addAll(ByteUtil2.toList(data));
                p1 = step;
            } else {
                // Two bytes for the C1 header plus four for C0 02 and the two-byte key address, so
                // 22 data bytes give Lc 28.
                lcLength = (byte) (data.length + 2 + 4);
                content.add(keyAddressTag);
                content.add(keyAddressLength);
                content.addAll(ByteUtil2.intToList(keyAddress, 2));
                content.add(dataTag);
                content.add((byte) data.length);
                content.addAll(ByteUtil2.toList(data));
            }
        } else if (mode != 0) {
            // Key-only mode sends only the four-byte address TLV under the initial Lc of 4. Any
            // other non-zero mode sends no body and Lc 0.
            if (mode == 0x40) {
                content.add(keyAddressTag);
                content.add(keyAddressLength);
                content.addAll(ByteUtil2.intToList(keyAddress, 2));
            } else {
                lcLength = 0;
            }
        } else {
            // Data-only mode sends the C1 TLV alone, and P1 is just the step.
            lcLength = (byte) (data.length + 2);
            content.add(dataTag);
            content.add((byte) data.length);
            content.addAll(ByteUtil2.toList(data));
        }
        byte[] lc = {lcLength};
        BytesHolder rsp_data = new BytesHolder();
        BytesHolder rsp_status = new BytesHolder();
        Apdu hashApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        // Only the single and last steps append a trailing zero byte after the body; first and
        // middle steps end at the data.
        if (step != 3 && step != 1) {
            hashApdu.setCommandWithLcBytes((byte) 0x80, (byte) 0xC4, p1, hashAlgFlag, lc, content);
        } else {
            hashApdu.setCommandWithLcBytesAndTail((byte) 0x80, (byte) 0xC4, p1, hashAlgFlag, lc, content, (byte) 0);
        }
        long ret = this.cardReader.sendApdu(hashApdu.getData(), rsp_data, rsp_status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }
        byte[] rsp = rsp_data.data;
        // Response bytes are copied into result.data, which is allocated at the response length
        // when it is null. An empty response leaves result untouched.
        if (rsp != null && rsp.length > 0) {
            if (result.data == null) {
                result.data = new byte[rsp.length];
            }
            System.arraycopy(rsp_data.data, 0, result.data, 0, rsp_data.data.length);
        }
        return 0L;
    }

    /* SELECT: p1 0 selects by file id, p1 4 by AID */
    private long sendSelect(byte p1, int id, ArrayList<Byte> aid) {
        // Returns a fixed error code when no reader is attached. selectFile,
        // selectFileByIdInternal and readChallenge all route through this method.
        if (this.cardReader == null) {
            return 3759341593L;
        }
        ArrayList<Byte> lc = new ArrayList<>();
        byte length = 2;
        ArrayList<Byte> content;
        // P1 4 sends the AID bytes with Lc equal to their count. P1 0 sends the id as two bytes
        // with Lc 2, so 0x4000 becomes 40 00. Any other P1 is rejected before anything is sent.
        if (p1 != 0) {
            if (p1 != 4) {
                return 3759144965L;
            }
            length = (byte) aid.size();
            content = new ArrayList<>(aid);
        } else {
            content = ByteUtil2.intToList(id, 2);
        }
        lc.add(length);
        Apdu selectApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        // No Le byte is added, and only the status word is checked; response data is discarded.
        selectApdu.setCommandWithLists((byte) 0, (byte) 0xA4, p1, (byte) 0, lc, content);
        BytesHolder rsp_data = new BytesHolder();
        BytesHolder rsp_status = new BytesHolder();
        long ret = this.cardReader.sendApdu(selectApdu.getData(), rsp_data, rsp_status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }
        return 0L;
    }

    /**
     * Asks the card for a key of the given symmetric algorithm with INS 0xD8 and stores the
     * returned bytes in askKeyReally, which is cleared first. P1 is the algorithm code and P2 the
     * key symbol. With withPrivate, the command names a private key at keyAddress (only RSA1024 is
     * accepted) in a C0 TLV. Without it, the command has no body, only an expected-length byte.
     */
    private long initSymmetricKeyInternal(boolean withPrivate, int address, int keyAddress, AsymmetricAlg algId, SymmetricAlg algId2, ArrayList<Byte> askKeyReally) {
        if (null == askKeyReally || null == algId2) {
            return 3759144965L;
        }
        if (askKeyReally.size() > 0) {
            askKeyReally.clear();
        }

        // Only the low three bits of address are range-checked, which matches the (address - 1) &
        // 7 that goes into P2 below.
        long ret = checkRange(address & 7);
        if (0L != ret) {
            return ret;
        }
        if (withPrivate) {
            ret = checkAddress((long) keyAddress);
            if (0L != ret) {
                return ret;
            }
        }

        // The defaults are TDES: code 5 and 16 bytes. SSF33 gives code 2 and 16 bytes, DES 4 and
        // 8, and TDES_192 6 and 24. Any other algorithm returns an error before sending.
        int keyLenCiphertext = 5;
        int keyLen = 16;
        int dataOffset = 2;
        switch (algId2) {
            case TEID_ALG_SSF33:
                keyLenCiphertext = 2;
                break;
            case TEID_ALG_DES:
                keyLen = 8;
                keyLenCiphertext = 4;
                break;
            case TEID_ALG_TDES:
                break;
            case TEID_ALG_TDES_192:
                keyLen = 24;
                keyLenCiphertext = 6;
                break;
            default:
                return 3759144967L;
        }

        int keySymbol1;
        if (withPrivate) {
            switch (algId) {
                case TEID_ALG_RSA1024:
                    keyLen = 128;
                    // With a private key the expected length becomes 128 and P2 gains the 0x80
                    // flag, so address 1 gives P2 0x80 and address 3 gives 0x82.
                    keySymbol1 = ((address - 1) & 7) | 0xffffff80;
                    break;
                default:
                    return 3759144967L;
            }
        } else {
            // Without a private key P2 is just (address - 1) & 7, so address 1 gives 0 and address
            // 8 gives 7.
            keySymbol1 = ((address - 1) & 7) | 0;
        }
        byte keySymbol = (byte) keySymbol1;
        ArrayList<Byte> content = new ArrayList<Byte>();
        content.add((byte) 0x80);
        content.add((byte) 0xD8);
        content.add((byte) keyLenCiphertext);
        content.add(keySymbol);

        if (withPrivate) {
            // Lc 4 is followed by C0 02 and the big-endian key address. The response prefix to
            // skip becomes 128 / 256 + 3 = 3 bytes.
            content.add((byte) 0x04);
            content.add((byte) 0xC0);
            content.add((byte) 0x02);
            content.add((byte) ((keyAddress >> 8) & 0xff));
            content.add((byte) (keyAddress & 0xff));
            dataOffset = keyLen / 256 + 3;
        } else {
            // Body-less form: the fifth byte is keyLen + 2, for example 18 for 16-byte TDES, and
            // the returned key is taken after a 2-byte prefix.
            content.add((byte) (keyLen + 0x02));
        }

        Apdu initSymkey = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        initSymkey.setDataFromList(content);
        BytesHolder rsp_data = new BytesHolder();
        BytesHolder rsp_status = new BytesHolder();
        ret = this.cardReader.sendApdu(initSymkey.getData(), rsp_data, rsp_status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }
        // Everything after dataOffset is returned, so a 20-byte response with offset 2 gives the
        // caller 18 bytes.
        byte[] key = Arrays.copyOfRange(rsp_data.data, dataOffset, rsp_data.data.length);

        for (int i = 0; i < key.length; i++) {
            askKeyReally.add(key[i]);
        }
        return 0L;
    }

    /**
     * Sends GET RESPONSE (00 C0 00 00) with the caller's expected length. Unlike the other
     * commands it returns 0 whenever the transport succeeds, leaving the status word in rspStatus
     * for the caller to check.
     */
    @Override
    public long getResponse(byte length, BytesHolder rspData, BytesHolder rspStatus) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu getResponseApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        getResponseApdu.setDataBytes(new byte[]{(byte) 0x00, (byte) 0xC0, (byte) 0x00, (byte) 0x00, length});
        long ret = this.cardReader.sendApdu(getResponseApdu.getData(), rspData, rspStatus);
        if (0L != ret) {
            return ret;
        }
        return 0L;
    }

    /**
     * Selects an elementary file by its two-byte id, sending the same command as
     * selectFileByIdInternal.
     */
    @Override
    public long selectFile(int id) {
        ArrayList<Byte> hexFile = new ArrayList<Byte>();
        return sendSelect((byte) 0, id, hexFile);
    }

    /**
     * Sends key parameters and then a message with INS 0xC8, in two passes. Pass 0 (P1 without
     * 0x80) carries tags CC address, CD length and CE keySymbol, plus CF holding keyFid, the EF id
     * and the DF id. Pass 1 (P1 with 0x80) streams message in pieces of up to 248 bytes. The low
     * bit of P1 is 0 for RSA2048 and 1 for SM2, and P2's hash flag is 0 for SM3 and 1 for SHA1.
     * Any other value returns an error before anything is sent.
     */
    @Override
    public long setKeyParams(int keySymbol, int length, int address, AsymmetricAlg algId, int subFile_DfId, int subFile_efFid, int keyFid, HashAlg hashAlg, ArrayList<Byte> message) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu updateMacData = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);

        for (int signFlag = 0; signFlag < 2; signFlag++) {
            int signFlag1;

            if (signFlag == 0) {
                signFlag1 = 0;
            } else {
                signFlag1 = -128;
            }

            int keySymbol1;

            switch (algId) {
                case TEID_ALG_RSA2048:
                    keySymbol1 = signFlag1 | 0;
                    break;
                case TEID_ALG_SM2:
                    keySymbol1 = signFlag1 | 1;
                    break;
                default:
                    return 3759144967L;
            }
            byte keySymbol2 = (byte) keySymbol1;

            int hashAlgFlag;

            switch (hashAlg) {
                case TEID_ALG_SM3:
                    hashAlgFlag = 0;
                    break;
                case TEID_ALG_SHA1:
                    hashAlgFlag = 1;
                    break;
                default:
                    return 3759144967L;
            }

            ArrayList<Byte> content = new ArrayList<Byte>();

            if (signFlag == 0) {
                /* key parameters: address, length, symbol, file ids */
                content.add((byte) 0xCC);
                content.add((byte) 0x02);
                content.addAll(ByteUtil2.intToList(address, 2));
                content.add((byte) 0xCD);
                content.add((byte) 0x02);
                content.addAll(ByteUtil2.intToList(length, 2));
                content.add((byte) 0xCE);
                content.add((byte) 0x02);
                content.addAll(ByteUtil2.intToList(keySymbol, 2));
                content.add((byte) 0xCF);
                content.add((byte) 0x06);
                content.addAll(ByteUtil2.intToList(keyFid, 2));
                content.addAll(ByteUtil2.intToList(subFile_efFid, 2));
                content.addAll(ByteUtil2.intToList(subFile_DfId, 2));

                // Lc 20 is the fixed size of the four TLVs: three of 4 bytes each, plus CF at 2 +
                // 6.
                updateMacData.setCommandWithLists((byte) 0x80, (byte) 0xC8, keySymbol2, (byte) hashAlgFlag, ByteUtil2.intToList(20, this.retryCount), content);

                BytesHolder rsp_mac_data = new BytesHolder();
                BytesHolder rsp_mac_status = new BytesHolder();
                long ret = this.cardReader.sendApdu(updateMacData.getData(), rsp_mac_data, rsp_mac_status);
                if (0L != ret) {
                    return ret;
                }
                int sw = ByteUtil2.toUnsignedShort(rsp_mac_status.data);
                if (0x9000 == sw) {
                    // On success, pass 0 skips the message loop and moves on to pass 1.
                    continue;
                }
                return 0xE0100000L | sw;
            }

            int maxLen;
            // An empty message sends nothing in pass 1, so only the parameter command goes out.
            for (int remaining_len = message.size(); remaining_len > 0; remaining_len = remaining_len - maxLen) {
                int p2;
                // Middle pieces are 248 bytes with P2 bit 0x40, and the final piece takes the rest
                // with 0x80. The first piece always gets 0, overriding both. So 600 bytes go as
                // 248 (P2 0), 248 (0x40) and 104 (0x80), and a 100-byte message goes as one piece
                // with P2 0.
                if (248 < remaining_len) {
                    p2 = 0x40;
                    maxLen = 248;
                } else {
                    maxLen = remaining_len;
                    p2 = -128;
                }

                if (remaining_len == message.size()) {
                    p2 = 0;
                }
                int lcLength;
                content.clear();
                if (p2 == 0) {
                    // The first piece is prefixed with C1 82 and the total message length in two
                    // bytes, so Lc is the piece size plus 4, for example 252 for a 248-byte piece.
                    lcLength = maxLen + 4;
                    content.add((byte) 0xC1);
                    content.add((byte) 0x82);
                    content.add((byte) ((message.size() & 0xff00) >> 8));
                    content.add((byte) (message.size() & 0xff));
                    for (int i = message.size() - remaining_len; i < message.size() - remaining_len + maxLen; i++) {
                        content.add(message.get(i));
                    }
                } else {
                    for (int i = message.size() - remaining_len; i < message.size() - remaining_len + maxLen; i++) {
                        content.add(message.get(i));
                    }
                    lcLength = maxLen;
                }
                // The hash flag stays in the low bit while the chunk flag takes the upper bits, so
                // SHA1 on the last piece gives 0x81.
                byte p2Full = (byte) (hashAlgFlag | p2);
                updateMacData.setCommandWithLists((byte) 0x80, (byte) 0xC8, keySymbol2, p2Full, ByteUtil2.intToList(lcLength, this.retryCount), content);

                BytesHolder rsp_mac_data = new BytesHolder();
                BytesHolder rsp_mac_status = new BytesHolder();
                long ret2 = this.cardReader.sendApdu(updateMacData.getData(), rsp_mac_data, rsp_mac_status);
                if (0L != ret2) {
                    return ret2;
                }

                int sw2 = ByteUtil2.toUnsignedShort(rsp_mac_status.data);
                if (0x9000 != sw2) {
                    return 0xE0100000L | sw2;
                }
            }
        }
        return 0L;
    }

    /**
     * Appends len bytes of file id, starting at offset, to data without clearing it, after
     * checking the offset and selecting the file. Each READ BINARY puts the offset's high byte in
     * P1 and low byte in P2. Progress follows the number of bytes actually returned, so a 100-byte
     * answer to a 240-byte request advances offset by 100.
     */
    @Override
    public long readBinaryChunks(int id, int offset, int len, ArrayList<Byte> data) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        // Only the starting offset is checked here, whereas writeBinaryChunks checks the end
        // position.
        long ret = checkMaxRead(offset);
        if (0L != ret) {
            return ret;
        }

        ret = selectFileByIdInternal(id);
        if (0L != ret) {
            return ret;
        }

        // A zero length is handed to readBinary instead of going through the loop.
        if (0 == len) {
            return readBinary(id, offset, 0, data);
        }
        while (len > 0) {
            byte[] lc = new byte[1];
            byte[] offset1 = new byte[1];
            byte[] offset2 = new byte[1];
            offset1[0] = (byte) ((offset & 0xff00) >> 8);
            offset2[0] = (byte) ((offset & 0xff));
            // Le is lastSw when more remains, otherwise len itself, as in the final 20 of 240,
            // 240, 20.
            if (this.lastSw < len) {
                lc[0] = (byte) this.lastSw;
            } else {
                lc[0] = (byte) len;
            }
            Apdu readBinaryApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
            readBinaryApdu.setCommand((byte) 0x00, (byte) 0xB0, offset1[0], offset2[0], lc);
            BytesHolder rsp_data = new BytesHolder();
            BytesHolder rsp_status = new BytesHolder();
            ret = this.cardReader.sendApdu(readBinaryApdu.getData(), rsp_data, rsp_status);
            if (0L != ret) {
                return ret;
            }
            int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
            if (0x9000 != sw) {
                return 0xE0100000L | sw;
            }

            if (null != rsp_data.data && 0 != rsp_data.data.length) {
                for (int lastOffset = 0; lastOffset < rsp_data.data.length; lastOffset++) {
                    data.add(rsp_data.data[lastOffset]);
                }
                offset = offset + rsp_data.data.length;
                len = len - rsp_data.data.length;
            } else {
                // An empty response with status 0x9000 is reported as 0xE0109000. Without this
                // exit the loop would repeat forever, since len would never shrink.
                return 0xE0100000L | sw;
            }
        }

        return 0L;
    }

    /**
     * Writes data to file id from offset using UPDATE BINARY in chunks of at most lastSw (240)
     * bytes, after checking offset + size and selecting the file. For example, 500 bytes at offset
     * 10 go as 240 at 10, 240 at 250 and 20 at 490. An empty list selects the file but sends no
     * write.
     */
    @Override
    public long writeBinaryChunks(int id, int offset, ArrayList<Byte> data, boolean append) {

        if (this.cardReader == null) {
            return 3759341593L;
        }

        long ret = checkMaxRead(offset + data.size());
        if (0L != ret) {
            return ret;
        }

        ret = selectFileByIdInternal(id);
        if (0L != ret) {
            return ret;
        }

        int write_len = data.size();
        int currentOffset = offset;
        int written;
        for (; write_len > 0; write_len -= written) {
            Apdu writeBinaryApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
            byte[] lc = new byte[1];
            Arrays.fill(lc, (byte) 0);
            byte offset_high = (byte) ((currentOffset & 0xff00) >> 8);
            byte offset_low = (byte) (currentOffset & 0xff);
            int chunkLen = this.lastSw;
            if (chunkLen >= write_len) {
                chunkLen = write_len;
            }
            lc[0] = (byte) chunkLen;
            byte[] dataChunk = new byte[chunkLen];
            Arrays.fill(dataChunk, (byte) 0);
            // currentOffset - offset indexes the source list, so each chunk copies chunkLen bytes
            // from where the previous chunk ended.
            System.arraycopy(ByteUtil2.toArray(data), currentOffset - offset, dataChunk, 0, chunkLen);
            writeBinaryApdu.setCommandWithData((byte) 0x00, (byte) 0xD6, offset_high, offset_low, lc, dataChunk);
            BytesHolder rsp_data = new BytesHolder();
            BytesHolder rsp_status = new BytesHolder();
            ret = this.cardReader.sendApdu(writeBinaryApdu.getData(), rsp_data, rsp_status);
            if (0L != ret) {
                return ret;
            }

            int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
            if (0x9000 != sw) {
                return 0xE0100000L | sw;
            }
            written = chunkLen & 0xff;
            currentOffset += written;
        }
        return 0L;
    }

    /**
     * Non-private form. It passes a null asymmetric algorithm, which initSymmetricKeyInternal
     * reads only when withPrivate is true, and 0 as the key address.
     */
    @Override
    public long initSymmetricKey(int keyIndex, SymmetricAlg algId, ArrayList<Byte> keyEncData) {
        return initSymmetricKeyInternal(false, keyIndex, 0, null, algId, keyEncData);
    }

    /**
     * Decrypt direction of cryptData. keyIndex becomes its keyId and is reduced by one there.
     */
    @Override
    public long decryptSymmetricData(int keyIndex, SymmetricAlgMode algMode, ArrayList<Byte> ivData, SymmetricAlg algId, ArrayList<Byte> inputData, ArrayList<Byte> outputData) {
        return cryptData(false, algId, keyIndex, algMode, ivData, inputData, outputData);
    }

    /**
     * Writes five RSA key components, one INS 0xC6 command each, all at card address offset:
     * modulus (tag C4), public key (C5), private key (C6), ciphertext (C7) and signature (C8). A
     * non-empty mac list switches every command to CLA 0x84 and appends a 4-byte MAC from buildMac
     * over a fresh 8-byte card random. An empty list sends CLA 0x80 without a MAC. The first
     * failure stops the loop and returns its code.
     */
    @Override
    public long writeKeySegments(int offset, RsaKeyBuffers key_struct, boolean append, ArrayList<Byte> mac) {

        if (this.cardReader == null) {
            return 3759341593L;
        }
        byte[] array = {(byte) 0xC4, (byte) 0xC5, (byte) 0xC6, (byte) 0xC7, (byte) 0xC8};
        byte[][] content_l2 = new byte[][]{key_struct.modulus, key_struct.publicKey, key_struct.privateKey, key_struct.ciphertext, key_struct.signature};

        Apdu mMacData = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);

        for (int i = 0; i < 5; i++) {

            int isMac = 0;
            if (mac.size() != 0) {
                isMac = 1;
            }
            int CLA = isMac != 0 ? 0x84 : 0x80;

            byte keyFlag = 0;
            if (append) {
                // In append mode P2 carries 0x80 plus (keyIndex - 1) in bits 2 to 5, so keyIndex 3
                // gives 0x88. Otherwise P2 holds only the algorithm code.
                int keySymbol = ((key_struct.keyIndex - 1) << 2) & 0x3c;
                keyFlag = (byte) (keySymbol | 0x80);
            }

            byte P2;
            int content_l1_len;
            int content_l2_len = 80;
            int content_len;
            // RSA1024 sends 64 bytes per component with a one-byte length field 0x40. RSA1280
            // sends 80 bytes with 0x50, and RSA2048 sends 128 bytes with the two-byte field 81 80.
            // Only that many leading bytes of each component array are sent, so every array must
            // be at least that long.
            switch (key_struct.algorithm) {
                case TEID_ALG_RSA1024:
                    P2 = (byte) (keyFlag | 0);
                    content_len = 64;
                    content_l2_len = 64;
                    content_l1_len = 1;
                    break;
                case TEID_ALG_RSA1280:
                    P2 = (byte) (keyFlag | 1);
                    content_len = 80;
                    content_l1_len = 1;
                    break;
                case TEID_ALG_RSA2048:
                    P2 = (byte) (keyFlag | 3);
                    content_len = 0x8180;
                    content_l2_len = 128;
                    content_l1_len = 2;
                    break;
                default:
                    return 3759144967L;
            }
            /* content length: C0 02 + address + tag + length field + component */
            int keySymbol = content_l1_len + 1 + content_l2_len + 4;
            // Lc examples: RSA1024 gives 1 + 1 + 64 + 4 = 70 and RSA2048 gives 2 + 1 + 128 + 4 =
            // 135, with 4 more when a MAC follows.
            ArrayList<Byte> arrayListContent = new ArrayList<Byte>();

            arrayListContent.add((byte) 0xC0);
            arrayListContent.add((byte) 0x02);
            arrayListContent.addAll(ByteUtil2.intToList(offset, 2));

            arrayListContent.add(array[i]);

            arrayListContent.addAll(ByteUtil2.intToList(content_len, content_l1_len));
            for (int j = 0; j < content_l2_len; j++) {
                arrayListContent.add(content_l2[i][j]);
            }

            if (isMac != 0) {
                keySymbol = keySymbol + 4;
            }

            ArrayList<Byte> random = new ArrayList<>();
            ArrayList<Byte> header = new ArrayList<>();
            header.add((byte) CLA);
            header.add((byte) 0xC6);
            header.add(P2);
            // P1 is fixed at 0x01 for every component.
            header.add((byte) 0x01);
            header.addAll(ByteUtil2.intToList(keySymbol, this.retryCount));
            header.addAll(arrayListContent);
            if (isMac != 0) {
                // Each component gets its own 8-byte card random, so every MAC covers only its own
                // command, from CLA through the component bytes.
                long ret = readRandom(8, random);
                if (0L != ret) {
                    return ret;
                }

                ArrayList<Byte> macReal = new ArrayList<>();
                boolean computeResult = buildMac(random, random.size(), header, header.size(), mac, mac.size(), macReal);
                if (!computeResult) {
                    // If buildMac cannot derive its session key, a fixed error is returned and
                    // this component is not sent.
                    return 3759182594L;
                }

                header.addAll(macReal);
            }
            mMacData.setDataFromList(header);

            BytesHolder rsp_data = new BytesHolder();
            BytesHolder rsp_status = new BytesHolder();
            long ret = this.cardReader.sendApdu(mMacData.getData(), rsp_data, rsp_status);
            if (0L != ret) {
                return ret;
            }
            int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
            if (0x9000 != sw) {
                return 0xE0100000L | sw;
            }
        }

        return 0L;
    }

    /**
     * Stores a public key plus its 4-byte challenge. RSA2048 goes through writeBinaryChunks as
     * plain file content: 01 00, then 256 key bytes and 4 challenge bytes, 262 bytes in all, into
     * the file whose id is the offset argument, from position 0. RSA1024 and RSA1280 use two INS
     * 0xC6 commands at card address offset: the key buffer under tag C3, then the challenge under
     * tag C9. Any non-null mac, even an empty one, switches to CLA 0x84 with an appended 4-byte
     * MAC.
     */
    @Override
    public long writePublicKey(int offset, CardBuffers key_struct, boolean AppendMode, ArrayList<Byte> mac) {

        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu mMacData = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);

        ArrayList<Byte> fileContent = new ArrayList<>();

        if (key_struct.algorithm == AsymmetricAlg.TEID_ALG_RSA2048) {
            fileContent.add((byte) 1);
            fileContent.add((byte) 0);
            for (int i = 0; i < 256; i++) {
                fileContent.add(key_struct.buffer[i]);
            }
            for (int i = 0; i < 4; i++) {
                fileContent.add(key_struct.challenge[i]);
            }
            long ret = writeBinaryChunks(offset, 0, fileContent, false);
            if (0L != ret) {
                return ret;
            }
            return 0L;
        }

        for (int seq = 0; seq < 2; seq++) {
            int isMac = 0;
            if (null != mac) {
                isMac = 1;
            }

            int lenHeader;
            int contentLength;
            int content_len;
            // Sequence 0 sends 128 (RSA1024) or 160 (RSA1280) key bytes with a two-byte length
            // field, 81 80 or 81 A0. Sequence 1 sends the 4 challenge bytes with a one-byte length
            // of 04.
            if (0 == seq) {
                switch (key_struct.algorithm) {
                    case TEID_ALG_RSA1024:
                        lenHeader = 2;
                        contentLength = 128;
                        content_len = 0x8180;
                        break;
                    case TEID_ALG_RSA1280:
                        lenHeader = 2;
                        contentLength = 160;
                        content_len = 0x81A0;
                        break;
                    default:
                        return 3759144967L;
                }
            } else {
                lenHeader = 1;
                contentLength = 4;
                content_len = 4;
            }

            int CLA = isMac != 0 ? 0x84 : 0x80;

            int lenEachPackage;
            for (int content_l2_left = contentLength; content_l2_left > 0; content_l2_left -= lenEachPackage) {
                byte keyFlag;
                // Only the key sequence in append mode carries 0x80 and (keyIndex - 1) in bits 2
                // to 5. The challenge command uses the plain algorithm code, 0 or 1.
                if (AppendMode && 0 == seq) {
                    keyFlag = (byte) (((key_struct.keyIndex - 1) << 2) & 0x3c | 0x80);
                } else {
                    keyFlag = 0;
                }
                int P2_offset;
                switch (key_struct.algorithm) {
                    case TEID_ALG_RSA1024:
                        P2_offset = keyFlag | 0;
                        break;
                    case TEID_ALG_RSA1280:
                        P2_offset = keyFlag | 1;
                        break;
                    default:
                        return 3759144967L;
                }
                byte P2Base = (byte) P2_offset;
                byte P2;

                // Components of 256 bytes or more are split into lastSw-sized packets with chain
                // bits in P2, 0x20 on the first packet. Smaller ones go in a single packet with
                // the base P2.
                if (contentLength >= 0x100) {
                    lenEachPackage = this.lastSw;
                    if (content_l2_left <= lenEachPackage) {
                        lenEachPackage = content_l2_left;
                    }
                    if (content_l2_left == contentLength) {
                        P2 = (byte) (P2Base | 0x20);
                    } else if ((content_l2_left + lenEachPackage) == contentLength) {
                        P2 = (byte) (P2Base | 0x60);
                    } else {
                        P2 = (byte) (P2Base | 0x40);
                    }
                } else {
                    P2 = (byte) (P2Base | 0);
                    lenEachPackage = contentLength;
                }

                /* content length: C0 02 + address + tag + length field + data */
                int keySymbol = lenHeader + 1 + lenEachPackage + 4;
                // Lc examples: the RSA1024 key sequence gives 2 + 1 + 128 + 4 = 135 and the
                // challenge sequence gives 1 + 1 + 4 + 4 = 10, each plus 4 with a MAC.
                ArrayList<Byte> arrayListContent = new ArrayList<Byte>();

                arrayListContent.add((byte) 0xC0);
                arrayListContent.add((byte) 0x02);
                arrayListContent.addAll(ByteUtil2.intToList(offset, 2));

                arrayListContent.add(0 == seq ? (byte) 0xC3 : (byte) 0xC9);

                arrayListContent.addAll(ByteUtil2.intToList(content_len, lenHeader));
                if (0 == seq) {
                    for (int i = 0; i < contentLength; i++) {
                        arrayListContent.add(key_struct.buffer[i]);
                    }
                } else if (1 == seq) {
                    for (int i = 0; i < 4; i++) {
                        arrayListContent.add(key_struct.challenge[i]);
                    }
                }

                if (isMac != 0) {
                    keySymbol = keySymbol + 4;
                }

                ArrayList<Byte> data_random = new ArrayList<>();

                ArrayList<Byte> arrayListTotal = new ArrayList<Byte>();
                arrayListTotal.add((byte) CLA);
                arrayListTotal.add((byte) 0xC6);
                arrayListTotal.add(P2);
                arrayListTotal.add((byte) 0x01);
                arrayListTotal.addAll(ByteUtil2.intToList(keySymbol, this.retryCount));
                arrayListTotal.addAll(arrayListContent);
                if (isMac != 0) {
                    long ret = readRandom(8, data_random);
                    if (0L != ret) {
                        return ret;
                    }

                    ArrayList<Byte> macReal = new ArrayList<>();
                    boolean result = buildMac(data_random, data_random.size(), arrayListTotal, arrayListTotal.size(), mac, mac.size(), macReal);
                    if (!result) {
                        return 3759182594L;
                    }
                    arrayListTotal.addAll(macReal);
                }

                mMacData.setDataFromList(arrayListTotal);

                BytesHolder rsp_data = new BytesHolder();
                BytesHolder rsp_status = new BytesHolder();
                long ret = this.cardReader.sendApdu(mMacData.getData(), rsp_data, rsp_status);
                if (0L != ret) {
                    return ret;
                }
                int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
                if (0x9000 != sw) {
                    return 0xE0100000L | sw;
                }
            }
        }
        return 0L;
    }

    /**
     * Sends GET CHALLENGE (00 84 00 00) asking for len bytes, with len cut to one byte. The
     * response is appended to rand without clearing it, and every caller in this class passes a
     * fresh list.
     */
    @Override
    public long readRandom(int len, ArrayList<Byte> rand) {

        if (this.cardReader == null) {
            return 3759341593L;
        }

        Apdu internalAuthApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        byte INTERNAL_AUTHEN_CMD[] = {(byte) 0x00, (byte) 0x84, (byte) 0x00, (byte) 0x00, (byte) 0x08};
        INTERNAL_AUTHEN_CMD[4] = (byte) len;
        internalAuthApdu.setDataBytes(INTERNAL_AUTHEN_CMD);
        BytesHolder rsp_data = new BytesHolder();
        BytesHolder rsp_status = new BytesHolder();
        long ret = this.cardReader.sendApdu(internalAuthApdu.getData(), rsp_data, rsp_status);
        if (0L != ret) {
            return ret;
        }

        int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }

        for (int i = 0; i < rsp_data.data.length; i++) {
            rand.add(rsp_data.data[i]);
        }

        return 0L;
    }

    /**
     * Takes one of two paths. If operationType is null or none of the three listed types, it reads
     * the stored key from the file whose id is offset, len bytes from position 2. For the listed
     * types it sends two INS 0xC9 commands. The first (P1 high bit clear) names the key address
     * and signingArg and appends its response to derAfter. The second (P1 0x80) returns the public
     * key and challenge into outpubkeyBuffer.
     */
    @Override
    public long exportPublicKey(AsymmetricAlg algType, int offset, CardBuffers outpubkeyBuffer, int signingArg, AsymmetricAlg hashAlgid, ExportPublicKeyType operationType, HashAlg hashAlg, ArrayList<Byte> derAfter) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        ArrayList<Byte> certFile = new ArrayList<>();

        Apdu exportApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        boolean isSign = false;
        if (null != operationType) {
            switch (operationType) {
                case TEID_EXPORT_PUBLIC_KEY:
                case TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH_AND_SIGH:
                case TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH:
                    isSign = true;
                    break;
                default:
                    break;
            }
        }
        // The address is checked before either path runs.
        long ret = checkAddress((long) offset);
        if (0L != ret) {
            return ret;
        }

        if (!isSign) {
            int len;
            // Stored lengths include 4 challenge bytes after the key: 128 + 4, 160 + 4 and 256 +
            // 4. SM2 is 64 bytes with no challenge.
            switch (algType) {
                case TEID_ALG_RSA1024:
                    len = 132;
                    break;
                case TEID_ALG_RSA1280:
                    len = 164;
                    break;
                case TEID_ALG_RSA2048:
                    len = 260;
                    break;
                case TEID_ALG_SM2:
                    len = 64;
                    break;
                default:
                    return 3759144967L;
            }
            ret = readBinaryChunks(offset, 2, len, certFile);
            if (0L != ret) {
                return ret;
            }
            outpubkeyBuffer.algorithm = algType;

            switch (algType) {
                case TEID_ALG_RSA1024:
                case TEID_ALG_RSA1280:
                case TEID_ALG_RSA2048:
                    // For RSA the first len - 4 bytes fill buffer and the last 4 fill challenge,
                    // so 132 bytes split into 128 and 4. For SM2 all 64 bytes fill responseBuffer.
                    for (int i = 0; i < len - 4; i++) {
                        outpubkeyBuffer.buffer[i] = certFile.get(i);
                    }
                    for (int i = (len - 4); i < len; i++) {
                        outpubkeyBuffer.challenge[i + 4 - len] = certFile.get(i);
                    }
                    break;
                case TEID_ALG_SM2:
                    for (int i = 0; i < len; i++) {
                        outpubkeyBuffer.responseBuffer[i] = certFile.get(i);
                    }
                    break;
                default:
                    return 3759144967L;
            }
        } else {
            for (int signFlag = 0; signFlag < 2; signFlag++) {
                // signBit is 0 for the first command and -128 (0x80) for the second. It goes into
                // P1 together with the hash flag: 0 for SM3, 1 for SHA1.
                int signBit = signFlag == 0 ? 0 : -128;
                byte P1;
                int hashLen;
                switch (hashAlg) {
                    case TEID_ALG_SM3:
                        P1 = (byte) (signBit | 0x00);
                        hashLen = 32;
                        break;
                    case TEID_ALG_SHA1:
                        P1 = (byte) (signBit | 0x01);
                        hashLen = 20;
                        break;
                    default:
                        return 3759144967L;
                }

                int signLen = 128;
                int keyLen;
                int keyTypeFlag;
                // keyLen is the public-key size the second response carries. SM2 also sets 0x80 in
                // P2 through keyTypeFlag.
                switch (algType) {
                    case TEID_ALG_RSA1024:
                        keyLen = 128;
                        keyTypeFlag = 0;
                        break;
                    case TEID_ALG_RSA1280:
                        keyLen = 160;
                        keyTypeFlag = 0;
                        break;
                    case TEID_ALG_RSA2048:
                        keyLen = 256;
                        keyTypeFlag = 0;
                        break;
                    case TEID_ALG_SM2:
                        keyLen = 64;
                        keyTypeFlag = -128;
                        break;
                    default:
                        return 3759144967L;
                }

                byte P2Base;
                int keyAlgLen;
                // hashAlgid picks three things: the P2 low bits (RSA1024 0, RSA1280 1, SM2 2), the
                // prefix skipped in the first response (3 or 2), and signLen (128, 160 or 64). Any
                // other value, RSA2048 included, is rejected.
                switch (hashAlgid) {
                    case TEID_ALG_RSA1024:
                        P2Base = (byte) (keyTypeFlag | 0x00);
                        keyAlgLen = 3;
                        break;
                    case TEID_ALG_RSA1280:
                        P2Base = (byte) (keyTypeFlag | 0x01);
                        keyAlgLen = 3;
                        signLen = 160;
                        break;
                    case TEID_ALG_SM2:
                        P2Base = (byte) (keyTypeFlag | 0x02);
                        keyAlgLen = 2;
                        signLen = 64;
                        break;
                    default:
                        return 3759144967L;
                }
                // The random-hash operation always skips a 2-byte prefix, whatever hashAlgid says.
                if (ExportPublicKeyType.TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH == operationType) {
                    keyAlgLen = 2;
                }

                byte P2;
                int l7_len;
                // Operation bits in P2 are 0 for plain export, 0x20 for random hash and sign, and
                // 0x40 for random hash. The second command expects keyLen + 9 bytes: a 3-byte
                // prefix, the key, 2 bytes and the 4-byte challenge, so 137 for RSA1024.
                switch (operationType) {
                    case TEID_EXPORT_PUBLIC_KEY:
                        P2 = (byte) (P2Base | 0x00);
                        if (0 == signFlag) {
                            l7_len = keyAlgLen + signLen;
                        } else {
                            l7_len = keyLen + 9;
                        }
                        break;
                    case TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH_AND_SIGH:
                        P2 = (byte) (P2Base | 0x20);
                        if (0 == signFlag) {
                            l7_len = keyAlgLen + signLen;
                        } else {
                            l7_len = keyLen + 9;
                        }
                        break;
                    case TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH:
                        P2 = (byte) (P2Base | 0x40);
                        if (0 == signFlag) {
                            l7_len = keyAlgLen + hashLen;
                        } else {
                            l7_len = keyLen + 9;
                        }
                        break;
                    default:
                        return 3759144965L;
                }
                ArrayList<Byte> l7_list = new ArrayList<Byte>();
                l7_list.add((byte) 0x80);
                l7_list.add((byte) 0xC9);
                l7_list.add(P2);
                l7_list.add(P1);
                ArrayList<Byte> len_list;
                if (0 == signFlag) {
                    l7_list.add((byte) 0xC0);
                    l7_list.add((byte) 0x02);
                    l7_list.addAll(ByteUtil2.intToList(offset, 2));
                    l7_list.add((byte) 0xC2);
                    l7_list.add((byte) 0x02);
                    // For the random-hash operation the caller's signingArg is replaced by 0xA0F2.
                    if (operationType == ExportPublicKeyType.TEID_EXPORT_PUBLIC_KEY_RANDOM_HASH) {
                        signingArg = 0xA0F2;
                    }
                    l7_list.addAll(ByteUtil2.intToList(signingArg, 2));
                    len_list = ByteUtil2.intToList(0x08, this.retryCount);
                } else {
                    // The second command has no body, only the expected length l7_len and a zero
                    // byte after the header.
                    len_list = ByteUtil2.intToList(l7_len, this.retryCount);
                }
                l7_list.addAll(len_list);
                l7_list.add((byte) 0);

                exportApdu.setDataFromList(l7_list);
                BytesHolder rsp_data = new BytesHolder();
                BytesHolder rsp_status = new BytesHolder();
                ret = this.cardReader.sendApdu(exportApdu.getData(), rsp_data, rsp_status);
                if (0L != ret) {
                    return ret;
                }
                int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
                if (0x9000 != sw) {
                    return 0xE0100000L | sw;
                }

                outpubkeyBuffer.algorithm = algType;
                if (0 == signFlag) {
                    // In the first response, bytes after the keyAlgLen prefix are appended to
                    // derAfter, so with prefix 3 a 131-byte answer adds 128 bytes.
                    for (int m = keyAlgLen; m < rsp_data.data.length; m++) {
                        derAfter.add(rsp_data.data[m]);
                    }
                } else {
                    // In the second response, keyLen bytes starting at index 3 go to buffer.
                    // keyLen is then raised by 3, so the challenge is read from index original
                    // keyLen + 5; for RSA1024 that is indexes 133 to 136.
                    for (int m = 3; m < keyLen + 3; m++) {
                        outpubkeyBuffer.buffer[m - 3] = rsp_data.data[m];
                    }
                    keyLen += 3;
                    for (int m = keyLen + 2; m < keyLen + 6; m++) {
                        outpubkeyBuffer.challenge[m - keyLen - 2] = rsp_data.data[m];
                    }
                }
            }
        }

        return 0L;
    }

    /**
     * Signs a pre-formatted block that must exactly match the key size: 128 bytes for RSA1024, 160
     * for RSA1280, 256 for RSA2048 and 32 for SM2. Any other size returns an error before sending.
     * RSA uses INS 0x48 with P1 0x40 and P2 0, 1 or 2 for the key size; SM2 uses INS 0x4E. The
     * body is C2 02 with the key address, then a C1 TLV holding the input, followed by a zero Le
     * byte. Response bytes are appended to outputData.
     */
    @Override
    public long signData(AsymmetricAlg algId, int keyAddress, ArrayList<Byte> inputData, ArrayList<Byte> outputData) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu signCmd = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        long ret = checkAddress((long) keyAddress);
        if (0L != ret) {
            return ret;
        }
        ArrayList<Byte> content = new ArrayList<>();
        byte[] header = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        Byte lengthByte;
        switch (algId) {
            case TEID_ALG_RSA1024:
                if (inputData.size() != 0x80) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x48;
                header[2] = (byte) 0x40;
                header[3] = (byte) 0x00;
                content.add((byte) 0xC2);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) (keyAddress & 0xff));
                content.add((byte) 0xC1);
                content.add((byte) 0x81);
                lengthByte = (byte) 0x80;
                break;
            case TEID_ALG_RSA1280:
                if (inputData.size() != 0xA0) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x48;
                header[2] = (byte) 0x40;
                header[3] = (byte) 0x01;
                content.add((byte) 0xC2);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) (keyAddress & 0xff));
                content.add((byte) 0xC1);
                content.add((byte) 0x81);
                lengthByte = (byte) 0xA0;
                break;
            case TEID_ALG_RSA2048:
                if (inputData.size() != 0x100) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x48;
                header[2] = (byte) 0x40;
                header[3] = (byte) 0x02;
                content.add((byte) 0xC2);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) (keyAddress & 0xff));
                content.add((byte) 0xC1);
                content.add((byte) 0x82);
                content.add((byte) 0x01);
                lengthByte = (byte) 0x00;
                break;
            case TEID_ALG_SM2:
                if (inputData.size() != 0x20) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x4E;
                header[2] = (byte) 0x00;
                header[3] = (byte) 0x00;
                content.add((byte) 0xC2);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) (keyAddress & 0xff));
                content.add((byte) 0xC1);
                content.add((byte) 0x82);
                content.add((byte) 0x00);
                lengthByte = (byte) 0x20;
                break;
            default:
                return 3759144967L;
        }
        // This byte completes the C1 length field: 81 80 (128), 81 A0 (160), 82 01 00 (256) or 82
        // 00 20 (32). Lc is the whole body, so RSA1024 gives 4 + 3 + 128 = 135.
        content.add(lengthByte);
        content.addAll(inputData);
        signCmd.setCommandFromHeaderAndTail(header, ByteUtil2.intToList(content.size(), this.retryCount), content, (byte) 0);
        BytesHolder rspData = new BytesHolder();
        BytesHolder status = new BytesHolder();
        ret = this.cardReader.sendApdu(signCmd.getData(), rspData, status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }
        if (rspData.data != null) {
            for (int lastOffset = 0; lastOffset < rspData.data.length; lastOffset++) {
                outputData.add(rspData.data[lastOffset]);
            }
        }
        return 0L;
    }

    /**
     * Asks the card to generate a key pair, with the public key at publicKeyAddress (tag C0) and
     * the private key at privateKeyAddress (tag C2). Both addresses are checked first. RSA uses
     * INS 0x42 with P1 0, 1 or 2 for the key size; SM2 uses INS 0x40. Lc 8 covers the two
     * four-byte TLVs, and only the status word is used.
     */
    @Override
    public long generateKeyPair(AsymmetricAlg algId, long privateKeyAddress, long publicKeyAddress) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        long ret = checkAddress(privateKeyAddress);
        if (0L != ret) {
            return ret;
        }
        ret = checkAddress(publicKeyAddress);
        if (0L != ret) {
            return ret;
        }
        Apdu genCmd = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        byte[] header = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        switch (algId) {
            case TEID_ALG_RSA1024:
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x42;
                header[2] = (byte) 0x00;
                header[3] = (byte) 0x00;
                break;
            case TEID_ALG_RSA1280:
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x42;
                header[2] = (byte) 0x01;
                header[3] = (byte) 0x00;
                break;
            case TEID_ALG_RSA2048:
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x42;
                header[2] = (byte) 0x02;
                header[3] = (byte) 0x00;
                break;
            case TEID_ALG_SM2:
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x40;
                header[2] = (byte) 0x00;
                header[3] = (byte) 0x00;
                break;
            default:
                return 3759144967L;
        }
        ArrayList<Byte> content = new ArrayList<>();
        content.add((byte) 0xC0);
        content.add((byte) 0x02);
        // Only the low 16 bits of each long address are sent, high byte first.
        content.add((byte) (int) ((publicKeyAddress & 0xff00L) >> 8));
        content.add((byte) (int) (publicKeyAddress & 0xffL));
        content.add((byte) 0xC2);
        content.add((byte) 0x02);
        content.add((byte) (int) ((privateKeyAddress & 0xff00L) >> 8));
        content.add((byte) (int) (privateKeyAddress & 0xffL));
        genCmd.setCommandFromHeader(header, ByteUtil2.intToList(8, this.retryCount), content);
        BytesHolder rspData = new BytesHolder();
        BytesHolder status = new BytesHolder();
        ret = this.cardReader.sendApdu(genCmd.getData(), rspData, status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }
        return 0L;
    }

    /**
     * Returns a fixed error code without contacting the card.
     */
    @Override
    public long unblockPin(RoleType type, PinResult result) {
        return 3759144962L;
    }

    /**
     * Verifies a PIN with INS 0x20 and fills result with the lock state and remaining tries. The
     * PIN text is read as hex digits and padded with F when its length is odd, so 12345 becomes 12
     * 34 5F. Under protocol V2 it sends, with P1 1, a card random encrypted under a key derived
     * from the PIN's hash. Otherwise it sends the packed PIN with P1 0. A null type or pin returns
     * a fixed error without sending.
     */
    @Override
    public long verifyPin(RoleType type, String pin, PinResult result) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        if (type != null && pin != null) {
            long ret = checkPinLength(pin.length());
            if (0L != ret) {
                return ret;
            }
            // result is reset before sending, so a success leaves isLock false and retryNum 0.
            if (result != null) {
                result.isLock = false;
                result.retryNum = 0;
            }
            String pinPadded = new String(pin);
            if (pinPadded.length() % 2 == 1) {
                pinPadded = pinPadded + "F";
            }
            byte[] plainPin = ByteUtil2.hexToBytes(pinPadded);
            byte[] pinData = null;
            int p1;
            if (IntHolder.ProtocolVersion.isV2()) {
                ArrayList<Byte> random = new ArrayList<>();
                // Cipher suite 00 hashes the packed PIN with SHA-1 and keeps the first 16 of the
                // 20 bytes. Padding.expandKey turns those into the key TripleDes2 uses to encrypt
                // an 8-byte card random.
                if (IntHolder.CipherSuite.getCode().equals("00")) {
                    Sha1Digest digest = new Sha1Digest();
                    digest.reset();
                    digest.update(ByteUtil2.hexToBytes(pinPadded));
                    byte[] hash = digest.digest();
                    byte[] hash16 = new byte[16];
                    System.arraycopy(hash, 0, hash16, 0, 16);
                    ret = readRandom(8, random);
                    if (0L != ret) {
                        return ret;
                    }
                    byte[] randomBytes = ByteUtil2.toArray(random);
                    byte[] key = Padding.expandKey(hash16);
                    try {
                        pinData = TripleDes2.encrypt(randomBytes, key);
                    } catch (Exception e) {
                        Logger.log("encryptBytes: " + e.getMessage());
                    }
                } else if (IntHolder.CipherSuite.getCode().equals("01")) {
                    HashDigest digest = new HashDigest();
                    digest.init();
                    digest.update(ByteUtil2.hexToBytes(pinPadded));
                    byte[] hash = new byte[32];
                    digest.doFinal(hash);
                    byte[] hash16 = new byte[16];
                    System.arraycopy(hash, 0, hash16, 0, 16);
                    ret = readRandom(16, random);
                    if (0L != ret) {
                        return ret;
                    }
                    byte[] randomBytes = ByteUtil2.toArray(random);
                    Sm4Cipher sm4 = Sm4Cipher.getInstance();
                    sm4.setKey(hash16);
                    pinData = sm4.encrypt(randomBytes);
                }
                p1 = 1;
            } else {
                pinData = plainPin;
                p1 = 0;
            }
            byte[] lc = {(byte) pinData.length};
            Apdu verifyApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
            verifyApdu.setCommandWithData((byte) 0x00, (byte) 0x20, (byte) p1, (byte) 0x00, lc, pinData);
            BytesHolder rsp_data = new BytesHolder();
            BytesHolder rsp_status = new BytesHolder();
            ret = this.cardReader.sendApdu(verifyApdu.getData(), rsp_data, rsp_status);
            if (0L != ret) {
                return ret;
            }
            int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
            if (0x9000 != sw) {
                /* fall back to plain verification */
                if ((sw & 0xffff) == 0x6A86) {
                    // The retry sends the packed PIN in plain with P1 0 and P2 0x81, and its
                    // status replaces the first one.
                    verifyApdu.setCommandWithData((byte) 0x00, (byte) 0x20, (byte) 0x00, (byte) 0x81, new byte[]{(byte) plainPin.length}, plainPin);
                    long ret1 = this.cardReader.sendApdu(verifyApdu.getData(), rsp_data, rsp_status);
                    if (0L != ret1) {
                        return ret1;
                    }
                    sw = ByteUtil2.toUnsignedShort(rsp_status.data);
                }
                int sw1 = sw & 0xffff;
                if (0x9000 != sw1) {
                    if (result != null) {
                        // Status 6983 or 6984 marks the PIN locked. 63Cx stores x as retryNum and
                        // also marks it locked when x is 0, so 63C2 leaves 2 tries. The raw status
                        // is still returned as an error code.
                        if (sw1 == 0x6983 || sw1 == 0x6984) {
                            result.isLock = true;
                        } else if ((sw & 0xfff0) == 0x63C0) {
                            result.retryNum = sw & 0xf;
                            if (result.retryNum == 0) {
                                result.isLock = true;
                            }
                        }
                    }
                    return 0xE0100000L | sw;
                }
            }
            return 0L;
        }
        return 3759341573L;
    }

    /**
     * Changes a PIN with INS 0x5E and P1 1, in one of three formats. Without protocol V2 the body
     * is the old PIN, FF, then the new PIN, each packed as hex digits with an F pad, under CLA
     * 0x80. Under V2 the new PIN is encrypted under a key from the old PIN's hash, and a 4-byte
     * MAC over the command is appended, under CLA 0x84. Status handling and updates to result
     * follow the same rules as verifyPin.
     */
    @Override
    public long changePin(RoleType type, String oldPin, String newPin, PinResult result) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        if (type != null && oldPin != null && newPin != null) {
            long ret = checkPinLength(oldPin.length());
            if (0L != ret) {
                return ret;
            }
            ret = checkPinLength(newPin.length());
            if (0L != ret) {
                return ret;
            }
            if (result != null) {
                result.isLock = false;
                result.retryNum = 0;
            }
            String pinOld = new String(oldPin);
            String pinNew = new String(newPin);
            if (pinOld.length() % 2 == 1) {
                pinOld = pinOld + "F";
            }
            if (pinNew.length() % 2 == 1) {
                pinNew = pinNew + "F";
            }
            byte[] pinOldBytes = ByteUtil2.hexToBytes(pinOld);
            byte[] pinNewBytes = ByteUtil2.hexToBytes(pinNew);
            ArrayList<Byte> content = new ArrayList<>();
            byte[] lc;
            int cla;
            if (IntHolder.ProtocolVersion.isV2()) {
                Logger.log("2.0");
                if (IntHolder.CipherSuite.getCode().equals("00")) {
                    Logger.log("3DES");
                    Logger.log("\u5bf9\u65e7\u5bc6\u7801\u8fdb\u884csha1");
                    Sha1Digest digest = new Sha1Digest();
                    digest.reset();
                    digest.update(ByteUtil2.hexToBytes(pinOld));
                    byte[] hashData = digest.digest();
                    byte[] hashData16 = new byte[16];
                    System.arraycopy(hashData, 0, hashData16, 0, 16);
                    Logger.log("\u5bf9\u65b0\u5bc6\u7801\u52a0\u5bc6 ECB");
                    byte[] pinNewEncrypted = null;
                    // The new-PIN block is one length byte (padded digit count / 2) followed by
                    // the packed PIN, padded to a multiple of 8. So 123456 becomes 03 12 34 56 and
                    // pads to 8 bytes before 3DES ECB under the first 16 bytes of the old PIN's
                    // SHA-1.
                    try {
                        byte[] pinNewPadded = Padding.pad(ByteUtil2.hexToBytes(String.format("%02X",
                                Integer.valueOf(pinNew.length() / 2)) + pinNew), 8, false);
                        pinNewEncrypted = TripleDes2.encryptWithAlgorithm(hashData16, pinNewPadded, "DESede", "/ECB/NoPadding");
                        Logger.logBytes("after 3DES, pinNewEncrypted", pinNewEncrypted);
                    } catch (Exception e) {
                        Logger.log("encryptBytes: " + e.getMessage());
                    }
                    // Lc reserves 4 bytes for the MAC after the encrypted PIN, so 8 + 4 = 12.
                    lc = new byte[]{(byte) (pinNewEncrypted.length + 4)};
                    Logger.log("lc+4 = " + (pinNewEncrypted.length + 4));
                    ArrayList<Byte> command = new ArrayList<>();
                    command.add((byte) 0x84);
                    command.add((byte) 0x5E);
                    command.add((byte) 0x01);
                    command.add((byte) 0x00);
                    command.addAll(ByteUtil2.toList(lc));
                    command.addAll(ByteUtil2.toList(pinNewEncrypted));
                    Logger.log("\u8ba1\u7b97mac");
                    ArrayList<Byte> random = new ArrayList<>();
                    ret = readRandom(8, random);
                    if (0L != ret) {
                        return ret;
                    }
                    Logger.logBytes("\u53d68\u5b57\u8282\u968f\u673a\u6570\uff08\u4f5c\u521d\u59cb\u5316\u5411\u91cf\uff09",
                            ByteUtil2.toArray(random));
                    Logger.logBytes("\u547d\u4ee4\u62a5\u6587\u6570\u636e", ByteUtil2.toArray(command));
                    // The MAC covers the full command header, Lc and encrypted PIN padded to
                    // 8-byte blocks. RetailMac computes it with the 8-byte card random as IV and
                    // the 16-byte hash as key.
                    byte[] commandPadded = Padding.pad(ByteUtil2.toArray(command), 8, true);
                    ArrayList<Byte> mac = new ArrayList<>();
                    RetailMac.compute(ByteUtil2.toArray(random), commandPadded, hashData16, mac);
                    Logger.logBytes("mac", ByteUtil2.toArray(mac));
                    content.addAll(ByteUtil2.toList(pinNewEncrypted));
                    content.addAll(mac);
                } else if (IntHolder.CipherSuite.getCode().equals("01")) {
                    Logger.log("SM4");
                    HashDigest digest = new HashDigest();
                    digest.init();
                    digest.update(ByteUtil2.hexToBytes(pinOld));
                    byte[] hashData = new byte[32];
                    digest.doFinal(hashData);
                    byte[] hashData16 = new byte[16];
                    System.arraycopy(hashData, 0, hashData16, 0, 16);
                    Sm4Cipher sm4 = Sm4Cipher.getInstance();
                    sm4.setKey(hashData16);
                    // The SM4 suite pads the same PIN block to 16 bytes and encrypts it under the
                    // first 16 bytes of the old PIN's HashDigest output.
                    byte[] pinNewPadded = Padding.pad(ByteUtil2.hexToBytes(String.format("%02X",
                            Integer.valueOf(pinNew.length() / 2)) + pinNew), 16, false);
                    byte[] pinNewEncrypted = sm4.encrypt(pinNewPadded);
                    Logger.logBytes("SM4 ECB -> new PIN after ENCRYPTED", pinNewEncrypted);
                    lc = new byte[]{(byte) (pinNewEncrypted.length + 4)};
                    Logger.log("lc = " + (pinNewEncrypted.length + 4));
                    ArrayList<Byte> command = new ArrayList<>();
                    command.add((byte) 0x84);
                    command.add((byte) 0x5E);
                    command.add((byte) 0x01);
                    command.add((byte) 0x00);
                    command.addAll(ByteUtil2.toList(lc));
                    command.addAll(ByteUtil2.toList(pinNewEncrypted));
                    ArrayList<Byte> random = new ArrayList<>();
                    // A 16-byte card random serves as the CBC IV for the MAC.
                    ret = readRandom(16, random);
                    if (0L != ret) {
                        return ret;
                    }
                    byte[] iv = ByteUtil2.toArray(random);
                    sm4.setKey(hashData16);
                    byte[] dataIn = ByteUtil2.toArray(command);
                    Logger.logBytes("SM4->MAC dataIn", dataIn);
                    byte[] dataInPadded = Padding.pad(dataIn, 16, true);
                    Logger.logBytes("SM4->MAC iv", iv);
                    Logger.logBytes("SM4->MAC dataIn after PADDING", dataInPadded);
                    // The command is 5 header bytes plus 16 encrypted bytes, 21 in all. Padded to
                    // 16-byte blocks it gives two CBC blocks, so bytes 16 to 31 are the last
                    // block.
                    byte[] macOut = sm4.encryptCbc(iv, dataInPadded);
                    Logger.logBytes("SM4->MAC macOut", macOut);
                    byte[] macLast16 = new byte[16];
                    System.arraycopy(macOut, 16, macLast16, 0, 16);
                    Logger.logBytes("SM4->MAC macOut last 16", macLast16);
                    /* fold the last block to 4 bytes by XOR */
                    byte[] macPart1 = new byte[4];
                    System.arraycopy(macLast16, 0, macPart1, 0, 4);
                    byte[] macPart2 = new byte[4];
                    System.arraycopy(macLast16, 4, macPart2, 0, 4);
                    byte[] macOut12 = XorUtil.xor(macPart1, macPart2);
                    Logger.logBytes("macOut12", macOut12);
                    byte[] macPart3 = new byte[4];
                    System.arraycopy(macLast16, 8, macPart3, 0, 4);
                    byte[] macOut123 = XorUtil.xor(macOut12, macPart3);
                    Logger.logBytes("macOut123", macOut123);
                    byte[] macPart4 = new byte[4];
                    System.arraycopy(macLast16, 12, macPart4, 0, 4);
                    byte[] macOut1234 = XorUtil.xor(macOut123, macPart4);
                    Logger.logBytes("macOut1234", macOut1234);
                    content.addAll(ByteUtil2.toList(pinNewEncrypted));
                    content.addAll(ByteUtil2.toList(macOut1234));
                } else {
                    lc = null;
                }
                // -124 is CLA 0x84, and -128 below is CLA 0x80.
                cla = -124;
            } else {
                // Plain format: Lc is the old bytes + 1 + the new bytes, so 12345 and 654321 give
                // 3 + 1 + 3 = 7.
                lc = new byte[]{(byte) (pinOldBytes.length + 1 + pinNewBytes.length)};
                content.addAll(ByteUtil2.toList(pinOldBytes));
                content.add((byte) 0xFF);
                content.addAll(ByteUtil2.toList(pinNewBytes));
                cla = -128;
            }
            Apdu changeApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
            changeApdu.setCommandWithLcBytes((byte) cla, (byte) 0x5E, (byte) 0x01, (byte) 0x00, lc, content);
            BytesHolder rsp_data = new BytesHolder();
            BytesHolder rsp_status = new BytesHolder();
            ret = this.cardReader.sendApdu(changeApdu.getData(), rsp_data, rsp_status);
            if (0L != ret) {
                return ret;
            }
            int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
            if (0x9000 != sw) {
                if ((sw & 0xffff) == 0x6A86) {
                    // The retry keeps the same body and Lc but uses CLA 0x80 and P2 0x81.
                    changeApdu.setCommandWithLcBytes((byte) 0x80, (byte) 0x5E, (byte) 0x01, (byte) 0x81, lc, content);
                    long ret1 = this.cardReader.sendApdu(changeApdu.getData(), rsp_data, rsp_status);
                    if (0L != ret1) {
                        return ret1;
                    }
                    sw = ByteUtil2.toUnsignedShort(rsp_status.data);
                }
                int sw1 = sw & 0xffff;
                if (0x9000 != sw1) {
                    if (result != null) {
                        if (sw1 == 0x6983 || sw1 == 0x6984) {
                            result.isLock = true;
                        } else if ((sw & 0xfff0) == 0x63C0) {
                            result.retryNum = sw & 0xf;
                            if (result.retryNum == 0) {
                                result.isLock = true;
                            }
                        }
                    }
                    return 0xE0100000L | sw;
                }
            }
            return 0L;
        }
        return 3759341573L;
    }

    /**
     * Hashes on the card with INS 0xC4. A non-zero keyAddress with data selects mode 0x80, a key
     * address alone 0x40, and data alone 0. Having neither is rejected, as is a null result
     * holder. Algorithm flags are SM3 3, SHA1 1 and SHA256 2. Key-only mode, and data of up to 64
     * bytes, go in one single-step command; longer data goes in 64-byte pieces. The digest arrives
     * in result through sendHashChunk.
     */
    @Override
    public long hashData(HashAlg alg, int keyAddress, ArrayList<Byte> data, BytesHolder result) {
        if (result == null) {
            return 3759144965L;
        }
        int size;
        byte[] dataBytes;
        if (data != null) {
            dataBytes = ByteUtil2.toArray(data);
            size = data.size();
        } else {
            dataBytes = null;
            size = 0;
        }
        int mode;
        if (keyAddress != 0 && size > 0) {
            mode = 0x80;
        } else if (keyAddress != 0 && size == 0) {
            mode = 0x40;
        } else {
            if (keyAddress != 0 || size <= 0) {
                return 3759144965L;
            }
            mode = 0;
        }
        int hashAlgFlag;
        switch (alg) {
            case TEID_ALG_SM3:
                hashAlgFlag = 3;
                break;
            case TEID_ALG_SHA1:
                hashAlgFlag = 1;
                break;
            case TEID_ALG_SHA256:
                hashAlgFlag = 2;
                break;
            default:
                return 3759144967L;
        }
        if (mode != 0x80 && mode != 0) {
            return sendHashChunk((byte) mode, (byte) 1, (byte) hashAlgFlag, keyAddress, dataBytes, result);
        }
        if (data.size() == 0) {
            return 3759144965L;
        }
        if (data.size() <= 64) {
            return sendHashChunk((byte) mode, (byte) 1, (byte) hashAlgFlag, keyAddress, ByteUtil2.toArray(data), result);
        }
        int chunkLen;
        // Steps are 0 for the first piece, 2 for middle pieces and 3 for the last, so 150 bytes go
        // as 64 (step 0), 64 (step 2) and 22 (step 3). In mode 0x80 only the last piece carries
        // the key address.
        for (int remaining = data.size(); remaining > 0; remaining -= chunkLen) {
            int step;
            if (64 < remaining) {
                step = 2;
                chunkLen = 64;
            } else {
                chunkLen = remaining;
                step = 3;
            }
            int chunkStep = remaining == data.size() ? 0 : step;
            byte[] chunk = new byte[chunkLen];
            Arrays.fill(chunk, (byte) 0);
            System.arraycopy(dataBytes, data.size() - remaining, chunk, 0, chunkLen);
            long ret = sendHashChunk((byte) mode, (byte) chunkStep, (byte) hashAlgFlag, keyAddress, chunk, result);
            if (0L != ret) {
                return ret;
            }
        }
        return 0L;
    }

    /**
     * Reads the first 64 bytes of file 0x4000 and unpacks fixed fields into cur_cmd. Positions
     * are: state 0, retryCount 2, errorCode 4 (each an unsigned two-byte value), header 6 to 7,
     * random 8 to 15, sequence 16, offset 17, length 19, tag 21, flagsField 23, mark 24 and cursor
     * 26. cur_cmd.header and cur_cmd.random must already hold at least 2 and 8 bytes.
     */
    @Override
    public long readState(CommandState cur_cmd) {
        ArrayList<Byte> read_state_list = new ArrayList<Byte>();
        long ret = readBinaryChunks(0x4000, 0, 64, read_state_list);
        if (0L != ret) {
            return ret;
        }

        byte[] read_state_byte = ByteUtil2.toArray(read_state_list);
        byte[] sequence = new byte[1];
        Arrays.fill(sequence, (byte) 0);
        System.arraycopy(read_state_byte, 16, sequence, 0, 1);
        // Single-byte fields are sign-extended by the cast, so 0xFF becomes -1.
        cur_cmd.sequence = (short) sequence[0];

        byte[] length = new byte[2];
        Arrays.fill(length, (byte) 0);
        System.arraycopy(read_state_byte, 19, length, 0, 2);
        // offset, length and tag are byte-reversed before toShort, while mark at 24 is converted
        // without reversal.
        cur_cmd.length = ByteUtil2.toShort(ByteUtil2.toArray(ByteUtil2.reverse(length, 2)));

        byte[] tag = new byte[2];
        Arrays.fill(tag, (byte) 0);
        System.arraycopy(read_state_byte, 21, tag, 0, 2);
        cur_cmd.tag = ByteUtil2.toShort(ByteUtil2.toArray(ByteUtil2.reverse(tag, 2)));

        byte[] flagsField = new byte[1];
        Arrays.fill(flagsField, (byte) 0);
        System.arraycopy(read_state_byte, 23, flagsField, 0, 1);
        cur_cmd.flagsField = (short) flagsField[0];

        byte[] offset = new byte[2];
        Arrays.fill(offset, (byte) 0);
        System.arraycopy(read_state_byte, 17, offset, 0, 2);
        cur_cmd.offset = ByteUtil2.toShort(ByteUtil2.toArray(ByteUtil2.reverse(offset, 2)));

        byte[] state = new byte[2];
        Arrays.fill(state, (byte) 0);
        System.arraycopy(read_state_byte, 0, state, 0, 2);
        cur_cmd.state = ByteUtil2.toUnsignedShort(state);

        byte[] retryCount = new byte[2];
        Arrays.fill(retryCount, (byte) 0);
        System.arraycopy(read_state_byte, 2, retryCount, 0, 2);
        cur_cmd.retryCount = ByteUtil2.toUnsignedShort(retryCount);

        byte[] errorCode = new byte[2];
        Arrays.fill(errorCode, (byte) 0);
        System.arraycopy(read_state_byte, 4, errorCode, 0, 2);
        cur_cmd.errorCode = ByteUtil2.toUnsignedShort(errorCode);

        byte[] mark = new byte[2];
        Arrays.fill(mark, (byte) 0);
        System.arraycopy(read_state_byte, 24, mark, 0, 2);
        cur_cmd.mark = ByteUtil2.toShort(mark);

        cur_cmd.cursor = (short) read_state_byte[26];

        System.arraycopy(read_state_byte, 6, cur_cmd.header, 0, 2);
        System.arraycopy(read_state_byte, 8, cur_cmd.random, 0, 8);
        return 0L;
    }

    /**
     * Copies the 4 to 12 range set in the constructor into the caller's pair and always returns 0.
     */
    @Override
    public long getLengthRange(LongPair range) {
        LongPair lengthRange = this.lengthRange;
        range.end = lengthRange.end;
        range.start = lengthRange.start;
        return 0L;
    }

    /**
     * Sends SELECT with P1 4, selecting the application by the AID bytes in aid.
     */
    @Override
    public long readChallenge(ArrayList<Byte> aid) {
        return sendSelect((byte) 4, 0, aid);
    }

    /**
     * Sends EXTERNAL AUTHENTICATE (00 82 00 00) with the given bytes as data, with an Lc list
     * built from their count. Only the status word is used.
     */
    @Override
    public long externalAuth(ArrayList<Byte> hexPlainRandom, int p1) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu mMacData = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);
        mMacData.setCommandWithLists((byte) 0x00, (byte) 0x82, (byte) 0x00, (byte) 0x00, ByteUtil2.intToList(hexPlainRandom.size(), this.retryCount), hexPlainRandom);
        BytesHolder rsp_data = new BytesHolder();
        BytesHolder rsp_status = new BytesHolder();
        long ret = this.cardReader.sendApdu(mMacData.getData(), rsp_data, rsp_status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }
        return 0L;
    }

    /**
     * Imports a symmetric key with CLA 0x80 INS 0x4A. P1 is the algorithm code: 0xFF, SSF33 2, DES
     * 4, TDES 5 or TDES_192 6. P2 packs a private flag 0x80, the wrapping algorithm (RSA1024 0,
     * SM2 0x20, RSA2048 0x60), 0x10 for big-endian and an entry address in the low bits. A
     * non-zero keyAddress means keyData is wrapped under the private key at that address. Zero
     * means plain key bytes whose count must equal the algorithm's key length.
     */
    @Override
    public long writeSymmetricKey(ArrayList<Byte> keyData, SymmetricAlg algId, int keyAddress, EndianType dataFlag, IntHolder keyEntryAddress, AsymmetricAlg algId2) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu.CardType cardType = Apdu.CardType.EID_SMART_CARD;
        Apdu mMacData = new Apdu(this.channelId, cardType);
        ArrayList<Byte> content = new ArrayList<>();
        boolean isPrivate = keyAddress != 0;
        if (isPrivate) {
            long ret = checkAddress((long) keyAddress);
            if (0L != ret) {
                return ret;
            }
        }
        int keyLen;
        int keyLenCiphertext;
        switch (algId) {
            case TEID_ALG_0XFF:
                keyLen = 0;
                keyLenCiphertext = -1;
                break;
            case TEID_ALG_SSF33:
                keyLen = 16;
                keyLenCiphertext = 2;
                break;
            case TEID_ALG_DES:
                keyLen = 8;
                keyLenCiphertext = 4;
                break;
            case TEID_ALG_TDES:
                keyLen = 16;
                keyLenCiphertext = 5;
                break;
            case TEID_ALG_TDES_192:
                keyLen = 24;
                keyLenCiphertext = 6;
                break;
            default:
                return 3759144967L;
        }
        byte keySymbol1;
        if (isPrivate) {
            keySymbol1 = -128;
        } else {
            keySymbol1 = 0;
        }
        if (isPrivate) {
            int keySymbol;
            switch (algId2) {
                case TEID_ALG_RSA1024:
                    keySymbol = keySymbol1 | 0;
                    break;
                case TEID_ALG_RSA2048:
                    keySymbol = keySymbol1 | 0x60;
                    break;
                case TEID_ALG_SM2:
                    keySymbol = keySymbol1 | 0x20;
                    break;
                default:
                    return 3759144967L;
            }
            keySymbol1 = (byte) keySymbol;
        }

        // dataFlag is checked only here, after the algorithm checks have already passed.
        if (null == dataFlag) {
            return 3759144965L;
        }
        byte orderFlag;
        switch (dataFlag) {
            case TEID_BIG_ORDER:        //大端
                orderFlag = (byte) (keySymbol1 | 0x10);
                break;
            case TEID_LITTLE_ORDER:    //小端
                orderFlag = (byte) (keySymbol1 | 0);
                break;
            default:
                return 3759144965L;
        }
        int addrFlag;
        switch (algId) {
            case TEID_ALG_0XFF:
                // For the 0xFF algorithm the low three bits come from keyEntryAddress.count, so
                // count 9 gives 1; other algorithms use 1. As a P2 example, private SM2,
                // big-endian and TDES give 0x80 | 0x20 | 0x10 | 1 = 0xB1.
                addrFlag = keyEntryAddress.count & 7 | orderFlag;
                break;
            default:
                addrFlag = orderFlag | 1;
                break;
        }
        byte addrFlag1 = (byte) addrFlag;

        byte len;
        if (isPrivate) {
            switch (algId2) {
                case TEID_ALG_RSA1024:
                    content.add((byte) 0xC2);
                    content.add((byte) 0x02);
                    content.add((byte) ((keyAddress & 0xff00) >> 8));
                    content.add((byte) ((keyAddress & 0xff)));
                    content.add((byte) 0xC1);
                    content.add((byte) 0x81);
                    content.add((byte) 0x80);
                    content.addAll(keyData);
                    // Lc 0x87 = 135 is the 7 header bytes plus 128 wrapped bytes.
                    len = (byte) 0x87;
                    break;
                case TEID_ALG_RSA2048:
                    content.add((byte) 0xC2);
                    content.add((byte) 0x02);
                    content.add((byte) ((keyAddress & 0xff00) >> 8));
                    content.add((byte) ((keyAddress & 0xff)));
                    content.add((byte) 0xC1);
                    content.add((byte) 0x82);
                    content.add((byte) 0x01);
                    content.add((byte) 0x00);
                    content.addAll(keyData);
                    len = 0x08;
                    break;
                case TEID_ALG_SM2:
                    // For SM2, Lc is keyLen + 0x68, so TDES gives 16 + 104 = 120, while the C1
                    // length field carries the actual keyData size.
                    keyLen = keyLen + 0x68;
                    content.add((byte) 0xC2);
                    content.add((byte) 0x02);
                    content.add((byte) ((keyAddress & 0xff00) >> 8));
                    content.add((byte) ((keyAddress & 0xff)));
                    content.add((byte) 0xC1);
                    content.add((byte) 0x82);
                    content.add((byte) ((keyData.size() & 0xff00) >> 8));
                    content.add((byte) ((keyData.size() & 0x00ff)));
                    content.addAll(keyData);
                    len = (byte) keyLen;
                    break;
                default:
                    return 3759144967L;
            }
        } else {
            // DES, for example, needs exactly 8 bytes and yields Lc 10. The 0xFF algorithm needs
            // an empty list and sends no body, with Lc 0.
            if (keyLen != keyData.size()) {
                return 3759144966L;
            }
            if (algId != SymmetricAlg.TEID_ALG_0XFF) {
                content.add((byte) 0xC1);
                content.add((byte) keyLen);
                len = (byte) (keyLen + 2);
                content.addAll(keyData);
            } else {
                len = 0;
            }
        }

        mMacData.setCommandWithListsAndTail((byte) 0x80, (byte) 0x4A, (byte) keyLenCiphertext, addrFlag1, ByteUtil2.intToList(len, this.retryCount), content, (byte) 0);

        BytesHolder rsp_data = new BytesHolder();
        BytesHolder rsp_status = new BytesHolder();
        long ret = this.cardReader.sendApdu(mMacData.getData(), rsp_data, rsp_status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
        if (0x9000 != sw) {
            // For the 0xFF algorithm a failure is retried once with the command cut to a single
            // zero byte after the header, and that retry's status decides the result.
            if (algId.equals(SymmetricAlg.TEID_ALG_0XFF)) {
                Apdu resetSymkey = new Apdu(this.channelId, cardType);
                resetSymkey.setCommand((byte) 0x80, (byte) 0x4A, (byte) keyLenCiphertext, addrFlag1, new byte[]{0});
                ret = this.cardReader.sendApdu(resetSymkey.getData(), rsp_data, rsp_status);
                if (0L != ret) {
                    return ret;
                }
                sw = ByteUtil2.toUnsignedShort(rsp_status.data);
            }
            if (0x9000 != sw) {
                return 0xE0100000L | sw;
            }
        }

        keyEntryAddress.count = 0;
        if (algId != SymmetricAlg.TEID_ALG_0XFF) {
            if (null != rsp_data.data) {
                try {
                    keyEntryAddress.count = ByteUtil2.toInt(rsp_data.data);
                } catch (IllegalArgumentException ex) {
                    // A response that toInt rejects is reported as a fixed error, leaving count at
                    // 0. On success count is the returned value plus one, or 0 for the 0xFF
                    // algorithm.
                    return 3759144991L;
                }
            }
            keyEntryAddress.count++;
        }
        return 0L;
    }

    @Override
    public long selectAppAid(boolean hasApp) {
        // With hasApp false, a successful SELECT of file 0x4000 is enough. Otherwise the
        // application is selected by AID, and a second failure is returned as the result.
        boolean fileSelected = !hasApp && selectFileByIdInternal(0x4000) == 0L;
        if (!fileSelected || hasApp) {
            String AID_SOFE = "A000000003454944";
            byte[] aid = ByteUtil2.hexToBytes(AID_SOFE);
            /* select the AID a second time when the first attempt fails */
            if (readChallenge(ByteUtil2.toList(aid)) != 0L) {
                long ret = readChallenge(ByteUtil2.toList(aid));
                if (0L != ret) {
                    return ret;
                }
            }
        }
        return 0L;
    }

    /**
     * Sends one INS 0xFA packet of a symmetric operation, with P1 set to isCont: 0 single, 1
     * first, 2 middle, 3 last; other values are rejected. Packets 0 and 1 set P2 to 0x40, plus
     * 0x80 for decrypt and 1 for CBC, so a first CBC decrypt packet gets 0xC1. They also prefix
     * the data with 00 00, the two-byte keyId and, in CBC, the IV. Packets 2 and 3 use P2 0 and
     * carry data only. Results are appended to outputData.
     */
    @Override
    public long cryptChunk(boolean encrypt, int keyId, SymmetricAlgMode algMode, int isCont, ArrayList<Byte> inputData, ArrayList<Byte> outputData, ArrayList<Byte> ivData) {

        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu encApdu = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);

        int cryptFlag = encrypt ? 0 : -128;
        byte p2;
        if (isCont != 0 && isCont != 1) {
            if (isCont != 2 && isCont != 3) {
                return 3759144965L;
            }
            p2 = 0;
        } else {
            p2 = (byte) (cryptFlag | 0x40);
        }
        ArrayList<Byte> content;
        switch (algMode) {
            case TEID_MODE_CBC:
                if (isCont == 0 || isCont == 1) {
                    p2 |= 1;
                }
                content = ivData;
                break;
            case TEID_MODE_ECB:
                content = null;
                break;
            default:
                return 3759144965L;
        }

        ArrayList<Byte> cryptTemp = new ArrayList<Byte>();
        if (isCont != 0 && isCont != 1) {
            if (isCont != 2 && isCont != 3) {
                return 3759144965L;
            }
        } else {
            /* first packet carries the key id and the IV */
            cryptTemp.add((byte) 0x00);
            cryptTemp.add((byte) 0x00);
            cryptTemp.add((byte) ((keyId & 0xff00) >> 8));
            cryptTemp.add((byte) ((keyId & 0x00ff)));
            if (null != content) {
                cryptTemp.addAll(content);
            }
        }
        cryptTemp.addAll(inputData);
        byte p1 = (byte) isCont;

        // A zero Le byte follows the data. A first DES CBC packet body, for example, is 4 + 8 IV +
        // 8 data = 20 bytes.
        encApdu.setCommandWithListsAndTail((byte) 0x80, (byte) 0xFA, p1, p2, ByteUtil2.intToList(cryptTemp.size(), this.retryCount), cryptTemp, (byte) 0);
        BytesHolder rsp_data = new BytesHolder();
        BytesHolder rsp_status = new BytesHolder();
        long ret = this.cardReader.sendApdu(encApdu.getData(), rsp_data, rsp_status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(rsp_status.data);
        if (0x9000 != sw) {
            /* resend without Le unless the card reports 0x6985 */
            if (0x6985 != sw) {
                // Only the status after the retry counts, and a 6985 answer is returned without a
                // retry.
                encApdu.setCommandWithLists((byte) 0x80, (byte) 0xFA, p1, p2, ByteUtil2.intToList(cryptTemp.size(), this.retryCount), cryptTemp);
                ret = this.cardReader.sendApdu(encApdu.getData(), rsp_data, rsp_status);
                if (0L != ret) {
                    return ret;
                }
                sw = ByteUtil2.toUnsignedShort(rsp_status.data);
            }
            if (0x9000 != sw) {
                return 0xE0100000L | sw;
            }
        }
        for (int lastOffset = 0; lastOffset < rsp_data.data.length; lastOffset++) {
            outputData.add(rsp_data.data[lastOffset]);
        }
        return 0L;
    }

    /**
     * Splits inputData into card packets of one cipher block each: 16 bytes for SSF33, and 8 for
     * DES, TDES and TDES_192. Data no longer than a block goes in one packet (isCont 0) with
     * ivData as given. Longer data goes as a first packet (1, carrying the IV only if it is
     * non-empty), middle packets (2) and a last packet (3). So 20 bytes of DES go as 8, 8 and 4,
     * and exactly 16 go as 8 and 8. keyId is reduced by one before reaching cryptChunk.
     */
    @Override
    public long cryptData(boolean encrypt, SymmetricAlg algId, int keyId, SymmetricAlgMode algMode, ArrayList<Byte> ivData, ArrayList<Byte> inputData, ArrayList<Byte> outputData) {

        ArrayList<Byte> cryptDataTemp = new ArrayList<Byte>();
        int blockLen;
        switch (algId) {
            case TEID_ALG_SSF33:
                blockLen = 16;
                break;
            case TEID_ALG_DES:
            case TEID_ALG_TDES:
            case TEID_ALG_TDES_192:
                blockLen = 8;
                break;
            default:
                return 3759144967L;
        }

        int blockIdx = 1;
        switch (algMode) {
            case TEID_MODE_CBC:
            case TEID_MODE_ECB: {
                ArrayList<Byte> firstIv = ivData != null && ivData.size() > 0 ? ivData : null;
                int keyIndex = keyId - 1;
                int len = inputData.size();
                /* data fits into one packet */
                if (len <= blockLen) {
                    return cryptChunk(encrypt, keyIndex, algMode, 0, inputData, outputData, ivData);
                }
                ArrayList<Byte> dataBlock = new ArrayList<>();
                for (int i = 0; i < blockLen; i++) {
                    dataBlock.add(inputData.get(i));
                }
                long ret = cryptChunk(encrypt, keyIndex, algMode, 1, dataBlock, cryptDataTemp, firstIv);
                if (0L != ret) {
                    return ret;
                }
                outputData.addAll(cryptDataTemp);
                // cryptDataTemp is cleared after every packet so each result is appended to
                // outputData only once.
                cryptDataTemp.clear();
                int remaining = len - blockLen;
                while (true) {
                    dataBlock.clear();
                    if (remaining <= blockLen) {
                        break;
                    }
                    int start = blockIdx * blockLen;
                    for (int i = start; i < start + blockLen; i++) {
                        dataBlock.add(inputData.get(i));
                    }
                    ret = cryptChunk(encrypt, keyIndex, algMode, 2, dataBlock, cryptDataTemp, null);
                    if (0L != ret) {
                        return ret;
                    }
                    outputData.addAll(cryptDataTemp);
                    cryptDataTemp.clear();
                    remaining -= blockLen;
                    blockIdx++;
                }
                /* final packet */
                int start = blockIdx * blockLen;
                // The last packet takes the remaining 1 to blockLen bytes, starting right after
                // the blocks already sent.
                for (int i = start; i < start + remaining; i++) {
                    dataBlock.add(inputData.get(i));
                }
                ret = cryptChunk(encrypt, keyIndex, algMode, 3, dataBlock, cryptDataTemp, null);
                if (0L != ret) {
                    return ret;
                }
                outputData.addAll(cryptDataTemp);
                return 0L;
            }
            default:
                return 3759144965L;
        }
    }

    /**
     * Derives a session key from k and iv with TripleDes2.encryptAndAppend and returns false if
     * that fails. Otherwise TripleDes2.computeMac writes the MAC of data_in into data_tmp, using
     * iv, the session key and length 8. Callers append data_tmp to the command as its MAC.
     */
    public boolean buildMac(ArrayList<Byte> iv, int ic_len, ArrayList<Byte> data_in, int data_in_len, ArrayList<Byte> k, int k_len, ArrayList<Byte> data_tmp) {

        ArrayList<Byte> session_key = new ArrayList<Byte>();
        if (!TripleDes2.encryptAndAppend(k, iv, session_key)) {
            return false;
        }

        TripleDes2.computeMac(iv, data_in, data_in_len, session_key, 8, data_tmp);
        ByteUtil2.toHex(ByteUtil2.toArray(data_tmp), data_tmp.size());
        return true;
    }

    /**
     * Always forces selection by AID through selectAppAid(true).
     */
    @Override
    public long verifyCardAid() {
        return selectAppAid(true);
    }

    /**
     * Selects by two-byte file id. readBinaryChunks, writeBinaryChunks and selectAppAid use it
     * before touching a file.
     */
    @Override
    public long selectFileByIdInternal(int id) {
        ArrayList<Byte> hexFile = new ArrayList<Byte>();
        return sendSelect((byte) 0, id, hexFile);
    }

    /**
     * Encrypt direction of cryptData. keyIndex becomes its keyId and is reduced by one there.
     */
    @Override
    public long encryptData(int keyIndex, SymmetricAlgMode algMode, ArrayList<Byte> ivData, SymmetricAlg algId, ArrayList<Byte> inputData, ArrayList<Byte> outputData) {
        return cryptData(true, algId, keyIndex, algMode, ivData, inputData, outputData);
    }

    /**
     * Decrypts one block that must exactly match the key size, under the private key at
     * keyAddress. RSA takes 128, 160 or 256 bytes with INS 0x46, P1 0x40 and P2 0, 1 or 2; SM2
     * takes 96 bytes with INS 0x4C. The body is C0 02 with the address, then C1, its length field
     * and the ciphertext. RSA commands get a trailing zero Le byte, SM2 commands do not. Plaintext
     * bytes are appended to decOutputData.
     */
    @Override
    public long decryptData(AsymmetricAlg algId, int keyAddress, ArrayList<Byte> decodeInputData, ArrayList<Byte> decOutputData) {
        if (this.cardReader == null) {
            return 3759341593L;
        }
        Apdu decCmd = new Apdu(this.channelId, Apdu.CardType.EID_SMART_CARD);

        long ret = checkAddress((long) keyAddress);
        if (0L != ret) {
            return ret;
        }

        ArrayList<Byte> content = new ArrayList<>();
        byte[] header = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
        boolean isChain = true;
        switch (algId) {
            case TEID_ALG_RSA1024:
                if (decodeInputData.size() != 0x80) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x46;
                header[2] = (byte) 0x40;
                header[3] = (byte) 0x00;
                content.add((byte) 0xC0);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) ((keyAddress & 0xff)));
                content.add((byte) 0xC1);
                content.add((byte) 0x81);
                content.add((byte) 0x80);
                break;
            case TEID_ALG_RSA1280:
                if (decodeInputData.size() != 0xA0) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x46;
                header[2] = (byte) 0x40;
                header[3] = (byte) 0x01;
                content.add((byte) 0xC0);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) ((keyAddress & 0xff)));
                content.add((byte) 0xC1);
                content.add((byte) 0x81);
                content.add((byte) 0xA0);
                break;
            case TEID_ALG_RSA2048:
                if (decodeInputData.size() != 0x100) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x46;
                header[2] = (byte) 0x40;
                header[3] = (byte) 0x02;
                content.add((byte) 0xC0);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) ((keyAddress & 0xff)));
                content.add((byte) 0xC1);
                content.add((byte) 0x82);
                content.add((byte) 0x01);
                content.add((byte) 0x00);
                break;
            case TEID_ALG_SM2:
                if (decodeInputData.size() != 0x60) {
                    return 3759144966L;
                }
                header[0] = (byte) 0x80;
                header[1] = (byte) 0x4C;
                header[2] = (byte) 0x00;
                header[3] = (byte) 0x00;
                content.add((byte) 0xC0);
                content.add((byte) 0x02);
                content.add((byte) ((keyAddress & 0xff00) >> 8));
                content.add((byte) ((keyAddress & 0xff)));
                content.add((byte) 0xC1);
                content.add((byte) 0x82);
                content.add((byte) 0x00);
                content.add((byte) 0x60);
                isChain = false;
                break;
            default:
                return 3759144967L;
        }
        content.addAll(decodeInputData);

        // Lc is the whole body, so RSA1024 gives 4 + 3 + 128 = 135.
        ArrayList<Byte> len_list = ByteUtil2.intToList(content.size(), this.retryCount);

        if (isChain) {
            decCmd.setCommandFromHeaderAndTail(header, len_list, content, (byte) 0);
        } else {
            decCmd.setCommandFromHeader(header, len_list, content);
        }
        BytesHolder rspData = new BytesHolder();
        BytesHolder status = new BytesHolder();
        ret = this.cardReader.sendApdu(decCmd.getData(), rspData, status);
        if (0L != ret) {
            return ret;
        }
        int sw = ByteUtil2.toUnsignedShort(status.data);
        if (0x9000 != sw) {
            return 0xE0100000L | sw;
        }
        if (rspData.data != null) {
            for (int lastOffset = 0; lastOffset < rspData.data.length; lastOffset++) {
                decOutputData.add(rspData.data[lastOffset]);
            }
        }
        return 0L;
    }

    /**
     * Delegates to selectAppAid with hasApp passed through unchanged.
     */
    @Override
    public long decryptWithFlag(boolean hasApp) {
        return selectAppAid(hasApp);
    }

    /**
     * Named values for the P1 and P2 codes this class writes as literals. For example,
     * HASH_MODE_KEY_AND_DATA 128 and HASH_CHUNK_LAST 3 match the mode and step bytes used by
     * hashData. CRYPT_DECRYPT 128 and CRYPT_STEP_START 64 match the P2 bits of cryptChunk.
     */
    public static class ApduConstants {
        public static final int EXPORT_ALG_SM2 = 2;
        public static final int CRYPT_ENCRYPT = 0;
        public static final int EXPORT_ALG_RSA1024 = 0;
        public static final int CRYPT_DECRYPT = 128;
        public static final int EXPORT_ALG_RSA1280 = 1;
        public static final int EXPORT_P2_PUBLIC_KEY = 0;
        public static final int SYM_ALG_DEFAULT = 0;
        public static final int EXPORT_P2_RANDOM_HASH_AND_SIGN = 32;
        public static final int SYM_ALG_SSF33 = 2;
        public static final int EXPORT_P2_RANDOM_HASH = 64;
        public static final int SYM_ALG_DES = 4;
        public static final int EXPORT_HASH_SM3 = 0;
        public static final int SYM_ALG_TDES = 5;
        public static final int EXPORT_HASH_SHA1 = 1;
        public static final int SYM_ALG_TDES_192 = 6;
        public static final int EXPORT_STEP_FIRST = 0;
        public static final int SYM_ALG_0XFF = 255;
        public static final int EXPORT_STEP_SECOND = 128;
        public static final int WRAP_FLAG_PRIVATE = 128;
        public static final int KEY_PARAM_HASH_SM3 = 0;
        public static final int WRAP_FLAG_NONE = 0;
        public static final int KEY_PARAM_HASH_SHA1 = 1;
        public static final int WRAP_ALG_RSA1024 = 0;
        public static final int KEY_PARAM_CHUNK_FIRST = 0;
        public static final int WRAP_ALG_RSA2048 = 96;
        public static final int KEY_PARAM_CHUNK_MIDDLE = 64;
        public static final int WRAP_ALG_SM2 = 32;
        public static final int KEY_PARAM_CHUNK_LAST = 128;
        public static final int ORDER_LITTLE = 0;
        public static final int KEY_PARAM_ALG_RSA2048 = 0;
        public static final int ORDER_BIG = 16;
        public static final int KEY_PARAM_ALG_SM2 = 1;
        public static final int INIT_ALG_SSF33 = 2;
        public static final int INIT_ALG_DES = 4;
        public static final int INIT_ALG_TDES = 5;
        public static final int INIT_ALG_TDES_192 = 6;
        public static final int INIT_ALG_0XFF = 255;
        public static final int INIT_FLAG_PRIVATE = 128;
        public static final int INIT_FLAG_NONE = 0;
        public static final int INIT_ASYM_RSA1024 = 0;
        public static final int INIT_ASYM_RSA2048 = 96;
        public static final int INIT_ASYM_SM2 = 32;
        public static final int SIGN_FLAG_OFF = 0;
        public static final int SIGN_P1_SECOND = 128;
        public static final int SIGN_FLAG_ON = 128;
        public static final int SIGN_P1_FIRST = 0;
        public static final int KEY_ALG_RSA1024 = 0;
        public static final int EXPORT_TYPE_PUBLIC_KEY = 0;
        public static final int KEY_ALG_SM2 = 32;
        public static final int EXPORT_TYPE_RANDOM_HASH_AND_SIGN = 32;
        public static final int KEY_ALG_RSA1280 = 64;
        public static final int EXPORT_TYPE_RANDOM_HASH = 64;
        public static final int KEY_ALG_RSA2048 = 96;
        public static final int SIGN_ALG_RSA1024 = 0;
        public static final int SEGMENT_ALG_RSA1024 = 0;
        public static final int SIGN_ALG_RSA1280 = 1;
        public static final int SEGMENT_ALG_RSA1280 = 1;
        public static final int SIGN_ALG_SM2 = 2;
        public static final int SEGMENT_ALG_RSA2048 = 3;
        public static final int SIGN_HASH_SM3 = 0;
        public static final int PUBLIC_ALG_RSA1024 = 0;
        public static final int SIGN_HASH_SHA1 = 1;
        public static final int PUBLIC_ALG_RSA1280 = 1;
        public static final int HASH_FLAG_NONE = 0;
        public static final int GENERATE_ALG_RSA1024 = 0;
        public static final int HASH_FLAG_SET = 128;
        public static final int GENERATE_ALG_RSA1280 = 1;
        public static final int HASH_MODE_DATA_ONLY = 0;
        public static final int GENERATE_ALG_RSA2048 = 2;
        public static final int HASH_MODE_KEY_ONLY = 64;
        public static final int CRYPT_MODE_ECB = 0;
        public static final int HASH_MODE_KEY_AND_DATA = 128;
        public static final int CRYPT_MODE_CBC = 1;
        public static final int HASH_CHUNK_FIRST = 0;
        public static final int DECRYPT_ALG_RSA1024 = 0;
        public static final int HASH_CHUNK_SINGLE = 1;
        public static final int DECRYPT_ALG_RSA1280 = 1;
        public static final int HASH_CHUNK_MIDDLE = 2;
        public static final int DECRYPT_ALG_RSA2048 = 2;
        public static final int HASH_CHUNK_LAST = 3;
        public static final int CRYPT_STEP_NEXT = 0;
        public static final int HASH_ALG_SHA1 = 1;
        public static final int CRYPT_STEP_START = 64;
        public static final int HASH_ALG_SHA256 = 2;
        public static final int CHAIN_FLAG_NONE = 0;
        public static final int HASH_ALG_SM3 = 3;
        public static final int CHAIN_FLAG_FIRST = 32;
        public static final int CRYPT_CHUNK_FIRST = 0;
        public static final int PIN_MODE_PLAIN = 0;
        public static final int CRYPT_CHUNK_INIT = 1;
        public static final int PIN_P2 = 0;
        public static final int CRYPT_CHUNK_MIDDLE = 2;
        public static final int PIN_MODE_ENCRYPTED = 1;
        public static final int CRYPT_CHUNK_LAST = 3;
    }
}
