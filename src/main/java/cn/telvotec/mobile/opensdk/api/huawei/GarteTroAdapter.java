/*
 * Adapts a remote signing engine to the EidProvider contract, one engine call per operation. Each
 * operation checks the call's result code and, except createEid, parses the JSON detail string
 * through JSONParser into a caller-supplied holder or info object. Each operation returns a long
 * status (either the engine's own nonzero code or a TeIDServiceResult index) and records a message
 * in lastError, which getErrorMessage returns. A success resets that message to an empty string.
 * RemoteException and JSONException are caught and turned into the common error index, so callers
 * must check the returned status rather than rely on exceptions.
 */
package cn.telvotec.mobile.opensdk.api.huawei;

import android.os.RemoteException;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.api.DigitalIdHolder;
import cn.telvotec.mobile.opensdk.api.EidProvider;
import cn.telvotec.mobile.opensdk.authapi.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.api.TagHolder;
import cn.telvotec.mobile.opensdk.authapi.TeIDInfo;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.service.IeIDSignEngine;
import cn.telvotec.service.RespParams;
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pojo.JSONParser;
import cn.telvotec.service.pojo.JSON_eIDDigitalId;
import cn.telvotec.service.pojo.JSON_eIDInfo;
import cn.telvotec.service.pojo.JSON_eIDSign;
import cn.telvotec.service.pojo.JSON_eIDState;

import org.json.JSONException;

public class GarteTroAdapter extends EidProvider {

    public static final String LOG_PREFIX = "TeIDService eID -> ";

    /**
     * Assigned once by the public constructor and used by every operation without a null check.
     */
    private IeIDSignEngine engine;
    /**
     * Sent only to eIDAvailable in checkAvailable; no other engine call takes it.
     */
    private String appId = "";
    /**
     * Message for the most recent failed operation; every successful operation sets it back to an
     * empty string.
     */
    private String lastError = "";

    /**
     * Reached only through this() from the public constructor.
     */
    private GarteTroAdapter() {
    }

    /**
     * The version query here is used only for logging: a nonzero code, a RemoteException or
     * malformed version JSON is logged and swallowed. Construction therefore always completes, and
     * lastError stays empty.
     */
    public GarteTroAdapter(IeIDSignEngine engine, String appId) {
        this();

        this.engine = engine;
        this.appId = appId;

        // 查询版本号
        try {
            Logger.log(LOG_PREFIX + "getVersion BEGIN");
            RespParams retParams = engine.getVerison();
            Logger.log(LOG_PREFIX + "getVersion END");

            long resultCode = retParams.getResultCode();
            // Returning here skips only the version parsing and logging; the fields were already
            // assigned above.
            if (resultCode != 0L) {
                Logger.log(LOG_PREFIX + "getVerison失败：" + retParams.getResultDetail() + "（" + resultCode + "）");
                return;
            }

            // 从字符串中解析版本号
            String verInfoStr = retParams.getResultDetail();
            Logger.log(LOG_PREFIX + "resultDetail = " + verInfoStr);

            try {
                Logger.log(LOG_PREFIX + JSONParser.parseVersion(verInfoStr).toString());
            } catch (JSONException e) {
                Logger.log(LOG_PREFIX + "parseVersion失败：" + e.toString());
            }
        } catch (RemoteException e) {
            Logger.log(LOG_PREFIX + "getVerison失败：" + e.toString());
        }
    }

    /**
     * A nonzero engine code is returned unchanged, so callers may see codes outside
     * TeIDServiceResult. On success the TEID_SUCCESS index is returned rather than the raw zero.
     */
    @Override
    public long createEid() {
        long resultCode;
        try {
            Logger.log(LOG_PREFIX + "createeID BEGIN");
            RespParams retParams = this.engine.createeID();
            Logger.log(LOG_PREFIX + "createeID END");

            // 判断是否调用成功
            resultCode = retParams.getResultCode();
            if (resultCode != 0L) {
                this.lastError = "createeID失败：" + retParams.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + this.lastError);
                return resultCode;
            }

            Logger.log(LOG_PREFIX + "createeID成功");
            this.lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        } catch (RemoteException e) {
            this.lastError = "createeID失败：" + e.toString();
            Logger.log(this.lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Copies the engine's eID application info into teIdInfo, which must be non-null. Every
     * failure path returns before the first setter runs, so on failure teIdInfo keeps whatever
     * values it held before the call.
     */
    @Override
    public long signApply(TeIDInfo teIdInfo) {
        long resultCode;

        // 获取eID应用信息
        try {
            Logger.log(LOG_PREFIX + "geteIDInfo BEGIN");
            RespParams retParams = this.engine.geteIDInfo();
            Logger.log(LOG_PREFIX + "geteIDInfo END");

            // 判断是否调用成功
            resultCode = retParams.getResultCode();
            if (resultCode != 0L) {
                this.lastError = "geteIDInfo失败：" + retParams.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + this.lastError);
                return resultCode;
            }

            // On success the detail string carries the info as JSON rather than an error text.
            String resultDetail = retParams.getResultDetail();
            Logger.log(LOG_PREFIX + "geteIDInfo - resultDetail = " + resultDetail);

            // 解析eID应用信息
            JSON_eIDInfo eIdInfo;
            String idcarrier;

            try {
                eIdInfo = JSONParser.parseeIDInfo(resultDetail);
                idcarrier = eIdInfo.getIdcarrier();

                // 判断idcarrier是否存在
                if (TextUtils.isEmpty(idcarrier)) {
                    this.lastError = "geteIDInfo失败： idcarrier不存在";
                    Logger.log(LOG_PREFIX + this.lastError);
                    return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
                }
            } catch (JSONException e) {
                this.lastError = "geteIDInfo失败：" + e.toString();
                Logger.log(LOG_PREFIX + this.lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            // 获取成功
            Logger.log(LOG_PREFIX + "geteIDInfo成功");

            // Reached only when the engine call, the JSON parse and the idcarrier check have all
            // passed.
            teIdInfo.setIdcarrier(idcarrier);
            teIdInfo.setIssuerOrg(eIdInfo.getIssuerOrg());
            teIdInfo.setCarrierType(eIdInfo.getCarrierType());
            teIdInfo.setCosVersion(eIdInfo.getCosVersion());
            teIdInfo.setFwVersion(eIdInfo.getFwVersion());
            teIdInfo.setDeveloper(eIdInfo.getDeveloper());
            teIdInfo.setAppletVersion(eIdInfo.getAppletVersion());

            // Both values are fixed here and do not come from the engine response.
            teIdInfo.setAgreeVersion("00");
            teIdInfo.setGuiEnvType("01");

            Logger.log(LOG_PREFIX + "idcarrier = \"" + teIdInfo.getIdcarrier() + "\"");
            Logger.log(LOG_PREFIX + "issuerOrg = \"" + teIdInfo.getIssuerOrg() + "\"");
            Logger.log(LOG_PREFIX + "carrierType = \"" + teIdInfo.getCarrierType() + "\"");
            Logger.log(LOG_PREFIX + "cosVersion = \"" + teIdInfo.getCosVersion() + "\"");
            Logger.log(LOG_PREFIX + "fwVersion = \"" + teIdInfo.getFwVersion() + "\"");
            Logger.log(LOG_PREFIX + "developer = \"" + teIdInfo.getDeveloper() + "\"");
            Logger.log(LOG_PREFIX + "appletVersion = \"" + teIdInfo.getAppletVersion() + "\"");
            Logger.log(LOG_PREFIX + "agreeVersion = \"" + teIdInfo.getAgreeVersion() + "\"");
            Logger.log(LOG_PREFIX + "guiEnvType = \"" + teIdInfo.getGuiEnvType() + "\"");

            this.lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        } catch (RemoteException e) {
            this.lastError = "geteIDInfo失败：" + e.toString();
            Logger.log(LOG_PREFIX + this.lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Stores the digital id from geteIDDigitalId in digIdHolder.digitalId. The holder is written
     * only after parsing succeeds; the id itself is not checked for null or empty.
     */
    @Override
    public long getQrCode(DigitalIdHolder digIdHolder) {
        long resultCode;

        // 获取eID数字标识
        try {
            Logger.log(LOG_PREFIX + "geteIDDigitalId BEGIN");
            RespParams retParams = this.engine.geteIDDigitalId();
            Logger.log(LOG_PREFIX + "geteIDDigitalId END");

            // 判断是否调用成功
            resultCode = retParams.getResultCode();
            if (resultCode != 0L) {
                this.lastError = "geteIDDigId失败：" + retParams.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + this.lastError);
                return resultCode;
            }

            String resultDetail = retParams.getResultDetail();
            JSON_eIDDigitalId digId;

            try {
                digId = JSONParser.parseeIDDigitalId(resultDetail);
            } catch (JSONException e) {
                this.lastError = "geteIDDigId失败：" + e.toString();
                Logger.log(LOG_PREFIX + this.lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            // Whatever the parser returned is stored as is, so an absent id can reach the caller
            // as a successful result.
            digIdHolder.digitalId = digId.getEid_digital_id();
            Logger.log(LOG_PREFIX + "geteIDDigId - eIDDigId = \"" + digIdHolder.digitalId + "\"");

            this.lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        } catch (RemoteException e) {
            this.lastError = "geteIDDigId失败：" + e.toString();
            Logger.log(LOG_PREFIX + this.lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    @Override
    public long transmit(String msgDataBase64, int guiEnvType, DigitalIdHolder signedDataHolder) {
        Logger.log(LOG_PREFIX + "transmit - eIDCmd = \"" + msgDataBase64 + "\"");
        Logger.log(LOG_PREFIX + "transmit - guiEnvType = \"" + guiEnvType + "\"");

        long resultCode;

        try {
            Logger.log(LOG_PREFIX + "sign BEGIN");
            RespParams retParams = this.engine.sign(msgDataBase64);
            Logger.log(LOG_PREFIX + "sign END");

            // 判断是否调用成功
            resultCode = retParams.getResultCode();
            if (resultCode != 0L) {
                this.lastError = "sign失败：" + retParams.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + this.lastError);
                return resultCode;
            }

            String resultDetail = retParams.getResultDetail();
            Logger.log(LOG_PREFIX + "transmit - resultDetail = " + resultDetail);

            JSON_eIDSign signInfo;

            try {
                signInfo = JSONParser.parseeIDSign(resultDetail);
            } catch (JSONException e) {
                this.lastError = "transmit失败：" + e.toString();
                Logger.log(LOG_PREFIX + this.lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            // The same DigitalIdHolder type used for the QR digital id carries the signed data
            // here.
            signedDataHolder.digitalId = signInfo.getSigned_data();
            Logger.log(LOG_PREFIX + "transmit - signedData = " + signedDataHolder.digitalId);

            this.lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        } catch (RemoteException e) {
            this.lastError = "transmit失败：" + e.toString();
            Logger.log(LOG_PREFIX + this.lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Reads the eID state flags for appId and stores the matching TeIDAbilitiesTag in
     * tagHolder.tag. The holder is assigned only when every check passes.
     */
    @Override
    public long checkAvailable(boolean silent, TagHolder tagHolder) {
        long resultCode;

        // 查询eID状态标志位
        try {
            Logger.log(LOG_PREFIX + "eIDAvailable BEGIN");
            RespParams retParams = this.engine.eIDAvailable(this.appId);
            Logger.log(LOG_PREFIX + "eIDAvailable END");

            // 判断是否调用成功
            resultCode = retParams.getResultCode();
            // Unlike the other operations, a nonzero engine code is not passed through: the caller
            // receives the common error index, and the engine code appears only in lastError.
            if (resultCode != 0L) {
                this.lastError = "geteIDAbilitiesTag失败：" + retParams.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + this.lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            String resultDetail = retParams.getResultDetail();
            JSON_eIDState eIdState;

            try {
                eIdState = JSONParser.parseeIDState(resultDetail);
            } catch (JSONException e) {
                this.lastError = "geteIDAbilitiesTag失败：" + e.toString();
                Logger.log(LOG_PREFIX + this.lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            // 获得eID状态标志位（16进制字符串）
            String tagHexStr = eIdState.getEid_state();
            Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - tag = " + tagHexStr);

            // 检验16进制字符串合法性
            if (TextUtils.isEmpty(tagHexStr) || !TextUtils.isDigitsOnly(tagHexStr)) {
                this.lastError = "geteIDAbilitiesTag失败：" + "tag（=" + tagHexStr + "）非法";
                Logger.log(LOG_PREFIX + this.lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            // 解析出16进制整数
            long hexValue = Long.parseLong(tagHexStr, 16);
            Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - eIdState = " + Long.toHexString(hexValue));

            // 转换成eID状态标志位
            tagHolder.tag = TeIDAbilitiesTag.getEnum(hexValue);

            // Reached only after tagHolder.tag has been set from TeIDAbilitiesTag.getEnum with the
            // parsed value.
            this.lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        } catch (RemoteException e) {
            this.lastError = "geteIDState失败：" + e.toString();
            Logger.log(LOG_PREFIX + this.lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Never returns null: the field starts as an empty string and is only ever assigned literals
     * or concatenations. It is empty before any operation and after any success.
     */
    @Override
    public String getErrorMessage() {
        return this.lastError;
    }
}
