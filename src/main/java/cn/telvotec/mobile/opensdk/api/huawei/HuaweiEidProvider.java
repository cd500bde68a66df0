/*
 * Adapts the EidAuthApi wallet SDK to the EidProvider contract. Each operation makes one SDK call
 * with log lines before and after it. It then either maps the SDK's result code to a
 * TeIDServiceResult index or, in signApply and getQrCode, returns the failing code parsed as a
 * number. Every completed SDK operation overwrites errorMessage, so getErrorMessage describes only
 * the latest one. Outputs go into caller-owned objects: TeIDInfo, DigitalIdHolder or TagHolder.
 */
package cn.telvotec.mobile.opensdk.api.huawei;

import android.content.Context;

import cn.telvotec.mobile.opensdk.api.DigitalIdHolder;
import cn.telvotec.mobile.opensdk.api.EidProvider;
import cn.telvotec.mobile.opensdk.api.TagHolder;
import cn.telvotec.mobile.opensdk.authapi.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.authapi.TeIDInfo;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.service.defines.TeIDServiceResult;

import com.gartetro.api.AppCodeResult;
import com.gartetro.api.EidAuthApi;
import com.gartetro.api.SignIdInfo;
import com.gartetro.api.SignIdParam;
import com.gartetro.api.SignIdResult;
import com.gartetro.api.SignParam;
import com.gartetro.api.SignResult2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiEidProvider extends EidProvider {
    public static final String LOG_PREFIX = "Huawei eID -> ";

    /**
     * String code for success from getSignId, getEidAppCode and sign. createEid and eidAvailable
     * return ints and are compared numerically instead.
     */
    public static final String SUCCESS_CODE = "0";
    /**
     * Only transmit uses this constant, comparing it case-insensitively; createEid and
     * checkAvailable test the int 1010 directly.
     */
    public static final String USER_CANCELLED_CODE = "1010"; //用户主动取消
    /**
     * SDK client built by the public constructor; every operation goes through it.
     */
    private EidAuthApi wallet;
    private String errorMessage = "";
    private String appId = "";

    /**
     * Not callable from other classes, so instances come from the public constructor with a
     * Context and appId.
     */
    private HuaweiEidProvider() {

    }
    public HuaweiEidProvider(Context context, String appId) {
        wallet = new EidAuthApi(context);

        Logger.log(LOG_PREFIX + "huawei wallet SDK：v1.3");
        this.appId = appId;
    }

    /**
     * Builds the JSON pass that transmit sends to sign. It holds fixed eID descriptor fields,
     * authData set to the command, and a fields object with one appendFields entry and one
     * commonFields entry. If any put throws JSONException, the method returns an empty string
     * instead of partial JSON, and transmit then sends that empty string as data.
     */
    private String buildPassJson(String authData) {
        JSONObject payment = new JSONObject();
        try {
            //eID 标准参数
            payment.put("formatVersion","1");
            payment.put("passTypeIdentifier","pass.type.eid.protocol");
            payment.put("passStyleIdentifier","pass.style.eid.protocol.public");
            payment.put("organizationName","eID.cn");
            payment.put("organizationPassId","515877244009");
            payment.put("authData", authData); // eID protocol

            //非eID标准参数
            JSONObject fields = new JSONObject();
            //appendFields协议相关参数
            JSONObject appendFieldsParam = new JSONObject();
            appendFieldsParam.put("key", "protocolDetail");
            appendFieldsParam.put("value","https://XXXX");
            appendFieldsParam.put("label","协议详情");
            JSONArray appendFields = new JSONArray();
            appendFields.put(appendFieldsParam);
            fields.put("appendFields", appendFields);

            //commonFields展示相关参数
            JSONObject commonFieldsParam = new JSONObject();
            commonFieldsParam.put("key", "protocolStyle");
            commonFieldsParam.put("value","XXXX");
            commonFieldsParam.put("label","电子协议");
            JSONArray commonFields = new JSONArray();
            commonFields.put(commonFieldsParam);
            fields.put("commonFields", commonFields);

            payment.put("fields", fields);
        } catch (JSONException e) {
            return "";
        }

        return payment.toString();
    }

    /**
     * Maps the int from wallet.createEid. A value equal to TEID_SUCCESS's index clears
     * errorMessage and returns that index. Codes 1008, 1010, 1012, 1013 and 1014 each get their
     * own message and result, and anything else becomes TEID_COMMON_ERROR. Each message ends with
     * the raw code in full-width parentheses: for example, ret 1014 gives the not-installed text
     * followed by （1014） and returns TEID_ESE_APP_NO_INSTALLED's index.
     */
    @Override
    public long createEid() {
        Logger.log(LOG_PREFIX + "createeID BEGIN");
        int ret = wallet.createEid();
        Logger.log(LOG_PREFIX + "createeID END ret = " + String.valueOf(ret));
        if (ret == TeIDServiceResult.TEID_SUCCESS.getIndex()) {
            errorMessage = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        }
        // 华为钱包服务不支持
        else if (ret == 1008) {
            errorMessage = "华为钱包接口不支持（" + ret + "）";
            return TeIDServiceResult.TEID_ESE_APP_NOT_COMPATIBLE.getIndex();
        }
        // 1010 用户主动取消
        else if (ret==1010) {
            errorMessage = "eID开通阶段用户主动取消（" + ret + "）";
            return TeIDServiceResult.TEID_USER_CANCELLED.getIndex();
        }
        // 1012 华为钱包账户登录失败
        else if (ret==1012) {
            errorMessage = "华为钱包账户登录失败（" + ret + "）";
            return TeIDServiceResult.TEID_ESE_APP_ACCOUNT_ERROR.getIndex();
        }
        // 1013 当前设备不支持开通eID
        else if (ret==1013) {
            errorMessage = "当前设备不支持开通eID（" + ret + "）";
            return TeIDAbilitiesTag.TEID_NOT_AVAILABLE_NOT_SUPPORT_ALL.getIndex();
        }
        // 1014 华为钱包未安装
        else if (ret==1014) {
            errorMessage = "华为钱包未安装（" + ret + "）";
            return TeIDServiceResult.TEID_ESE_APP_NO_INSTALLED.getIndex();
        }
        // 通用错误
        else {
            errorMessage = "通用错误（" + ret + "）";
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Requests sign-id information for appId and copies it into the caller's TeIDInfo, which is
     * written only on success. For any code other than "0", it stores desc(code) and returns the
     * code parsed in base 10. So "1010" returns 1010, not a TeIDServiceResult index, and a
     * non-numeric code makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public long signApply(TeIDInfo teidInfo) {
        SignIdParam digitalCertificate = new SignIdParam();
        digitalCertificate.appId = appId;
        Logger.log(LOG_PREFIX + "signApply BEGIN");
        SignIdResult riskInfo = wallet.getSignId(digitalCertificate);
        Logger.log(LOG_PREFIX + "signApply END");
        String resultCode = riskInfo.code;
        Logger.log(LOG_PREFIX + "signApply resultCode = \"" + resultCode + "\"");
        if(!resultCode.equals(SUCCESS_CODE)){
            errorMessage = riskInfo.desc + "(" + resultCode + ")";
            Logger.log(LOG_PREFIX + errorMessage);
            return Integer.parseInt(riskInfo.code, 10);
        }
        SignIdInfo deviceInfo = riskInfo.info;
        // Parts are not copied in index order: part1 becomes the carrier id and part0 the issuing
        // organization, while part2 to part6 follow field by field. Keep this pairing when
        // editing.
        teidInfo.setIdcarrier(deviceInfo.part1);
        teidInfo.setIssuerOrg(deviceInfo.part0);
        teidInfo.setCarrierType(deviceInfo.part2);
        teidInfo.setCosVersion(deviceInfo.part3);
        teidInfo.setFwVersion(deviceInfo.part4);
        teidInfo.setDeveloper(deviceInfo.part5);
        teidInfo.setAppletVersion(deviceInfo.part6);
        // These two values are fixed here, not taken from the SDK response.
        teidInfo.setAgreeVersion("00");
        teidInfo.setGuiEnvType("01");

        Logger.log(LOG_PREFIX + "idcarrier = \"" + teidInfo.getIdcarrier() + "\"");
        Logger.log(LOG_PREFIX + "issuerOrg = \"" + teidInfo.getIssuerOrg() + "\"");
        Logger.log(LOG_PREFIX + "carrierType = \"" + teidInfo.getCarrierType() + "\"");
        Logger.log(LOG_PREFIX + "cosVersion = \"" + teidInfo.getCosVersion() + "\"");
        Logger.log(LOG_PREFIX + "fwVersion = \"" + teidInfo.getFwVersion() + "\"");
        Logger.log(LOG_PREFIX + "developer = \"" + teidInfo.getDeveloper() + "\"");
        Logger.log(LOG_PREFIX + "appletVersion = \"" + teidInfo.getAppletVersion() + "\"");
        Logger.log(LOG_PREFIX + "agreeVersion = \"" + teidInfo.getAgreeVersion() + "\"");
        Logger.log(LOG_PREFIX + "guiEnvType = \"" + teidInfo.getGuiEnvType() + "\"");

        errorMessage = "";

        return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }

    /**
     * Fetches the app request code. On success it writes appCode into the holder for the caller to
     * read after the call. On failure it leaves the holder untouched and returns the parsed SDK
     * code as signApply does, with the message prefixed by geteIDAppReqCode.
     */
    @Override
    public long getQrCode(DigitalIdHolder digitalId) {
        Logger.log(LOG_PREFIX + "getQRCode BEGIN");
        AppCodeResult qrCode = wallet.getEidAppCode();
        Logger.log(LOG_PREFIX + "getQRCode END");
        if(!qrCode.code.equals(SUCCESS_CODE)){
            errorMessage = "geteIDAppReqCode - " + qrCode.desc + "(" + qrCode.code + ")";
            Logger.log(LOG_PREFIX + errorMessage);
            return Integer.parseInt(qrCode.code, 10);
        }
        digitalId.digitalId = qrCode.appCode;
        Logger.log(LOG_PREFIX + "geteIDAppReqCode - eIDDigId = \"" + digitalId.digitalId + "\"");

        errorMessage = "";

        return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }

    /**
     * Signs one eID command through the wallet: the command becomes authData in a pass from
     * buildPassJson and is sent with appId. guiEnvType is only logged and never reaches the SDK.
     * On success the returned signature is written into the holder; on failure the holder keeps
     * its previous value.
     */
    @Override
    public long transmit(String eidCmd, int guiEnvType, DigitalIdHolder digitalId) {

        Logger.log(LOG_PREFIX + "transmit - eIDCmd = \"" + eidCmd + "\"");
        Logger.log(LOG_PREFIX + "transmit - guiEnvType = \"" + guiEnvType + "\"");
        SignParam pass = new SignParam();
        pass.appId = appId;
        pass.data = buildPassJson(eidCmd);
        Logger.log(LOG_PREFIX + "sign BEGIN");
        SignResult2 signedPass = wallet.sign(pass);
        Logger.log(LOG_PREFIX + "sign END");
        String resultCode = signedPass.code;
        Logger.log(LOG_PREFIX + "transmit - resultCode = \"" + resultCode + "\"");
        TeIDServiceResult info;
        // Unlike signApply, failures here collapse into two results. Code 1010 replaces the SDK's
        // message with a cancel message and returns TEID_USER_CANCELLED; any other failing code
        // returns TEID_COMMON_ERROR, so the raw code survives only in errorMessage.
        if(!resultCode.equals(SUCCESS_CODE)){
            errorMessage = signedPass.desc + "(" + resultCode + ")";
            Logger.log(LOG_PREFIX + errorMessage);
            if (resultCode.equalsIgnoreCase(USER_CANCELLED_CODE)) {
                errorMessage = "用户主动取消操作(" + resultCode + ")";
                Logger.log(LOG_PREFIX + errorMessage);
                info = TeIDServiceResult.TEID_USER_CANCELLED;
            }else{
                info = TeIDServiceResult.TEID_COMMON_ERROR;
            }

        }else{
            // eID CMD result
            digitalId.digitalId = signedPass.signature;
            errorMessage = "";
            info = TeIDServiceResult.TEID_SUCCESS;
        }

        return info.getIndex();
    }

    /**
     * Asks the SDK how far eID is set up and translates the int it returns. Codes 0, 1 and 2 are
     * successful queries that also fill abilitiesTagResult.tag with the matching ability tag.
     * Every other code returns an error result and leaves the tag as the caller left it.
     */
    @Override
    public long checkAvailable(boolean forceSE, TagHolder abilitiesTagResult) {

        Logger.log(LOG_PREFIX + "eIDAvailable BEGIN");
        // The SDK flag is the negation of forceSE, so forceSE true sends false.
        int ret = wallet.eidAvailable(!forceSE);
        Logger.log(LOG_PREFIX + "eIDAvailable END ret = " + String.valueOf(ret));

        TeIDAbilitiesTag teIDAbilitiesTag;
        TeIDServiceResult teIDServiceResult;

        // 未开通eID
        if (ret==0) {
            errorMessage = "未开通eID（" + ret + "）";
            teIDAbilitiesTag = TeIDAbilitiesTag.TEID_NOT_AVAILABLE_SUPPORT_ALL;
            abilitiesTagResult.tag = TeIDAbilitiesTag.getEnum(teIDAbilitiesTag.getIndex());
            teIDServiceResult = TeIDServiceResult.TEID_SUCCESS;
        }
        // 仅开通eID数字身份
        else if (ret==1) {
            errorMessage = "仅开通eID数字身份（" + ret + "）";
            teIDAbilitiesTag = TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID;
            abilitiesTagResult.tag = TeIDAbilitiesTag.getEnum(teIDAbilitiesTag.getIndex());
            teIDServiceResult = TeIDServiceResult.TEID_SUCCESS;
        }
        //已开通eID数字身份和eID
        else if (ret==2) {
            errorMessage = "";
            teIDAbilitiesTag = TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID_AND_EID;
            abilitiesTagResult.tag = TeIDAbilitiesTag.getEnum(teIDAbilitiesTag.getIndex());
            teIDServiceResult = TeIDServiceResult.TEID_SUCCESS;
        }

        // 华为钱包无访问权限
        else if (ret==1001||ret==1002||ret==1003||ret==1004||ret==1009||ret==1011||ret==1012) {
            errorMessage = "华为钱包无访问权限（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_ESE_APP_ACCESS_FAILD;
        }
        // 华为钱包服务不支持
        else if (ret==1008) {
            errorMessage = "请更新钱包到最新版本（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_ESE_APP_NEED_UPDATE;
        }
        // 1010 用户主动取消
        else if (ret==1010) {
            errorMessage = "用户主动取消（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_USER_CANCELLED;
        }
        // 1014 华为钱包未安装
        else if (ret==1014) {
            errorMessage = "当前设备未安装华为钱包（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_ESE_APP_NO_INSTALLED;
        }
        // 1015 非华为或荣耀手机
        else if (ret==1015) {
            errorMessage = "当前设备非华为或荣耀手机（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_DEVICE_NOT_SUPPORT;
        }
        // 1017 未同意钱包隐私协议
        else if (ret==1017) {
            errorMessage = "未同意钱包隐私协议（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_ESE_APP_NOT_CONFIRM_AGREEMENT;
        }
        // 1018 网络异常
        else if (ret==1018) {
            errorMessage = "网络异常（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_ESE_APP_NETWORD_ERROR;
        }
        // 1019 未登录
        else if (ret==1019) {
            errorMessage = "未登录（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_ESE_APP_NOT_LOGIN;
        }
        //通用错误
        else {
            errorMessage = "通用错误（" + ret + "）";
            teIDServiceResult = TeIDServiceResult.TEID_COMMON_ERROR;
        }

        return teIDServiceResult.getIndex();
    }

    /**
     * Returns the text left by the latest operation: empty after a success, except after
     * checkAvailable codes 0 and 1.
     */
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
