package com.iflytek.cloud.util;

import android.content.Context;

/** Stand-in for iFlytek MSC (vendor TTS engine): names a voice resource for the engine's tts_res_path. */
public class ResourceUtil {
    public enum RESOURCE_TYPE {
        assets
    }

    public static String generateResourcePath(Context context, RESOURCE_TYPE type, String path) {
        return type.name() + "|" + path;
    }
}
