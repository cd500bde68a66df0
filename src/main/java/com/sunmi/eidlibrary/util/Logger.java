/*
 * Static logger that filters by a global level and prefixes each message with the caller's file,
 * line and method. It splits the result into 2000-character chunks and sends each chunk to both
 * LogPrinter and android.util.Log. The public methods check the level and call logWithCaller,
 * which calls printChunked, which calls printLog once per chunk.
 */
package com.sunmi.eidlibrary.util;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    /**
     * Minimum priority in android.util.Log values (2 verbose through 6 error). A message is logged
     * only if its priority is at least this value, so the default of 2 lets debug, info and error
     * through.
     */
    public static int level = 2;

    public static void debug(String str) {
        if (level <= 3) {
            logWithCaller(3, "LogUtil", str);
        }
    }

    public static void debug(String tag, String message) {
        if (level <= 3) {
            logWithCaller(3, tag, message);
        }
    }

    private static void printChunked(int level, String tag, String message) {
        int totalLength = message.length();

        // 每 2000 个字符分段打印
        for (int startIndex = 0; startIndex < totalLength; startIndex += 2000) {
            // Example: a 4500-character message prints 0–2000, 2000–4000 and 4000–4500, and an
            // empty message prints nothing.
            int endIndex = startIndex + 2000;

            if (endIndex > totalLength) {
                endIndex = totalLength;
            }

            String chunk = message.substring(startIndex, endIndex);
            printLog(level, tag, chunk);
        }
    }

    private static void printLog(int level, String tag, String s) {
        if (level == Log.VERBOSE) {
            LogPrinter.verbose(tag, s);
            Log.v(tag, s);
        } else if (level == Log.DEBUG) {
            LogPrinter.debug(tag, s);
            Log.d(tag, s);
        } else if (level == Log.INFO) {
            LogPrinter.info(tag, s);
            Log.i(tag, s);
        } else if (level == Log.WARN) {
            LogPrinter.warn(tag, s);
            Log.w(tag, s);
        } else if (level == Log.ERROR) {
            LogPrinter.error(tag, s);
            Log.e(tag, s);
        }
    }

    public static void info(String s) {
        if (level <= 4) {
            logWithCaller(4, "LogUtil", s);
        }
    }

    public static void info(String tag, String message) {
        if (level <= 4) {
            logWithCaller(4, tag, message);
        }
    }

    private static void logWithCaller(int level, String tag, String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Index 4 skips the stack-capture frames, this method and the public debug/info/error
        // wrapper, and lands on the wrapper's caller. Calling this method from any other depth
        // reports the wrong frame.
        String callerFile = stackTrace[4].getFileName();
        String callerMethod = stackTrace[4].getMethodName();
        int callerLine = stackTrace[4].getLineNumber();

        // 方法名首字母大写
        callerMethod = callerMethod.substring(0, 1).toUpperCase(Locale.getDefault()) +
                callerMethod.substring(1);

        // 拼接带调用者信息的完整日志
        String fullMessage = "[ (" + callerFile + ":" + callerLine + ")#" + callerMethod + " ] " + message;

        // 拆分大日志并打印
        printChunked(level, tag, fullMessage);
    }

    public static void error(String str) {
        if (level <= 6) {
            logWithCaller(6, "LogUtil", str);
        }
    }

    public static void error(String tag, String message) {
        if (level <= 6) {
            logWithCaller(6, tag, message);
        }
    }
}
