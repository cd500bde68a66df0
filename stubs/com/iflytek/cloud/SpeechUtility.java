package com.iflytek.cloud;

import android.content.Context;

/** Stand-in for iFlytek MSC (vendor TTS engine): the engine's registration with its app id. */
public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
