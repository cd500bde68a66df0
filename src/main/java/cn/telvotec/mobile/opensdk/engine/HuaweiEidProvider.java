/*
 * Adapts the EidAuthApi wallet client to the GarteTro provider contract. Each overridden operation
 * calls one walletApi method, turns the wallet's status into a TeIDServiceResult index or passes
 * the wallet code through, and writes any payload into the caller's holder or TeIDInfo. Every
 * return path of those five operations also overwrites errorMessage, so getLastError describes
 * only the latest call. The client is created once by the public constructor from the given
 * Context. sign first wraps the caller's data in a pass JSON built by buildPassJson.
 */
package cn.telvotec.mobile.opensdk.engine;

import android.content.Context;

import cn.telvotec.mobile.opensdk.api2.AbilitiesTagHolder;
import cn.telvotec.mobile.opensdk.api2.GarteTro;
import cn.telvotec.mobile.opensdk.api2.ValueHolder;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDInfo;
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

public class HuaweiEidProvider extends GarteTro {
  public static final String LOG_PREFIX = "Huawei eID -> ";
  /**
   * String form of the cancel status. Only sign compares against it; createEid and getAbilitiesTag
   * test the integer 1010 directly.
   */
  public static final String USER_CANCEL_CODE = "1010";
  /**
   * Compared with the string code of the getEidAppCode, getSignId and sign results. Any other
   * value takes the failure branch.
   */
  public static final String SUCCESS_CODE = "0";
  private EidAuthApi walletApi;
  /**
   * Sent as appId in the getSignId and sign requests.
   */
  private String clientId = "";
  private String errorMessage = "";

  private HuaweiEidProvider() {
  }

  public HuaweiEidProvider(Context context, String clientId) {
    walletApi = new EidAuthApi(context);
    Logger.log("Huawei eID -> huawei wallet SDK：WalletEidSDK-8.1.12.300");
    this.clientId = clientId;
  }

  /**
   * Builds the string placed in SignParam.data. It holds fixed pass metadata, the caller's
   * authData, and a fields object carrying one appendFields entry and one commonFields entry, each
   * with key, value and label. If any put throws JSONException, it returns "" and sign goes on
   * with that empty string.
   */
  private String buildPassJson(String authData) {
    JSONObject jsonRequest = new JSONObject();
    try {
      jsonRequest.put("formatVersion", "1");
      jsonRequest.put("passTypeIdentifier", "pass.type.eid.protocol");
      jsonRequest.put("passStyleIdentifier", "pass.style.eid.protocol.public");
      jsonRequest.put("organizationName","sample-org.example");
      jsonRequest.put("organizationPassId", "YOUR_ORGANIZATION_PASS_ID");
      jsonRequest.put("authData",authData);

      //fields
      JSONObject fields = new JSONObject();

      JSONObject appendField = new JSONObject();
      appendField.put("key","protocolDetail");
      appendField.put("value","https://XXXX");
      appendField.put("label","协议详情");

      JSONArray appendFields = new JSONArray();
      appendFields.put(appendField);

      fields.put("appendFields",appendFields);

      JSONObject commonField = new JSONObject();
      commonField.put("key","protocolStyle");
      commonField.put("value","XXXX");
      commonField.put("label","电子协议");

      JSONArray commonFields = new JSONArray();
      commonFields.put(commonField);

      fields.put("commonFields",commonFields);

      jsonRequest.put("fields", fields);
    } catch (JSONException e) {
      return "";
    }

    return jsonRequest.toString();
  }

  /**
   * Maps the integer from walletApi.createEid one value at a time, and every path sets
   * errorMessage. For example, 1014 returns TEID_ESE_APP_NO_INSTALLED, while an unlisted value
   * such as 1009 falls through to TEID_COMMON_ERROR. The 1013 branch returns a TeIDAbilitiesTag
   * index rather than a TeIDServiceResult one.
   */
  @Override
  public long createEid() {
    Logger.log("Huawei eID -> createeID BEGIN");
    int ret = walletApi.createEid();
    Logger.log("Huawei eID -> createeID END ret = " + ret);
    // Holds the success constant so the first test compares ret with its index. On a match the
    // message is cleared.
    TeIDServiceResult result = TeIDServiceResult.TEID_SUCCESS;
    if (ret == result.getIndex()) {
      errorMessage = "";
      return result.getIndex();
    }
    if (ret == 1008) {
      errorMessage = "华为钱包接口不支持（" + ret + "）";
      return TeIDServiceResult.TEID_ESE_APP_NOT_COMPATIBLE.getIndex();
    }
    if (ret == 1010) {
      errorMessage = "eID开通阶段用户主动取消（" + ret + "）";
      return TeIDServiceResult.TEID_USER_CANCELLED.getIndex();
    }
    if (ret == 1012) {
      errorMessage = "华为钱包账户登录失败（" + ret + "）";
      return TeIDServiceResult.TEID_ESE_APP_ACCOUNT_ERROR.getIndex();
    }
    if (ret == 1013) {
      errorMessage = "当前设备不支持开通eID（" + ret + "）";
      return TeIDAbilitiesTag.TEID_NOT_AVAILABLE_NOT_SUPPORT_ALL.getIndex();
    }
    if (ret == 1014) {
      errorMessage = "华为钱包未安装（" + ret + "）";
      return TeIDServiceResult.TEID_ESE_APP_NO_INSTALLED.getIndex();
    }
    errorMessage = "通用错误（" + ret + "）";
    return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
  }

  /**
   * Requests the app code from the wallet. On failure it returns the wallet's code string parsed
   * as base-10, not a TeIDServiceResult index; for example, "1010" returns 1010. On success
   * appCode goes into value.value. value is left untouched on failure.
   */
  @Override
  public long getEidDigitalId(ValueHolder value) {
    Logger.log("Huawei eID -> getQRCode BEGIN");
    AppCodeResult reqCodeResult = walletApi.getEidAppCode();
    Logger.log("Huawei eID -> getQRCode END");
    String resultCode = reqCodeResult.code;
    //判断是否获取成功
    if (!resultCode.equals(SUCCESS_CODE)) {
      errorMessage = "geteIDAppReqCode - " + reqCodeResult.desc + "(" + resultCode + ")";
      Logger.log("Huawei eID -> " + this.errorMessage);
      return Integer.parseInt(reqCodeResult.code, 10);
    }
    else {
      //获取数字身份
      value.value = reqCodeResult.appCode;
      Logger.log("Huawei eID -> geteIDAppReqCode - eIDDigId = \"" + value.value + "\"");
      errorMessage = "";
      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }
  }

  /**
   * Queries availability with eidAvailable(false) and translates states 0, 1 and 2 into tags in
   * value.tag. All three states return TEID_SUCCESS. States 0 and 1 still leave a non-empty
   * errorMessage, so a caller cannot use getLastError alone to detect failure. For 1010 and any
   * other value, no tag is written.
   */
  @Override
  public long getAbilitiesTag(AbilitiesTagHolder value) {
    Logger.log("Huawei eID -> eIDAvailable BEGIN");
    int resultCode = walletApi.eidAvailable(false);
    Logger.log("Huawei eID -> eIDAvailable END ret = " + resultCode);
    if (resultCode == 0) {
      errorMessage = "未开通eID（" + resultCode + "）";
      value.tag = TeIDAbilitiesTag.getEnum(TeIDAbilitiesTag.TEID_NOT_AVAILABLE_SUPPORT_ALL.getIndex());
      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }
    else if (resultCode == 1) {
      errorMessage = "仅开通eID数字身份（" + resultCode + "）";
      value.tag = TeIDAbilitiesTag.getEnum(TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID.getIndex());
      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }
    else if (resultCode == 2) {
      errorMessage = "";
      value.tag = TeIDAbilitiesTag.getEnum(TeIDAbilitiesTag.TEID_AVAILABLE_EID_DIGITAL_ID_AND_EID.getIndex());
      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }
    else if (resultCode == 1010) {
      errorMessage = "用户主动取消（" + resultCode + "）";
      return TeIDServiceResult.TEID_USER_CANCELLED.getIndex();
    }
    else {
      errorMessage = "通用错误（" + resultCode + "）";
      return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
    }
  }

  /**
   * Requests the sign-ID info with this provider's clientId. A failing code string is parsed
   * base-10 and returned raw. On success the seven parts are copied into info and logged.
   */
  @Override
  public long getEidInfo(TeIDInfo info) {
    SignIdParam signApplyRequest = new SignIdParam();
    signApplyRequest.appId = clientId;
    Logger.log("Huawei eID -> signApply BEGIN");
    SignIdResult signApplyResult = walletApi.getSignId(signApplyRequest);
    Logger.log("Huawei eID -> signApply END");
    String resultCode = signApplyResult.code;
    Logger.log("Huawei eID -> signApply resultCode = \"" + resultCode + "\"");
    //判断是否申请成功
    if (!resultCode.equals(SUCCESS_CODE)) {
      errorMessage = signApplyResult.desc + "(" + resultCode + ")";
      Logger.log("Huawei eID -> " + this.errorMessage);
      return Integer.parseInt(signApplyResult.code, 10);
    }
    else {
      //获取EseId信息
      SignIdInfo eseId = signApplyResult.info;
      // The mapping is not in part order: part1 goes to idcarrier and part0 to issuerOrg. Parts 2
      // to 6 follow in sequence.
      info.setIdcarrier(eseId.part1);
      info.setIssuerOrg(eseId.part0);
      info.setCarrierType(eseId.part2);
      info.setCosVersion(eseId.part3);
      info.setFwVersion(eseId.part4);
      info.setDeveloper(eseId.part5);
      info.setAppletVersion(eseId.part6);
      Logger.log("Huawei eID -> idcarrier = \"" + info.getIdcarrier() + "\"");
      Logger.log("Huawei eID -> issuerOrg = \"" + info.getIssuerOrg() + "\"");
      Logger.log("Huawei eID -> carrierType = \"" + info.getCarrierType() + "\"");
      Logger.log("Huawei eID -> cosVersion = \"" + info.getCosVersion() + "\"");
      Logger.log("Huawei eID -> fwVersion = \"" + info.getFwVersion() + "\"");
      Logger.log("Huawei eID -> developer = \"" + info.getDeveloper() + "\"");
      Logger.log("Huawei eID -> appletVersion = \"" + info.getAppletVersion() + "\"");
      errorMessage = "";
      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }
  }

  /**
   * Wraps signData in the pass JSON and sends it with clientId. Unlike getEidInfo, failures are
   * mapped to codes rather than returned raw: USER_CANCEL_CODE, compared case-insensitively, gives
   * TEID_USER_CANCELLED, and any other code gives TEID_COMMON_ERROR. The signature goes into
   * value.value only on success.
   */
  @Override
  public long sign(String signData, ValueHolder value) {
    Logger.log("Huawei eID -> transmit - signData = \"" + signData + "\"");

    String signParam = this.buildPassJson(signData);
    SignParam signRequest = new SignParam();
    signRequest.appId = clientId;
    signRequest.data = signData;
    // This second assignment replaces the raw signData, so the request carries the pass JSON from
    // buildPassJson.
    signRequest.data = signParam;
    Logger.log("Huawei eID -> sign BEGIN");
    SignResult2 signResult = walletApi.sign(signRequest);
    Logger.log("Huawei eID -> sign END");
    String resultCode = signResult.code;
    Logger.log("Huawei eID -> transmit - resultCode = \"" + resultCode + "\"");
    //判断是否申请成功
    if (!resultCode.equals(SUCCESS_CODE)) {
      errorMessage = signResult.desc + "(" + resultCode + ")";
      Logger.log("Huawei eID -> " + this.errorMessage);
      if (resultCode.equalsIgnoreCase(USER_CANCEL_CODE)) {
        // Overwrites the wallet's own description logged just above with the cancel message.
        errorMessage = "用户主动取消操作" + "(" + resultCode + ")";
        Logger.log("Huawei eID -> " + this.errorMessage);
        return TeIDServiceResult.TEID_USER_CANCELLED.getIndex();
      }
      return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
    }
    else {
      //签名成功，返回签名数据
      value.value = signResult.signature;
      errorMessage = "";
      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    }
  }

  /**
   * Returns the message left by the most recent operation. It is "" after that operation succeeds,
   * except after getAbilitiesTag states 0 and 1.
   */
  @Override
  public String getLastError() {
    return this.errorMessage;
  }
}
