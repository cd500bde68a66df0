/*
 * Runs a reader session over ConnectionManager and turns its replies into values in EidConfig.
 * init handshakes on a background thread, then sends a first command. The three send methods each
 * build a frame as one hex string, convert it to bytes, send it, and map the reply to an int code.
 * splitDidData and parseBusinessData take reply strings apart: the first recovers and stores a
 * device id, the second reads length-prefixed fields. The shared static EidConfig.isInitializing
 * flag changes both the bytes sendCommand writes and whether parseBusinessData parses anything, so
 * it must be set before those calls.
 */
package com.veltefen.idocr.core;

import android.text.TextUtils;

import com.veltefen.idocr.sdk.listener.OnEidInitListener;
import com.veltefen.jni.EIDReadCardJNI;

import java.io.UnsupportedEncodingException;

public class SessionManager {

    /**
     * Created on first use by getInstance; being public, it can also be read or replaced directly.
     */
    public static SessionManager instance;

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check stops
     * two threads that both saw null from each creating an instance.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * isInitializing is set before the thread starts, so sendCommand on that thread writes
     * transfer flag "1" and business number 72. The listener is called on the worker thread, never
     * on the caller's thread. It receives a non-zero handshake code, sendCommand's result, or -1
     * on any exception.
     */
    public void init(OnEidInitListener listener) {
        EidConfig.isInitializing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int handshakeResult = ConnectionManager.getInstance().handshake();
                    if (0 == handshakeResult) {
                        //生成要使用的ReqId
                        EidConfig.reqId = DeviceIdProvider.parseReqId();
                        // Pads the device id to 32 characters, e.g. a 17-character id asks
                        // lowerFabPad for 15 pad characters.
                        String de = EidConfig.deviceId
                                + CodecUtils.lowerFabPad(32 - EidConfig.deviceId.length());
                        int result = sendCommand(EidConfig.command, EidConfig.reqId,
                                de, System.currentTimeMillis());
                        if (result == 0) {
                            listener.onSuccess();
                        } else {
                            listener.onFailed(result);
                        }
                        // The flag is cleared only after onSuccess or onFailed returns, so it
                        // still reads true inside those callbacks.
                        EidConfig.isInitializing = false;
                    } else {
                        EidConfig.isInitializing = false;
                        listener.onFailed(handshakeResult);
                    }
                } catch (Exception e) {
                    // Any exception, including NumberFormatException from the reply parsing in
                    // sendCommand, is reported as -1.
                    EidConfig.isInitializing = false;
                    listener.onFailed(-1);
                }
            }
        }).start();

    }

    /**
     * Handles only a non-empty reply of length 38 or 40 that starts with "000000" or "F"; any
     * other input is returned unchanged. For a matching reply it decrypts the tail, stores a
     * re-encrypted copy, and splices the id into reqId. It returns the 8-character prefix for
     * 40-character replies and "000000" for 38-character ones.
     */
    public String splitDidData(String data) {
        Logger.log("业务数据返回" + data, Logger.logLevel);
        if (!TextUtils.isEmpty(data) && ((data.length() == 38 || data.length() == 40) && ((data
                .startsWith("000000")) || (data.startsWith("F"))))) {
            // The 40-character form has two extra leading characters, so the payload starts at 8
            // instead of 6. Either way the encrypted tail is 32 characters (38-6 or 40-8).
            int dataTemp = 0;
            if (data.length() == 40) {
                dataTemp = 2;
            }
            Logger.log("    splitDIDFirstData 第一条业务数据返回处理  走did  " + data, Logger.logLevel);
            Logger.log(
                    "    splitDIDFirstData 第一条业务数据返回处理  走did 截取  " + data.substring(6 + dataTemp),
                    Logger.logLevel);
            Logger.log("    splitDIDFirstData 第一条业务数据返回处理  走did  "
                    + data.substring(6 + dataTemp, 6 + 31 + dataTemp), Logger.logLevel);
            EIDReadCardJNI jni = EIDReadCardJNI.getInstance();
            // 设备唯一id即设备编码
            String deviceId = CodecUtils.fromHex(jni.SM4DecryptJNI(data.substring(6 + dataTemp), 0));
            Logger.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密  " + deviceId, Logger.logLevel);
            // Mode 3 of encryptJNI produces the value saved below through DeviceIdStore; the plain
            // id is kept only in truncated form.
            String data2 = jni.encryptJNI(deviceId, 3, EidConfig.encryptParam);
            Logger.log("    splitDIDFirstData 第一条业务数据返回处理  走did  解密后  在SM4加密  " + data2, Logger.logLevel);

            // Requires the decrypted id to have at least 17 characters, or substring throws.
            EidConfig.deviceId = deviceId.substring(0, 17);
            // Done only when no fixed reqId is set. The tail of reqId from deviceIdOffset is taken
            // as text, and String.replace swaps every occurrence of that text for the new
            // 17-character id.
            if (TextUtils.isEmpty(EidConfig.fixedReqId)) {
                EidConfig.reqId = EidConfig.reqId.replace(
                        EidConfig.reqId.substring(EidConfig.deviceIdOffset()), EidConfig.deviceId);
            }
            Logger.log("    splitDIDFirstData mreqid  " + EidConfig.reqId, Logger.logLevel);
            // A storage failure is only logged, so the caller still gets the status prefix.
            try {
                DeviceIdStore.setDeviceId(data2);
            } catch (Exception e) {
                Logger.log("splitDIDFirstData Exception" + e.getMessage(), Logger.logLevel);
            }
            if (data.length() == 40) {
                return data.substring(0, 8);
            }
            return "000000";
        }
        return data;

    }

    /**
     * Appends each field as hex text in a fixed order, converts the whole string once with
     * fromHex, and sends it. A reply starting with "000000" gives 0. Otherwise the reply becomes a
     * number: "22003" and "20002" get a leading minus, and every 'F' becomes '-', so "F6700" gives
     * -6700. A reply with other letters makes parseInt throw NumberFormatException.
     */
    public int sendCommand(String commd, String request_id, String data, long currentTimeMillis)
            throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        // 01 表示手机 02 表示PC
        sb.append("04");
        //随机长度的标识
        sb.append(EIDReadCardJNI.getInstance().encryptJNI("", 2, EidConfig.encryptParam));
        sb.append("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        // The three strings are joined as text first, then hex-encoded as one value.
        sb.append(CodecUtils.stringToHex(commd + request_id + data));
        // Unlike sendIndexedCommand, this uses the caller's timestamp.
        sb.append(DateTimeUtil.formatLocalTime(currentTimeMillis));
        sb.append("0");// 文件加密
        // The flag is "0" when eidTransfer is off, "1" during init, and "3" otherwise.
        if (EidConfig.eidTransfer) {
            if (EidConfig.isInitializing) {
                sb.append("1");// eid传输  最后一个
            } else {
                sb.append("3");// eid取出和传输
            }
        } else {
            sb.append("0");
        }
        sb.append(EidConfig.endFlag);// 结束
        // Init sends business number 72; any later call sends 22.
        if (EidConfig.isInitializing) {
            sb.append("72");// 业务编号 72 开通 22 获取健康码
        } else {
            sb.append("22");// 业务编号 72 开通 22 获取健康码

        }
        sb.append("0000");// 取参数的业务编号，默认补 0000
        sb.append(EidConfig.dataLength);// 业务数据长度
        sb.append(EidConfig.businessData);
        Logger.log("btSN" + EidConfig.btSn, Logger.logLevel);
        // A null or empty serial gets a fixed filler. Unlike the other two builders, this one
        // hex-encodes the serial before the trailing "0".
        if ((TextUtils.isEmpty(EidConfig.btSn))) {
            sb.append("46464646464646464646464646464646464646460");
        } else {
            sb.append(CodecUtils.stringToHex(EidConfig.btSn) + "0");
        }
        sb.append(EidConfig.buildSuffix());
        Logger.log("     busydata     sb    " + sb.toString(), Logger.logLevel);
        // 业务数据发送接受
        String sb2 = ConnectionManager.getInstance().send(CodecUtils.fromHex(sb.toString()));
        Logger.log("     busydata     sb retu   " + sb2, Logger.logLevel);
        if (!TextUtils.isEmpty(sb2) && sb2.startsWith("000000")) {
            return 0;
        } else {
            //000000   F6700  F33FE  F6903  22003
            if (sb2.equals("22003") || sb2.equals("20002")) {
                sb2 = "-" + sb2;
            }
            Logger.log(" 错误码  resultStr  2 " + sb2, Logger.logLevel);
            // 'F' marks a negative code, e.g. "F6903" gives -6903.
            return Integer.parseInt(sb2.replaceAll("F", "-"));

        }
    }

    /**
     * Has the same layout as sendCommand, with these differences: "FF" plus did replaces the long
     * filler, the business number is 11, and it is followed by the index and "90". The frame is
     * sent through sendIndexed. The currentTimeMillis argument is ignored.
     */
    public int sendIndexedCommand(String commd, String request_id, String data, long currentTimeMillis,
                          int index, String did)
            throws UnsupportedEncodingException {
        // The index is one-based and written in lowercase hex, padded to two digits. For example,
        // index 9 gives "a", written "0a", and index 15 gives "10". An index of 255 or more gives
        // three or more digits and lengthens the frame.
        String s = Integer.toHexString(index + 1);
        StringBuffer sb = new StringBuffer();
        // 01 表示手机 02 表示PC
        sb.append("04");
        //随机长度的标识
        sb.append(EIDReadCardJNI.getInstance().encryptJNI("", 2, EidConfig.encryptParam));
        sb.append("FF");
        sb.append(did);
        sb.append(CodecUtils.stringToHex(commd + request_id + data));
        // Takes the time from currentGmt8Time instead of the currentTimeMillis parameter.
        sb.append(DateTimeUtil.currentGmt8Time());
        sb.append("0");// 文件加密
        // Always "0" here, whatever eidTransfer or isInitializing hold.
        sb.append("0");// eid取出和传输
        sb.append(EidConfig.endFlag);// 结束
        sb.append("11");// 业务编号 72 开通 22 获取健康码   11
        sb.append(s.length() == 1 ? "0" + s : s);
        sb.append("90");
        sb.append(EidConfig.dataLength);// 业务数据长度
        sb.append(EidConfig.businessData);
        if ((TextUtils.isEmpty(EidConfig.btSn))) {
            sb.append("46464646464646464646464646464646464646460");
        } else {
            // The serial is appended as is, without hex encoding.
            sb.append(EidConfig.btSn + "0");
        }
        sb.append(EidConfig.buildSuffix());
        Logger.log("     busydata     sb    " + sb.toString(), Logger.logLevel);
        // 业务数据发送接受
        String sb2 = ConnectionManager.getInstance().sendIndexed(CodecUtils.fromHex(sb.toString()));
        Logger.log("     busydata     sb retu   " + sb2, Logger.logLevel);
        if (!TextUtils.isEmpty(sb2) && sb2.startsWith("000000")) {
            return 0;
        } else {
            //000000   F6700  F33FE  F6903  22003
            if (sb2.equals("22003") || sb2.equals("20002")) {
                sb2 = "-" + sb2;
            }
            Logger.log(" 错误码  resultStr  2 " + sb2, Logger.logLevel);
            return Integer.parseInt(sb2.replaceAll("F", "-"));
        }
    }

    /**
     * Has the same layout as sendCommand, with transfer flag fixed at "0" and business number 54.
     * It is sent through send() and maps the reply the same way.
     */
    public int sendQueryCommand(String commd, String request_id, String data, long currentTimeMillis)
            throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        // 01 表示手机 02 表示PC
        sb.append("04");
        //随机长度的标识
        sb.append(EIDReadCardJNI.getInstance().encryptJNI("", 2, EidConfig.encryptParam));
        sb.append("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
        sb.append(CodecUtils.stringToHex(commd + request_id + data));
        sb.append(DateTimeUtil.formatLocalTime(currentTimeMillis));
        sb.append("0");// 文件加密
        sb.append("0");// eid取出和传输
        sb.append(EidConfig.endFlag);// 结束
        sb.append("54");
        sb.append("0000");// 取参数的业务编号，默认补 0000
        sb.append(EidConfig.dataLength);// 业务数据长度
        sb.append(EidConfig.businessData);
        if ((TextUtils.isEmpty(EidConfig.btSn))) {
            sb.append("46464646464646464646464646464646464646460");
        } else {
            sb.append(EidConfig.btSn + "0");
        }
        sb.append(EidConfig.buildSuffix());
        Logger.log("     busydata     sb    " + sb.toString(), Logger.logLevel);
        // 业务数据发送接受
        String sb2 = ConnectionManager.getInstance().send(CodecUtils.fromHex(sb.toString()));
        Logger.log("     busydata     sb retu   " + sb2, Logger.logLevel);
        if (!TextUtils.isEmpty(sb2) && sb2.startsWith("000000")) {
            return 0;
        } else {
            //000000   F6700  F33FE  F6903  22003
            if (sb2.equals("22003") || sb2.equals("20002")) {
                sb2 = "-" + sb2;
            }
            Logger.log(" 错误码  resultStr  2 " + sb2, Logger.logLevel);
            return Integer.parseInt(sb2.replaceAll("F", "-"));

        }
    }

    /**
     * Uses the same prefix test as splitDidData but no length check. Fields are read only while
     * isInitializing is true; otherwise a matching reply just yields its status. After the header,
     * each field is two hex digits giving a length in characters, followed by that many
     * characters, e.g. "06" takes the next six.
     */
    public String parseBusinessData(String data) {
        Logger.log("业务数据返回" + data, Logger.logLevel);
        if (!TextUtils.isEmpty(data) && (data.startsWith("000000") || data.startsWith("F"))) {
            String data2 = data;
            if (EidConfig.isInitializing) {
                // The header is 8 characters only when typeCode is 18 and hasPrefix is set,
                // otherwise 6.
                if (EidConfig.typeCode == 18 && EidConfig.hasPrefix) {
                    data2 = data2.substring(8);
                } else {
                    data2 = data2.substring(6);
                }
                Logger.log("业务数据健康码类型data " + data2, Logger.logLevel);
                Logger.log("业务数据健康码类型data " + data2.substring(0, 2), Logger.logLevel);
                // These two digits are parsed and logged but not used further. The length-prefixed
                // chain starts right after them.
                int length = Integer.parseInt(data2.substring(0, 2), 16);
                Logger.log("业务数据健康码类型长度data " + length, Logger.logLevel);
                String data3 = data2.substring(2, data2.length());
                Logger.log("业务数据data " + data3, Logger.logLevel);
                Logger.log("业务数据data " + data3.substring(0, 2), Logger.logLevel);
                int length2 = Integer.parseInt(data3.substring(0, 2), 16);
                Logger.log("业务数据10进制授权码data " + data3.substring(2, 2 + length2), Logger.logLevel);

                // data4 is the auth code. data5 starts at the province length, two characters
                // after the auth code ends.
                String data4 = data3.substring(2, 2 + length2);
                String data5 = data3.substring(2 + length2, data3.length());
                Logger.log("业务数据16进制省份data " + data5, Logger.logLevel);

                int provinceLength = Integer.parseInt(data5.substring(0, 2), 16);
                Logger.log("业务数据10进制省份data " + provinceLength, Logger.logLevel);

                // Each step skips 2 + length characters to reach the next field's length digits.
                String data6 = data5.substring(2 + provinceLength, data5.length());
                Logger.log("业务数据16进制城市data " + data6, Logger.logLevel);

                int cityLength = Integer.parseInt(data6.substring(0, 2), 16);
                Logger.log("业务数据10进制城市data " + cityLength, Logger.logLevel);

                String data7 = data6.substring(2 + cityLength, data6.length());
                Logger.log("业务数据16进制县data " + data7, Logger.logLevel);

                int countyLength = Integer.parseInt(data7.substring(0, 2), 16);
                Logger.log("业务数据10进制县data " + countyLength, Logger.logLevel);

                String data8 = data7.substring(2 + countyLength, data7.length());
                Logger.log("业务数据16进制地址data " + data8, Logger.logLevel);

                int addressLength = Integer.parseInt(data8.substring(0, 2), 16);
                Logger.log("业务数据10进制地址data " + addressLength, Logger.logLevel);

                String data9 = data8.substring(2 + addressLength, data8.length());
                Logger.log("业务数据16进制型号data " + data9, Logger.logLevel);

                int modelLength = Integer.parseInt(data9.substring(0, 2), 16);
                Logger.log("业务数据10进制设备data " + modelLength, Logger.logLevel);
                // Lengths and offsets are computed above, outside this try, so a malformed reply
                // throws out of the method. Only decoding and assignment are caught here. Fields
                // are set in order, so any assigned before a failure keep their new values.
                try {
                    Logger.log("业务数据16进制转String_健康码类型 " + length, Logger.logLevel);
                    Logger.log("业务数据16进制转String_授权码 " + CodecUtils.hexToString(data4), Logger.logLevel);
                    EidConfig.authCode = CodecUtils.hexToString(data4);
                    Logger.log("业务数据16进制转String_省份 "
                            + CodecUtils.hexToString(data5.substring(2, 2 + provinceLength)), Logger.logLevel);
                    EidConfig.province = CodecUtils.hexToString(data5.substring(2, 2 + provinceLength));
                    Logger.log("业务数据16进制转String_城市 "
                            + CodecUtils.hexToString(data6.substring(2, 2 + cityLength)), Logger.logLevel);
                    EidConfig.city = CodecUtils.hexToString(data6.substring(2, 2 + cityLength));
                    Logger.log("业务数据16进制转String_县 "
                            + CodecUtils.hexToString(data7.substring(2, 2 + countyLength)), Logger.logLevel);
                    EidConfig.county = CodecUtils.hexToString(data7.substring(2, 2 + countyLength));
                    Logger.log("业务数据16进制转String_地址 "
                            + CodecUtils.hexToString(data8.substring(2, 2 + addressLength)), Logger.logLevel);
                    EidConfig.address = CodecUtils.hexToString(data8.substring(2, 2 + addressLength));

                    Logger.log("业务数据16进制转String_设备型号 "
                            + CodecUtils.hexToString(data9.substring(2, 2 + modelLength)), Logger.logLevel);
                    EidConfig.deviceModel = CodecUtils.hexToString(data9.substring(2, 2 + modelLength));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Mirrors splitDidData's return: the 8-character prefix for a 40-character reply,
            // "000000" for any other matching length.
            if (data.length() == 40) {
                return data.substring(0, 8);
            }
            return "000000";
        }
        return data;
    }

}
