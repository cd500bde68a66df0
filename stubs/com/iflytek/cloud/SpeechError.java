package com.iflytek.cloud;

/** Stand-in for iFlytek MSC (vendor TTS engine): an engine error. */
public class SpeechError extends Exception {
}
