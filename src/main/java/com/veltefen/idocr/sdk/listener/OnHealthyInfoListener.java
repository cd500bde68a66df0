/*
 * Callback base with three abstract hooks: a start signal, success carrying a HealthyInfoResult,
 * and failure carrying an int code and a message.
 */
package com.veltefen.idocr.sdk.listener;

import com.veltefen.idocr.sdk.bean.HealthyInfoResult;

public abstract class OnHealthyInfoListener {
    public abstract void onStart();

    public abstract void onSuccess(HealthyInfoResult result);

    public abstract void onFailed(int errorCode,String errorMsg);
}
