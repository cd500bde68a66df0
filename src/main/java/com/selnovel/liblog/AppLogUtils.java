/*
 * Static helpers for logging: current time in milliseconds, uppercase hex dumps of byte arrays,
 * local date and date-time strings read from android.text.format.Time, and the free share of
 * external storage as a percentage.
 */
package com.selnovel.liblog;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Time;

import java.io.File;
import java.util.Locale;

public class AppLogUtils {

    public static long getNow() {
        return System.currentTimeMillis();
    }

    /**
     * A null array gives null; otherwise every byte is dumped through the ranged overload.
     */
    public static String getBytesHexEx(byte[] buff) {
        if (null == buff) return null;
        return getBytesHexEx(buff, 0, buff.length);
    }

    public static String getBytesHexEx(byte[] buff, int offset, int size) {
        StringBuilder sb = new StringBuilder();
        try {
            int i = 0;
            // Writes two uppercase hex digits for each of size bytes starting at offset, so {0x0A,
            // 0xFF} gives "0AFF"; a size of 0 gives an empty string.
            while (i < size) {
                sb.append(String.format("%02X", buff[offset + i] & 0xFF));
                i++;
            }

        } catch (Throwable e) {
            throw e;
        }
        return sb.toString();
    }

    public static CharSequence formatDate(long now) {
        return formatDate(now, "%d-%02d-%02d");
    }

    public static CharSequence formatDate(long now, String fmt) {
        Time date = new Time();
        date.set(now);

        int year = date.year;
        // Time counts months from 0, so January becomes 1 here.
        int month = date.month + 1;
        int day = date.monthDay;

        return String.format(Locale.getDefault(), fmt, year, month, day);
    }

    public static CharSequence formatDateTime(long now) {
        return formatDateTime(now, "%d-%02d-%02d %02d:%02d:%02d");
    }

    public static CharSequence formatDateTime(long now, String fmt) {
        Time date = new Time();
        try {
            date.set(now);

            int year = date.year;
            int month = date.month + 1;
            int day = date.monthDay;

            int hour = date.hour;
            int minute = date.minute;
            int second = date.second;

            // Uses the default locale; fmt receives year, month, day, hour, minute and second in
            // that order.
            return String.format(Locale.getDefault(), fmt, year, month, day, hour, minute, second);
        } catch (Throwable e) {
            throw e;
        }
    }

    public static CharSequence formatDateTimeEx(long now) {

        String timestampString = String.valueOf(now);
        // The last three digits of a millisecond timestamp are its milliseconds, so now = 98765
        // appends ":765".
        String formattedDate = timestampString.substring(timestampString.length() - 3, timestampString.length());
        return formatDateTime(now, "%d-%02d-%02d %02d:%02d:%02d") + ":" + formattedDate;
    }

    // 返回外部存储可用块数占总块数的百分比，未挂载时返回100
    public static double readSDCardSize() {
        double result = 100.0f;
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {//判断是否存在sd卡
            File sdcardDir = android.os.Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockCountLong();
            long availCount = sf.getAvailableBlocksLong();

            // blockSize holds the total block count, and the long division truncates before
            // widening, so 250 of 1000 free blocks gives 25.0 and 2 of 3 gives 66.0.
            result = availCount * 100 / blockSize;
        }
        return result;
    }
}
