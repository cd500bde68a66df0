/*
 * Base class whose hooks pass each start, APDU, success, sign-success and failure event unchanged
 * to the VelteFenSdkImpl singleton, so subclasses such as EcReader report outcomes by calling
 * these hooks.
 */
package com.veltefen.idocr.core;

import com.veltefen.idocr.sdk.bean.VeltefenResult;

public class EcResultCallback {
    public void onSuccess(VeltefenResult result) {
        VelteFenSdkImpl.getInstance().onSuccess(result);
    }

    public void onSignSuccess(String reqId, String signData) {
        VelteFenSdkImpl.getInstance().onSignSuccess(reqId, signData);
    }

    public void onFailed(int errorCode) {
        VelteFenSdkImpl.getInstance().onFailed(errorCode);
    }

    public void onFailed(int errorCode, String message) {
        VelteFenSdkImpl.getInstance().onFailed(errorCode, message);
    }

    public void onApdu() {
        VelteFenSdkImpl.getInstance().onApdu();
    }

    public void onStart() {
        VelteFenSdkImpl.getInstance().onStart();
    }
}
