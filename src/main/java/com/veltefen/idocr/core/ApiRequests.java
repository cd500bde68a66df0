/*
 * Sends requests to a server on background RequestThreads and turns each JSON reply into
 * ReaderCallback calls. connect posts to the connect endpoint, and exchange posts to an exchange
 * path built from the session id. Each reply is decoded by an anonymous ResponseListener wrapped
 * in a ResultHandler. A reply that is not JSON, or that lacks a key read with get, is reported as
 * a network error.
 */
package com.veltefen.idocr.core;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequests {

    /**
     * Appends the id as the last path segment, so server address S and id abc give
     * S/busi/exchange/abc.
     */
    public static String buildExchangeUrl(String serverAddress, String reqId) {
        return serverAddress + "/busi/exchange/" + reqId;
    }

    public static void connect(final String serverAddress, final JSONObject requestBody, final ReaderCallback callback) {
        final ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // get throws JSONException when a key is missing, so a reply without code,
                    // data or sessionId ends in onNetworkError, even when its branch never uses
                    // sessionId.
                    String code = (String) json.get("code");
                    String errorMsg = (String) json.get("data");
                    String sessionId = (String) json.get("sessionId");

                    // For any unrecognised code, the code string itself is passed as the failure
                    // text.
                    switch (code) {
                        case "4499":
                            callback.onFailed(errorMsg);
                            break;
                        case "4401":
                            callback.onSessionReceived(sessionId, errorMsg);
                            break;
                        default:
                            callback.onFailed(code);
                            break;
                    }
                } catch (JSONException e) {
                    callback.onNetworkError();
                }
            }

            @Override
            public void onNetworkError() {
                callback.onNetworkError();
            }
        };

        // The call returns at once; the listener runs when ResultHandler delivers the reply or a
        // network error.
        new RequestThread(serverAddress + "/busi/connect.do", requestBody.toString(), new ResultHandler(listener)).start();
    }

    public static void exchange(final String serverAddress, final JSONObject requestBody, final String sessionId, final ReaderCallback callback) {
        final ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    String code = (String) json.get("code");
                    String errorMsg = (String) json.get("data");
                    // This is read before the switch, so a 4411 reply must still carry sessionId.
                    String newSessionId = (String) json.get("sessionId");

                    switch (code) {
                        case "4499":
                            callback.onFailed(errorMsg);
                            break;
                        case "4411":
                            // Only 4411 needs reqid; a 4411 reply without it becomes a network
                            // error.
                            String reqId = (String) json.get("reqid");
                            callback.onReqIdReceived(reqId);
                            break;
                        case "4401":
                            callback.onSessionReceived(newSessionId, errorMsg);
                            break;
                        default:
                            callback.onFailed(code);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onNetworkError();
                }
            }

            @Override
            public void onNetworkError() {
                callback.onNetworkError();
            }
        };

        // The session id, not a request id, fills the path segment of the exchange URL.
        new RequestThread(buildExchangeUrl(serverAddress, sessionId), requestBody.toString(), new ResultHandler(listener)).start();
    }
}
