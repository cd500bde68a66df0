/*
 * Reads a travel document chip, either through an NFC IsoDep tag or through a TravelCardService
 * driven by a caller's callback, and uploads what it reads. readCard or readTravelWithCallback
 * validates the inputs, fixes the mode and a session key in static fields, and starts a thread
 * that resolves the server host and calls openAndRead. openAndRead opens passportService, and
 * readDataGroups then reads each group listed in file 0x011D into a JSON object. sendCardData adds
 * the 0x011D content and a challenge/signature pair, and sendEncrypted sends the JSON in encrypted
 * chunks. Results go to the inherited onSuccess or onFailed, and the static fields are shared by
 * every call.
 */
package com.veltefen.idocr.core;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.text.TextUtils;

import com.veltefen.idocr.sdk.bean.VeltefenResult;
import com.veltefen.idocr.sdk.listener.VelteFenReadCardCallBack;
import com.veltefen.jni.EIDReadCardJNI;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.CardServiceException;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelCardReader extends EcResultCallback {

    /**
     * Each dgNData field holds the Base64 text of the last read of group N; nothing clears these,
     * so a group missing from a later card keeps the earlier card's value.
     */
    public static String dg1Data = "";

    public static String dg2Data = "";

    public static String dg3Data = "";

    public static String dg4Data = "";

    public static String dg5Data = "";

    public static String dg6Data = "";

    public static String dg7Data = "";

    public static String dg8Data = "";

    public static String dg9Data = "";

    public static String dg10Data = "";

    public static String dg11Data = "";

    public static String dg12Data = "";

    public static String dg13Data = "";

    public static String dg14Data = "";

    public static String dg15Data = "";

    public static String dg16Data = "";

    /**
     * Base64 text of file 285 (0x011D), read again by sendCardData for the upload.
     */
    public static String sodData = "";

    public static TravelCardReader instance;

    /**
     * True when reading through the IsoDep tag and false in callback mode; set by the entry method
     * before its thread starts and read later by openAndRead.
     */
    public static boolean nfcMode = true;

    /**
     * When false, key 2 is skipped both in readDataGroups and in putDataGroup.
     */
    public static boolean dg2Enabled = false;

    /**
     * Created in openAndRead and used by every later read, so readDataGroups and sendCardData only
     * work after openAndRead has set it.
     */
    public static org.a.j passportService;

    /**
     * Hash of passport number, birth date and expiry date joined in that order, passed to the
     * server along with the chunk count.
     */
    public static String sessionKey;

    /**
     * Static entry point used by the background thread so that the reading runs off the caller's
     * thread.
     */
    public static void runReadingTask(TravelCardReader reader, String passportNumber, String dateOfBirth, String dateOfExpiry) {
        reader.openAndRead(passportNumber, dateOfBirth, dateOfExpiry);
    }

    /**
     * Creates the single instance lazily, checking again under the class lock so that two threads
     * do not both construct it.
     */
    public static TravelCardReader getInstance() {
        if (instance == null) {
            synchronized (TravelCardReader.class) {
                if (instance == null) {
                    instance = new TravelCardReader();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 999 once every chunk is accepted, a negative or other parsed code from the encryptor
     * or server on rejection, the nonzero connection code if the check fails, or -1 on any
     * exception, including a reply that will not parse as an int.
     */
    public final int sendEncrypted(String encryptStr, JSONObject addStr) throws UnsupportedEncodingException {
        Logger.log(" tcpConn 16进制原串  length  " + encryptStr.length(), Logger.logLevel);
        String hexStr = CodecUtils.stringToHex(encryptStr);

        // The chunk count comes from the hex of encryptStr, and the loop sends count+1 pieces. For
        // example, 4500 hex characters give 2 and chunks [0,2000), [2000,4000) and [4000,4500); an
        // exact multiple of 2000 makes the last chunk empty.
        int sendTimes = hexStr.length() / 2000;
        Logger.log(" tcpConn 16进制原串    " + hexStr, Logger.logLevel);
        Logger.log(" tcpConn length    " + hexStr.length() + "   num  " + sendTimes, Logger.logLevel);
        try {
            int lastRet = ConnectionManager.getInstance().checkConnection();
            if (lastRet != 0) return lastRet;
            String rId = EidConfig.reqPrefix + CodecUtils.lowerFabPad(32 - EidConfig.reqPrefix.length());
            // The server is told the chunk count and session key before any data chunk is sent.
            int ret = SessionManager.getInstance().sendIndexedCommand(EidConfig.cid, EidConfig.sessionId, rId, System.currentTimeMillis(), sendTimes, sessionKey);
            if (ret != 0) return ret;

            rId = EidConfig.reqPrefix + CodecUtils.lowerFabPad(32 - EidConfig.reqPrefix.length());
            // A fresh reqID replaces the one sendCardData put in, and the chunked text is taken
            // from the object after this change, not from encryptStr.
            addStr.put("reqID", EidConfig.cid + EidConfig.sessionId + rId);

            String relStr = CodecUtils.stringToHex(addStr.toString());
            // 按 2000 字符分段加密发送
            for (int i = 0; i < sendTimes + 1; i++) {
                String datas;
                if (i == sendTimes) {
                    datas = relStr.substring(i * 2000);
                } else {
                    datas = relStr.substring(i * 2000, (i + 1) * 2000);
                }
                Logger.log("  tcpConn   encryptStr 原文 :" + datas, Logger.logLevel);
                String datas1 = EIDReadCardJNI.getInstance().encryptJNI(datas, 1, EidConfig.encKey);
                // The encryptor returns a short numeric string on failure; anything under 10
                // characters is parsed and returned as the error code.
                if (datas1.length() < 10) {
                    int reCode = Integer.parseInt(datas1);
                    return reCode;
                }
                Logger.log(" tcpConn encryptStr " + i + " 输入 " + datas1, Logger.logLevel);
                String result = ConnectionManager.getInstance().exchange(CodecUtils.fromHex(datas1));
                Logger.log(" tcpConn encryptStr 输出  " + result, Logger.logLevel);
                String resultStr = result;
                // "000000" means the chunk was accepted. Replies 22003 and 20002 become negative,
                // and every 'F' turns into '-' before parsing, so "22003" returns -22003.
                if (!"000000".equals(resultStr)) {
                    if (resultStr.equals("22003") || resultStr.equals("20002")) {
                        resultStr = '-' + resultStr;
                    }
                    Logger.log(" 错误码  resultStr  datas1 " + resultStr, Logger.logLevel);
                    int reCode = Integer.parseInt(resultStr.replaceAll("F", "-"));
                    return reCode;
                }
            }

            Logger.log(" 循环完成    reCode   " + ret, Logger.logLevel);
            // treqId is set only after every chunk is accepted and becomes the id reported through
            // onSuccess.
            EidConfig.treqId = EidConfig.sessionId;
            return 999;
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return -1;
    }

    /**
     * Returns the file's content as Base64, or "" when the card service throws; IOException still
     * reaches the caller.
     */
    public final String readFile(org.a.j ps, short fid) throws IOException {
        String content = "";
        try {
            InputStream inputStream = ps.a(fid);
            content = CodecUtils.toBase64(inputStream);
            inputStream.close();
        } catch (CardServiceException ex) {
            Logger.logException(ex);
        }
        return content;
    }

    public final void readDataGroups() throws IOException, CardServiceException, JSONException {

        JSONObject addStr = new JSONObject();
        // File 0x011D (285) is parsed first because the keys of its map decide which groups get
        // read.
        InputStream in = passportService.a((short) 0x011D);
        org.a.b.g sod = new org.a.b.g(in);
        Logger.log("  SODFile sodFile  " + sod.toString(), Logger.logLevel);
        Map<Integer, byte[]> hashs = sod.b();
        Set<Integer> indexs = hashs.keySet();
        if (indexs != null) {

            // Keys follow the map's iteration order; key 2 is skipped unless dg2Enabled is set,
            // and keys outside 1–16 are ignored by putDataGroup.
            for (Integer in1 : indexs) {
                Logger.log("  SODFile key  " + in1 + "  value " + CodecUtils.toHex(hashs.get(in1)), Logger.logLevel);
                if (in1.equals(2) && dg2Enabled == false) {
                    continue;
                }
                putDataGroup(in1, addStr);
            }
        }
        Logger.log("  json   1  " + addStr.toString(), Logger.logLevel);
        Logger.log("  json  all  " + addStr.toString(), Logger.logLevel);
        // Upload and result reporting happen inside sendCardData, before this stream and NFC are
        // closed here.
        sendCardData(addStr);
        in.close();
        NfcManager.getInstance().closeNfc();
    }

    /**
     * Group N is read from file 256+N (257 is 0x0101, up to 272 for 0x0110), stored in the
     * matching static field and put in the JSON under "dgN_str".
     */
    public final void putDataGroup(int index, JSONObject addStr) throws IOException, JSONException {
        String tempData;
        switch (index) {
            case 1:
                dg1Data = readFile(passportService, (short) 257);
                tempData = dg1Data;
                addStr.put("dg1_str", tempData);
                break;
            case 2:
                // Checked here as well, so a caller other than readDataGroups also leaves group 2
                // out when it is disabled.
                if (dg2Enabled==false) {
                    return;
                }
                dg2Data = readFile(passportService, (short) 258);
                tempData = dg2Data;
                addStr.put("dg2_str", tempData);
                break;
            case 3:
                dg3Data = readFile(passportService, (short) 259);
                tempData = dg3Data;
                addStr.put("dg3_str", tempData);
                break;
            case 4:
                dg4Data = readFile(passportService, (short) 260);
                tempData = dg4Data;
                addStr.put("dg4_str", tempData);
                break;
            case 5:
                dg5Data = readFile(passportService, (short) 261);
                tempData = dg5Data;
                addStr.put("dg5_str", tempData);
                break;
            case 6:
                dg6Data = readFile(passportService, (short) 262);
                tempData = dg6Data;
                addStr.put("dg6_str", tempData);
                break;
            case 7:
                dg7Data = readFile(passportService, (short) 263);
                tempData = dg7Data;
                addStr.put("dg7_str", tempData);
                break;
            case 8:
                dg8Data = readFile(passportService, (short) 264);
                tempData = dg8Data;
                addStr.put("dg8_str", tempData);
                break;
            case 9:
                dg9Data = readFile(passportService, (short) 265);
                tempData = dg9Data;
                addStr.put("dg9_str", tempData);
                break;
            case 10:
                dg10Data = readFile(passportService, (short) 266);
                tempData = dg10Data;
                addStr.put("dg10_str", tempData);
                break;
            case 11:
                dg11Data = readFile(passportService, (short) 267);
                tempData = dg11Data;
                addStr.put("dg11_str", tempData);
                break;
            case 12:
                dg12Data = readFile(passportService, (short) 268);
                tempData = dg12Data;
                addStr.put("dg12_str", tempData);
                break;
            case 13:
                dg13Data = readFile(passportService, (short) 269);
                tempData = dg13Data;
                addStr.put("dg13_str", tempData);
                break;
            case 14:
                dg14Data = readFile(passportService, (short) 270);
                tempData = dg14Data;
                addStr.put("dg14_str", tempData);
                break;
            case 15:
                dg15Data = readFile(passportService, (short) 271);
                tempData = dg15Data;
                addStr.put("dg15_str", tempData);
                break;
            case 16:
                dg16Data = readFile(passportService, (short) 272);
                tempData = dg16Data;
                addStr.put("dg16_str", tempData);
                break;
            default:
                return;
        }

    }

    /**
     * Each failure reports through onFailed and returns without throwing. The checks run in order:
     * not initialized gives netErrorCode, a null tag -53006, any empty input -13008, a date that
     * is not six digits or a passport number that is not alphanumeric -13009, and an IsoDep
     * already connected -53001.
     */
    public void readCard(Tag tag, String passportNumber, String dateOfBirth, String dateOfExpiry, boolean dg2Enable) {
        try {
            // Clears the previous result and cancel flag before anything can fail, so an early
            // onFailed reports against fresh state.
            EidConfig.pendingResult = null;
            EidConfig.cancelFlag = false;
            EidConfig.reading = true;
            EidConfig.startTime = System.currentTimeMillis();
            if (!EidConfig.isInitialized()) {
                onFailed(EidConfig.netErrorCode);
                return;
            }
            if (tag == null) {
                onFailed(-53006);
                return;
            }
            int resultCode;
            if (TextUtils.isEmpty(passportNumber)) {
                onFailed(-13008);
                return;
            }
            if (TextUtils.isEmpty(dateOfBirth)) {
                onFailed(-13008);
                return;
            }
            if (TextUtils.isEmpty(dateOfExpiry)) {
                onFailed(-13008);

                return;
            }
            resultCode = -13009;
            // Dates must be exactly six characters and all digits, so "900101" passes and
            // "1990-01-01" fails on length.
            if (dateOfBirth.length() != 6) {
                onFailed(resultCode);
                return;
            }
            if (dateOfExpiry.length() != 6) {
                onFailed(resultCode);
                return;
            }
            if (!RegexUtils.isAlphanumeric(passportNumber)) {
                onFailed(-13009);
                return;
            }
            if (!RegexUtils.isDigits(dateOfBirth)) {
                onFailed(-13009);
                return;
            }
            if (!RegexUtils.isDigits(dateOfExpiry)) {
                onFailed(-13009);
                return;
            }
            // A connection still open from an earlier read is closed and this call is rejected
            // rather than sharing the tag.
            if ((NfcManager.isoDep != null && NfcManager.isoDep.isConnected())) {
                NfcManager.getInstance().closeNfc();
                onFailed(-53001);
                return;
            }
            // onStart fires before the tag is checked for IsoDep, so -93002 can still follow it.
            onStart();
            nfcMode = true;
            Logger.log("---------------开始读卡------------------", Logger.logCounter);
            dg2Enabled = dg2Enable;
            boolean successTechGet = false;
            int i = 0;
            // Scans the tag's tech list for IsoDep and stops at the first match.
            while (true) {
                if (i >= tag.getTechList().length) {
                    break;
                }
                if (tag.getTechList()[i].equals(IsoDep.class.getName())) {
                    successTechGet = true;
                    break;
                }
                i++;
            }
            if (!successTechGet) {
                onFailed(-93002);
                return;
            }

            NfcManager.isoDep = IsoDep.get(tag);
            EidConfig.sessionId = DeviceIdProvider.parseReqId();
            // Built from the same three strings the chip read uses, in the same order.
            sessionKey = HashUtils.hashBytes((passportNumber + dateOfBirth + dateOfExpiry).getBytes());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The host address is resolved once and kept in EidConfig; on failure it is
                    // reset to null so that the next call tries again, and the read is abandoned
                    // with -13010.
                    if (TextUtils.isEmpty(EidConfig.hostAddress)) {
                        try {
                            EidConfig.hostAddress = InetAddress.getByName(EidConfig.serverHost).getHostAddress();
                            EidConfig.netErrorCode = 0;
                        } catch (UnknownHostException ex) {
                            EidConfig.netErrorCode = -13010;
                            Logger.logException(ex);
                            EidConfig.hostAddress = null;
                            onFailed(EidConfig.netErrorCode);
                            return;
                        }
                    }
                    runReadingTask(TravelCardReader.this, passportNumber, dateOfBirth, dateOfExpiry);
                }
            }).start();
        } catch (SecurityException ex) {
            onFailed(-13002);
            Logger.logException(ex);
        } catch (Exception ex) {
            onFailed(-53001);
            Logger.logException(ex);
        }
    }

    /**
     * Same checks and flow as readCard, with the callback in place of the tag, except that there
     * is no tech-list scan, no check for an open IsoDep connection and no EidConfig.reading flag.
     */
    public void readTravelWithCallback(VelteFenReadCardCallBack callback, String passportNumber, String dateOfBirth, String dateOfExpiry, boolean dg2Enable) {
        try {
            Logger.log("readTravel 调用到了 callback" + callback, Logger.logCounter);
            EidConfig.pendingResult = null;
            EidConfig.cancelFlag = false;
            // The callback is stored before it is checked for null, so a failed call can leave
            // null in EidConfig.callback.
            EidConfig.callback = callback;
            EidConfig.startTime = System.currentTimeMillis();
            if (!EidConfig.isInitialized()) {
                onFailed(EidConfig.netErrorCode);
                return;
            }
            if (callback == null) {
                onFailed(-53006);
                return;
            }
            int resultCode;
            if (TextUtils.isEmpty(passportNumber)) {
                onFailed(-13008);
                return;
            }
            if (TextUtils.isEmpty(dateOfBirth)) {
                onFailed(-13008);
                return;
            }
            if (TextUtils.isEmpty(dateOfExpiry)) {
                onFailed(-13008);
                return;
            }
            resultCode = -13009;
            if (dateOfBirth.length() != 6) {
                onFailed(resultCode);
                return;
            }
            if (dateOfExpiry.length() != 6) {
                onFailed(resultCode);
                return;
            }
            if (!RegexUtils.isAlphanumeric(passportNumber)) {
                onFailed(-13009);
                return;
            }
            if (!RegexUtils.isDigits(dateOfBirth)) {
                onFailed(-13009);
                return;
            }
            if (!RegexUtils.isDigits(dateOfExpiry)) {
                onFailed(-13009);
                return;
            }
            onStart();
            // False makes openAndRead build a TravelCardService from EidConfig.callback instead of
            // using the IsoDep tag.
            nfcMode = false;
            dg2Enabled = dg2Enable;
            EidConfig.sessionId = DeviceIdProvider.parseReqId();
            sessionKey = HashUtils.hashBytes((passportNumber + dateOfBirth + dateOfExpiry).getBytes());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(EidConfig.hostAddress)) {
                        try {
                            EidConfig.hostAddress = InetAddress.getByName(EidConfig.serverHost).getHostAddress();
                            EidConfig.netErrorCode = 0;
                        } catch (UnknownHostException ex) {
                            EidConfig.netErrorCode = -13010;
                            Logger.logException(ex);
                            EidConfig.hostAddress = null;
                            onFailed(EidConfig.netErrorCode);
                            return;
                        }
                    }
                    runReadingTask(TravelCardReader.this, passportNumber, dateOfBirth, dateOfExpiry);
                }
            }).start();
        } catch (SecurityException ex) {
            onFailed(-13002);
            Logger.logException(ex);
        } catch (Exception ex) {
            onFailed(-53001);
            Logger.logException(ex);
        }
    }

    public final void openAndRead(final String passport, final String dob, final String doe) {

        try {
            Logger.log(nfcMode ? "travel_nfc模式" : "travel_回调模式", Logger.logCounter);
            // Which service is used depends on the static nfcMode set by the entry method, so a
            // second read started meanwhile can change it.
            CardService cs = nfcMode ?
                    CardService.getInstance(NfcManager.isoDep) :
                    new TravelCardService(EidConfig.callback);

            passportService = new org.a.j(cs);
            passportService.open();

            // 选择 ICAO 应用
            org.a.j ps = passportService;
            // Steps run in a fixed order: open, select, pass the three document strings, then
            // read; readDataGroups runs only after the earlier steps succeed.
            if (ps.h) {
                org.a.j.a.info("Re-selecting ICAO applet");
            }
            ps.p.a(org.a.j.b);
            ps.h = true;

            org.a.f mrzInfo = new org.a.f(passport, dob, doe);
            passportService.a(mrzInfo);

            readDataGroups();
        } catch (Exception ex) {
            NfcManager.getInstance().closeNfc();
            onFailed(-53001);
            Logger.logException(ex);
        }

    }

    /**
     * Reads file 285 again, adds cid, time, reqID and a hex challenge/signature pair under
     * "check_sign", then uploads. NFC and the connection are released before the result goes out;
     * a code above zero reports success with treqId, and any other code reports failure.
     */
    public final void sendCardData(JSONObject addStr) throws IOException, JSONException {
        sodData = readFile(passportService, (short) 285);
        addStr.put("sod_str", sodData);
        addStr.put("cid", EidConfig.cid);
        addStr.put("biz_time", System.currentTimeMillis());

        String rId = EidConfig.reqPrefix + CodecUtils.lowerFabPad(32 - EidConfig.reqPrefix.length());
        addStr.put("reqID", EidConfig.cid + EidConfig.sessionId + rId);
        byte[] challenge = randomChallenge();
        // No public key is passed, so doActiveAuth receives null for pcdPublicKey.
        byte[] signature = doActiveAuth(passportService, challenge, null);
        Logger.log("  addStr  15 sign   " + signature, Logger.logLevel);
        String signC = CodecUtils.toHex(challenge);
        String sign = CodecUtils.toHex(signature);
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("challenge", signC);
        jsonObject1.put("signature", sign);
        addStr.put("check_sign", jsonObject1);
        Logger.log(" ~~~~~~~~~~~~ 读卡成功 json  ~~~~~~~ " + addStr.toString(), Logger.logLevel);
        //网络上传
        long t1 = System.currentTimeMillis();
        int reCode = sendEncrypted(addStr.toString(), addStr);
        long t2 = System.currentTimeMillis();
        Logger.log("旅行证件读取 网络传输总耗时: " + (t2 - t1) + "ms", Logger.logLevel);
        Logger.log("~~~~~~~~~~~~~~TCP发送成功~~~~~~~~~~ " + reCode + "   treqID  " + EidConfig.treqId, Logger.logLevel);
        Logger.log("result:" + ConnectionManager.getInstance().buildResult(reCode, "1"), Logger.logLevel);
        ConnectionManager.getInstance().release();
        NfcManager.getInstance().closeNfc();
        if (reCode > 0) {
            Logger.log("---------------读卡成功------------------", Logger.logCounter);
            onSuccess(new VeltefenResult(EidConfig.treqId));
        } else {
            Logger.log("---------------读卡失败------------------ret=" + reCode, Logger.logCounter);
            onFailed(reCode);
        }

    }


    /**
     * Opens file 271 first and returns null if that fails with a CardServiceException. It then
     * returns the e field of the object built from ps.m and ps.e, or null on a card service
     * failure there. Other exceptions are logged and rethrown, and the finally block closes the
     * stream whichever path is taken.
     */
    public byte[] doActiveAuth(org.a.j ps,
                               byte[] challenge, PublicKey pcdPublicKey) throws IOException {
        InputStream dg15In = null;
        try {
            try {
                dg15In = ps.a((short) 271);
            } catch (CardServiceException cse) {
                Logger.logException(cse);
                return null;
            } catch (Exception ex) {
                Logger.logException(ex);
                throw ex;
            }
            try {
                byte[] signature = new org.a.c.b(ps.m, ps.e).a(pcdPublicKey, "", "", challenge).e;
                return signature;
            } catch (CardServiceException cse) {
                Logger.logException(cse);
                return null;
            } catch (Exception ex) {
                Logger.logException(ex);
                throw ex;
            }
        } finally {
            if (dg15In != null) {
                dg15In.close();
            }
        }
    }

    /**
     * A new eight-byte value from a fresh SecureRandom for each upload.
     */
    public final byte[] randomChallenge() {
        byte[] challenge = new byte[8];
        new SecureRandom().nextBytes(challenge);
        return challenge;
    }
}
