/*
 * Keeps a locally cached SPL list current and parses it into SplItem entries for a host package
 * and carrier id. handleSpl checks, under the instance lock, whether the copy in LocalDataStore is
 * older than the stored expiry interval. If it is, doSpl encrypts the statistics JSON from
 * EngineUtils, sends it as one query parameter through pullSpl, decrypts the reply and stores it
 * with a timestamp. handleSpl then parses whatever SP_SPL_DATA holds, even after a failed refresh,
 * so an older copy is still used. Parse failures return null and leave the parser code readable
 * through getKey.
 */
package cn.telvotec.mobile.opensdk.gartetro;

import android.content.Context;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.config.ConfigManager;
import cn.telvotec.mobile.opensdk.base.spl.SplInitializer;
import cn.telvotec.mobile.opensdk.base.spl.SplItem;
import cn.telvotec.mobile.opensdk.base.spl.SplParser;
import cn.telvotec.mobile.opensdk.core.common.DateUtils;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.core.common.TeID_RespParams;
import cn.telvotec.mobile.opensdk.core.http.HttpRequester;
import cn.telvotec.mobile.opensdk.core.http.RespParams;

import java.util.ArrayList;

public class SplUpdater {
    /**
     * 上下文
     */
    private Context appContext;
    /**
     * SPL处理失败时保存的结果码
     */
    private String key;

    private static volatile SplUpdater instance;

    private SplUpdater(Context context) {
        // Only the application context is kept, so the process-wide singleton does not hold on to
        // an Activity passed in by the first caller.
        this.appContext = context.getApplicationContext();
    }

    /**
     * 返回SPL对象
     */
    public static SplUpdater getInstance(Context context) {
        if(instance == null) {
            synchronized (SplUpdater.class) {
                if(instance == null) {
                    instance = new SplUpdater(context);
                }
            }
        }
        return instance;
    }

    /**
     * 判断SPL是否需要更新
     */
    private static boolean isNeedUpdate(Context ctx) {
        boolean result;

        long currentTimeInMilis = System.currentTimeMillis();
        long savedTimeInMillis;
        long updateInternalInMillis;

        LocalDataStore s = LocalDataStore.getInstance(ctx);

        String savedTime = s.getString("SP_SAVED_TIME", "");
        // With no saved time, no successful refresh has stored data yet, so an update is always
        // needed.
        if (TextUtils.isEmpty(savedTime)) {
            result = true;
            Logger.log("needUpdateSPL - SP_SAVED_TIME is empty");
        } else {
            Logger.log("needUpdateSPL - savedTime = " + savedTime);

            savedTimeInMillis = Long.parseLong(savedTime, 10);

            // SP_EXPIRED_TIME holds seconds, written by handleSpl from the parser. The default
            // "86400" is 24 hours, or 86,400,000 ms after the multiplication.
            String updateInternal = s.getString("SP_EXPIRED_TIME", "86400");
            Logger.log("needUpdateSPL - updateInternal = " + updateInternal);
            updateInternalInMillis = Long.parseLong(updateInternal, 10) * 1000;

            Logger.log("needUpdateSPL - currentTimeInMilis = " + currentTimeInMilis);
            Logger.log("needUpdateSPL - currentTimeInMilis = " + DateUtils.formatMillis(currentTimeInMilis));

            Logger.log("needUpdateSPL - savedTimeInMillis = " + savedTimeInMillis);
            Logger.log("needUpdateSPL - savedTimeInMillis = " + DateUtils.formatMillis(savedTimeInMillis));

            Logger.log("needUpdateSPL - currentTimeInMilis - savedTimeInMillis = " + (currentTimeInMilis - savedTimeInMillis));
            Logger.log("needUpdateSPL - updateInternalInMillis = " + updateInternalInMillis);

            // For example, a save at 1,000,000 ms and a current time of 87,400,000 ms give a
            // difference of 86,400,000, which is at least the default interval, so an update is
            // due. If the clock moved back, the difference is negative and no update is due.
            result = (currentTimeInMilis - savedTimeInMillis) >= updateInternalInMillis;
        }
        return result;
    }


    /**
     * 请求SPL返回的数据结构体，包括：
     *
     * @see RespParams#isOK
     * @see RespParams#more
     */
    public TeID_RespParams pullSpl(Context ctx, String splQueryUrl, String splParamCode, String attachMent) {

        Logger.log("pullSPL - url = " + splQueryUrl);
        Logger.log("pullSPL - key = " + splParamCode);
        Logger.log("pullSPL - attachMent = " + attachMent);

        TeID_RespParams respParams = new TeID_RespParams();

        // Without a network the request is skipped and a failed result carrying a fixed message is
        // returned.
        if (!EngineUtils.isNetworkAvailable(ctx)) {
            respParams.build(false, "网络不可用");
            Logger.log("pullSPL - result = 网络不可用");
            return respParams;
        }

        // Produces "<url>?<code>=<encoded attachment>". With code "d" and attachment "a b" the
        // query is "?d=a+b". An empty attachment encodes to "", giving "?d=".
        String fullURL = String.format("%s?%s=%s", splQueryUrl, splParamCode, EngineUtils.toURLEncoded(attachMent));
        Logger.log("pullSPL - fullURL = " + fullURL);

        RespParams netResp = HttpRequester.getInstance().request(fullURL);

        boolean isOK = netResp.isOK;
        String more = netResp.more;
        // more carries either the error text or the response body, and it is passed through
        // unchanged in both cases.
        if (!isOK) {
            respParams.build(false, more);
            Logger.log("pullSPL - result = " + more);
        } else {
            respParams.build(true, more);
        }

        return respParams;
    }

    /**
     * 处理SPL数据，必要时先更新
     *
     * @param ypkg      SDK的宿主包名称
     * @param idcarrier 运营商标识eID
     * @param hasError  解析标志
     * @return idCarriers 可用的运营商列表
     */
    public ArrayList<SplItem> handleSpl(String ypkg, String idcarrier, boolean hasError) {
        long elapsedTimeInMilis;
        String s;

        LocalDataStore store = LocalDataStore.getInstance(this.appContext);

        // Holding this lock makes the age check, the refresh and the parse run as one step, so
        // concurrent callers do not refresh twice. doSpl is synchronized on the same object, and
        // the re-entrant lock lets it be called from inside.
        synchronized (this) {
            boolean isNeedUpdate = isNeedUpdate(this.appContext);

            Logger.log("handleSPL - isNeedUpdate = " + isNeedUpdate);
            if (isNeedUpdate) {
                elapsedTimeInMilis = System.currentTimeMillis();
                Logger.log("handleSPL - doSPL BEGIN");

                // A failed refresh is only logged. SP_SAVED_TIME stays unchanged, so the next call
                // tries the network again, while this call goes on to parse the older cached data.
                boolean ok = doSpl();
                if (!ok) {
                    elapsedTimeInMilis = System.currentTimeMillis() - elapsedTimeInMilis;
                    s = "handleSPL - doSPL END and failed / elapse = " + (elapsedTimeInMilis / 1000) + " 秒";
                } else {
                    elapsedTimeInMilis = System.currentTimeMillis() - elapsedTimeInMilis;
                    s = "handleSPL - pullSPL END and success / elapse = " + (elapsedTimeInMilis / 1000) + " 秒";
                }
            } else {
                s = "handleSPL - isNeedUpdate is FALSE and read from SP";
            }
            Logger.log(s);

            // 读取保存到本地的数据
            String params = store.getString("SP_SPL_DATA", "");
            long code;

            SplParser parser = SplParser.getInstance(this.appContext);

            // The parser returns 1 for a parse error and 2 when nothing matches, and each leads to
            // a null result. setKey is only called on these paths, so getKey reports the most
            // recent failure code rather than the outcome of the latest call.
            code = parser.parse(ypkg, params, idcarrier, hasError);
            if (code == 1) { // 出错
                String errorMsg = parser.getErrorMessage();
                Logger.log("SPL数据解析出错 = " + errorMsg);

                setKey(String.valueOf(code));
                return null;
            }

            if (code == 2) { // 未找到任何匹配项
                Logger.log("未找到任何支持的eID移动服务");

                setKey(String.valueOf(code));
                return null;
            }

            String version = parser.getVersion();
            Logger.log("handleSPL - version = " + version);

            String updateTime = parser.getUpdatedTime();
            Logger.log("handleSPL - updatedTime = " + updateTime);

            // This value is saved as SP_EXPIRED_TIME right below, even when no refresh happened.
            // Because isNeedUpdate parses it as a decimal number and multiplies it by 1000, it
            // sets the next refresh interval in seconds.
            String expirationtime = parser.getExpiredTime();
            Logger.log("handleSPL - expiredTime = " + expirationtime);

            // 设置到缓存中
            store.putString2("SP_EXPIRED_TIME", expirationtime);

            return parser.getItems();
        }
    }

    /**
     * 设置Key
     *
     * @param key 结果码
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 获取SPL，并从相应的服务器中获取“SP_SPL_DATA”等数据
     */
    public synchronized boolean doSpl() {

        LocalDataStore store = LocalDataStore.getInstance(this.appContext);

        String splParams, s;
        TeID_RespParams respParams;

        try {
            String attachMent = EngineUtils.buildStatisticsInfo(this.appContext);
            // If encryption fails, the method returns false before any network request is made.
            splParams = SplInitializer.encrypt(attachMent, "YOUR_SPL_KEY_16B");
        } catch (Exception exception) {
            s = "doSPL - encrypt failed：" + exception.getMessage();
            Logger.log(s);
            return false;
        }

        // 目标URL 如果没有进行参数配置 则使用默认的SDKConstants中的SPL更新地址
        String splQueryUrl = SdkConstants.splQueryUrl;
        Logger.log("doSPL - QUERY_URL = " + SdkConstants.splQueryUrl);
        // A non-empty "spl" property in the loaded configuration replaces the default query
        // address from SdkConstants.
        String splConfigUrl = ConfigManager.getInstance(this.appContext).loadConfig().getProperty("spl");
        if (!TextUtils.isEmpty(splConfigUrl)) {
            splQueryUrl = splConfigUrl;
        }
        Logger.log("doSPL - reqURL = " + splQueryUrl);
        respParams = pullSpl(this.appContext, splQueryUrl, "d", splParams);

        if(!respParams.isOK){
            Logger.log("doSPL - pullSPL failed: " + respParams.more);
            return false;
        }else {
            // SP_SAVED_TIME and SP_SPL_DATA are written together only when decryption yields text.
            // On an empty result both keep their old values, so the cache age and its contents
            // stay in step.
            String respDecodedString = SplInitializer.decrypt(respParams.more, "YOUR_SPL_KEY_16B");
            if(!TextUtils.isEmpty(respDecodedString)) {
                store.putString2("SP_SAVED_TIME", "" + System.currentTimeMillis());
                store.putString2("SP_SPL_DATA", respDecodedString);
            } else {
                Logger.log("doSPL - parse failed!");
                return false;
            }
        }
        return true;
    }

    /**
     * 获取Key
     */
    public String getKey() {
        // Stays null until handleSpl first meets a parse error or finds no match.
        return this.key;
    }
}
