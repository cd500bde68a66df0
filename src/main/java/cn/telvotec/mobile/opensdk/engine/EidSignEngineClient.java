/*
 * Adapts the remote IeIDSignEngine service to the same GarteTro operations as EidEngineClient,
 * with the code operation backed by geteIDDigitalId and transmit backed by sign. Each override
 * makes one remote call, checks the long result code, parses the JSON detail with JSONParser and
 * writes the wanted value into a caller-supplied holder or TeIDInfo. Every operation except
 * getAbilitiesTag returns the service's nonzero code as is. Remote exceptions, JSON errors and an
 * invalid tag yield TEID_COMMON_ERROR. lastError is set on each failure and cleared on each
 * success, and getLastError exposes it.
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
import cn.telvotec.service.IeIDSignEngine;
import cn.telvotec.service.RespParams;
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pojo.JSONParser;
import cn.telvotec.service.pojo.JSON_eIDDigitalId;
import cn.telvotec.service.pojo.JSON_eIDInfo;
import cn.telvotec.service.pojo.JSON_eIDSign;
import cn.telvotec.service.pojo.JSON_eIDState;

import org.json.JSONException;

public class EidSignEngineClient extends GarteTro
{
    /**
     * Differs from EidEngineClient's prefix, so log lines from the signing client can be
     * separated.
     */
    public static final String LOG_PREFIX = "TeIDService eID -> ";        // LOG前缀

    /**
     * Used only by getAbilitiesTag, as the argument to eIDAvailable.
     */
    private String appId = "";
    private IeIDSignEngine signEngine;
    /**
     * Holds the failure message of the last operation; every successful operation empties it.
     */
    private String lastError = "";

    private EidSignEngineClient()
    {
    }

    /**
     * Keeps the signing service and app id, then calls getVerison once just to log the version.
     * Failures are logged and swallowed, so an object is returned even when the service reports an
     * error, and lastError stays empty.
     */
    public EidSignEngineClient(IeIDSignEngine signEngine, String appId)
    {
        this();

        this.signEngine = signEngine;
        this.appId = appId;

        try
        {
            Logger.log(LOG_PREFIX + "getVersion BEGIN");
            RespParams rp = this.signEngine.getVerison();
            Logger.log(LOG_PREFIX + "getVersion END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                Logger.log(LOG_PREFIX + "getVerison失败：" + rp.getResultDetail() + "（" + resultCode + "）");
                // Only the version logging is skipped; signEngine and appId are already set.
                return;
            }
            String resultDetial = rp.getResultDetail();

            Logger.log(LOG_PREFIX + "resultDetail = " + resultDetial);

            try
            {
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
     * Creates the eID on the signing service. The success path ignores the detail text, a nonzero
     * code is returned unchanged and a RemoteException becomes TEID_COMMON_ERROR.
     */
    @Override
    public long createEid()
    {
        try
        {
            Logger.log(LOG_PREFIX + "createeID BEGIN");
            RespParams rp = signEngine.createeID();
            Logger.log(LOG_PREFIX + "createeID END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "createeID失败：" + rp.getResultDetail() + "（" + resultCode + "）";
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
     * Fills reqCode.value with the eid_digital_id string parsed from geteIDDigitalId's JSON
     * detail, touching the holder only on success. The parse-failure and remote-failure messages
     * carry the geteIDAppReqCode label while the call and its BEGIN/END lines say geteIDDigitalId,
     * so search the log for both names.
     */
    @Override
    public long getEidCode(ValueHolder reqCode)
    {
        try
        {
            Logger.log(LOG_PREFIX + "geteIDDigitalId BEGIN");
            RespParams rp = signEngine.geteIDDigitalId();
            Logger.log(LOG_PREFIX + "geteIDDigitalId END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "geteIDDigitalId失败：" + rp.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + lastError);
                return resultCode;
            }
            String resultDetial = rp.getResultDetail();

            JSON_eIDDigitalId json_eIDDigitalId;
            try
            {
                json_eIDDigitalId = JSONParser.parseeIDDigitalId(resultDetial);
            }
            catch (JSONException e)
            {
                lastError = "geteIDAppReqCode失败：" + e.toString();
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            reqCode.value = json_eIDDigitalId.getEid_digital_id();
            Logger.log(LOG_PREFIX + "geteIDAppReqCode - eIDDigId = \"" + reqCode.value + "\"");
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
     * Resolves the abilities tag for appId: eIDAvailable's JSON detail yields an eid_state string,
     * which is checked, read in base 16 and mapped through TeIDAbilitiesTag.getEnum into tag.tag.
     */
    @Override
    public long getAbilitiesTag(AbilitiesTagHolder tag)
    {
        try
        {
            Logger.log(LOG_PREFIX + "eIDAvailable BEGIN");
            RespParams rp = signEngine.eIDAvailable(appId);
            Logger.log(LOG_PREFIX + "eIDAvailable END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "geteIDAbilitiesTag失败：" + rp.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + lastError);
                // A nonzero code from eIDAvailable is reported as TEID_COMMON_ERROR rather than
                // passed through; the original code appears only in lastError.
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
                // This message is labelled geteIDState, while the other failures in this method
                // say geteIDAbilitiesTag.
                lastError = "geteIDState失败：" + e.toString();
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            String strTag = json_eIDState.getEid_state();
            Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - tag = " + strTag);

            // Only a non-empty string of digit characters goes on; null, empty or any string
            // holding a letter, including a-f, fails with TEID_COMMON_ERROR.
            if (TextUtils.isEmpty(strTag) || !TextUtils.isDigitsOnly(strTag))
            {
                lastError = "geteIDAbilitiesTag失败：tag（=" + strTag + "）非法";
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            // Base 16: a tag of "20" gives 32 (0x20) and "0101" gives 257 (0x101).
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
     * Follows the same flow as the other client: a zero code, a parse into JSON_eIDInfo, then a
     * copy of seven fields into the caller's TeIDInfo. Nothing is copied when the service, the
     * parse or the remote call fails.
     */
    @Override
    public long getEidInfo(TeIDInfo eidInfo)
    {
        try
        {
            Logger.log(LOG_PREFIX + "geteIDInfo BEGIN");
            RespParams rp = signEngine.geteIDInfo();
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

            // Echoes each copied field by reading it back from eidInfo, so the log shows exactly
            // what the caller holds.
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
     * Here transmit is served by the signing service's sign call: cmd goes to sign, the JSON
     * detail is parsed as JSON_eIDSign and its signed_data is handed back in data.value. Nonzero
     * codes pass through, parse and remote failures give TEID_COMMON_ERROR, and data.value changes
     * only on success.
     */
    @Override
    public long transmit(String cmd, ValueHolder data)
    {
        Logger.log(LOG_PREFIX + "transmit - eidCmd = \"" + cmd + "\"");

        try
        {
            Logger.log(LOG_PREFIX + "sign BEGIN");
            RespParams rp = signEngine.sign(cmd);
            Logger.log(LOG_PREFIX + "sign END");

            long resultCode = rp.getResultCode();
            if (resultCode != 0)
            {
                lastError = "sign失败：" + rp.getResultDetail() + "（" + resultCode + "）";
                Logger.log(LOG_PREFIX + lastError);
                return resultCode;
            }
            String resultDetial = rp.getResultDetail();
            Logger.log(LOG_PREFIX + "transmit - resultDetail = " + resultDetial);

            JSON_eIDSign json_eIDSign;
            try
            {
                json_eIDSign = JSONParser.parseeIDSign(resultDetial);
            }
            catch (JSONException e)
            {
                lastError = "transmit失败：" + e.toString();
                Logger.log(LOG_PREFIX + lastError);
                return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
            }

            data.value = json_eIDSign.getSigned_data();
            Logger.log(LOG_PREFIX + "transmit - signedData = " + data.value);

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
     * Returns the message of the most recent operation, or an empty string after a success or
     * before any call.
     */
    @Override
    public String getLastError()
    {
        return lastError;
    }
}
