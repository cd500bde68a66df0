/*
 * Builds a binary command through chained appends that are base64-encoded by build, and parses
 * such a command into a relation ID and a payload. The append methods share one growing buffer and
 * write in call order. parseSignCmd validates a 34-byte header of version, chat type and relation
 * ID, then, depending on the chatType argument, reads one length-prefixed payload either as text
 * into dataToSign or as hex into apdu. Results and the error text stay in fields that the getters
 * return until the next parse or setter call overwrites them.
 */
package cn.telvotec.mobile.opensdk.command;

import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;

import java.util.ArrayList;

public class SignCmdBuilder {
    private String errorMessage = "";       // 错误描述
    private String relationId = "";         // 解析签名指令包后得到的关联ID
    private String dataToSign = "";         // 解析签名指令包后得到的D2S
    private String apdu = "";               // 解析签名指令包后得到的签名指令
    /**
     * Grows with every append and is never reset, so one instance builds one command.
     */
    private ArrayList<Byte> buffer = new ArrayList<>();

    /**
     * An empty where yields an empty message; otherwise a non-empty error is put in front with a
     * slash, e.g. "E/W". parseSignCmd always passes "", so the stored message equals where.
     */
    private String setErrorWithPrefix(String where, String error) {
        if (TextUtils.isEmpty(where)) {
            where = "";
        } else if (!TextUtils.isEmpty(error)) {
            where = error + "/" + where;
        }

        errorMessage = where;

        return errorMessage;
    }

    //解码并打印示例签名指令包
    public static void printSampleCmd(String[] args) {
        Logger.log("parseSignCmd - strCMD = " + ByteUtil2.bytesToHex(
            ByteUtil2.base64Decode(
                "AQRDQzU1M0U1MTc1NTc0MTgxOEIxRDI0NTc1NjhFRTJGRQIBiAGGFhYAFxcABcca0t7P6CxVzjBn9o75" +
                    "sgvFtgOrq9RgKa/5Ue7Iyc5/inbugo/9SUkdP7RkNcUpQYI70BOEK3GBicL4xEt82xPnzHJGBlvnGkTm" +
                    "DGgfoBRhrJbb/pSVtQs3Kv0UlVp0A26umw6Bw3rvrDKbDyjq5rsO84DJsxcBLAqv5jWA4/gNj1M6uU3W" +
                    "fVKz006YJdXp/I7xiknoGlw24NiGgk7VeE32Va3HGJwkbJ3VF5ssm8TnFxbY+Dk/3D+YbMqfpCeWh5kX" +
                    "0Q8hiaM30rCbx80xIuU4M3qWmqSRtGVS0YMTncRmgeRW3rGuo726yNoe50zQTNd6nxHtH2Sp6+9JMcXg" +
                    "InSLnvjnyvTZ8YRCT9a0ETUJgGzCLu8/P4XgX5I8+sKXeBrQWI1RN3PUTKfm5Rg3D4FzTtzmQr1jCdYA" +
                    "f2bYO11F3HCHuHWbdklUAzMQYHstOZ28/6p8nolOUtBe94BLE8fDjvYqqtYMbeH7dZR2Sm9+40AN0NJA" +
                    "d1IicGKtbwWT"
            )
        ));
    }

    //检测通信类型是否支持
    public static boolean isValidChatType(int chatType) {
        // Checks the chat-type byte read from inside a command; 1 through 4 pass, anything else
        // fails.
        switch (chatType) {
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    //检测手机号是否合法
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // Needs exactly 11 characters, numeric per ByteUtil2, with a leading "1"; tests run left
        // to right and stop at the first false.
        return ByteUtil2.isNotEmpty(phoneNumber) &&
            11 == phoneNumber.length() &&
            ByteUtil2.isNumeric(phoneNumber) &&
            phoneNumber.startsWith("1");
    }

    private void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public SignCmdBuilder appendTypeOne() {
        buffer.add(ByteUtil2.intToBytes(0x01)[0]);
        return this;
    }

    /**
     * Keeps only the first element that ByteUtil2.intToBytes returns for value.
     */
    public SignCmdBuilder appendByte(int value) {
        buffer.add(ByteUtil2.intToBytes(value)[0]);
        return this;
    }

    /**
     * Same behaviour as appendHex: the text must be hex and its decoded bytes are added raw.
     */
    public SignCmdBuilder appendText(String text) {
        byte[] bytes = ByteUtil2.hexToBytes(text);
        assert bytes != null;
        ArrayList<Byte> bufTmp = new ArrayList<Byte>();
        for (byte b : bytes) {
            bufTmp.add(b);
        }
        buffer.addAll(bufTmp);
        return this;
    }

    public SignCmdBuilder appendHex(String hex) {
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
     * A non-empty value becomes 0x04, the ByteUtil2.lengthToBytes length, then the string bytes;
     * an empty or null value becomes the single byte 0x00, which a reader can tell apart from a
     * present field by that first byte.
     */
    public SignCmdBuilder appendLengthPrefixed(String value) {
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
     * Field order is fixed: t, v, p, a, data_to_sign. v, p and a each get a one-byte length before
     * their hex-decoded bytes, data_to_sign gets the 0x04-marked form, and an empty field of these
     * four becomes 0x00; only a null t writes nothing at all.
     */
    public SignCmdBuilder appendFields(String t, String v, String p, String a, String data_to_sign) {
        if (null != t) {
            // Decimal parsing: "7" yields 7, while "0x07" throws NumberFormatException and leaves
            // the buffer untouched by this call.
            int tInt = Integer.parseInt(t, 10);
            buffer.add(ByteUtil2.intToBytes(tInt)[0]);
        }

        if (!TextUtils.isEmpty(v)) {
            byte[] vbytes = ByteUtil2.hexToBytes(v);
            assert vbytes != null;

            // A one-byte length can show at most 255; a 256-byte v would be written with length
            // byte 0.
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

    public SignCmdBuilder appendBytes(byte[] bytes) {
        ArrayList<Byte> bufTmp = ByteUtil2.byteArrayToList(bytes);
        buffer.addAll(bufTmp);
        return this;
    }

    /**
     * Logs the hex of the whole buffer and returns it base64-encoded; the buffer keeps its bytes.
     */
    public String build() {
        byte[] bytes = ByteUtil2.byteListToArray(buffer);
        Logger.log("build - strSUM = \"" + ByteUtil2.bytesToHex(bytes) + "\"");
        return ByteUtil2.base64Encode(bytes);
    }

    /**
     * On success returns true with errorMessage emptied; on the first failed check returns false
     * and stores that check's text. Byte 0 must equal VERSION, byte 1 must be a chat type accepted
     * by isValidChatType, and bytes 2 to 33 become relationId; the chatType argument then selects
     * the payload branch.
     */
    public boolean parseSignCmd(int chatType, String signCmd) {
        Logger.log("parseSignCmd - chatType = " + chatType);
        Logger.log("parseSignCmd - signCmd = " + signCmd);

        String errorWhere = "";

        // do-while(false) lets every check break to one failure exit after the block.
        do {
            // Only 255 is refused here; an argument such as 2 matches neither branch below and
            // succeeds with just relationId read.
            if (255 == chatType) {
                Logger.log("parseSignCmd - chatType无效");
                errorWhere = "chatType无效";
                break;
            }

            if (TextUtils.isEmpty(signCmd)) {
                Logger.log("parseSignCmd - signCmd为空");
                errorWhere = "signCmd为空";
                break;
            }

            byte[] signCmdBytes = ByteUtil2.base64Decode(signCmd);
            if (null == signCmdBytes) {
                Logger.log("parsesignCmd - 对signCmd进行base64解码失败");
                errorWhere = "对signCmd进行base64解码失败";
                break;
            }
            Logger.log("parseSignCmd - strCMD = " + ByteUtil2.bytesToHex(signCmdBytes));

            int cmdLen = signCmdBytes.length;
            if (cmdLen < SignCmdConstants.HEADER_LENGTH) {
                Logger.log("parseSignCmd - cmdLen = " + cmdLen);
                errorWhere = "signCmd的长度不够";
                break;
            }

            int ver = ByteUtil2.byteToInt(signCmdBytes[0]);
            Logger.log("parseSignCmd - ver = " + ver);
            if (SignCmdConstants.VERSION != ver) {
                errorWhere = "signCmd的版本不支持";
                break;
            }

            // This byte is only validated; the branch taken below uses the argument instead.
            int chatTypeFromSignCmd = ByteUtil2.byteToInt(signCmdBytes[1]);
            Logger.log("parseSignCmd - chatTypeFromSignCmd = " + chatTypeFromSignCmd);
            if (!isValidChatType(chatTypeFromSignCmd)) {
                errorWhere = "signCmd的通信类型不支持";
                break;
            }

            // Set before the payload checks, so a failed parse can still replace relationId while
            // leaving dataToSign and apdu from before.
            byte[] relationIdBuf = new byte[SignCmdConstants.RELATION_ID_LENGTH];
            System.arraycopy(signCmdBytes, 2, relationIdBuf, 0, SignCmdConstants.RELATION_ID_LENGTH);
            relationId = ByteUtil2.bytesToString(relationIdBuf);
            Logger.log("parseSignCmd - relationId = " + relationId);

            if (chatType == 1) {
                if (cmdLen <= SignCmdConstants.HEADER_LENGTH) {
                    errorWhere = "signCmd的长度不够";
                    break;
                }

                // Byte 34 counts the length bytes that follow; zero, or more than the bytes
                // remaining after it, is rejected.
                int d2sLenLen = ByteUtil2.byteToInt(signCmdBytes[34]);
                if (d2sLenLen <= 0) {
                    errorWhere = "待签原文长度值的字节数无效";
                    break;
                }
                if (d2sLenLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1) {
                    errorWhere = "待签原文长度值的字节数无效";
                    break;
                }

                byte[] d2sLenBuf = new byte[d2sLenLen];
                System.arraycopy(signCmdBytes, SignCmdConstants.HEADER_LENGTH + 1,
                    d2sLenBuf, 0, d2sLenLen);
                int d2sLen = ByteUtil2.bytesToInt(d2sLenBuf);
                Logger.log("parseSignCmd - D2SLen = " + d2sLen);
                if (d2sLen <= 0) {
                    errorWhere = "待签原文长度值无效";
                    break;
                }
                // Edge case: a 40-byte command with byte 34 equal to 1 and a length byte decoding
                // to 5 fails here, because only 40 - 35 - 1 = 4 bytes remain for the payload.
                if (d2sLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1 - d2sLenLen) {
                    errorWhere = "待签原文长度值无效";
                    break;
                }

                byte[] d2sBuf = new byte[d2sLen];
                System.arraycopy(signCmdBytes, SignCmdConstants.HEADER_LENGTH + 1 + d2sLenLen,
                    d2sBuf, 0, d2sLen);
                // Chat type 1 keeps its payload as text via ByteUtil2.bytesToString.
                dataToSign = ByteUtil2.bytesToString(d2sBuf);
                Logger.log("parseSignCmd - dataToSign = " + dataToSign);
            } else if ((chatType == 3) || (chatType == 4) || (chatType == 5)) {
                if (cmdLen <= SignCmdConstants.HEADER_LENGTH) {
                    errorWhere = "signCmd的长度不够";
                    break;
                }

                int apduLenLen = ByteUtil2.byteToInt(signCmdBytes[34]);
                if (apduLenLen <= 0) {
                    errorWhere = "签名指令包长度值的字节数无效";
                    break;
                }
                if (apduLenLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1) {
                    errorWhere = "签名指令包长度值的字节数无效";
                    break;
                }

                byte[] apduLenBuf = new byte[apduLenLen];
                System.arraycopy(signCmdBytes, SignCmdConstants.HEADER_LENGTH + 1,
                    apduLenBuf, 0, apduLenLen);
                int apduLen = ByteUtil2.bytesToInt(apduLenBuf);
                Logger.log("parseSignCmd - apduLen = " + apduLen);
                if (apduLen <= 0) {
                    errorWhere = "签名指令包长度值无效";
                    break;
                }
                if (apduLen > cmdLen - SignCmdConstants.HEADER_LENGTH - 1 - apduLenLen) {
                    errorWhere = "签名指令包长度值无效";
                    break;
                }

                byte[] apduBuf = new byte[apduLen];
                System.arraycopy(signCmdBytes, SignCmdConstants.HEADER_LENGTH + 1 + apduLenLen,
                    apduBuf, 0, apduLen);
                apdu = ByteUtil2.bytesToHex(apduBuf);
                Logger.log("parseSignCmd - signCmd = " + apdu);
            }

            // Empties any text left by an earlier failed parse.
            setErrorMessage("");
            return true;
        } while (false);

        // Passing "" as the error stores errorWhere unchanged as the message.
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

    /**
     * Replaces what a chat type 1 parse stored; the next such parse overwrites it again.
     */
    public void setDataToSign(String dataToSign) {
        this.dataToSign = dataToSign;
    }

    public String getApdu() {
        return apdu;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setApdu(String apdu) {
        this.apdu = apdu;
    }
}
