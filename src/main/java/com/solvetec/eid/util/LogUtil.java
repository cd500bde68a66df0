/*
 * Wraps android.util.Log error and info calls, each writing only while the shared static enabled
 * flag is nonzero; setting it to 0 silences every method.
 */
package com.solvetec.eid.util;

import android.util.Log;

public final class LogUtil {
	public static int enabled = 1; 

	public static void logError(final String tempOperatePhase_1, final String b) {
		if (enabled != 0) {
			Log.e(tempOperatePhase_1, b);
		}
	}

	public static void logInfo(final String tag, final String b) {
		if (enabled != 0) {
			Log.i(tag, b);
		}
	}

	public static void logErrorTagged(final String tempOperatePhase_1, final String b) {
		if (enabled != 0) {
			Log.e(tempOperatePhase_1, b);
		}
	}
}
