/*
 * Stateless static helpers used by the engine and SPL code. They read device and process facts,
 * classify ability tags and provider or engine objects by their exact type, check network and NFC
 * presence, and URL-encode strings. They also build the statistics JSON that SplUpdater.doSpl
 * encrypts and sends. The only shared state they touch is the SP_HIT_* values read from
 * LocalDataStore. Most helpers report failure by returning "" or false rather than throwing.
 */
package cn.telvotec.mobile.opensdk.gartetro;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.authapi.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.api.EidProvider;
import cn.telvotec.mobile.opensdk.api.huawei.EidEngine;
import cn.telvotec.mobile.opensdk.api.huawei.GarteTroAdapter;
import cn.telvotec.mobile.opensdk.base.api.huawei.HuaweiEidProvider;
import cn.telvotec.mobile.opensdk.api.huawei.PayGarteTro;
import cn.telvotec.mobile.opensdk.api2.GarteTro;
import cn.telvotec.mobile.opensdk.engine.EidEngineClient;
import cn.telvotec.mobile.opensdk.engine.EidSignEngineClient;
import cn.telvotec.mobile.opensdk.base.engine.HuaweiEidEngineClient;
import cn.telvotec.mobile.opensdk.engine.PayServiceEidProvider;
import cn.telvotec.mobile.opensdk.core.common.ByteUtil2;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.simeid.SIMeIDResultCode;
import cn.telvotec.mobile.opensdk.core.simeid.SimeidRouter;
import cn.telvotec.mobile.opensdk.openapi.resp.StringResult;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDChannelList;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 公共方法类
 */
public class EngineUtils {

    public static String getManufacturer() {
        String raw = Build.MANUFACTURER;
        String manufacturer;

        // Locale.US keeps the lowercasing the same whatever the device language is, and every
        // space is removed, so "Some Brand" becomes "somebrand".
        manufacturer = raw.toLowerCase(Locale.US).replaceAll(" ", "");
        Logger.log("getManufacturer - manufacturer = \"" + manufacturer + "\"");

        return manufacturer;
    }

    /**
     * Reads the last stored hit values from LocalDataStore and falls back to defaults when a key
     * is absent: "" for strings, -1 for priority, false for availability and 255 for the abilities
     * tag. It then turns each value into a string, so a missing priority is sent as "-1". Any
     * exception, including a JSON error, yields "" instead of a partial object.
     */
    public static String buildStatisticsInfo(Context context) {
        try {
            JSONObject jo = new JSONObject();
            LocalDataStore s = LocalDataStore.getInstance(context);

            String hitAppName = s.getString("SP_HIT_APP_NAME", "");
            String hitPkgName = s.getString("SP_HIT_PKG_NAME", "");
            String hitServiceName = s.getString("SP_HIT_SERVICE_NAME", "");
            int hitPriority = s.getInt("SP_HIT_PRIORITY", -1);
            String hitChannel = s.getString("SP_HIT_CHANNEL", "");

            boolean hitEidAvilable = s.getBoolean("SP_HIT_EID_STATE", false);
            long hitEIDAbilitiesTag = s.getLong("SP_HIT_EID_ABILITIES_TAG", 255);

            jo.put("hit_app_name", hitAppName);
            jo.put("hit_pkg_name", hitPkgName);
            jo.put("hit_service_name", hitServiceName);
            jo.put("hit_priority", String.valueOf(hitPriority));
            jo.put("hit_channel", hitChannel);

            jo.put("hit_eid_available", String.valueOf(hitEidAvilable));
            jo.put("hit_eid_abilitiesTag", String.valueOf(hitEIDAbilitiesTag));

            jo.put("model", Build.MODEL);
            jo.put("brand", Build.BRAND);
            jo.put("release", Build.VERSION.RELEASE);

            jo.put("version_name", SdkConstants.fullVersionName);
            jo.put("version_code", SdkConstants.versionCode);

            jo.put("current_time", ByteUtil2.getCurrentTime());
            return jo.toString();
        } catch (Exception exception) {
            Logger.log("buildStatisticsInfo异常：" + exception.toString());
            return "";
        }
    }

    /**
     * 基于应用包名称和进程名称构建服务ID，如果相等则直接使用包名称作为服务ID
     * @return 成功构建服务标识
     */
    public static String makeServiceId(Context mContext, String sPkgName) {
        String resultPkgId, currentProcessName;

        currentProcessName = getCurrentProcessName(mContext);

        Logger.log("makeServiceId - currentPackageName = \"" + currentProcessName + "\"");

        // sPkgName must not be null because equalsIgnoreCase is called on it. When the names
        // differ, the process name wins, so a package "com.x.app" running in process
        // "com.x.app:remote" gives "com.x.app:remote". A process that cannot be found gives "".
        if(sPkgName.equalsIgnoreCase(currentProcessName)) {
            resultPkgId = sPkgName;
        } else {
            resultPkgId = currentProcessName;
        }

        return resultPkgId;
    }

    /**
     * 构建公共密钥
     * @param idCarrier 运营商标识eID
     * @param ypkg      SDK的宿主包名称
     * @return          返回已经构建完毕的密钥，如果失败返回空串
     */
    public static String makeKey(String ypkg, String idCarrier) {
        // Both parts are required. The key is a plain concatenation with the package first, so
        // "com.host" and "C1" give "com.hostC1".
        if (TextUtils.isEmpty(ypkg) || TextUtils.isEmpty(idCarrier)) {
            Logger.log("makeKey failed aince -> null == issuer and null == idcarrier");
            return "";
        }
        return ypkg + idCarrier;
    }

    /**
     * 释放全局链路
     */
    public static void releaseChannel(SimeidRouter router) {
        String s;
        // A null router is only logged. Otherwise router.release() runs between the BEGIN and END
        // log lines.
        if (router == null) {
            s = "releaseChannel - router = null";
        } else {
            Logger.log("releaseChannel BEGIN");
            router.release();
            s = "releaseChannel END";
        }
        Logger.log(s);
    }

    /**
     * 判断能力列表列出属性或弹出框是否可用
     * @param ability 能力标识
     * @return true/false
     */
    public static boolean isAvailableAbility(long ability) {
        // These three tags are all also accepted by isAnyAvailable, so anything this method
        // accepts is accepted there as well.
        return (
                ability == TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID_AND_EID.getIndex()
                || ability == TeIDAbilitiesTag.TEID_AVAILABLE_SUPPORT_EID.getIndex()
                || ability == TeIDAbilitiesTag.TEID_AVAILABLE_EID.getIndex()
        );
    }

    /**
     * 判断能力列表列出属性或弹出框是否不可用
     * @param ability 能力标识
     * @return true/false
     */
    public static boolean isUnavailableAbility(long ability) {
        // TEID_AVAILABLE_EID_DIGITAL_ID is counted here and also in isAnyAvailable, so the two
        // checks can both be true for the same value, and callers must pick the check that matches
        // their question.
        return (
                ability == TeIDAbilitiesTag.TEID_NOT_AVAILABLE_SUPPORT_ALL.getIndex()
                || ability == TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID.getIndex()
                || ability == TeIDAbilitiesTag.TEID_NOT_AVAILABLE_SUPPORT_EID.getIndex()
        );
    }

    /**
     * 判断能力列表列出属性或弹出框是否可用
     * @param ability 能力标识
     * @return true/false
     */
    public static boolean isAnyAvailable(long ability) {
        return (
                ability == TeIDAbilitiesTag.TEID_AVAILABLE_SUPPORT_EID_DIGITAL_ID.getIndex()
                || ability == TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID.getIndex()
                || ability == TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID_AND_EID.getIndex()
                || ability == TeIDAbilitiesTag.TEID_AVAILABLE_EID.getIndex()
                || ability == TeIDAbilitiesTag.TEID_AVAILABLE_SUPPORT_EID.getIndex()
        );
    }

    /**
     * Checks if eID Base Type
     * @param eidProvider eID base object
     * @return eID base is true or false
     */
    public static boolean isEidBaseType(EidProvider eidProvider) {
        if (eidProvider == null) {
            return false;
        }
        // Matching uses instanceof, so subclasses of these four types also count. Null returns
        // false before any check.
        return (eidProvider instanceof HuaweiEidProvider
                || eidProvider instanceof GarteTroAdapter
                || eidProvider instanceof PayGarteTro
                || eidProvider instanceof EidEngine);
    }

    /**
     * Checks if eID Engine Type
     * @param garteTro eID engine object
     * @return eID engine is true or false
     */
    public static boolean isGarteTroType(GarteTro garteTro) {
        if (garteTro == null) {
            return false;
        }
        // The same instanceof test as isEidBaseType, applied to the four engine client types.
        return (garteTro instanceof HuaweiEidEngineClient
                || garteTro instanceof EidSignEngineClient
                || garteTro instanceof PayServiceEidProvider
                || garteTro instanceof EidEngineClient);
    }

    /**
     * 判断指定门类是否是华为系列手机，比如（Huawei、Honor）
     * @param manufacturer 门类
     * @return true/false
     */
    public static boolean isHuaweiFamily(String manufacturer) {
        // Calling equalsIgnoreCase on the constant means a null manufacturer simply gives false,
        // and "HONOR" or "Huawei" both match.
        return "huawei".equalsIgnoreCase(manufacturer)
                || "honor".equalsIgnoreCase(manufacturer);
    }

    /**
     * 查询本地运营商链路是否可用，如果链路可用，则表示目前具备eID服务访问能力；否则，表示不可用
     * @param idCarrier 查询链路所用的对象
     * @param router    请求路由
     * @param eidApi    用于返回调用结果的回调参数
     */
    public static boolean checkLocalChannel(org.b.a.a.a idCarrier, SimeidRouter router, StringResult eidApi) {
        boolean result;
        String errorMsg;
        TeIDChannelList channelList = new TeIDChannelList();
        String reason;
        // queryChannels fills channelList and returns a result code. Only RC_00 counts as success.
        // router and eidApi must not be null.
        int rc = router.queryChannels(idCarrier, channelList);

        // On failure the router's error text is copied into eidApi.data and false is returned. On
        // success eidApi.data is set to "", and true comes back only when at least one channel was
        // listed.
        if (rc != SIMeIDResultCode.RC_00.getIndex()) {
            errorMsg = router.getErrorMessage();
            reason = errorMsg;
            eidApi.data = errorMsg;
            result = false;
            Logger.log("localChannelAvailable - error = " + reason);
        } else {
            reason = "";
            eidApi.data = reason;
            result = !channelList.channels.isEmpty();
        }
        return result;
    }

    /**
     * 获取当前进程名
     *
     * @param ctx 上下文
     * @return 当前进程名
     */
    @SuppressWarnings("deprecation")
    public static String getCurrentProcessName(Context ctx) {
        int pid = android.os.Process.myPid();
        boolean foundPid = false;
        String processName = "";

        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        // The list is scanned until the entry with this process's pid is found. The foundPid check
        // at the top of the loop stops the next iteration. If no entry matches, "" is returned.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (foundPid) {
                break;
            }
            if (process.pid == pid) {
                foundPid = true;
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * 判断NFC是否支持
     *
     * @param context context.
     * @return the result.
     */
    public static boolean isNfcSupported(Context context) {
        // Only tells whether NFC hardware exists; an adapter that is present but switched off
        // still gives true.
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return mNfcAdapter != null;
    }

    /**
     * 判断网络是否可用
     *
     * @param context  context.
     * @return the result.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, a missing ConnectivityManager or no active network all give false.
        // Otherwise the active network's isAvailable() decides.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == connectivityManager) {
                return false;
            }
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static String toURLEncoded(String paramString) {
        // Empty or null input and any encoding exception both give "". This means callers cannot
        // tell "nothing to encode" from a failure.
        if (TextUtils.isEmpty(paramString)) {
            Logger.log("toURLEncoded - input为空");
            return "";
        }
        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            // URLEncoder turns spaces into '+' and reserved characters into %XX, so "a b&c"
            // becomes "a+b%26c".
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        }
        catch (Exception localException) {
            Logger.log("toURLEncoded error = " + localException.toString());
        }
        return "";
    }

    public static String toURLDecoded(String paramString) {
        if (!TextUtils.isEmpty(paramString)) {
            try {
                String str = new String(paramString.getBytes(), "UTF-8");
                // The reverse of toURLEncoded, so "a+b%26c" gives "a b&c". A malformed % sequence
                // throws, which is caught here and yields "".
                str = URLDecoder.decode(str, "UTF-8");
                return str;
            } catch (Exception localException) {
                Logger.log("toURLDecoded error = " + localException.toString());
            }
        }
        else {
            Logger.log("toURLDecoded - input为空");
        }
        return "";
    }

}
