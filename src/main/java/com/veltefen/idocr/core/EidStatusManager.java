/*
 * Checks and opens the device's eID service on worker threads and reports the outcome on the main
 * thread. checkStatus and openEid each start a thread that calls the eID auth engine and posts a
 * message code to the shared main-looper handler. The handler turns 678 or 6789 into calls on
 * statusListener, and 688 or 6889 into calls on openListener. Both listeners are singleton fields,
 * so each call replaces the previous listener, and any result still pending goes to whichever
 * listener was set last. When asked to open, checkStatus chains into openEid and maps the open
 * outcome back onto the status listener.
 */
package com.veltefen.idocr.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.telvotec.mobile.opensdk.authapi.ReqParams;
import cn.telvotec.mobile.opensdk.authapi.StringResult;
import cn.telvotec.mobile.opensdk.authapi.TeIDAuthEngine;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDResultCode;

import com.veltefen.idocr.sdk.listener.OnEidOpenListener;
import com.veltefen.idocr.sdk.listener.OnGetEidStatusListener;

public class EidStatusManager extends BaseManager {

    public static EidStatusManager instance;
    public OnGetEidStatusListener statusListener;
    public OnEidOpenListener openListener;

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static EidStatusManager getInstance() {
        if (instance == null) {
            synchronized (EidStatusManager.class) {
                if (instance == null) {
                    instance = new EidStatusManager();
                }
            }
        }
        return instance;
    }

    /**
     * Built on the main looper, so every listener call runs on the UI thread whichever worker
     * posted the message; unlisted codes are ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 6789:
                    if (statusListener != null) {
                        // A failure message with no text gets the fixed not-opened text instead of
                        // passing null on.
                        if (msg.obj == null) {
                            statusListener.onFailed("eID未开通");
                            break;
                        }
                        statusListener.onFailed((String) msg.obj);
                    }
                    break;
                case 6889:
                    if (openListener != null) {
                        openListener.onFailed((String) msg.obj);
                    }
                    break;
                case 678:
                    if (statusListener != null) {
                        statusListener.isOpened();
                    }
                    break;
                case 688:
                    if (openListener != null) {
                        openListener.onSuccess();
                    }
                    break;
            }
        }
    };

    /**
     * A null listener makes this a no-op with no thread started. The engine's app request code
     * query decides the result. RC_00 reports isOpened. Otherwise, with isOpen true, an open is
     * attempted and its success is also reported as isOpened; with isOpen false, the engine's last
     * error goes to onFailed.
     */
    public void checkStatus(Context context, boolean isOpen, OnGetEidStatusListener listener) {
        if (listener == null) {
            return;
        }
        statusListener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                TeIDAuthEngine instance = TeIDAuthEngine.eID_GetInstance(context);
                StringResult out = new StringResult();
                long result = instance.eID_GeteIDAppReqCode(new ReqParams(), out);
                if (result == TeIDResultCode.RC_00.getIndex()) {
                    handler.sendEmptyMessage(678);
                } else {
                    if (isOpen) {
                        // This internal listener becomes openListener, so the open outcome is
                        // re-posted as 678 or 6789 and reaches statusListener.
                        openEid(new OnEidOpenListener() {
                            @Override
                            public void onSuccess() {
                                handler.sendEmptyMessage(678);
                            }

                            @Override
                            public void onFailed(String error) {
                                Message message = Message.obtain();
                                message.what = 6789;
                                message.obj = error;
                                handler.sendMessage(message);
                            }
                        });
                    } else {
                        // 获取eID,AppId错误信息
                        Message message = Message.obtain();
                        message.what = 6789;
                        message.obj = instance.eID_GetLastError();
                        handler.sendMessage(message);
                    }
                }

            }
        }).start();
    }

    /**
     * The engine comes from EidConfig.context, so that field must be set before this runs. A
     * non-RC_00 create result is reported as the engine's last error followed by the result enum
     * in brackets; an exception gives a fixed failure text and is logged.
     */
    public void openEid(OnEidOpenListener listener) {
        if (listener == null) {
            return;
        }
        if (openListener == null || openListener != listener) {
            openListener = listener;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TeIDAuthEngine instance = TeIDAuthEngine.eID_GetInstance(EidConfig.context);
                    long create = instance.eID_Create(new ReqParams());
                    if (TeIDResultCode.RC_00.getIndex() == create) {
                        handler.sendEmptyMessage(688);
                    } else {
                        Message message = Message.obtain();
                        message.what = 6889;
                        message.obj = instance.eID_GetLastError() + "["
                                + TeIDResultCode.getEnum(create) + "]";
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.what = 6889;
                    message.obj = "开通失败";
                    handler.sendMessage(message);
                    Logger.logException(e);
                }
            }
        }).start();
    }

}
