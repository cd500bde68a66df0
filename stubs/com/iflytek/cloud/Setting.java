package com.iflytek.cloud;

/** Stand-in for iFlytek MSC (vendor TTS engine): the engine's own log switch. */
public class Setting {
    static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
