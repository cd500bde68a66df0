/*
 * Adapts an IeIDSignEngine service to the GarteTro provider contract. Each operation calls one
 * engine method and treats a RespParams result code of 0 as success. Where a payload is needed, it
 * parses the result detail JSON through JSONParser and copies the fields into the caller's holder
 * or TeIDInfo. A nonzero code is returned raw by most operations, while JSONException and
 * RemoteException become TEID_COMMON_ERROR. Each return path records a message in errorMessage for
 * getLastError, and the constructor's version query only logs.
 */
package cn.telvotec.mobile.opensdk.engine;

import android.os.RemoteException;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.api2.AbilitiesTagHolder;
import cn.telvotec.mobile.opensdk.api2.GarteTro;
import cn.telvotec.mobile.opensdk.api2.ValueHolder;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.openapi.resp.TeIDInfo;
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pay.IeIDSignEngine;
import cn.telvotec.service.pay.RespParams;
import cn.telvotec.service.pojo.JSONParser;
import cn.telvotec.service.pojo.JSON_eIDDigitalId;
import cn.telvotec.service.pojo.JSON_eIDInfo;
import cn.telvotec.service.pojo.JSON_eIDSign;
import cn.telvotec.service.pojo.JSON_eIDState;

import org.json.JSONException;

public class PayServiceEidProvider extends GarteTro {
  public static final String LOG_PREFIX = "PayService eID -> ";
  private String clientId = "";
  /**
   * Engine supplied by the caller. Every operation goes through it and does nothing else to it.
   */
  private IeIDSignEngine signEngine;
  private String errorMessage = "";

  private PayServiceEidProvider() {
  }

  /**
   * Stores the engine and clientId, then asks the engine for its version purely for logging. A
   * nonzero code, a parse failure or a RemoteException is only logged, never thrown, and
   * errorMessage stays "", so construction completes either way.
   */
  public PayServiceEidProvider(IeIDSignEngine signEngine, String clientId) {
    this();
    this.signEngine = signEngine;
    this.clientId = clientId;

    try {
      Logger.log(LOG_PREFIX + "getVerison BEGIN");
      RespParams params = this.signEngine.getVerison();
      Logger.log(LOG_PREFIX + "getVerison END");

      long resultCode = params.getResultCode();
      if (resultCode != 0) {
        Logger.log(LOG_PREFIX + "getVerison失败：" + params.getResultDetail() + "（" + resultCode + "）");
        return;
      }
      String version = params.getResultDetail();
      Logger.log(LOG_PREFIX + "resultDetail = " + version);
      try {
        Logger.log(LOG_PREFIX + JSONParser.parseVersion(version).toString());
      } catch (JSONException e) {
        Logger.log(LOG_PREFIX + "parseVersion失败：" + e.toString());
      }
    } catch (RemoteException e) {
      Logger.log(LOG_PREFIX + "getVerison失败：" + e.toString());
    }
  }

  /**
   * Calls createeID with no payload to parse. A nonzero engine code is returned unchanged, so an
   * engine code of 7 reaches the caller as 7. A RemoteException maps to TEID_COMMON_ERROR.
   */
  @Override
  public long createEid() {
    try {
      Logger.log(LOG_PREFIX + "createeID BEGIN");
      RespParams params = this.signEngine.createeID();
      Logger.log(LOG_PREFIX + "createeID END");

      long resultCode = params.getResultCode();
      if (resultCode != 0) {
        this.errorMessage = "createeID失败：" + params.getResultDetail() + "（" + resultCode + "）";
        Logger.log(LOG_PREFIX + this.errorMessage);
        return resultCode;
      }
      Logger.log(LOG_PREFIX + "createeID成功");
      this.errorMessage = "";

      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    } catch (RemoteException e) {
      this.errorMessage = "createeID失败：" + e.toString();
      Logger.log(PayServiceEidProvider.LOG_PREFIX + this.errorMessage);
      return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
    }
  }

  /**
   * Fetches the digital ID and parses resultDetail as JSON_eIDDigitalId. Only its eid_digital_id
   * value is written to value.value. On a nonzero code, a parse error or a RemoteException, value
   * is left untouched and errorMessage describes which step failed.
   */
  @Override
  public long getEidDigitalId(ValueHolder value) {
    try {
      Logger.log(LOG_PREFIX + "geteIDAppReqCode BEGIN");
      RespParams params = this.signEngine.geteIDDigitalID();
      Logger.log(LOG_PREFIX + "geteIDAppReqCode END");

      long resultCode = params.getResultCode();
      if (resultCode != 0) {
        this.errorMessage = "geteIDAppReqCode失败：" + params.getResultDetail() + "（" + resultCode + "）";
        Logger.log(LOG_PREFIX + this.errorMessage);
        return resultCode;
      }
      JSON_eIDDigitalId digitalId;

      String resultDetail = params.getResultDetail();
      try {
        digitalId = JSONParser.parseeIDDigitalId(resultDetail);
      } catch (JSONException e) {
        this.errorMessage = "geteIDAppReqCode失败：" + e.toString();
        Logger.log(LOG_PREFIX + this.errorMessage);
        return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
      }
      value.value = digitalId.getEid_digital_id();
      Logger.log(LOG_PREFIX + "geteIDAppReqCode - eIDDigId = \"" + value.value + "\"");
      this.errorMessage = "";

      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    } catch (RemoteException e) {
      this.errorMessage = "geteIDAppReqCode失败：" + e.toString();
      Logger.log(PayServiceEidProvider.LOG_PREFIX + this.errorMessage);
      return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
    }
  }

  /**
   * Passes clientId to eIDAvailable. Unlike the other operations, a nonzero engine code becomes
   * TEID_COMMON_ERROR instead of being returned raw. On success the state tag from the parsed
   * JSON_eIDState is converted to a number and stored in value.abilitiesTag.
   */
  @Override
  public long getAbilitiesTag(AbilitiesTagHolder value) {
    try {
      Logger.log(LOG_PREFIX + "eIDAvailable BEGIN");
      RespParams params = this.signEngine.eIDAvailable(this.clientId);
      Logger.log(LOG_PREFIX + "eIDAvailable END");

      long resultCode = params.getResultCode();
      if (resultCode != 0) {
        this.errorMessage = "geteIDAbilitiesTag失败：" + params.getResultDetail() + "（" + resultCode + "）";
        Logger.log(LOG_PREFIX + this.errorMessage);
        return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
      }
      JSON_eIDState eIDState;

      String resultDetail = params.getResultDetail();
      try {
        eIDState = JSONParser.parseeIDState(resultDetail);
      } catch (JSONException e) {
        this.errorMessage = "geteIDAbilitiesTag失败：" + e.toString();
        Logger.log(LOG_PREFIX + this.errorMessage);
        return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
      }

      String tag = eIDState.getEid_state();
      Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - tag = " + tag);

      // The tag must be non-empty and contain only the digits 0-9 before the parse below. An empty
      // or null tag and a tag with letters such as "1A" are rejected here.
      if (TextUtils.isEmpty(tag) || !TextUtils.isDigitsOnly(tag)) {
        this.errorMessage = "geteIDAbilitiesTag失败：tag（=" + tag + "）非法";
        Logger.log(LOG_PREFIX + this.errorMessage);
        return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
      }
      // The digits are read as hexadecimal, so "10" becomes 16 and "21" becomes 33 before being
      // handed to getEnum.
      long eIdState = Long.parseLong(tag, 16);
      Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - eIdState = " + Long.toHexString(eIdState));
      value.abilitiesTag = TeIDAbilitiesTag.getEnum(eIdState);
      this.errorMessage = "";

      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    } catch (RemoteException e) {
      this.errorMessage = "geteIDAbilitiesTag失败：" + e.toString();
      Logger.log(PayServiceEidProvider.LOG_PREFIX + this.errorMessage);
      return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
    }
  }

  /**
   * Fetches the eID info, logs the raw detail, and parses it as JSON_eIDInfo. Its seven fields are
   * copied one-to-one into info and then logged. A nonzero code is returned unchanged, and a parse
   * error or RemoteException gives TEID_COMMON_ERROR with info not modified.
   */
  @Override
  public long getEidInfo(TeIDInfo info) {
    try {
      Logger.log(LOG_PREFIX + "geteIDInfo BEGIN");
      RespParams params = this.signEngine.geteIDInfo();
      Logger.log(LOG_PREFIX + "geteIDInfo END");

      long resultCode = params.getResultCode();
      if (resultCode != 0) {
        this.errorMessage = "geteIDInfo失败：" + params.getResultDetail() + "（" + resultCode + "）";
        Logger.log(LOG_PREFIX + this.errorMessage);
        return resultCode;
      }

      String resultDetail = params.getResultDetail();
      Logger.log(LOG_PREFIX + "geteIDInfo - resultDetail = " + resultDetail);
      JSON_eIDInfo eIDInfo;

      try {
        eIDInfo = JSONParser.parseeIDInfo(resultDetail);
      } catch (JSONException e) {
        this.errorMessage = "geteIDInfo失败：" + e.toString();
        Logger.log(LOG_PREFIX + this.errorMessage);
        return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
      }
      Logger.log(LOG_PREFIX + "geteIDInfo成功");

      info.setIdcarrier(eIDInfo.getIdcarrier());
      info.setIssuerOrg(eIDInfo.getIssuerOrg());
      info.setCarrierType(eIDInfo.getCarrierType());
      info.setCosVersion(eIDInfo.getCosVersion());
      info.setFwVersion(eIDInfo.getFwVersion());
      info.setDeveloper(eIDInfo.getDeveloper());
      info.setAppletVersion(eIDInfo.getAppletVersion());

      Logger.log(LOG_PREFIX + "idcarrier = \"" + info.getIdcarrier() + "\"");
      Logger.log(LOG_PREFIX + "issuerOrg = \"" + info.getIssuerOrg() + "\"");
      Logger.log(LOG_PREFIX + "carrierType = \"" + info.getCarrierType() + "\"");
      Logger.log(LOG_PREFIX + "cosVersion = \"" + info.getCosVersion() + "\"");
      Logger.log(LOG_PREFIX + "fwVersion = \"" + info.getFwVersion() + "\"");
      Logger.log(LOG_PREFIX + "developer = \"" + info.getDeveloper() + "\"");
      Logger.log(LOG_PREFIX + "appletVersion = \"" + info.getAppletVersion() + "\"");
      this.errorMessage = "";

      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    } catch (RemoteException e) {
      this.errorMessage = "geteIDInfo失败：" + e.toString();
      Logger.log(PayServiceEidProvider.LOG_PREFIX + this.errorMessage);
      return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
    }
  }

  /**
   * Sends signCmd to the engine unchanged, without the pass-JSON wrapping used by the other
   * provider. A nonzero code is returned raw. The signed_data of the parsed JSON_eIDSign goes into
   * value.value only after every step has succeeded.
   */
  @Override
  public long sign(String signCmd, ValueHolder value) {
    Logger.log(LOG_PREFIX + "transmit - signCmd = \"" + signCmd + "\"");

    String signedData;

    try {
      Logger.log(LOG_PREFIX + "sign BEGIN");
      RespParams params = this.signEngine.sign(signCmd);
      Logger.log(LOG_PREFIX + "sign END");

      long resultCode = params.getResultCode();
      if (resultCode != 0) {
        this.errorMessage = "sign失败：" + params.getResultDetail() + "（" + resultCode + "）";
        Logger.log(LOG_PREFIX + this.errorMessage);
        return resultCode;
      }
      JSON_eIDSign eIDSign;

      String resultDetail = params.getResultDetail();
      Logger.log(LOG_PREFIX + "transmit - resultDetail = " + resultDetail);
      try {
        eIDSign = JSONParser.parseeIDSign(resultDetail);
      } catch (JSONException e) {
        this.errorMessage = "transmit失败：" + e.toString();
        Logger.log(PayServiceEidProvider.LOG_PREFIX + this.errorMessage);
        return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
      }
      signedData = eIDSign.getSigned_data();
      Logger.log(LOG_PREFIX + "transmit - signedData = \"" + signedData + "\"");
      this.errorMessage = "";

      value.value = signedData;
      return TeIDServiceResult.TEID_SUCCESS.getIndex();
    } catch (RemoteException e) {
      this.errorMessage = "transmit失败：" + e.toString();
      Logger.log(this.errorMessage);
      return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
    }
  }

  /**
   * Returns the message from the latest operation, or "" if that operation succeeded or none has
   * run since construction.
   */
  @Override
  public String getLastError() {
    return this.errorMessage;
  }
}
