/*
 * Keeps two small values in the app's private SharedPreferences: loosely typed "token" entries in
 * one preferences file, and a single device id in another. The device id is also cached in the
 * static deviceId field, which getDeviceId checks before the preferences, so saveDeviceId must run
 * (with EidConfig.context set) for a value to survive a process restart. All reads fall back to
 * the empty string instead of null.
 */
package com.veltefen.idocr.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class DeviceIdStore {

    /**
     * Preference key for the device id inside the device-id preferences file; it is public and
     * non-final, so a caller can change it and later reads and writes will use the new key.
     */
    public static String deviceIdKey = "eid_19234_device_81354_date";
    /**
     * In-memory copy of the device id, set only by saveDeviceId; getDeviceId does not fill it when
     * it reads from preferences.
     */
    public static String deviceId;


    /**
     * 获取 Token
     *
     * @param context
     * @param tokenKey
     */
    public static String getToken(Context context, String tokenKey) {
        SharedPreferences settings = context.getSharedPreferences("veltefen_token_date", Context.MODE_PRIVATE);
        // Returns "" when the key has never been written, or when it was written through putToken
        // with a non-String value only if the platform tolerates the type mismatch.
        return settings.getString(tokenKey, "");
    }

    /**
     * 保存 Token
     *
     * @param context
     * @param tokenKey
     * @param tokenValue
     */
    public static void putToken(Context context, String tokenKey, Object tokenValue) {
        // The stored type is chosen from the runtime class's simple name, so only String, Integer,
        // Boolean, Float and Long values are written; for any other type, such as a Double, no
        // branch matches, nothing is put, and the commit below writes no change.
        String type = tokenValue.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences("veltefen_token_date", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        if ("String".equals(type)) {
            editor.putString(tokenKey, (String) tokenValue);
        } else if ("Integer".equals(type)) {
            editor.putInt(tokenKey, (Integer) tokenValue);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(tokenKey, (Boolean) tokenValue);
        } else if ("Float".equals(type)) {
            editor.putFloat(tokenKey, (Float) tokenValue);
        } else if ("Long".equals(type)) {
            editor.putLong(tokenKey, (Long) tokenValue);
        }

        // commit writes synchronously and returns only after the value is on disk.
        editor.commit();
    }

    public static String getDeviceId() {
        // A non-empty cached id wins over the stored one, so after saveDeviceId the preferences
        // are not read again in this process.
        if (!TextUtils.isEmpty(deviceId)) {
            Logger.log("getDeviceId:" + deviceId,Logger.logLevel);
            return deviceId;
        }
        try {
            if (EidConfig.context != null) {
                SharedPreferences settings = EidConfig.context.getSharedPreferences("eid_26948_device_13467_date", Context.MODE_PRIVATE);
                Logger.log("getDeviceId:" + settings.getString(deviceIdKey, ""),Logger.logLevel);
                // Reading the key a second time returns the same value that was just logged; an
                // absent key yields "".
                return settings.getString(deviceIdKey, "");
            }
        } catch (Exception ignored) {
            Logger.logException(ignored);
        }
        Logger.log("getDeviceId:空",Logger.logLevel);
        return "";
    }

    /**
     * Same behaviour as saveDeviceId.
     */
    public static void setDeviceId(String deviceId) {
        saveDeviceId(deviceId);
    }

    public static void saveDeviceId(String deviceId) {
        try {
            // The cache is updated before the context check, so the id is available in memory even
            // when EidConfig.context is null and nothing is persisted.
            DeviceIdStore.deviceId = deviceId;
            if (EidConfig.context != null) {
                SharedPreferences settings = EidConfig.context.getSharedPreferences("eid_26948_device_13467_date", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(deviceIdKey, deviceId);
                editor.commit();
            }
            Logger.log("setDeviceId:" + deviceId,Logger.logLevel);
        } catch (Exception ignored) {
            Logger.logException(ignored);
        }
    }
}
