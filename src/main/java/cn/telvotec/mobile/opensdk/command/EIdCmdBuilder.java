/*
 * Assembles a binary command byte by byte and returns it base64-encoded, and parses such a command
 * back into a relation ID plus either data to sign or a signing instruction. Each append method
 * adds bytes to the shared buffer and returns the builder, so calls chain and their order is the
 * byte order; build then encodes whatever the buffer holds. parseEIdCmd ignores the buffer: it
 * checks the fixed header, reads one length-prefixed payload chosen by the caller's chat type, and
 * leaves its results in fields that callers then read through the getters or getErrorMessage.
 */
package cn.telvotec.mobile.opensdk.command;

import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;

import java.util.ArrayList;

public class EIdCmdBuilder {

    private String errorMessage = "";       // 错误描述
    private String relationId = "";         // 解析签名指令包后得到的关联ID
    private String dataToSign = "";         // 解析签名指令包后得到的D2S
    private String apdu = "";               // 解析签名指令包后得到的签名指令
    /**
     * Bytes appended so far; nothing clears it, so a builder that has been built keeps those bytes
     * in front of any later appends.
     */
    private ArrayList<Byte> buffer = new ArrayList<>();

    /**
     * Stores the message and returns it: an empty where gives an empty message, otherwise a
     * non-empty error becomes a prefix, so error "E" with where "W" gives "E/W"; parseEIdCmd
     * passes an empty error, so its message is just where.
     */
    private String setErrorWithPrefix(String where, String error) {
        if (TextUtils.isEmpty(where)) {
            where = "";
        } else if (!TextUtils.isEmpty(error)) {
            where = error + "/" + where;
        }

        this.errorMessage = where;

        return this.errorMessage;
    }

    public static void printSampleCmd(String[] args) {
    }

    //检测通信类型是否支持
    public static boolean isValidChatType(int chatType) {
        // Applied to the chat-type byte inside a parsed command; only 1, 3 and 4 pass.
        switch (chatType) {
            case 1:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    //检测手机号是否合法
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // True only for an 11-character string starting with "1" that ByteUtil2 reports as
        // non-empty and numeric; the && chain stops at the first failing test.
        return ByteUtil2.isNotEmpty(phoneNumber) &&
            11 == phoneNumber.length() &&
            ByteUtil2.isNumeric(phoneNumber) &&
            phoneNumber.startsWith("1");
    }

    private void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public EIdCmdBuilder appendTypeOne() {
        buffer.add(ByteUtil2.intToBytes(0x01)[0]);
        return this;
    }

    /**
     * Only element 0 of ByteUtil2.intToBytes(value) is kept, so which part of value survives
     * depends on that helper's byte order.
     */
    public EIdCmdBuilder appendByte(int value) {
        buffer.add(ByteUtil2.intToBytes(value)[0]);
        return this;
    }

    /**
     * Decodes text as hex, not as characters, exactly as appendHex does, and adds no length
     * prefix.
     */
    public EIdCmdBuilder appendText(String text) {
        byte[] bytes = ByteUtil2.hexToBytes(text);
        assert bytes != null;
        ArrayList<Byte> bufTmp = new ArrayList<Byte>();
        for (byte b : bytes) {
            bufTmp.add(b);
        }
        buffer.addAll(bufTmp);
        return this;
    }

    public EIdCmdBuilder appendHex(String hex) {
        byte[] bytes = ByteUtil2.hexToBytes(hex);
        assert bytes != null;
        ArrayList<Byte> bufTmp = new ArrayList<Byte>();
        for (byte b : bytes) {
            bufTmp.add(b);
        }

        buffer.addAll(bufTmp);

        return this;
    }

    /**
     * Writes a variable-length string: the byte 0x04, then ByteUtil2.lengthToBytes of the encoded
     * length, then the ByteUtil2.stringToBytes bytes; a null or empty value writes a single 0x00
     * instead.
     */
    public EIdCmdBuilder appendLengthPrefixed(String value) {
        if (!TextUtils.isEmpty(value)) {
            byte[] bytes = ByteUtil2.stringToBytes(value);
            assert bytes != null;

            ArrayList<Byte> bytesPrefix = new ArrayList<Byte>();
            bytesPrefix.add(ByteUtil2.intToBytes(0x04)[0]);

            for (byte b : ByteUtil2.lengthToBytes(bytes.length)) {
                bytesPrefix.add(b);
            }

            for (byte b : bytes) {
                bytesPrefix.add(b);
            }

            buffer.addAll(bytesPrefix);
        } else {
            buffer.add((byte)0x00);
        }

        return this;
    }

    /**
     * Appends in order t as one byte, then v, p and a as hex-decoded values each led by a one-byte
     * length, then data_to_sign in the 0x04-marked form of appendLengthPrefixed; a null t adds
     * nothing, while an empty v, p, a or data_to_sign adds one 0x00.
     */
    public EIdCmdBuilder appendFields(String t, String v, String p, String a, String data_to_sign) {
        if (null != t) {
            // t is read as base 10, so "12" gives 12; non-decimal text makes Integer.parseInt
            // throw NumberFormatException before anything from this call is appended.
            int tInt = Integer.parseInt(t, 10);
            buffer.add(ByteUtil2.intToBytes(tInt)[0]);
        }

        if (!TextUtils.isEmpty(v)) {
            byte[] vbytes = ByteUtil2.hexToBytes(v);
            assert vbytes != null;

            // The length is cast to one byte, so it wraps above 255: 300 decoded bytes give a
            // length byte of 44.
            buffer.add((byte)vbytes.length);

            ArrayList<Byte> bufTmp = new ArrayList<Byte>();
            for (byte b : vbytes) {
                bufTmp.add(b);
            }

            buffer.addAll(bufTmp);
        } else {
            buffer.add((byte)0x00);
        }

        if (!TextUtils.isEmpty(p)) {
            byte[] pbytes = ByteUtil2.hexToBytes(p);
            assert pbytes != null;
            buffer.add((byte)pbytes.length);

            for (byte b : pbytes) {
                buffer.add(b);
            }
        } else {
            buffer.add((byte)0x00);
        }

        if (!TextUtils.isEmpty(a)) {
            byte[] abytes = ByteUtil2.hexToBytes(a);
            assert abytes != null;
            buffer.add((byte)abytes.length);

            for (byte b : abytes) {
                buffer.add(b);
            }
        } else {
            buffer.add((byte)0x00);
        }

        if (!TextUtils.isEmpty(data_to_sign)) {
            byte[] d2sbytes = ByteUtil2.stringToBytes(data_to_sign);
            assert d2sbytes != null;

            buffer.add(ByteUtil2.intToBytes(0x04)[0]);

            for (byte b : ByteUtil2.lengthToBytes(d2sbytes.length)) {
                buffer.add(b);
            }

            for (byte b : d2sbytes) {
                buffer.add(b);
            }
        } else {
            buffer.add((byte)0x00);
        }

        return this;
    }

    public EIdCmdBuilder appendBytes(byte[] bytes) {
        ArrayList<Byte> bufTmp = ByteUtil2.byteArrayToList(bytes);
        buffer.addAll(bufTmp);
        return this;
    }

    /**
     * Copies the buffer to an array, logs it as hex and returns the base64 text; the buffer is
     * left as it was.
     */
    public String build() {
        byte[] bytes = ByteUtil2.byteListToArray(buffer);
        Logger.log("add - strSUM = \"" + ByteUtil2.bytesToHex(bytes) + "\"");
        return ByteUtil2.base64Encode(bytes);
    }

    /**
     * Returns true with errorMessage cleared when every check passes, otherwise false with
     * errorMessage set to the failing check's text. The header is version at byte 0, chat type at
     * byte 1 and a 32-byte relation ID at bytes 2 to 33; the chatType argument, not byte 1,
     * chooses what is read after it.
     */
    public boolean parseEIdCmd(int chatType, String eIdCmd) {
        Logger.log("parseeIDCmd - chatType = " + chatType);
        Logger.log("parseeIDCmd - eidCmd = " + eIdCmd);

        String errorWhere = "";

        // Each failed check sets errorWhere and breaks to the shared failure path after the loop;
        // success returns from inside.
        do {
            // 255 is the only argument value rejected outright; an argument other than 1, 3 or 4
            // skips both payload branches and succeeds once the header is read.
            if (255 == chatType) {
                Logger.log("parseeIDCmd - chatType无效");
                errorWhere = "chatType无效";
                break;
            }

            if (TextUtils.isEmpty(eIdCmd)) {
                Logger.log("parseeIDCmd - eIDCmd为空");
                errorWhere = "eIDCmd为空";
                break;
            }

            byte[] eIdCmdBytes = ByteUtil2.base64Decode(eIdCmd);
            if (null == eIdCmdBytes) {
                Logger.log("parseeIDCmd - 对eIDCmd进行base64解码失败");
                errorWhere = "对eIDCmd进行base64解码失败";
                break;
            }
            Logger.log("parseeIDCmd - strCMD = " + ByteUtil2.bytesToHex(eIdCmdBytes));

            int cmdLen = eIdCmdBytes.length;
            // Exactly 34 bytes passes this check but fails the stricter length check inside either
            // payload branch.
            if (cmdLen < SignCmdConstants.HEADER_LENGTH) {
                Logger.log("parseeIDCmd - cmdLen = " + cmdLen);
                errorWhere = "eIDCmd的长度不够";
                break;
            }

            int ver = ByteUtil2.byteToInt(eIdCmdBytes[0]);
            Logger.log("parseeIDCmd - ver = " + ver);
            if (SignCmdConstants.VERSION != ver) {
                errorWhere = "eIDCmd的版本不支持";
                break;
            }

            int chatTypeFromEIdCmd = ByteUtil2.byteToInt(eIdCmdBytes[1]);
            Logger.log("parseeIDCmd - chatTypeFromeIDCmd = " + chatTypeFromEIdCmd);
            if (!isValidChatType(chatTypeFromEIdCmd)) {
                errorWhere = "eIDCmd的通信类型不支持";
                break;
            }

            // relationId is overwritten before the payload is checked, so a later failure leaves
            // the new relationId beside dataToSign or apdu from an earlier parse.
            byte[] relationIdBuf = new byte[SignCmdConstants.RELATION_ID_LENGTH];
            System.arraycopy(eIdCmdBytes, 2, relationIdBuf, 0, SignCmdConstants.RELATION_ID_LENGTH);
            relationId = ByteUtil2.bytesToString(relationIdBuf);
            Logger.log("parseeIDCmd - relationId = " + relationId);

            if (chatType == 1) {
                if (cmdLen <= SignCmdConstants.HEADER_LENGTH) {
                    errorWhere = "eIDCmd的长度不够";
                    break;
                }

                // Byte 34, the first after the header, gives how many bytes hold the payload
                // length; it must be at least 1 and no more than the bytes left after it.
                int d2sLenLen = ByteUtil2.byteToInt(eIdCmdBytes[34]);
                if (d2sLenLen <= 0) {
                    errorWhere = "待签原文长度值的字节数无效";
                    break;
                }
                if (d2sLenLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1) {
                    errorWhere = "待签原文长度值的字节数无效";
                    break;
                }

                byte[] d2sLenBuf = new byte[d2sLenLen];
                System.arraycopy(eIdCmdBytes, SignCmdConstants.HEADER_LENGTH + 1,
                    d2sLenBuf, 0, d2sLenLen);
                int d2sLen = ByteUtil2.bytesToInt(d2sLenBuf);
                Logger.log("parseeIDCmd - D2SLen = " + d2sLen);
                if (d2sLen <= 0) {
                    errorWhere = "待签原文长度值无效";
                    break;
                }
                // Worked case: a 45-byte command with byte 34 equal to 4 and a length decoding to
                // 6 passes both bounds (4 <= 45 - 35 = 10, 6 <= 10 - 4 = 6), so the payload is
                // bytes 39 to 44; bytes past the payload are ignored.
                if (d2sLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1 - d2sLenLen) {
                    errorWhere = "待签原文长度值无效";
                    break;
                }

                byte[] d2sBuf = new byte[d2sLen];
                System.arraycopy(eIdCmdBytes, SignCmdConstants.HEADER_LENGTH + 1 + d2sLenLen,
                    d2sBuf, 0, d2sLen);
                // Kept as text through ByteUtil2.bytesToString, whereas the 3/4 branch keeps its
                // payload as hex.
                dataToSign = ByteUtil2.bytesToString(d2sBuf);
                Logger.log("parseeIDCmd - dataToSign = " + dataToSign);
            } else if ((chatType == 3) || (chatType == 4)) {
                if (cmdLen <= SignCmdConstants.HEADER_LENGTH) {
                    errorWhere = "eIDCmd的长度不够";
                    break;
                }

                int apduLenLen = ByteUtil2.byteToInt(eIdCmdBytes[34]);
                if (apduLenLen <= 0) {
                    errorWhere = "签名指令包长度值的字节数无效";
                    break;
                }
                if (apduLenLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1) {
                    errorWhere = "签名指令包长度值的字节数无效";
                    break;
                }

                byte[] apduLenBuf = new byte[apduLenLen];
                System.arraycopy(eIdCmdBytes, SignCmdConstants.HEADER_LENGTH + 1,
                    apduLenBuf, 0, apduLenLen);
                int apduLen = ByteUtil2.bytesToInt(apduLenBuf);
                Logger.log("parseeIDCmd - apduLen = " + apduLen);
                if (apduLen <= 0) {
                    errorWhere = "签名指令包长度值无效";
                    break;
                }
                if (apduLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1 - apduLenLen) {
                    errorWhere = "签名指令包长度值无效";
                    break;
                }

                byte[] apduBuf = new byte[apduLen];
                System.arraycopy(eIdCmdBytes, SignCmdConstants.HEADER_LENGTH + 1 + apduLenLen,
                    apduBuf, 0, apduLen);
                apdu = ByteUtil2.bytesToHex(apduBuf);
                Logger.log("parseeIDCmd - eIDCmd = " + apdu);
            }

            // Clears any message left by an earlier failed parse.
            setErrorMessage("");
            return true;
        } while (false);

        setErrorWithPrefix(errorWhere, "");

        return false;
    }

    public String getDataToSign() {
        return dataToSign;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setDataToSign(String dataToSign) {
        this.dataToSign = dataToSign;
    }

    public String getApdu() {
        return apdu;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public boolean isSignatureValid() {
        return false;
    }

    public void setApdu(String apdu) {
        this.apdu = apdu;
    }

}
