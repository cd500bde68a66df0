/*
 * Relays reader outcomes to the app's listeners. Methods called by the reading code update the
 * shared EidConfig state, close NFC or the connection, and post a coded Message to a main-looper
 * Handler. That Handler then calls onStart, onApdu, onSuccess or onFailed on the registered
 * listeners. EidConfig.stopped suppresses read messages both when they are posted and when they
 * are handled, while init messages ignore it. Every read result that is delivered clears
 * EidConfig.pendingCode.
 */
package com.veltefen.idocr.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.veltefen.idocr.sdk.VelteFenSE;
import com.veltefen.idocr.sdk.bean.VeltefenResult;
import com.veltefen.idocr.sdk.listener.OnEidInitListener;
import com.veltefen.idocr.sdk.listener.OnGetResultListener;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CardReader3 implements VelteFenSE {

    public OnEidInitListener initListener;
    public OnGetResultListener resultListener;

    /**
     * Runs on the main looper, so listener calls happen on the UI thread whichever thread posted.
     * The codes pair with the posting methods: 10000001 startRead, 10000002 notifyApdu,
     * 20000000/21111111 init, 30000003 onReadSuccess, 50000005 onSignSuccess, and
     * 90000009/90000010 failures.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 10000001:
                    // stopped is checked again here because it may have been set after the message
                    // was posted.
                    if (resultListener != null && !EidConfig.stopped) {
                        Logger.log("读卡开始", Logger.logCounter);
                        resultListener.onStart();
                    }
                    break;

                case 10000002:
                    if (resultListener != null && !EidConfig.stopped) {
                        Logger.log("指令执行", Logger.logCounter);
                        resultListener.onApdu();
                    }
                    break;

                case 50000005:
                    if (resultListener != null && !EidConfig.stopped) {
                        String json = (String) message.obj;
                        Logger.log("读卡成功，json:" + json, Logger.logCounter);
                        String reqId = null;
                        String packetData = null;
                        try {
                            JSONObject js = new JSONObject(json);
                            // org.json drops a key that was put with null, so reqID is read only
                            // if present; a parse failure leaves any value not yet read as null.
                            reqId = js.has("reqID") ? (String) js.get("reqID") : null;
                            packetData = (String) js.get("packetData");
                        } catch (JSONException e) {
                            Logger.logException(e);
                        }
                        EidConfig.pendingCode = null;
                        resultListener.onSuccess(new VeltefenResult(reqId, packetData));
                    }
                    break;

                case 20000000:
                    if (initListener != null) {
                        initListener.onSuccess();
                    }
                    break;

                case 30000003:
                    if (resultListener != null && !EidConfig.stopped) {
                        VeltefenResult result = (VeltefenResult) message.obj;
                        // A stored EidConfig.reqId, when set, replaces whatever reqId the result
                        // carried.
                        if (!TextUtils.isEmpty(EidConfig.reqId)) {
                            if (EidConfig.useCodeOverride && !TextUtils.isEmpty(EidConfig.pendingCode)) {
                                // For a 40-character id, the characters at indices 18 and 19 are
                                // replaced by pendingCode. With pendingCode 07, characters 0-17
                                // stay, 07 follows, then characters 20-39. The rewrite is stored
                                // back into EidConfig.reqId.
                                if (EidConfig.reqId.length() == 40) {
                                    EidConfig.reqId = EidConfig.reqId.substring(0, 18) + EidConfig.pendingCode + EidConfig.reqId.substring(20);
                                }
                            }
                            result.setReqId(EidConfig.reqId);
                        }

                        // In long format only data starting with the header, in either case, is
                        // parsed; otherwise only data of exactly 512 or 514 characters is parsed.
                        // Data matching neither is still delivered, just without an identity.
                        if (EidConfig.longFormat && !TextUtils.isEmpty(result.getData()) &&
                                (result.getData().startsWith("AAAAAA9669050800009001000400") || result.getData().startsWith("aaaaaa9669050800009001000400"))) {
                            // Collapse a duplicated header into a single one
                            if (result.getData().startsWith("AAAAAA9669050800009001000400AAAAAA9669050800009001000400")) {
                                // replace acts on every occurrence of the doubled header, not only
                                // the leading one.
                                result.setData(result.getData().replace("AAAAAA9669050800009001000400AAAAAA9669050800009001000400", "AAAAAA9669050800009001000400"));
                            }
                            result.setIdentity(IdentityParser.parse(result.getData()));
                        } else if ((!EidConfig.longFormat && !TextUtils.isEmpty(result.getData()) && result.getData().length() == 512) ||
                                (!EidConfig.longFormat && !TextUtils.isEmpty(result.getData()) && result.getData().length() == 514)) {
                            result.setIdentity(IdentityParser.parse(result.getData()));
                        }

                        Logger.log("读卡成功，reqId:" + result.getReqId(), Logger.logCounter);
                        // lastReadTime is stamped only on this path, not for signed or failed
                        // reads.
                        EidConfig.lastReadTime = System.currentTimeMillis();
                        EidConfig.pendingCode = null;
                        resultListener.onSuccess(result);
                    }
                    break;

                case 21111111:
                    if (initListener != null) {
                        int errorCode = message.arg1;
                        Logger.log("初始化失败，错误码:" + errorCode, Logger.logCounter);
                        initListener.onFailed(errorCode);
                    }
                    break;

                case 90000009:
                    if (resultListener != null && !EidConfig.stopped) {
                        int errorCode = message.arg1;
                        Logger.log("读卡失败，错误码:" + errorCode, Logger.logCounter);
                        EidConfig.pendingCode = null;
                        // ErrorMessages turns the numeric code into the text the listener
                        // receives.
                        resultListener.onFailed(errorCode, ErrorMessages.getMessage(errorCode));
                    }
                    break;

                case 90000010:
                    if (resultListener != null && !EidConfig.stopped) {
                        String errorMsg = (String) message.obj;
                        Logger.log("读卡失败，错误信息:" + errorMsg, Logger.logCounter);
                        EidConfig.pendingCode = null;
                        // These failures reach the listener with code -1; the code passed to
                        // onReadFailedWithMessage is only logged.
                        resultListener.onFailed(-1, errorMsg);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public void notifyApdu() {
        Logger.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~指令执行~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", Logger.logCounter);
        if (EidConfig.stopped) {
            return;
        }
        mainHandler.sendEmptyMessage(10000002);
    }

    public void onInitFailed(int errorCode) {
        Message msg = new Message();
        msg.what = 21111111;
        msg.arg1 = errorCode;
        mainHandler.sendMessage(msg);
    }

    public void onInitSuccess() {
        // A new 32-character id (a UUID with its four hyphens removed) is stored before success is
        // posted, so each successful initialize starts a new session id.
        EidConfig.sessionUuid = UUID.randomUUID().toString().replace("-", "");
        mainHandler.sendEmptyMessage(20000000);
    }

    public void onReadFailed(int errorCode) {
        if (EidConfig.stopped) {
            return;
        }
        Logger.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~读卡失败~~~~~~~~~~~~~~~~~~~~~~~~~~~~~错误码:" + errorCode, Logger.logCounter);
        // NFC is closed and reading is cleared on the calling thread, before the listener is told.
        NfcManager.getInstance().closeNfc();
        EidConfig.reading = false;
        Message msg = new Message();
        msg.what = 90000009;
        msg.arg1 = errorCode;
        mainHandler.sendMessage(msg);
    }

    public void onReadFailedWithMessage(int errorCode, String errorMsg) {
        if (EidConfig.stopped) {
            return;
        }
        Logger.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~读卡失败~~~~~~~~~~~~~~~~~~~~~~~~~~~~~错误码:" + errorCode, Logger.logCounter);
        NfcManager.getInstance().closeNfc();
        EidConfig.reading = false;
        Message msg = new Message();
        msg.what = 90000010;
        msg.obj = errorMsg;
        mainHandler.sendMessage(msg);
    }

    public void onReadSuccess(VeltefenResult result) {
        if (EidConfig.stopped) {
            return;
        }
        // Data with this prefix carries a hex-encoded payload after the first 20 characters
        if (result != null && !TextUtils.isEmpty(result.getData()) && result.getData().startsWith("41414141414141454444")) {
            result.setData(new String(CodecUtils.fromHex(result.getData().substring(20))));
        }
        NfcManager.getInstance().closeNfc();
        EidConfig.reading = false;
        Logger.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~读卡成功~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", Logger.logCounter);
        Message msg = new Message();
        msg.what = 30000003;
        msg.obj = result;
        mainHandler.sendMessage(msg);
    }

    public void onSignSuccess(String reqId, String data) {
        if (EidConfig.stopped) {
            return;
        }
        // This is the same rewrite of indices 18-19 as in the handler, but it changes only this
        // local id and leaves EidConfig.reqId untouched.
        if (!TextUtils.isEmpty(reqId) && EidConfig.useCodeOverride && !TextUtils.isEmpty(EidConfig.pendingCode)) {
            if (reqId.length() == 40) {
                reqId = reqId.substring(0, 18) + EidConfig.pendingCode + reqId.substring(20);
            }
        }
        Logger.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~eID签名成功~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", Logger.logCounter);
        EidConfig.reading = false;
        JSONObject json = new JSONObject();
        try {
            json.put("reqID", reqId);
            json.put("packetData", data);
            // Closing the connection sits inside the try, so a failure there is logged and success
            // is still posted.
            ConnectionManager.getInstance().close();
        } catch (Exception e) {
            Logger.logException(e);
        }
        Message msg = new Message();
        msg.what = 50000005;
        msg.obj = json.toString();
        mainHandler.sendMessage(msg);
    }

    public void startRead() {
        Logger.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~开始读卡~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", Logger.logCounter);
        if (EidConfig.stopped) {
            return;
        }
        mainHandler.sendEmptyMessage(10000001);
    }

    public void initialize(Context context, String deviceId, String serverIp, int serverPort, int functionMode, OnEidInitListener callback) {
        // Cleared first, so an earlier stop blocks neither this initialization nor later reads.
        EidConfig.stopped = false;
        this.initListener = callback;
        // Checks stop at the first failure: no context gives -53007 without setting errorCode; a
        // null or empty ip gives -53009; a port outside 1..65535 gives -53010; an empty device id
        // gives -13001; and a device id whose length is not 7 or 20 gives -13003. For example,
        // port 0 fails with -53010.
        if (context == null) {
            onInitFailed(-53007);
            return;
        }
        EidConfig.context = context;
        if (serverIp == null || "".endsWith(serverIp)) {
            EidConfig.errorCode = -53009;
            onInitFailed(-53009);
            return;
        }
        if (serverPort <= 0 || serverPort > 65535) {
            EidConfig.errorCode = -53010;
            onInitFailed(-53010);
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            EidConfig.errorCode = -13001;
            onInitFailed(-13001);
            return;
        }
        if (deviceId.length() != 20 && deviceId.length() != 7) {
            EidConfig.errorCode = -13003;
            onInitFailed(-13003);
            return;
        }
        EidConfig.errorCode = 0;
        Logger.log("初始化ip:" + serverIp + ",length:" + serverIp.length(), Logger.logCounter);
        if (functionMode == EidConfig.referenceMode) {
            EidConfig.modeMatched = true;
        } else {
            EidConfig.modeMatched = false;
        }
        // Settings are stored only after every check passes, so a failed call keeps the previous
        // values.
        EidConfig.serverIp = serverIp;
        EidConfig.deviceId = deviceId;
        EidConfig.serverPort = serverPort;
        EidConfig.mode = functionMode;
        onInitSuccess();
    }

    public void setResultListener(OnGetResultListener listener) {
        // Passing the current listener again changes nothing; passing null clears it, after which
        // read results are dropped.
        if (listener != resultListener) {
            resultListener = listener;
        }
    }
}
