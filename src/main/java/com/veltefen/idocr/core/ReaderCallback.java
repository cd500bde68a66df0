/*
 * Receives the parsed outcomes of ApiRequests.connect and exchange.
 */
package com.veltefen.idocr.core;

public interface ReaderCallback {
    void onFailed(String errorMsg);
    void onNetworkError();
    void onReqIdReceived(String reqId);
    void onSessionReceived(String sessionId, String errorMsg);
}
