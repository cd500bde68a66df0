package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for iFlytek MSC's synthesizer (vendor TTS engine with a native library; no speaker here).
 * It records each text it is given in {@link #spoken} and plays it as one main-looper message:
 * begin at once, complete on the next turn of the main looper.
 */
public class SpeechSynthesizer {
    /** Every text spoken, in order. */
    public static final List<String> spoken = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private Runnable playing;
    private boolean paused;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        synthesizer.handler.post(() -> listener.onInit(0));
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public synchronized int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        spoken.add(text);
        listener.onSpeakBegin();
        playing = new Runnable() {
            @Override
            public void run() {
                synchronized (SpeechSynthesizer.this) {
                    if (playing != this) {
                        return;
                    }
                    playing = null;
                }
                listener.onSpeakProgress(100, 0, text.length());
                listener.onCompleted(null);
            }
        };
        handler.post(playing);
        return 0;
    }

    public synchronized boolean isSpeaking() {
        return playing != null;
    }

    public synchronized void pauseSpeaking() {
        if (playing != null && !paused) {
            paused = true;
            handler.removeCallbacks(playing);
        }
    }

    public synchronized void resumeSpeaking() {
        if (playing != null && paused) {
            paused = false;
            handler.post(playing);
        }
    }

    public synchronized void stopSpeaking() {
        if (playing != null) {
            handler.removeCallbacks(playing);
            playing = null;
        }
        paused = false;
    }
}
