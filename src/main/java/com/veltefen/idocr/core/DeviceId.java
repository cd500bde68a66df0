/*
 * Builds device identifiers from telephony, settings and Build values. generateDeviceId joins the
 * available parts with "|", hashes the text with SHA-1, renders it as uppercase hex and reduces
 * that through MD5 to 16 hex characters. It falls back to a hash of a random UUID. Context-based
 * lookups read EidConfig.appContext and yield null or empty values when it is null. Other methods
 * give random or padded ids or try several serial sources in turn.
 */
package com.veltefen.idocr.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

public class DeviceId {

    /**
     * 拼接设备标识后先做 SHA1 再做 MD5 生成 id
     */
    public static String generateDeviceId() {
        StringBuilder builder = new StringBuilder();
        String imeiId = readDeviceId(EidConfig.appContext);
        String androidId = getAndroidId(EidConfig.appContext);
        String buildSerial = getBuildSerial();
        String uuid = buildUuid();
        // Removing dashes leaves only the 32 hex digits of the derived UUID.
        String replace = uuid.replace("-", "");
        // Null or empty parts are skipped. Each included part gets a trailing "|", while the UUID
        // part ends the string without one.
        if(imeiId != null && imeiId.length() > 0){
            builder.append(imeiId);
            builder.append("|");
        }
        if(androidId != null && androidId.length() > 0){
            builder.append(androidId);
            builder.append("|");
        }
        if(buildSerial != null && buildSerial.length() > 0){
            builder.append(buildSerial);
            builder.append("|");
        }
        if(replace.length() > 0){
            builder.append(replace);
        }
        // The random fallback below runs when the joined text is empty, when the SHA-1 hex is
        // empty, or when hashing throws.
        if(builder.length() > 0){
            String src =  builder.toString();
            try {
                byte[] sha1 = sha1Bytes(src);
                String toHexUp = toHexUpper(sha1);
                if (toHexUp.length()>0){
                    return md5Hex(toHexUp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        try {
            String randomUid = UUID.randomUUID().toString();
            String replace1 = randomUid.replace("-", "");
            // A fresh random UUID makes this result differ on every call, unlike the derived id
            // above.
            return md5Hex(replace1);
        } catch (NoSuchAlgorithmException e) {
            // Without MD5, the raw telephony id is returned, or "" if that lookup fails.
            return readDeviceId(EidConfig.appContext);
        }
    }


    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context ctx ) {
        try {
            // A null ctx or any exception from the lookup leads to the empty string below.
            return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String toHexUpper(byte[] bArr){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            // & 255 yields the unsigned byte value, and zero-padding gives two digits per byte.
            String toHexString = Integer.toHexString(bArr[i] & 255);
            if(toHexString.length() == 1){
                builder.append("0");
            }
            builder.append(toHexString);
        }
        // A fixed locale keeps the uppercase conversion independent of the device's default
        // locale.
        return builder.toString().toUpperCase(Locale.CHINA);
    }





    public static byte[] sha1Bytes(String str){
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            instance.reset();
            instance.update(str.getBytes(StandardCharsets.UTF_8));
            return instance.digest();
        } catch (Exception e) {
            // An empty array makes the hex in generateDeviceId empty, which sends it to the random
            // fallback.
            return "".getBytes();
        }
    }


    @SuppressLint("HardwareIds")
    public  static String getImei() {
        Context context = EidConfig.appContext;
        if (context == null) {
            return null;
        }
        String deviceId = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (null != telephonyManager) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            deviceId = null;
        }
        try {
            // getImei is tried only when getDeviceId threw or returned empty. The separate catch
            // blocks keep a failure in the first call from skipping the second.
            if (null != telephonyManager  && TextUtils.isEmpty(deviceId)) {
                deviceId = telephonyManager.getImei();
            }

        } catch (Exception e) {
        }
        return deviceId;
    }

    @SuppressLint("HardwareIds")
    public static String readDeviceId(Context ctx) {
        try {
            // A null ctx or an exception from the telephony call ends at the empty string below.
            TelephonyManager tMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            return tMgr.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String md5Hex(String tmpStr) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset.
        md.update(tmpStr.getBytes());
        // toShortHex trims the 32-digit MD5 hex to 16 characters.
        return toShortHex(md.digest());
    }

    public static String toShortHex(byte[] arr) {
        StringBuffer sb = new StringBuffer();

        int i;
        for(i = 0; i < arr.length; ++i) {
            int b = arr[i];
            // Adding 256 restores the unsigned value, so -1 becomes 255 and prints "ff".
            if (b < 0) {
                b += 256;
            }

            if (b < 16) {  //1位字符显示前面补0
                sb.append("0");
            }

            sb.append(Integer.toHexString(b));
        }
        // Keeps characters 8 to 23, the middle 16 of the hex text; for a 16-byte digest this drops
        // the first four and last four bytes.
        return sb.toString().substring(8, 24);
    }


    /**
     * Tries Build.SERIAL, then the ro.serialno property, then a vendor serial property. A source
     * is accepted only when it is neither empty nor Build.UNKNOWN, and its value is returned
     * lowercased.
     */
    public static String getSerialNumber() {
        String serialNumber = "";
        // 方法1 android.os.Build.SERIAL
        String SERIAL_BUILD;
        try {
            SERIAL_BUILD = Build.SERIAL;
            if (!SERIAL_BUILD.equals("") && !SERIAL_BUILD.equals(Build.UNKNOWN)) {
                return SERIAL_BUILD.toLowerCase();
            }
        } catch (Exception e) {
        }
        // 方法2
        try {
            // android.os.SystemProperties is reached through reflection; any failure drops through
            // to the next source.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String SERIAL_ANDROID = (String) get.invoke(c, "ro.serialno");
            if (!SERIAL_ANDROID.equals("") && !SERIAL_ANDROID.equals(Build.UNKNOWN)) {
                return SERIAL_ANDROID.toLowerCase();
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    SERIAL_ANDROID = android.os.Build.getSerial();
                }
            }
        } catch (Exception e) {
        }
        // 方法3 SUNMI
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String SERIAL_ANDROID = (String) get.invoke(c, "ro.sunmi.serial");
            if (!SERIAL_ANDROID.equals("") && !SERIAL_ANDROID.equals(Build.UNKNOWN)) {
                return SERIAL_ANDROID.toLowerCase();
            } else {
                // If the vendor property is empty or unknown, Build.getSerial() replaces it on API
                // 26 and above. Below that, the empty or unknown value itself is returned
                // lowercased.
                if (Build.VERSION.SDK_INT >= 26) {
                    SERIAL_ANDROID = android.os.Build.getSerial();
                }
                serialNumber = SERIAL_ANDROID;
            }
        } catch (Exception e) {
        }
        // If every source throws, serialNumber is still "".
        return serialNumber.toLowerCase();
    }


    @SuppressLint("HardwareIds")
    public static String buildUuid() {
        try {
            //虚拟uuid SERIAL
            String m_szDevIDShort = "vguang" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10 + Build.ID.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.SERIAL.length() % 10;
            // The short string's hashCode becomes the UUID's high 64 bits and the serial's
            // hashCode the low 64 bits, each widened with sign extension. The same Build values
            // therefore always give the same UUID.
            return new UUID((long) m_szDevIDShort.hashCode(), ((long) Build.SERIAL.hashCode())).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getBuildSerial() {
        try {
            //硬件序列号
            String sn = Build.SERIAL;
            return sn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceId2() {
        return getImei();
    }

    public static String generateRandomId() {
        // trim applies only to the empty literal, so idstr is just the current time in
        // milliseconds.
        String idstr = System.currentTimeMillis() + "".trim();
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String totalStr = idstr + uuid;
        String deviceId = HashUtils.hashHex(totalStr.trim().getBytes());
        // Keeps the 17 characters from index 8 through 24 of the hex hash, lowercased.
        return deviceId.substring(8, 25).toLowerCase();
    }

    public static String generatePaddedId() {
        StringBuilder builder = new StringBuilder();
        String randomId = generateRandomId();
        if (TextUtils.isEmpty(randomId)){
            randomId = UUID.randomUUID().toString().replace("-","");
        }
        builder.append(randomId);
        // Pads to 17 characters. A 17-character id gets nothing, and the 32-character UUID
        // fallback gives 17 - 32 = -15, for which lowerFabPad appends nothing.
        builder.append(CodecUtils.lowerFabPad(17 - randomId.length()));
        return builder.toString();
    }

    public static String getSerialNumber2() {
        return getSerialNumber();
    }
}
