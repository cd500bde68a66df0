/*
 * Runs a server-driven card read as a chain of HTTP round trips. readCardInfo opens a session with
 * ApiRequests.connect, and each reply's command is turned by the caller's
 * ResultCallback.parseResult into data that postData sends back through ApiRequests.exchange. The
 * latest session URL is kept in serverUrl and reused by the next exchange, so the steps share one
 * requester and run strictly in order.
 */
package com.veltefen.idocr.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDataRequester {
    public static CardDataRequester instance;
    public String serverUrl;

    public static CardDataRequester getInstance() {
        if (instance == null) {
            instance = new CardDataRequester();
        }
        return instance;
    }

    public void readCardInfo(final String action, String deviceId, final ResultCallback callback) {
        JSONObject params = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever fields were
        // added before it.
        try {
            params.put("deviceId", deviceId);
            params.put("readLen", "80");
            params.put("readPhoto", EidConfig.readPhoto ? "02" : "01");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequests.connect(action, params, new ReaderCallback() {
            @Override
            public void onReqIdReceived(String reqId) {
            }

            @Override
            public void onSessionReceived(String url, String cmd) {
                // Stored before parsing so that postData sends its first exchange to the URL this
                // session reply returned.
                CardDataRequester.this.serverUrl = url;
                String result = callback.parseResult(cmd);
                CardDataRequester.this.postData(action, result, callback);
            }

            @Override
            public void onNetworkError() {
                callback.onNetworkError();
            }

            @Override
            public void onFailed(String msg) {
                callback.onError(msg);
            }
        });
    }

    public final void postData(String action, String cmd, final ResultCallback callback) {
        JSONObject params = new JSONObject();

        try {
            params.put("data", cmd);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends to the URL saved from the previous reply; each new reply replaces it.
        ApiRequests.exchange(action, params, this.serverUrl, new ReaderCallback() {
            @Override
            public void onReqIdReceived(String reqId) {
                callback.onReqIdReceived(reqId);
            }

            @Override
            public void onSessionReceived(String url, String result) {
                CardDataRequester.this.serverUrl = url;
                String cmd = callback.parseResult(result);
                // The loop goes on only while parseResult returns a non-empty command. An empty
                // one ends it through onError, and network errors and failures end it through
                // their own callbacks.
                if (TextUtils.isEmpty(cmd)) {
                    callback.onError("指令返回为空");
                } else {
                    CardDataRequester.this.postData(action, cmd, callback);
                }

            }

            @Override
            public void onNetworkError() {
                callback.onNetworkError();
            }

            @Override
            public void onFailed(String msg) {
                callback.onError(msg);
            }
        });
    }
}
