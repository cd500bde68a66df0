/*
 * Implements the shared logic for an eID smart card session. It builds APDUs on the current
 * channelId, sends them through the CardReader and turns the outcome into a long result code. 0
 * means success, a reader error is passed through unchanged, and a status word other than 9000
 * comes back as 0xE0100000 OR'd with that status word. Subclasses supply the abstract card
 * operations and fill the limit fields that the check helpers compare against. The base class adds
 * on-card hashing in 64-byte chunks, selection of the eID application followed by FCI parsing into
 * a SessionInfo, and a binary read that first calls the subclass's selectDirectory.
 */
package cn.telvotec.mobile.opensdk.card.session;

import cn.telvotec.mobile.opensdk.core.common.Apdu;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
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
import cn.telvotec.mobile.opensdk.defines.ParsedTag;
import cn.telvotec.mobile.opensdk.defines.SessionInfo;
import cn.telvotec.mobile.opensdk.defines.StatusHolder;
import cn.telvotec.mobile.opensdk.defines.TypeCode;
import cn.telvotec.mobile.opensdk.openapi.asyn.defines.PinResult;
import cn.telvotec.mobile.opensdk.openapi.asyn.reader.CardReader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each protected check helper returns 0 or one fixed error code, so callers can return its result
 * directly.
 */
public abstract class BaseEidCard {

    public static final int CLA_PLAIN = 0x00;
    /**
     * Sets the chunk size for on-card hashing: hash and hashUpdate never send more than this many
     * data bytes in one APDU.
     */
    public static final int LE_MAX_SHORT = 64;
    public static final int LE_MAX_EXTENDED = 128;

    public static final int MODE_PLAIN = 0;
    public static final int MODE_MAC = 1;
    public static final int MODE_ENCRYPT = 2;
    public static final int MODE_ENCRYPT_MAC = 3;

    public static final int ROLE_USER = 1;
    public static final int ROLE_ADMIN = 2;
    public static final int ROLE_SO = 3;

    protected static final byte CLA_SECURE = (byte) 0x00;

    protected static final byte INS_READ = (byte) 0x04;

    /**EID应用的AID*/
    public static final String EID_AID = "A000000003454944";

    /**取值范围*/
    protected LongPair lengthRange = new LongPair();
    /**单次最大读取数据长度*/
    protected long maxReadLength = 0;
    /**单次最大写入数据长度*/
    protected long maxWriteLength = 0;
    /**地址范围的最小值*/
    protected long minAddress = 0;
    /**地址范围的最大值*/
    protected long maxAddress = 0;
    /**文件记录的最大长度*/
    protected long maxRecordLength = 0;

    protected long sessionTimeout = 0;
    protected int retryCount = 0;
    protected long channelId = 0;
    protected int lastSw = 0;
    protected CardReader cardReader = null;
    protected SessionInfo callback = null;

    public BaseEidCard(CardReader cardReader){
        this.cardReader = cardReader;
    }

    /**
     * Sends the hash-init command (INS C4 with step byte 0x40) and tells the card the total length
     * that will be hashed. It sends no data.
     */
    private long initHash(HashAlg type, int hashLen) {
        // Check alg
        int algNum = 0;
        // Maps the algorithm to its card number: SHA1 is 1, SHA256 is 2 and SM3 is 3. Any other
        // value returns the fixed error code before any APDU is built.
        switch (type)
        {
            case TEID_ALG_SHA1:
                algNum = 0x01;
                break;
            case TEID_ALG_SHA256:
                algNum = 0x02;
                break;
            case TEID_ALG_SM3:
                algNum = 0x03;
                break;
            default:
                return 3759144967L;
        }
        // Tag_Len
        ArrayList<Byte> lc = new ArrayList<>();
        // Builds the TLV C0 02 followed by hashLen as two bytes. For example, a hashLen of 300
        // (0x012C) gives C0 02 01 2C.
        lc.add((byte)0xc0);
        lc.add((byte)2);
        lc.addAll(ByteUtil2.intToBytes(hashLen, 2));

        byte p1 = (byte)algNum;
        // The 4 is the size of that TLV: one tag byte, one length byte and two value bytes.
        byte[] le = new byte[]{(byte)0x04};

        Apdu apdu = new Apdu(channelId, Apdu.CardType.EID_SMART_CARD);
        apdu.setCommandWithList((byte)0x80, (byte)0xC4, (byte)0x40, p1, le, lc);

        BytesHolder responseApdu = new BytesHolder();
        BytesHolder sw = new BytesHolder();
        long ret = cardReader.sendApdu(apdu.getData(), responseApdu, sw);
        if (ret != 0L){
            return ret;
        }
        int swVal = ByteUtil2.toStatusWord(sw.data);
        if (swVal != 0x9000){
            // Keeps the card's status word in the low bits of the error. For example, 6A82 becomes
            // 0xE0106A82.
            return 0xE0100000L | swVal;
        }
        return 0L;
    }

    /**
     * Sends one chunk to the card with step byte 0x02 and reads no digest back. Callers keep
     * chunks at 64 bytes or fewer.
     */
    private long updateHash(HashAlg type, byte[] data) {
        // Check Alg
        int algNum = 0;
        switch (type)
        {
            case TEID_ALG_SHA1:
                algNum = 0x01;
                break;
            case TEID_ALG_SHA256:
                algNum = 0x02;
                break;
            case TEID_ALG_SM3:
                algNum = 0x03;
                break;
            default:
                return 3759144967L;
        }

        // T_DATA
        ArrayList<Byte> lc = new ArrayList<>();

        // Holds the size of the whole C1 TLV, which is the data plus one tag byte and one length
        // byte. A 64-byte chunk gives 66. The byte cast is exact only while data.length stays
        // below 254.
        byte lcVal = (byte)(data.length + 2);
        lc.add((byte)0xc1);
        lc.add((byte)(data.length));
        lc.addAll(ByteUtil2.toByteList(data));

        byte p1 = (byte)algNum;
        byte p2 = 0x02; // Update
        byte[] le = new byte[]{lcVal};

        BytesHolder responseApdu = new BytesHolder();
        BytesHolder sw = new BytesHolder();
        Apdu apdu = new Apdu(channelId, Apdu.CardType.EID_SMART_CARD);
        apdu.setCommandWithList((byte)0x80, (byte)0xC4, p2, p1, le, lc);
        long ret = cardReader.sendApdu(apdu.getData(), responseApdu, sw);
        if (ret != 0L){
            return ret;
        }
        int swVal = ByteUtil2.toStatusWord(sw.data);
        if (swVal != 0x9000){
            return 0xE0100000L | swVal;
        }
        return 0L;
    }

    /**
     * Same TLV as updateHash, but the step byte is 0x03, so the card processes the final chunk and
     * returns the digest.
     */
    private long updateHashWithResult(HashAlg type, byte[] data, BytesHolder hash) {
        // Check Alg
        int algNum = 0;
        switch (type)
        {
            case TEID_ALG_SHA1:
                algNum = 0x01;
                break;
            case TEID_ALG_SHA256:
                algNum = 0x02;
                break;
            case TEID_ALG_SM3:
                algNum = 0x03;
                break;
            default:
                return 3759144967L;
        }

        // T_DATA
        ArrayList<Byte> lc = new ArrayList<>();

        byte lcVal = (byte)(data.length + 2);
        lc.add((byte)0xc1);
        lc.add((byte)(data.length));
        lc.addAll(ByteUtil2.toByteList(data));

        byte p1 = (byte)algNum;
        byte p2 = 0x03; // Get result
        // Passed as a trailing byte after the TLV so that the card returns response data (the
        // digest).
        byte le = 0x00;

        BytesHolder responseApdu = new BytesHolder();
        BytesHolder sw = new BytesHolder();
        Apdu apdu = new Apdu(channelId, Apdu.CardType.EID_SMART_CARD);
        byte[] leArray = new byte[] {lcVal};
        apdu.setCommandWithListAndTail((byte)0x80, (byte)0xC4, p2, p1, leArray, lc, le);
        long ret = cardReader.sendApdu(apdu.getData(), responseApdu, sw);
        if (ret != 0L){
            return ret;
        }
        int swVal = ByteUtil2.toStatusWord(sw.data);
        if (swVal != 0x9000){
            return 0xE0100000L | swVal;
        }
        byte[] hashRet = responseApdu.data;
        // Fills the caller's holder only when the card returned data. The holder is allocated at
        // the response length if it is null, and otherwise the bytes are copied into the existing
        // array from index 0.
        if (hashRet != null && hashRet.length > 0){
            if (hash.data == null){
                hash.data = new byte[hashRet.length];
            }
            System.arraycopy(responseApdu.data, 0, hash.data, 0, responseApdu.data.length);
        }
        return 0L;
    }

    public abstract long sendCommand(byte ins, BytesHolder command, BytesHolder responseApdu);

    public abstract long selectFile(int fileId);

    public abstract long asymmetricOperation(int mode, int operation, int snd, AsymmetricAlg alg, int keyType, int keyIndex, int keySymbol,
                                             HashAlg hash_alg, ArrayList<Byte> buffer);

    public abstract long writeData(int addr, int size, int writeType, ArrayList<Byte> buffer);

    public abstract long updateBinary(int offset, int writeType, ArrayList<Byte> buffer, boolean isChange);

    public abstract long initSymmetric(int mode, SymmetricAlg alg, ArrayList<Byte> iv);

    public long symmetricCrypt(int direction, SymmetricAlgMode mode, ArrayList<Byte> input, SymmetricAlg alg, ArrayList<Byte> key, ArrayList<Byte> output)
    {
        return 0L;
    }
    public abstract long writeRsaKey(int keyType, RsaKeyBuffers rsa, boolean isCheckPub, ArrayList<Byte> outParam);

    public abstract long writeCardBuffers(int keyType, CardBuffers cardBuffers, boolean isCheckPub, ArrayList<Byte> param);

    public abstract long setFileData(int type, ArrayList<Byte> buffer);

    /**
     * Both bounds are inclusive, so minAddress and maxAddress themselves pass.
     */
    protected long checkRange(long addr){
        if (addr < minAddress || addr > maxAddress){
            return 3759144974L;
        }
        else{
            return 0L;
        }
    }

    public abstract long exportKey(AsymmetricAlg keyAlg, int keyType, CardBuffers cardBuffers, int cardBuffersAlg, AsymmetricAlg sigAlg, ExportPublicKeyType expType, HashAlg hashAlg, ArrayList<Byte> buffer);

    public abstract long asymmetricCrypt(AsymmetricAlg alg, int direction, ArrayList<Byte> buffer, ArrayList<Byte> param);

    public abstract long generateKey(AsymmetricAlg alg, long keyPair, long keyLength);

    /**
     * Only the user and admin roles pass. Every other RoleType value gets the same error code.
     */
    protected long checkRole(RoleType role){
        switch (role) {
            case TEID_ROLE_USER:
            case TEID_ROLE_ADMIN: {
                return 0L;
            }
            default: {
                return 3759144972L;
            }
        }
    }

    public abstract long verifyPin(RoleType role, PinResult result);

    public abstract long changePin(RoleType role, String pin, PinResult ret);

    public abstract long unblockPin(RoleType role, String unblockPin, String newPin, PinResult ret);

    /**
     * Only CBC and ECB pass. Every other mode is rejected with one fixed code.
     */
    protected long checkMode(SymmetricAlgMode mode){
        switch (mode) {
            case TEID_MODE_CBC:
            case TEID_MODE_ECB: {
                return 0L;
            }
            default: {
                return 3759144971L;
            }
        }
    }

    public abstract long computeHash(HashAlg hashAlg, int direction, ArrayList<Byte> buffer, BytesHolder result);

    /**
     * Hashes data on the card and writes the digest into hash. The caller must pass a non-empty
     * hash.data array, and an empty data array or holder fails up front. This method does not send
     * the init step itself, because hashInit is the separate call that does that.
     */
    public long hash(HashAlg type, byte[] data, BytesHolder hash)
    {
        if (data == null || data.length == 0
                || hash == null || hash.data == null || hash.data.length == 0) {
            return 3759144965L;
        }
        // Data of 64 bytes or fewer goes in a single final command.
        if (data.length <= LE_MAX_SHORT) {
            return updateHashWithResult(type, data, hash);
        }
        int left = data.length;
        while (left > 0) {
            // Walks data in 64-byte chunks from the front, using start = data.length - left as the
            // offset.
            int dataLen = (LE_MAX_SHORT < left) ? LE_MAX_SHORT : left;
            int blockSize = dataLen;
            byte[] currentBlock = new byte[blockSize];
            Arrays.fill(currentBlock, (byte)0);
            int start = data.length - left;
            System.arraycopy(data, start, currentBlock, 0, dataLen);
            long ret;
            // Every chunk except the last is sent as a plain update. The last chunk, which can be
            // a full 64 bytes, fetches the result. For example, 150 bytes go as 64 and 64 as
            // updates, then 22 as the final chunk. 128 bytes go as 64, then 64 as the final chunk.
            if (left > LE_MAX_SHORT) {
                ret = updateHash(type, currentBlock);
                if (ret != 0) {
                    return ret;
                }
                left -= 64;
            }
            else {
                ret = updateHashWithResult(type, currentBlock, hash);
                if (ret != 0) {
                    return ret;
                }
                left = 0;
            }
        }
        return 0;
    }

    public abstract long setCommandState(CommandState state);

    /**
     * Selects the eID application by name and parses the FCI from the response into info. Select
     * and parse must run in this order because the parse reads only this response.
     */
    public long readCardInfo(SessionInfo info){
        Apdu apdu = new Apdu(channelId);
        byte p1 = (byte)0x04; // Select By Name
        byte p2 = 0x00; // FIRST or ONLY OCCURRENCE
        byte[] aid = ByteUtil2.hexToBytes(EID_AID);
        ArrayList<Byte> lc = new ArrayList<>();
        // The Lc byte is the AID length, which is 8 for the 16-hex-character EID_AID.
        lc.add((byte)aid.length);

        apdu.setCommandWithLists((byte) CLA_PLAIN, (byte)0xA4, p1, p2, lc, ByteUtil2.toByteList(aid));

        BytesHolder responseApdu = new BytesHolder();
        BytesHolder sw = new BytesHolder();
        long ret = cardReader.sendApdu(apdu.getData(), responseApdu, sw);
        if (ret != 0L){
            return ret;
        }
        int swVal = ByteUtil2.toStatusWord(sw.data);
        if (swVal != 0x9000){
            return 0xE0100000L | swVal;
        }
        // A successful select always returns 0 here, because parseCardInfo never reports an error.
        // A response that cannot be parsed shows up only as a reset info object.
        return parseCardInfo(responseApdu.data, info);
    }

    public abstract long setLengthRange(LongPair range);

    public abstract long readBytes(ArrayList<Byte> buffer);

    public abstract long readBytesAt(ArrayList<Byte> buffer, int length);

    public long convertKey(ArrayList<Byte> input, SymmetricAlg alg, int hashLen, EndianType endianType, IntHolder output, AsymmetricAlg alg2)
    {
        return 0L;
    }

    public abstract long setSecureMode(boolean mode);

    public long secureChannel(boolean direction, int mode, SymmetricAlgMode algId, int logicChannel, ArrayList<Byte> key1, ArrayList<Byte> key2, ArrayList<Byte> param)
    {
        return 0L;
    }

    public long secureChannel(boolean direction, SymmetricAlg alg, int mode, SymmetricAlgMode algId, ArrayList<Byte> key1, ArrayList<Byte> key2, ArrayList<Byte> param)
    {
        return 0L;
    }

    /**
     * Parses the response as uppercase-style hex text, so every offset counts hex characters. A
     * tag takes 2 characters, its length byte takes 2 more, and the value starts at tag index + 4.
     * Any missing tag, an AID that does not match, or a substring that runs past the end resets
     * sessionInfo and still returns 0.
     */
    public long parseCardInfo(byte[] rsp, SessionInfo sessionInfo){
        if (rsp == null || rsp.length == 0){
            sessionInfo.reset();
            return 0L;
        }
        String strRsp = ByteUtil2.bytesToHex(rsp);
        // 6f
        int index6f = indexOfTag(strRsp, "6F");
        if (-1 == index6f){
            sessionInfo.reset();
            return 0L;
        }
        // FCI
        String sub = strRsp.substring(index6f + 2);
        // 84: AID
        int index84 = indexOfTag(sub, "84");
        if (-1 == index84){
            sessionInfo.reset();
            return 0L;
        }
        try {
            // Reads 16 hex characters (8 bytes) after tag 84 and length, then requires them to
            // equal EID_AID.
            String strAid = sub.substring(index84 + 4, index84 + 4 + 16);
            if (!strAid.equals(EID_AID)){
                sessionInfo.reset();
                return 0L;
            }

            // 73: TERMINAL
            sub = sub.substring(index84 + 4 + 16);
            // The 73 template is kept at the start of sub, so the following tag searches begin
            // inside it.
            int index73 = indexOfTag(sub, "73");
            if (-1 == index73){
                sessionInfo.reset();
                return 0L;
            }
            // 92: 协议版本号
            sub = sub.substring(index73);
            // Tag 92 holds the version as 4 hex characters (2 bytes).
            int index92 = indexOfTag(sub, "92");
            if (-1 == index92){
                sessionInfo.reset();
                return 0L;
            }
            // For example, a 92 tag followed by 02 0201 gives the version text 0201.
            String strVer = sub.substring(index92 + 4, index92 + 4 + 4);
            sessionInfo.version = new ParsedTag(strVer);
            // The fields after the version are parsed only when ParsedTag.isPrefixTwo accepts it.
            // Otherwise everything that was set, including the version, is cleared by reset.
            if (sessionInfo.version.isPrefixTwo()) {
                // 90: 签名算法标识
                int index90 = indexOfTag(sub, "90");
                if (-1 == index90) {
                    sessionInfo.reset();
                    return 0L;
                }
                // Tags 90, 94, 95 and 96 are each read as one byte (2 hex characters). After each
                // field, sub is moved past that field, so the next search starts after it.
                String strAlg = sub.substring(index90 + 4, index90 + 4 + 2);
                sessionInfo.algorithm = new TypeCode(strAlg);
                // 91: 算法名称
                sub = sub.substring(index90 + 4 + 2);
                int index91 = indexOfTag(sub, "91");
                if (-1 == index91) {
                    sessionInfo.reset();
                    return 0L;
                }
                // The name's length byte counts bytes, so it is doubled to get hex characters. A
                // length of 05 takes 10 characters.
                int nameLen = Integer.parseInt(sub.substring(index91 + 2, index91 + 4), 16) * 2;
                String strName = sub.substring(index91 + 4, index91 + 4 + nameLen);
                sessionInfo.name = strName;
                sub = sub.substring(index91 + 4 + nameLen);
                // 94: 序列号
                int index94 = indexOfTag(sub, "94");
                if (-1 == index94) {
                    sessionInfo.reset();
                    return 0L;
                }
                String strSerial = sub.substring(index94 + 4, index94 + 4 + 2);
                sessionInfo.serial = strSerial;
                sub = sub.substring(index94 + 4 + 2);
                // 95: 厂商
                int index95 = indexOfTag(sub, "95");
                if (-1 == index95) {
                    sessionInfo.reset();
                    return 0L;
                }
                String strOwner = sub.substring(index95 + 4, index95 + 4 + 2);
                sessionInfo.owner = strOwner;
                sub = sub.substring(index95 + 4 + 2);
                // 96: 基本状态
                int index96 = indexOfTag(sub, "96");
                if (-1 == index96) {
                    sessionInfo.reset();
                    return 0L;
                }

                String strMode = sub.substring(index96 + 4, index96 + 4 + 2);
                sessionInfo.mode = new StatusHolder(strMode);
            }
            else{
                sessionInfo.reset();
            }
        } catch (IndexOutOfBoundsException e) {
            sessionInfo.reset();
            return 0L;
        }

        return 0L;
    }

    /**
     * Finds a tag only at an even character offset, which is a byte boundary in the hex text. For
     * example, in 1A6F0F the match at 1 is skipped and the one at 4 is returned.
     */
    private static int indexOfTag(String s, String tag) {
        int index = s.indexOf(tag);
        while (index != -1 && index % 2 != 0) {
            index = s.indexOf(tag, index + 1);
        }
        return index;
    }

    public CardReader getCardReader()
    {
        return cardReader;
    }

    public abstract long close();

    public abstract long selectDirectory(int directoryId);

    /**
     * Reads binary data from a directory at the given offset and appends the returned bytes to
     * buffer without clearing it first. A missing reader, an offset beyond maxReadLength, or a
     * failed selectDirectory stops the read before READ BINARY is sent.
     */
    protected long readBinary(int directoryId, int offset, int flags, ArrayList<Byte> buffer){
        if (cardReader == null){
            return 3759341593L;
        }
        // Checks the offset against maxReadLength before any card traffic. With the default 0,
        // only offset 0 passes.
        long ret = checkMaxRead(offset);
        if (ret != 0L){
            return ret;
        }

        //selectDirectory
        ret = selectDirectory(directoryId);
        if (ret != 0L){
            return ret;
        }

        //readBinary
        byte p1 = (byte)((offset & 0xFF00) >> 8);
        // The offset is sent as its high byte and its low byte. For example, 0x0123 becomes 01 and
        // 23.
        byte p2 = (byte)(offset & 0xFF);
        // In ISO 7816 short APDUs, an Le of 00 asks the card for as many bytes as it can return in
        // one response, up to 256.
        byte[] le = new byte[]{0};
        Apdu apdu = new Apdu(channelId, Apdu.CardType.EID_SMART_CARD);
        apdu.setCommand((byte)0x00, (byte)0xB0, p1, p2, le);
        BytesHolder responseApdu = new BytesHolder();
        BytesHolder sw = new BytesHolder();
        ret = cardReader.sendApdu(apdu.getData(), responseApdu, sw);
        if (ret != 0L){
            return ret;
        }
        int swVal = ByteUtil2.toStatusWord(sw.data);
        if (swVal != 0x9000){
            return 0xE0100000L | swVal;
        }
        else{
            // A successful command with no response body leaves buffer unchanged.
            if (responseApdu.data != null){
                for (int i = 0; i < responseApdu.data.length; ++i){
                    buffer.add(responseApdu.data[i]);
                }
            }
        }
        return 0L;
    }

    public long symmetricDecrypt(int size, SymmetricAlgMode algMode, ArrayList<Byte> inData, SymmetricAlg alg, ArrayList<Byte> key, ArrayList<Byte> out) {
        return 0L;
    }

    /**
     * Lengths equal to maxWriteLength are accepted. With the default 0, any positive length fails.
     */
    protected long checkMaxWrite(long len){
        if (len > maxWriteLength){
            return 3759144973L;
        }
        return 0L;
    }

    public abstract long asymmetricVerify(AsymmetricAlg alg, int mode, ArrayList<Byte> keyBuffer, ArrayList<Byte> param);

    /**
     * The hashLen that goes into the C0 TLV is the total length of all data that will be hashed
     * later.
     */
    public long hashInit(HashAlg type, int totalDataLen) {
        return initHash(type, totalDataLen);
    }

    /**
     * Sends data as update chunks only and never fetches a digest, so it can be called repeatedly
     * between hashInit and a final hash call.
     */
    public long hashUpdate(HashAlg type, byte[] data) {
        if (data == null || data.length == 0) {
            return 3759144965L;
        }
        if (data.length <= LE_MAX_SHORT) {
            return updateHash(type, data);
        }
        // Every chunk, including a short last one, is a plain update. For example, 100 bytes go as
        // 64 then 36.
        for (int left = data.length; left > 0; ) {
            int currentLen = (LE_MAX_SHORT < left) ? LE_MAX_SHORT : left;
            byte[] currentBlock = new byte[currentLen];
            Arrays.fill(currentBlock, (byte)0);
            int start = data.length - left;
            System.arraycopy(data, start, currentBlock, 0, currentLen);
            long ret = updateHash(type, currentBlock);
            if (ret != 0L) {
                return ret;
            }
            left -= currentLen;
        }
        return 0;
    }

    public abstract long setUnlocked(boolean unlocked);

    /**
     * Stores the reference to the same SessionInfo object that was passed in.
     */
    public void setCallback(SessionInfo info){
        callback = info;
    }

    /**
     * Uses a strict greater-than test, so an offset equal to maxReadLength is allowed.
     */
    protected long checkMaxRead(long offset){
        if (offset > maxReadLength){
            return 3759144990L;
        }
        return 0L;
    }

    /**
     * Compares against the inclusive bounds in lengthRange. Until lengthRange is set, only values
     * between its default start and end pass.
     */
    protected long checkAddress(long length){
        if (length < lengthRange.start || length > lengthRange.end){
            return 3759144989L;
        }
        else{
            return 0L;
        }
    }

    /**
     * Lengths up to and including maxRecordLength pass, and everything above it gets the fixed
     * record-length error.
     */
    protected long checkMaxRecord(long length){
        if (length > maxRecordLength){
            return 3759144991L;
        }
        return 0L;
    }
}
