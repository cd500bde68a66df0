/*
 * Runs two eID flows over ConnectionManager and the EIDReadCardJNI cipher. In the EC flow,
 * readWebEc or readWebEcWithData validates input and starts a worker thread that calls runWebEc.
 * runWebEc sends an encrypted request, gathers a chunked reply and opens a wallet app with it,
 * after which handler messages poll a query endpoint through sendQuery and queryCallback until a
 * result arrives or a retry cap is hit. In the sign flow, readEidSign starts runEidSign, which
 * fetches an info packet from TeIDSignEngine, exchanges it with the server and has the engine sign
 * the reply. The singleton's fields (ecUuid, opType, retry counters, signEngine, pendingData)
 * carry state between these steps, and each new run overwrites them.
 */
package com.veltefen.idocr.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import cn.telvotec.mobile.opensdk.openapi.TeIDSignEngine;
import cn.telvotec.mobile.opensdk.openapi.req.ReqParams;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDResultCode;

import com.veltefen.idocr.sdk.bean.VeltefenResult;
import com.veltefen.jni.EIDReadCardJNI;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Inherits the callback hooks, so onStart, onFailed and onSignSuccess here forward to
 * VelteFenSdkImpl.
 */
public class EcReader extends EcResultCallback {

    public static EcReader instance = null;
    /**
     * Caps on polling: at most 10 sign-status queries and 20 EC-result queries per run, since
     * runWebEc resets both counters.
     */
    private static final int RETRY_COUNT_FOR_SIGN_RESULT = 10;
    private static final int RETRY_COUNT_FOR_EC_RESULT = 20;

    /**
     * Created once on first use under a class lock; the inner null check stops a second thread
     * that also saw null from building another reader.
     */
    public static EcReader getInstance() {
        if (instance == null) {
            synchronized (EcReader.class) {
                if (instance == null) {
                    instance = new EcReader();
                }
            }
        }
        return instance;
    }

    /**
     * launchWallet appends the payload directly after the trailing '=' of these prefixes.
     */
    public String ecWalletUrl = "wallet://com.huawei.wallet/openwallet?action=com.huawei.wallet.action.geteidcode&request=";
    public String signWalletUrl =
            "wallet://com.huawei.wallet/openwallet?action=com.huawei.wallet.action.eidsign&sign=";

    /**
     * 32 hex characters, regenerated in each runWebEc; sent inside the encrypted request and used
     * as serialNumber when polling.
     */
    public String ecUuid = "";

    //存储的签名上送包
    public String pendingData = "";
    /**
     * Display text of the current run, at most 140 characters, copied here so the worker thread
     * reads it.
     */
    public String displayData;

    /**
     * Built by buildRequestId and handed to runWebEc and runEidSign through their dataToSign
     * parameter.
     */
    public String requestId;
    /**
     * "3" for the EC flow and "4" for sign. Every reportFailure and the EC success notice send it
     * to ConnectionManager.notifyResult, so it always reflects the latest read call.
     */
    public String opType;
    /**
     * Set by getEidInfo and used by performSign, so getEidInfo must run first.
     */
    public TeIDSignEngine signEngine;

    // 记录查询结果次数
    public int queryRetryCount = 0;
    /**
     * Each counter is incremented by sendQuery on every attempt and checked by the handler before
     * the next one.
     */
    public int signRetryCount = 0;
    /**
     * Port of the polling endpoint; the host is EidConfig.hostAddress, resolved by the read
     * methods' worker thread.
     */
    public int port = 10999;

    /**
     * Bound to the main looper, so polling runs on the main thread whichever thread scheduled it.
     * 60000001 polls sign status and 60000002 the EC result while under their caps, and a run that
     * reaches a cap fails with -35005. 658 opens the wallet with the sign payload held in
     * pendingData.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 60000001: {
                    // Example: after ten sign queries signRetryCount is 10, so the eleventh
                    // message reports -35005 instead of querying.
                    if (signRetryCount < RETRY_COUNT_FOR_SIGN_RESULT) {
                        sendQuery(ecUuid, 0);
                    } else {
                        reportFailure(-35005);
                    }
                    break;
                }
                case 60000002: {
                    if (queryRetryCount < RETRY_COUNT_FOR_EC_RESULT) {
                        sendQuery(ecUuid, 1);
                    } else {
                        reportFailure(-35005);
                    }
                    break;
                }
                case 658: {
                    launchWallet(signWalletUrl, pendingData, 1);
                    break;
                }
            }
        }
    };

    /**
     * Serves both poll kinds, told apart by requestType. Sign replies re-poll every 500 ms until
     * msg is non-empty and then open the wallet with it. EC result replies re-poll every second
     * until msg is non-empty and then report success. A result other than Y turns msg into an
     * error code.
     */
    public ResponseCallback queryCallback = new ResponseCallback() {
        @Override
        public void onSuccess(String requestType, String result) {
            try {
                Logger.log(" type "+requestType+"     onSuccess "+result, Logger.logLevel);
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = new JSONObject(result);
                    // get throws when "result" is absent, so such a reply lands in the catch and
                    // reports -53001, as does a missing "msg".
                    Logger.log("eid:" + jsonObject.get("result").toString(), Logger.logLevel);

                    if ("sign".equals(requestType)) {
                        if (jsonObject.has("result") && "Y".equals(jsonObject.get("result").toString())) {
                            if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                // Kept for the 658 message, which launches the wallet with
                                // operation 1 and so moves on to EC result polling.
                                pendingData = jsonObject.getString("msg");
                                // 调起钱包
                                handler.sendEmptyMessageDelayed(658, 500);
                            } else {
                                handler.sendEmptyMessageDelayed(60000001, 500);
                            }
                        } else {
                            int errorCode = parseErrorCode(jsonObject.getString("msg"));
                            reportFailure(errorCode);
                        }

                    } else {
                        if (jsonObject.has("result") && "Y".equals(jsonObject.get("result").toString())) {
                            if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                // The success result carries only EidConfig.reqId, not msg; 999
                                // then goes to notifyResult with opType.
                                VelteFenSdkImpl.getInstance().onSuccess(new VeltefenResult(EidConfig.reqId));
                                ConnectionManager.getInstance().notifyResult(999, opType);
                            } else {
                                handler.sendEmptyMessageDelayed(60000002, 1000);
                            }
                        } else {
                            int errorCode = parseErrorCode(jsonObject.getString("msg"));
                            reportFailure(errorCode);
                        }

                    }
                } else {
                    Logger.log("result为空:" + result, Logger.logLevel);
                    reportFailure(-35006);
                    return;
                }
            } catch (Exception e) {
                Logger.logException(e);
                reportFailure(-53001);
            }
        }

        @Override
        public void onFail(String errorcode) {
            Logger.log("onFail  "+errorcode, Logger.logLevel);
            // errorcode must be a decimal integer string, since Integer.parseInt throws on
            // anything else.
            reportFailure(Integer.parseInt(errorcode));
        }

    };


    /**
     * Turns a server or card code into an int: "22003" and "20002" get a leading minus, then every
     * F becomes a minus. Examples: "F13001" gives -13001, "22003" gives -22003, and other plain
     * digits stay positive. A null input throws NullPointerException; an empty or non-numeric one
     * makes parseInt throw NumberFormatException.
     */
    public final int parseErrorCode(String errCode) {
        if(errCode.equals("22003") || errCode.equals("20002")){
            errCode = "-"+errCode;
        }
        Logger.log(" 错误码   "+errCode, Logger.logLevel);
        return Integer.parseInt(errCode.replaceAll("F", "-"));
    }

    /**
     * Fourteen digits from year to second, in the device's default time zone, with a new formatter
     * on each call.
     */
    public static String currentTimestamp() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return formatter.format(date);
    }

    /**
     * Zero-pads to at least two digits: 3 gives "03", 12 stays "12", 123 stays "123".
     */
    public static String formatTwoDigits(int number) {
        return new DecimalFormat("00").format(number);
    }

    /**
     * Joins five colon-separated fields: timestamp, serial number, app id, display text and a
     * fixed 123. An empty serialNumber is replaced by a random UUID with its dashes removed, 32
     * hex characters.
     */
    public static String buildRequestId(String serialNumber, String displayData, String signData) {
        if (TextUtils.isEmpty(serialNumber)) {
            if (!TextUtils.isEmpty(signData)) {
                return currentTimestamp() + ":" + UUID.randomUUID().toString().replace("-", "") + ":"
                        + EidConfig.appId + ":" + displayData + ":" + 123;
            } else {
                return currentTimestamp() + ":" + UUID.randomUUID().toString().replace("-", "") + ":"
                        + EidConfig.appId + ":" + displayData + ":" + 123;
            }
        } else {
            return currentTimestamp() + ":" + serialNumber + ":" + EidConfig.appId
                    + ":" + displayData + ":" + 123;
        }

    }

    /**
     * Increments the matching counter before sending, so the handler's cap check counts attempts
     * already made. The type set here, "sign" or "dataquery", comes back to queryCallback as
     * requestType and selects its branch; the JSON body travels through setTag.
     */
    public final void sendQuery(String ecUuid, int queryType) {
        try {
            String tempUrl = "http://" + EidConfig.hostAddress + ":" + port + "/idocr-dataquery/query/signpass.do";
            JSONObject jsonObject = new JSONObject();
            String queryStr = null;
            if (queryType == 0) {
                signRetryCount++;
                queryStr = "SignPass";
            } else {
                queryRetryCount++;
                queryStr = "EcertResult";
            }
            jsonObject.put("queryType", queryStr);
            jsonObject.put("serialNumber", ecUuid);
            HttpRequestBuilder.getInstance()
                    .setUrl(tempUrl)
                    .setType(queryType == 0 ? "sign" : "dataquery")
                    .setTag(jsonObject.toString())
                    .setCallback(queryCallback).execute();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * EC报文上送
     *
     * @param serialNumber    序列号
     * @param dataToBeDisplayed    页面显示
     */
    public void readWebEc(String serialNumber, String dataToBeDisplayed) {
        // Null signing data makes runWebEc build a three-field payload and open the wallet with
        // operation 0, which starts with sign-status polling.
        readWebEcWithData(serialNumber, dataToBeDisplayed, null);
    }

    /**
     * EC报文上送
     *
     * @param serialNumber    序列号
     * @param dataToBeDisplayed    页面显示
     * @param dataToSign    签名原文数据
     */
    public void readWebEcWithData(String serialNumber, String dataToBeDisplayed, String dataToSign) {
        // Checks run on the calling thread in this order: SDK readiness, non-empty display text,
        // length up to 140 (141 gives -13009), then a request id. onStart fires only after the
        // text checks pass.
        try {
            Logger.log("readWebEC  sequenceId="+serialNumber+"     dataToBeDisplayed="+dataToBeDisplayed, Logger.logCounter);
            Logger.log("   厂商   " + Build.MANUFACTURER, Logger.logLevel);
            // Clears the previous run's cancel flag and result before anything can fail.
            EidConfig.cancelFlag = false;
            EidConfig.lastResult = null;
            // Set first so that even the early failures below report the EC operation type.
            opType = "3";
            if (!EidConfig.isReady()) {
                reportFailure(EidConfig.lastErrorCode);
            } else {
                if (TextUtils.isEmpty(dataToBeDisplayed)) {
                    reportFailure(-13008);
                    return;
                }
                if (dataToBeDisplayed.length() > 140) {
                    reportFailure(-13009);
                    return;
                }
                onStart();
                Logger.log("  readWEBECImpl   读卡开始  ", Logger.logCounter);
                this.displayData = dataToBeDisplayed;
                requestId = buildRequestId(serialNumber, dataToBeDisplayed, dataToSign);
                EidConfig.reqId = DeviceIdProvider.parseReqId();
                if (TextUtils.isEmpty(EidConfig.reqId)) {
                    // Calls onFailed directly, so unlike reportFailure this case sends nothing to
                    // notifyResult.
                    onFailed(-13004);
                    return;
                }
                // Name lookup and the network exchange run off the calling thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The address is resolved once and cached in EidConfig. On failure it is
                        // reset to null so the next read tries again, and -13010 goes to onFailed
                        // only.
                        if (TextUtils.isEmpty(EidConfig.hostAddress)) {
                            try {
                                InetAddress address = InetAddress.getByName(EidConfig.hostName);
                                EidConfig.hostAddress = address.getHostAddress();
                                EidConfig.lastErrorCode = 0;
                            } catch (UnknownHostException e) {
                                EidConfig.lastErrorCode = -13010;
                                Logger.logException(e);
                                EidConfig.hostAddress = null;
                                EcReader.this.onFailed(EidConfig.lastErrorCode);
                                return;
                            }
                        }
                        // seidPrefix is followed by lowerFabPad for the characters left up to 32;
                        // a prefix of 8 characters asks for 24.
                        String seid = EidConfig.seidPrefix + CodecUtils.lowerFabPad(32 - EidConfig.seidPrefix.length());
                        // Argument mapping: requestId fills runWebEc's dataToSign, the display
                        // text its dataToBeDisplayed, and this method's dataToSign its dataSign.
                        EcReader.this.runWebEc(EidConfig.appId, EidConfig.reqId, seid, EcReader.this.requestId, EcReader.this.displayData, dataToSign);
                    }
                }).start();
            }
        } catch (SecurityException e1) {
            // These catches cover only the calling thread; runWebEc has its own catch on the
            // worker thread.
            reportFailure(-13002);
            Logger.logException(e1);
        } catch (Exception e) {
            reportFailure(-53001);
            Logger.logException(e);
        }
    }

    public void readEidSign(String serialNumber, String dataToBeDisplayed, String appName, String appId, String dataToSign) {
        try {
            EidConfig.cancelFlag = false;
            EidConfig.lastResult = null;
            // "4" marks the sign flow for notifyResult; the validation below matches
            // readWebEcWithData.
            opType = "4";
            if (!EidConfig.isReady()) {
                reportFailure(EidConfig.lastErrorCode);
            } else {
                if (TextUtils.isEmpty(dataToBeDisplayed)) {
                    reportFailure(-13008);
                    return;
                }
                if (dataToBeDisplayed.length() > 140) {
                    reportFailure(-13009);
                    return;
                }
                onStart();
                Logger.log("  readeIDSign   读卡开始  ", Logger.logCounter);
                this.displayData = dataToBeDisplayed;
                // No signing data goes into the request id here; the caller's dataToSign reaches
                // runEidSign as commonName instead.
                requestId = buildRequestId(serialNumber, dataToBeDisplayed, null);
                EidConfig.reqId = DeviceIdProvider.parseReqId();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(EidConfig.hostAddress)) {
                            try {
                                InetAddress address = InetAddress.getByName(EidConfig.hostName);
                                EidConfig.hostAddress = address.getHostAddress();
                                EidConfig.lastErrorCode = 0;
                            } catch (UnknownHostException e) {
                                EidConfig.lastErrorCode = -13010;
                                Logger.logException(e);
                                EidConfig.hostAddress = null;
                                EcReader.this.onFailed(EidConfig.lastErrorCode);
                                return;
                            }
                        }
                        String seid = EidConfig.seidPrefix + CodecUtils.lowerFabPad(32 - EidConfig.seidPrefix.length());
                        // Mapping: requestId goes to dataToSign, appId to appId1 and the caller's
                        // dataToSign to commonName, while runEidSign's appId gets EidConfig.appId.
                        EcReader.this.runEidSign(EidConfig.appId, EidConfig.reqId, seid, EcReader.this.requestId, EcReader.this.displayData, appName, appId, dataToSign);
                    }
                }).start();
            }
        } catch (SecurityException e1) {
            reportFailure(-13002);
            Logger.logException(e1);
        } catch (Exception e) {
            reportFailure(-53001);
            Logger.logException(e);
        }
    }

    /**
     * Gets the engine from EidConfig.context and stores it in signEngine for performSign, then
     * asks it for an info packet. Any return code other than RC_00 yields an empty string.
     */
    public final String getEidInfo() {
        ReqParams or = new ReqParams();
        or.setServiceId("dsfdsfsf");
        signEngine = TeIDSignEngine.eID_GetInstance(EidConfig.context);
        StringResult eIDReqPacket = new StringResult();
        long rc = signEngine.eID_GetInfo(or, eIDReqPacket);
        if (TeIDResultCode.RC_00.getIndex() != rc) {
            return "";
        } else {
            return eIDReqPacket.data;
        }
    }

    //获取指令payload
    public final void runWebEc(String appId, String reqId, String seid, String dataToSign, String dataToBeDisplayed, String dataSign) {
        // Steps in order: network check, session request, encrypted request, header reply, chunk
        // reads, length check, wallet launch. Each failure ends in reportFailure, and an exception
        // reports -53001.
        try {
            Logger.log("web EC   cid=" + appId + "   reqid=" + reqId + "   seid=" + seid + "   dataToBeDisplayed=" + dataToBeDisplayed + "    dataToSign=" + dataToSign, Logger.logLevel);
            int status = ConnectionManager.getInstance().checkNetwork();
            if (status != 0) {
                reportFailure(status);
                return;
            }
            long timestamp = System.currentTimeMillis();
            // A non-zero status from this session request is reported as the error code itself.
            status = ConnectionManager.getInstance().sendRequest(appId, reqId, seid, timestamp, "23");
            if (status == 0) {
                // Fresh counters and a new ecUuid give each run the full polling budget and its
                // own poll key.
                queryRetryCount = 0;
                signRetryCount = 0;
                ecUuid = UUID.randomUUID().toString().replace("-", "");
                Logger.log("    ecUUID+dataToSign++dataToBeDisplayed   " + ecUuid +";"+dataToSign +";"+dataToBeDisplayed, Logger.logLevel);
                Logger.log("str2HexStr   3   "+CodecUtils.stringToHex(ecUuid +";"+dataToSign +";"+dataToBeDisplayed), Logger.logLevel);

                String encryptStr = null;
                // The plaintext is ecUuid;requestId;display text, with the caller's signing data
                // as a fourth field when present. It is hex-encoded, then encrypted with mode 1
                // and EidConfig.keyIndex.
                if (TextUtils.isEmpty(dataSign)) {
                    encryptStr = EIDReadCardJNI.getInstance().encryptJNI(CodecUtils.stringToHex(ecUuid +";"+dataToSign +";"+dataToBeDisplayed), 1, EidConfig.keyIndex);
                } else { //  ecUuid+;+签名数据+;+显示数据+;+业务数据
                    encryptStr = EIDReadCardJNI.getInstance().encryptJNI(CodecUtils.stringToHex(ecUuid +";"+dataToSign +";"+dataToBeDisplayed+";"+dataSign), 1, EidConfig.keyIndex);
                }

                Logger.log("web EC    encryptStr="+encryptStr, Logger.logLevel);
                String result = ConnectionManager.getInstance().exchangeData(CodecUtils.fromHex(encryptStr));
                Logger.log("web EC    result="+result, Logger.logLevel);

                // The reply is decrypted with mode 0 and read back as text through a hex round
                // trip.
                byte[] resultBBF = EIDReadCardJNI.getInstance()
                        .SM4DecryptJNI(result, 0);
                Logger.log(" bbf "+resultBBF.length, Logger.logLevel);
                String strHex = CodecUtils.toHex(resultBBF);
                Logger.log(" readWEBECFun 业务数据解密   resultStrF  "+strHex, Logger.logLevel);
                String resultStrF = CodecUtils.hexToString(strHex);
                Logger.log(" resultStrF resultStrF="+resultStrF, Logger.logLevel);
                StringBuilder receiveStringBuilder = new StringBuilder();
                // A header is 000000, a two-digit chunk count, then the total length in decimal.
                // Example: "00000003450" gives getNum 3 and dataLen 450.
                if (!TextUtils.isEmpty(resultStrF) && resultStrF.startsWith("000000") && resultStrF.length()>6) {
                    Logger.log("web EC   resultStrF= "+resultStrF, Logger.logLevel);
                    int getNum = Integer.parseInt(resultStrF.substring(6, 8));
                    int dataLen = Integer.parseInt(resultStrF.substring(8));

                    Logger.log("web EC   getNum = " + getNum + "   dataLen = " + dataLen, Logger.logLevel);
                    // Chunk i is requested with FFFFFF plus its two-digit number, e.g. FFFFFF02
                    // for the second, sent as bytes via fromHex. A count of 0 sends no requests
                    // and leaves the buffer empty.
                    for (int i = 1; i <= getNum; i++) {
                        //CMD+DATA
                        String echoData = "FFFFFF" + formatTwoDigits(i);
                        String cmdData = CodecUtils.fromHex(echoData);//转换成字节数据，如果FFFFFF -> 0xFFFFFF的byte数据
                        String data = ConnectionManager.getInstance().exchangeData(cmdData);

                        Logger.log(" 解密完数据  1 "+data, Logger.logLevel);

                        byte[] resultBBFF = EIDReadCardJNI.getInstance()
                                .SM4DecryptJNI(data, 0);
                        Logger.log(" 解密完数据  2 "+resultBBFF.length, Logger.logLevel);

                        String resultStrFF = new String(resultBBFF,"UTF-8");
                        Logger.log(" 解密完数据  3 "+resultStrFF, Logger.logLevel);

                        if(TextUtils.isEmpty(resultStrFF)){
                            reportFailure(parseErrorCode(resultStrFF));
                            return;
                        }else if(resultStrFF.startsWith("F") && resultStrFF.length() == 6){  //错误码
                            reportFailure(parseErrorCode(resultStrFF));
                            return;
                        }else{
                            receiveStringBuilder.append(resultStrFF);
                        }
                    }
                    // Closed only after every chunk has arrived.
                    ConnectionManager.getInstance().close();
                    Logger.log("web EC   receiveData = " + receiveStringBuilder.toString(), Logger.logLevel);
                    if(TextUtils.isEmpty(dataSign)) {
                        // dataLen is compared with the buffer's length in chars after UTF-8
                        // decoding; with dataLen 450, chunks of 200, 200 and 50 chars pass.
                        if (receiveStringBuilder.length() == dataLen) {
                            Logger.log("web EC   do  wallet 1  ", Logger.logLevel);
                            // Operation 0 schedules sign-status polling first.
                            launchWallet(ecWalletUrl, receiveStringBuilder.toString(), 0);
                            return;
                        } else {
                            Logger.log("web EC receiveData length: " + receiveStringBuilder.length() + " receiveData = " + receiveStringBuilder.toString() + "........dataLen:" + dataLen, Logger.logLevel);
                            reportFailure(-35006);
                            return;
                        }

                    }else{  //签名拉起钱包
                        // With signing data the same EC prefix is used, but operation 1 skips
                        // straight to EC result polling.
                        if (receiveStringBuilder.length() == dataLen) {
                            Logger.log("web EC   do  wallet 1  url ", Logger.logLevel);
                            launchWallet(ecWalletUrl, receiveStringBuilder.toString(), 1);
                            return;
                        } else {
                            Logger.log("web EC receiveData length: " + receiveStringBuilder.length() + " receiveData = " + receiveStringBuilder.toString() + "........dataLen:" + dataLen, Logger.logLevel);
                            reportFailure(-35006);
                            return;
                        }
                    }
                } else if(!TextUtils.isEmpty(resultStrF) && resultStrF.startsWith("F")){  //错误码
                    Logger.log("web EC   错误1    ", Logger.logLevel);
                    reportFailure(parseErrorCode(resultStrF));
                    return;
                } else if(!TextUtils.isEmpty(result) && result.startsWith("F")){  //错误码
                    Logger.log("web EC   错误1    ", Logger.logLevel);
                    reportFailure(parseErrorCode(result));
                    return;
                } else{
                    Logger.log("web EC   错误2    ", Logger.logLevel);
                    reportFailure(parseErrorCode(result));
                    return;
                }
            } else {
                reportFailure(status);
                return;
            }
        } catch (Exception e) {
            reportFailure(-53001);
            Logger.logException(e);
        }
    }

    public final void runEidSign(String appId, String reqId, String seid, String dataToSign, String dataToBeDisplayed, String appName, String appId1, String commonName) {

        try {
            // Proceeds when appName is empty, at most 30 characters, or lacks ';' or '#'. A name
            // over 30 characters containing both is rejected with -13009.
            if (TextUtils.isEmpty(appName) || (appName.length()<=30 || !appName.contains(";") || !appName.contains("#"))) {

                // appName and appId1 must be both empty or both present; exactly one set gives
                // -13009.
                if ((TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appId1)) || (!TextUtils.isEmpty(appName) && TextUtils.isEmpty(appId1)) ) {
                    reportFailure(-13009);
                    return;
                }

                // appId1 may hold at most 18 characters.
                if (!TextUtils.isEmpty(appId1) && appId1.length()>18) {
                    reportFailure(-13009);
                    return;
                }

                Logger.log("eIDSign   cid=" + appId + "   reqid=" + reqId + "   seid=" + seid, Logger.logLevel);
                int status = ConnectionManager.getInstance().checkNetwork();
                if (status != 0) {
                    reportFailure(status);
                    return;
                }

                // The caller's package name is required in the request; none gives -13015.
                String appPackage = EidConfig.getAppPackage();
                Logger.log("eIDSign   appPackage "+appPackage, Logger.logLevel);
                if (TextUtils.isEmpty(appPackage)) {
                    Logger.log("eIDSign   appPackage 失败  ", Logger.logLevel);
                    reportFailure(-13015);
                    return;
                }

                Logger.log("cid"+appId+"reqid"+reqId+"seid"+seid, Logger.logLevel);
                long timestamp = System.currentTimeMillis();
                status = ConnectionManager.getInstance().sendRequest(appId, reqId, seid, timestamp, "42");
                if (status == 0) {
                    // Must come before performSign, since it sets signEngine; an empty packet
                    // gives -33003.
                    String eIDReqPacket = getEidInfo();
                    Logger.log("eIDSign   eIDReqPacket  "+eIDReqPacket, Logger.logLevel);
                    if(TextUtils.isEmpty(eIDReqPacket)){
                        Logger.log("eIDSign   eIDReqPacket 失败  ", Logger.logLevel);
                        reportFailure(-33003);
                        return;
                    }
                    // Seven ';'-separated fields: Base64 (no line wraps) of requestId's bytes in
                    // the default charset, display text, eID packet, package, the caller's signing
                    // data, then trimmed appName and appId1 with N/A for empty ones.
                    String encryptStr = EIDReadCardJNI.getInstance().encryptJNI(CodecUtils.stringToHex(Base64.encodeToString(dataToSign.getBytes(),Base64.NO_WRAP)+";"+dataToBeDisplayed+";"+eIDReqPacket + ";"+appPackage+";"+commonName+";"+(TextUtils.isEmpty(appName)?"N/A": appName.trim())+";"+(!TextUtils.isEmpty(appId1)? appId1.trim():"N/A")), 1, EidConfig.keyIndex);
                    Logger.log("eIDSign   encryptStr="+encryptStr, Logger.logLevel);
                    String result = ConnectionManager.getInstance().exchangeData(CodecUtils.fromHex(encryptStr));
                    Logger.log("eIDSign   result= "+result, Logger.logLevel);
                    // Closed right after the single exchange, before decryption.
                    ConnectionManager.getInstance().close();
                    byte[] resultBBF = EIDReadCardJNI.getInstance().SM4DecryptJNI(result, 0);
                    Logger.log(" eIDSign  bbf "+resultBBF.length, Logger.logLevel);
                    String strHex = CodecUtils.toHex(resultBBF);
                    Logger.log(" eIDSign 业务数据解密   resultStrF  "+strHex, Logger.logLevel);
                    String resultStrF = CodecUtils.hexToString(strHex);
                    Logger.log(" eIDSign  resultStrF "+resultStrF, Logger.logLevel);
                    // A six-character reply starting with F becomes a negative code by replacing F
                    // with a minus, e.g. "F33001" gives -33001.
                    if(!TextUtils.isEmpty(resultStrF) && resultStrF.length()==6 && resultStrF.startsWith("F")){
                        reportFailure(Integer.parseInt(resultStrF.replace("F","-")));
                        return;
                    }
                    Logger.log(" eIDSign resultStrF :"+resultStrF, Logger.logLevel);
                    // Any other reply is passed to the engine as a sign request. An empty signed
                    // packet gives -33004; otherwise the packet goes to onSignSuccess with
                    // EidConfig.reqId.
                    String eidSigmPacket=performSign(resultStrF);
                    Logger.log(" eIDSign  eidSigmPacket "+eidSigmPacket, Logger.logLevel);
                    if(TextUtils.isEmpty(eidSigmPacket)){
                        reportFailure(-33004);
                        return;
                    }else{
                        onSignSuccess(reqId, eidSigmPacket);
                    }
                } else {
                    reportFailure(status);
                    return;
                }
            } else {
                reportFailure(-13009);
                return;
            }
        } catch (Exception e) {
            reportFailure(-53001);
            Logger.logException(e);
        }

    }

    /**
     * Opens the wallet through an ACTION_VIEW intent, with NEW_TASK because EidConfig.context need
     * not be an Activity. Operation 0 schedules a sign poll after 1 s, any other value an EC
     * result poll after 3 s. If no app handles the URL, startActivity throws
     * ActivityNotFoundException before any poll is scheduled.
     */
    public final void launchWallet(String url, String pass, int opreration) {
        Logger.log("pass:" + pass, Logger.logLevel);
        // 调起华为钱包
        String finalUrl = url + pass;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        EidConfig.context.startActivity(intent);
        if(opreration == 0) {
            handler.sendEmptyMessageDelayed(60000001, 1000);
        }else{
            handler.sendEmptyMessageDelayed(60000002, 3 * 1000);
        }
    }

    /**
     * Relies on signEngine set by getEidInfo. A code other than RC_00 logs the engine's last error
     * and returns an empty string.
     */
    public final String performSign(String dataRequest){
        StringResult eIDSigmPacket = new StringResult();
        long rc = signEngine.eID_PerformSign(dataRequest,eIDSigmPacket);
        if (TeIDResultCode.RC_00.getIndex() != rc) {
            Logger.log("getSignPacketError"+signEngine.eID_GetLastError(), Logger.logLevel);
            return "";
        } else {
            return eIDSigmPacket.data;
        }
    }

    /**
     * Reports to the SDK callback first, then to ConnectionManager with the current opType.
     */
    public final void reportFailure(int errorCode) {
        onFailed(errorCode);
        ConnectionManager.getInstance().notifyResult(errorCode, opType);
    }
}
