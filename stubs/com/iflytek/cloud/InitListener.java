package com.iflytek.cloud;

/** Stand-in for iFlytek MSC (vendor TTS engine): the engine's init callback. */
public interface InitListener {
    void onInit(int code);
}
