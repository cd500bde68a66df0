/*
 * Reads device identifiers: a serial number picked from up to three sources by API level, and an
 * IMEI that falls back to an empty string on any failure. A validity check is built on the serial
 * lookup.
 */
package com.sunmi.eidlibrary.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public final class DeviceInfo {

    /**
     * 获取系统序列号
     */
    public static String getDeviceSerial() {
        // Sources are tried in order: the first system property on API 29+, then Build.getSerial()
        // on API 26+, then ro.serialno. A source is skipped only when it is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !TextUtils.isEmpty(SystemProperties.getProperty("ro.sunmi.serial"))) {
            return SystemProperties.getProperty("ro.sunmi.serial");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    !TextUtils.isEmpty(Build.getSerial())) {
                return Build.getSerial();
            } else {
                return SystemProperties.getProperty("ro.serialno");
            }
        }
    }

    public static String getImei(Context context) {
        String imei = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager != null ? telephonyManager.getImei() : "";
            } else {
                imei = telephonyManager != null ? telephonyManager.getDeviceId() : "";
            }
            // getImei and getDeviceId can return null, so null becomes an empty string.
            if (imei == null) {
                imei = "";
            }
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }

    /**
     * 判断是否系统序列号有效
     */
    public static boolean isSerialValid() {
        String vsn = null;
        try {
            // Build.getSerial() can throw SecurityException when the app lacks permission, so a
            // failed lookup gives false here.
            vsn = getDeviceSerial();
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }
        Logger.debug("isGetMSNAble - " + vsn);
        // Null, empty and the literal "unknown" all count as invalid.
        return !TextUtils.isEmpty(vsn) && !TextUtils.equals(vsn, "unknown");
    }
}
