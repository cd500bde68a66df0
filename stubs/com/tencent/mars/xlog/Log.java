package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Tencent Mars xlog (vendor logging with a native library). Levels are those of
 * com.welnonix.xlog.LogLevel. Each line goes to android.util.Log when the console is open, and is appended
 * as plain text to the day's file {@code <logDir>/<prefix>_yyyyMMdd.xlog} once the appender is open.
 */
public class Log {
    private static final int LEVEL_INFO = 2, LEVEL_WARNING = 3, LEVEL_ERROR = 4, LEVEL_FATAL = 5;
    private static int level;
    private static boolean consoleLogOpen = true;
    private static String logDir;
    private static String namePrefix;

    /**
     * mode, cacheDir and cacheDays are ignored here; the native appender uses them for its write
     * mode and its cache.
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        Log.level = level;
        Log.logDir = logDir;
        Log.namePrefix = namePrefix;
        new File(logDir).mkdirs();
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static synchronized void appenderClose() {
        logDir = null;
    }

    /** Lines are written as they come: nothing is buffered. */
    public static void appenderFlush(boolean isSync) {
    }

    public static void e(String tag, String msg) {
        write(LEVEL_ERROR, android.util.Log.ERROR, tag, msg);
    }

    public static void f(String tag, String format, Object... obj) {
        write(LEVEL_FATAL, android.util.Log.ASSERT, tag, String.format(format, obj));
    }

    public static void w(String tag, String format, Object... obj) {
        write(LEVEL_WARNING, android.util.Log.WARN, tag, String.format(format, obj));
    }

    public static void i(String tag, String format, Object... obj) {
        write(LEVEL_INFO, android.util.Log.INFO, tag, String.format(format, obj));
    }

    private static synchronized void write(int lineLevel, int priority, String tag, String msg) {
        if (lineLevel < level) {
            return;
        }
        if (consoleLogOpen) {
            android.util.Log.println(priority, tag, msg);
        }
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter out = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true)) {
            // Plain text, unlike the compressed records of the native appender.
            out.write("[" + "VDIWEF".charAt(lineLevel) + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped, as the native appender does
        }
    }
}
