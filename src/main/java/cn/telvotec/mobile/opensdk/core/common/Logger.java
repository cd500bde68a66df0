/*
 * Debug logging to android.util.Log that stays silent until enabled. All state is static, so one
 * enable or setEnabled call switches logging for the whole process.
 */
package cn.telvotec.mobile.opensdk.core.common;

import android.util.Log;

public class Logger {

    private static boolean debugEnabled = false;
    private static final String TAG = "cn.telvotec.mobile.opensdk.core.common.f";
    private static String logTag = TAG;

    
    public static void log(String tag) {
        if(debugEnabled)
            Log.d(logTag, tag);
    }

    public static void debugLong(String s, long l){
        if (debugEnabled){
            // The value prints as unsigned hex: 255 gives "ff" and -1 gives sixteen f digits.
            Log.d(logTag, s +", ret = "+ Long.toHexString(l));
        }
    }

    public static void debugBytes(String s, byte[] bytes){
        if (debugEnabled){
            Log.d(logTag, s + " : " + ByteUtil2.bytesToHex(bytes));
        }
    }

    public static void setEnabled(boolean isEnabled) {
        debugEnabled = isEnabled;
    }

    /**
     * Disabling leaves logTag unchanged, so a later setEnabled(true) logs under the last tag given
     * here.
     */
    public static void enable(boolean enabled, String logtag) {
        debugEnabled = enabled;
        if(enabled){
            logTag = logtag;
            return;
        }
        setEnabled(false);
    }
}
