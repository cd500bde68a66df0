/*
 * Turns messages from RequestThread into listener calls: what -1, or a null or empty body, reaches
 * onEmpty, and any other text reaches onResult. It runs on the looper of the thread that
 * constructs it.
 */
package com.veltefen.idocr.core;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

public class ResultHandler extends Handler {

    public ResponseListener listener;

    public ResultHandler(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            listener.onEmpty();
            return;
        }
        String result = (String) msg.obj;
        if (TextUtils.isEmpty(result)) {
            listener.onEmpty();
            return;
        }
        listener.onResult(result);
    }
}
