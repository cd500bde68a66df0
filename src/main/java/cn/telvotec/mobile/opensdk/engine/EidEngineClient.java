/*
 * Adapts the remote IeIDEngine service to the GarteTro operations: each override makes one remote
 * call, checks the long result code, parses the JSON text in the result detail with JSONParser and
 * copies the wanted value into a caller-supplied holder or object. Every operation except
 * getAbilitiesTag returns the service's nonzero code unchanged. Remote exceptions, JSON errors and
 * an invalid tag become TEID_COMMON_ERROR. Each override writes a message to lastError on failure
 * and clears it on success, so getLastError reflects the most recent call. The constructor only
 * queries and logs the service version.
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
import cn.telvotec.service.IeIDEngine;
import cn.telvotec.service.RespParams;
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pojo.JSONParser;
import cn.telvotec.service.pojo.JSON_eIDAppReqCode;
import cn.telvotec.service.pojo.JSON_eIDInfo;
import cn.telvotec.service.pojo.JSON_eIDRespData;
import cn.telvotec.service.pojo.JSON_eIDState;

import org.json.JSONException;

/**
 *
 * eID操作实现类
 */

public class EidEngineClient extends GarteTro
{
    /**
     * Marks this client's log lines; EidSignEngineClient uses a different prefix, so output from
     * the two clients can be told apart.
     */
    public static final String LOG_PREFIX = "TeIDEngine eID -> ";		// LOG前缀

    /**
     * Read only by getAbilitiesTag, which passes it to the service's eIDAvailable call.
     */
    private String appId = "";
    private IeIDEngine engine;
    /**
     * Message from the latest failed operation, reset to empty by each successful one; it starts
     * empty, so getLastError returns an empty string before any call.
     */
    private String lastError = "";

    private EidEngineClient()
    {

    }

    /**
     * Stores the service handle and app id, then makes one getVersion call purely for logging. A
     * nonzero result code, a JSON parse error or a RemoteException is logged and construction
     * still completes, with lastError left empty.
     */
    public EidEngineClient(IeIDEngine engine, String appId)
    {
        this();

        this.engine = engine;
        this.appId = appId;

        try
        {
            Logger.log(LOG_PREFIX + "getVersion BEGIN");
            RespParams rp = this.engine.getVersion();
            Logger.log(LOG_PREFIX + "getVersion END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                Logger.log(LOG_PREFIX + "getVerison失败：" + rp.getResultDetail() + "（"
                        + resultCode + "）");
                // Returning here skips only the parse-and-log step; engine and appId are already
                // assigned.
                return;
            }
            String resultDetial = rp.getResultDetail();

            Logger.log(LOG_PREFIX + "resultDetail = " + resultDetial);

            try
            {
                // The parsed version is only logged through toString, not kept.
                Logger.log(LOG_PREFIX + JSONParser.parseVersion(resultDetial).toString());

            }
            catch (JSONException e)
            {
                Logger.log(LOG_PREFIX + "parseVersion失败：" + e.toString());
            }
        }
        catch (RemoteException e)
        {
            Logger.log(LOG_PREFIX + "getVerison失败：" + e.toString());
        }
    }

    /**
     * Asks the service to create the eID. A nonzero service code is returned unchanged, with the
     * service's detail text in lastError; a RemoteException yields TEID_COMMON_ERROR. The detail
     * of a successful call is not read.
     */
    @Override
    public long createEid()
    {
        try
        {
            Logger.log(LOG_PREFIX + "createeID BEGIN");
            RespParams rp = engine.createeID();
            Logger.log(LOG_PREFIX + "createeID END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "createeID失败：" + rp.getResultDetail() + "（" + resultCode
                        + "）";
                Logger.log(LOG_PREFIX + lastError);
                return resultCode;
            }

            Logger.log(LOG_PREFIX + "createeID成功");
            lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        }
        catch (RemoteException e)
        {
            lastError = "createeID失败：" + e.toString();
            Logger.log(lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Fetches the app request code: the JSON detail is parsed into JSON_eIDAppReqCode and its
     * eid_app_req_code string goes to reqCode.value. Nonzero service codes pass through; parse and
     * remote failures give TEID_COMMON_ERROR. reqCode.value is written only on success, so after a
     * failure the holder keeps whatever the caller put in it.
     */
    @Override
    public long getEidCode(ValueHolder reqCode)
    {
        try
        {
            Logger.log(LOG_PREFIX + "geteIDAppReqCode BEGIN");
            RespParams rp = engine.geteIDAppReqCode();
            Logger.log(LOG_PREFIX + "geteIDAppReqCode END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "geteIDAppReqCode失败：" + rp.getResultDetail() + "（"
                        + resultCode + "）";
                Logger.log(LOG_PREFIX + lastError);
                return resultCode;
            }
            String resultDetial = rp.getResultDetail();

            JSON_eIDAppReqCode json_eIDAppRegCode;
            try
            {
                json_eIDAppRegCode = JSONParser
                        .parseeIDAppReqCode(resultDetial);
            }
            catch (JSONException e)
            {
                lastError = "geteIDAppReqCode失败：" + e.toString();
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            reqCode.value = json_eIDAppRegCode.getEid_app_req_code();
            Logger.log(LOG_PREFIX + "geteIDAppReqCode - eIDDigId = \""
                    + reqCode.value + "\"");
            lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        }
        catch (RemoteException e)
        {
            lastError = "geteIDAppReqCode失败：" + e.toString();
            Logger.log(LOG_PREFIX + lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Asks eIDAvailable about this appId and parses the eid_state string from the JSON detail. It
     * reads that string as a hexadecimal number and stores the matching TeIDAbilitiesTag in
     * tag.tag, assigning tag.tag only when every step succeeds.
     */
    @Override
    public long getAbilitiesTag(AbilitiesTagHolder tag)
    {
        try
        {
            Logger.log(LOG_PREFIX + "eIDAvailable BEGIN");
            RespParams rp = engine.eIDAvailable(appId);
            Logger.log(LOG_PREFIX + "eIDAvailable END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "geteIDAbilitiesTag失败：" + rp.getResultDetail() + "（"
                        + resultCode + "）";
                Logger.log(LOG_PREFIX + lastError);
                // Unlike the other operations, a nonzero service code is not passed through: the
                // caller gets TEID_COMMON_ERROR and the original code survives only inside
                // lastError.
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }
            String resultDetial = rp.getResultDetail();

            JSON_eIDState json_eIDState;
            try
            {
                json_eIDState = JSONParser.parseeIDState(resultDetial);
            }
            catch (JSONException e)
            {
                lastError = "geteIDAbilitiesTag失败：" + e.toString();
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            String strTag = json_eIDState.getEid_state();
            Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - tag = " + strTag);

            // TextUtils.isEmpty also catches null, so null, empty and any string with a non-digit
            // character stop here; a tag holding the letters a-f never reaches the base-16 parse
            // below.
            if (TextUtils.isEmpty(strTag) || !TextUtils.isDigitsOnly(strTag))
            {
                lastError = "geteIDAbilitiesTag失败：tag（=" + strTag + "）非法";
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            // Reads the digit string as hexadecimal: "10" becomes 16 and "0103" becomes 259
            // (0x103); the next log line prints the value back in hex.
            long eIdState = Long.parseLong(strTag, 16);
            Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - eIdState = "
                    + Long.toHexString(eIdState));

            tag.tag = TeIDAbilitiesTag.getEnum(eIdState);
            lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        }
        catch (RemoteException e)
        {

            lastError = "geteIDAbilitiesTag失败：" + e.toString();
            Logger.log(LOG_PREFIX + lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Reads the eID's descriptive data: after a zero service code the JSON detail is parsed into
     * JSON_eIDInfo and seven fields are copied into the caller's TeIDInfo. Nonzero codes pass
     * through; parse and remote failures give TEID_COMMON_ERROR. Copying starts only after parsing
     * succeeds, so a failed call leaves eidInfo unchanged.
     */
    @Override
    public long getEidInfo(TeIDInfo eidInfo)
    {
        try
        {
            Logger.log(LOG_PREFIX + "geteIDInfo BEGIN");
            RespParams rp = engine.geteIDInfo();
            Logger.log(LOG_PREFIX + "geteIDInfo END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "geteIDInfo失败：" + rp.getResultDetail() + "（"
                        + resultCode + "）";
                Logger.log(LOG_PREFIX + lastError);
                return resultCode;
            }
            String resultDetial = rp.getResultDetail();
            Logger.log(LOG_PREFIX + "geteIDInfo - resultDetail = " + resultDetial);

            JSON_eIDInfo json_eIDInfo;
            try
            {
                json_eIDInfo = JSONParser.parseeIDInfo(resultDetial);
            }
            catch (JSONException e)
            {
                lastError = "geteIDInfo失败：" + e.toString();
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }
            Logger.log(LOG_PREFIX + "geteIDInfo成功");

            eidInfo.setIdcarrier(json_eIDInfo.getIdcarrier());
            eidInfo.setIssuerOrg(json_eIDInfo.getIssuerOrg());
            eidInfo.setCarrierType(json_eIDInfo.getCarrierType());
            eidInfo.setCosVersion(json_eIDInfo.getCosVersion());
            eidInfo.setFwVersion(json_eIDInfo.getFwVersion());
            eidInfo.setDeveloper(json_eIDInfo.getDeveloper());
            eidInfo.setAppletVersion(json_eIDInfo.getAppletVersion());

            // Logs the values read back from eidInfo after the setters, showing what the caller
            // will receive.
            Logger.log(LOG_PREFIX + "idcarrier = \"" + eidInfo.getIdcarrier()
                    + "\"");
            Logger.log(LOG_PREFIX + "issuerOrg = \"" + eidInfo.getIssuerOrg()
                    + "\"");
            Logger.log(LOG_PREFIX + "carrierType = \""
                    + eidInfo.getCarrierType() + "\"");
            Logger.log(LOG_PREFIX + "cosVersion = \""
                    + eidInfo.getCosVersion() + "\"");
            Logger.log(LOG_PREFIX + "fwVersion = \""
                    + eidInfo.getFwVersion() + "\"");
            Logger.log(LOG_PREFIX + "developer = \"" + eidInfo.getDeveloper()
                    + "\"");
            Logger.log(LOG_PREFIX + "appletVersion = \""
                    + eidInfo.getAppletVersion() + "\"");

            lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        }
        catch (RemoteException e)
        {
            lastError = "geteIDInfo失败：" + e.toString();
            Logger.log(LOG_PREFIX + lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Sends cmd to the service's transmit call and returns the data field of the parsed
     * JSON_eIDRespData through data.value. Nonzero service codes pass through and parse or remote
     * failures give TEID_COMMON_ERROR. data.value is set only on success.
     */
    @Override
    public long transmit(String cmd, ValueHolder data)
    {
        Logger.log(LOG_PREFIX + "transmit - signCmd = \"" + cmd + "\"");

        try
        {
            Logger.log(LOG_PREFIX + "transmit BEGIN");
            RespParams rp = engine.transmit(cmd, 1);
            Logger.log(LOG_PREFIX + "transmit END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "transmit失败：" + rp.getResultDetail() + "（"
                        + resultCode + "）";
                Logger.log(LOG_PREFIX + lastError);
                return resultCode;
            }
            String resultDetial = rp.getResultDetail();
            Logger.log(LOG_PREFIX + "transmit - resultDetail = " + resultDetial);

            JSON_eIDRespData json_eIDRespData;
            try
            {
                json_eIDRespData = JSONParser.parseeIDRespData(resultDetial);
            }
            catch (JSONException e)
            {
                lastError = "transmit失败：" + e.toString();
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            data.value = json_eIDRespData.getData();
            Logger.log(LOG_PREFIX + "transmit - data = " + data.value);

            lastError = "";
            return TeIDServiceResult.TEID_SUCCESS.getIndex();
        }
        catch (RemoteException e)
        {
            lastError = "transmit失败：" + e.toString();
            Logger.log(LOG_PREFIX + lastError);
            return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
        }
    }

    /**
     * Returns the message left by the most recent operation; it is empty after a success or before
     * any call, and the constructor never changes it.
     */
    @Override
    public String getLastError()
    {
        return lastError;
    }
}
