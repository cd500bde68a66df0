/*
 * Adapts a remote eID engine (IeIDEngine) to the EidProvider contract. Each operation calls one
 * engine method, checks the RespParams result code, parses the JSON result detail on success,
 * copies the wanted fields into a holder or info object the caller passes in, and returns a long
 * status. Each of the five operations also sets lastError: it is cleared on success and set to a
 * message on failure, and getErrorMessage reads it back afterwards. The constructor takes the
 * engine and carrier id, and its own call to the engine only logs the version.
 */
package cn.telvotec.mobile.opensdk.api.huawei;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.telvotec.mobile.opensdk.gartetro.GarteTroManager;
import cn.telvotec.mobile.opensdk.api.DigitalIdHolder;
import cn.telvotec.mobile.opensdk.api.EidProvider;
import cn.telvotec.mobile.opensdk.authapi.TeIDAbilitiesTag;
import cn.telvotec.mobile.opensdk.api.TagHolder;
import cn.telvotec.mobile.opensdk.authapi.TeIDInfo;
import cn.telvotec.mobile.opensdk.core.common.TeID_RespParams;
import cn.telvotec.mobile.opensdk.core.common.Logger;
import cn.telvotec.service.IeIDEngine;
import cn.telvotec.service.RespParams;
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pojo.JSONParser;
import cn.telvotec.service.pojo.JSON_eIDAppReqCode;
import cn.telvotec.service.pojo.JSON_eIDRespData;
import cn.telvotec.service.pojo.JSON_eIDState;

import org.json.JSONException;
import org.json.JSONObject;

public class  EidEngine extends EidProvider {
	
	/**
	 * Prefix added to most log lines so engine traffic can be picked out in the log.
	 */
	public static final String LOG_TAG = "TeIDEngine eID -> ";
	
	private Context context;
    private IeIDEngine engine;
    /**
     * Sent to eIDAvailable by checkAvailable; it is only set through the public constructor.
     */
    private String carrierId = "";
    
    /**
     * Message for the most recent operation; an empty string means that operation succeeded.
     */
    private String lastError = "";

    private EidEngine(Context context) {
        this.context = context;
    }
    
    /**
     * engine must be non-null because getVersion is called on it right away. A non-zero result
     * code, a JSON parse failure or a RemoteException is only logged, so the object is built and
     * usable whatever the version check returns.
     */
    public EidEngine(Context context, IeIDEngine engine, String carrierId) {
        this(context);
        
        this.engine = engine;
        this.carrierId = carrierId;
        
        try {
        	Logger.d(LOG_TAG + "getVersion BEGIN");
            RespParams resp = engine.getVersion();
            Logger.d(LOG_TAG + "getVersion END");
            
            long resultCode = resp.getResultCode();
            if (resultCode != 0L) {
            	Logger.d(LOG_TAG + "getVerison失败：" + resp.getResultDetail() + "（" + resultCode + "）");
            } else {
            	String version = resp.getResultDetail();
            	Logger.d(LOG_TAG + "resultDetail = " + version);
            	
            	try {
            		Logger.d(LOG_TAG + JSONParser.parseVersion(version).toString());
				} catch (JSONException e) {
					Logger.d(LOG_TAG + "parseVersion失败：" + e.toString());
				}
            }
		} catch (RemoteException e) {
			Logger.d(LOG_TAG + "getVerison失败：" + e.toString());
		}
    }

	@Override
	public long createEid() {
		try {
			Logger.d(LOG_TAG + "createeID BEGIN");
			
			RespParams resp = engine.createeID();
			
			Logger.d(LOG_TAG + "createeID END");
			
			long resultCode = resp.getResultCode();
            if (resultCode != 0L) {
            	lastError = "createeID失败：" + resp.getResultDetail() + "（" + resultCode + "）";
            	Logger.d(LOG_TAG + lastError);
            	return resultCode;
            } else {
            	Logger.d(LOG_TAG + "createeID成功");
            	lastError = "";
            	return TeIDServiceResult.TEID_SUCCESS.getIndex();
            }
		} catch (RemoteException e) {
			lastError = "createeID失败：" + e.toString();
			Logger.d(lastError);
			return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}
	
	@Override
	public long signApply(TeIDInfo teIDInfo) {
		try {
			Logger.d(LOG_TAG + "geteIDInfo BEGIN");
			
			RespParams resp = engine.geteIDInfo();
			
			Logger.d(LOG_TAG + "geteIDInfo END");
			
			long resultCode = resp.getResultCode();
			if (resultCode != 0L) {
				lastError = "geteIDInfo失败：" + resp.getResultDetail() + "（" + resultCode + "）";
				Logger.d(LOG_TAG + lastError);
				return resultCode;
			} else {
				String resultDetail = resp.getResultDetail();
				
				Logger.d(LOG_TAG + "geteIDInfo - resultDetail = " + resultDetail);
				
				String idcarrier;
				String issuerOrg;
				String carrierType;
				String cosVersion;
				String fwVersion;
				String developer;
				String appletVersion;
				String agreeVersion;
				String guiEnvType;
				
				try {
					// The detail must be an object holding an "eidinfo" object. getString throws
					// for any of the seven required keys that is missing. optString gives "" for a
					// missing agreeVersion or guiEnvType, so those two are judged only by the
					// checks below.
					JSONObject json = (JSONObject) new JSONObject(resultDetail).get("eidinfo");
					
					idcarrier = json.getString("idcarrier");
					issuerOrg = json.getString("issuerOrg");
					carrierType = json.getString("carrierType");
					cosVersion = json.getString("cosVersion");
					fwVersion = json.getString("fwVersion");
					developer = json.getString("developer");
					appletVersion = json.getString("appletVersion");
					agreeVersion = json.optString("agreeVersion");
					guiEnvType = json.optString("guiEnvType");
					
					Logger.d(LOG_TAG + "geteIDInfo成功");
				} catch (JSONException e) {
					lastError = "geteIDInfo失败：" + e.toString();
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				}
				
				// These setters run before any validation, so teIDInfo can hold partly filled
				// values even when the method later returns an error.
				teIDInfo.setIssuerOrg(issuerOrg);
				teIDInfo.setCarrierType(carrierType);
				teIDInfo.setCosVersion(cosVersion);
				teIDInfo.setFwVersion(fwVersion);
				teIDInfo.setDeveloper(developer);
				teIDInfo.setAppletVersion(appletVersion);
				
				Logger.d(LOG_TAG + "idcarrier = " + idcarrier);

				// An empty idcarrier fails here, and teIDInfo's idcarrier is then left untouched.
				if (TextUtils.isEmpty(idcarrier)) {
					lastError = "geteIDInfo失败 - idcarrier无效： idcarrier = " + idcarrier;
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				} else {
					teIDInfo.setIdcarrier(idcarrier);
				}
				
				Logger.d(LOG_TAG + "agreeVersion = " + agreeVersion);
				
				// Only "", "00" or "01" are accepted. A missing key becomes "" and passes, while
				// "02" is rejected.
				if (!agreeVersion.equals("")
						&& !agreeVersion.equals("00")
						&& !agreeVersion.equals("01")) {
					lastError = "geteIDInfo失败 - agreeVersion无效： agreeVersion = " + agreeVersion;
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				} else {
					teIDInfo.setAgreeVersion(agreeVersion);
				}
				
				Logger.d(LOG_TAG + "guiEnvType = " + guiEnvType);
				
				// Unlike agreeVersion, an empty value fails here. Only "01", "02" or "03" pass, so
				// a missing guiEnvType returns an error.
				if (TextUtils.isEmpty(guiEnvType)
						|| (!guiEnvType.equals("01")
								&& !guiEnvType.equals("02")
								&& !guiEnvType.equals("03"))) {
					lastError = "geteIDInfo失败 - guiEnvType无效： guiEnvType = " + guiEnvType;
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				} else {
					teIDInfo.setGuiEnvType(guiEnvType);
					
					Logger.d(LOG_TAG + "idcarrier = \"" + teIDInfo.getIdcarrier() + "\"");
					Logger.d(LOG_TAG + "issuerOrg = \"" + teIDInfo.getIssuerOrg() + "\"");
					Logger.d(LOG_TAG + "carrierType = \"" + teIDInfo.getCarrierType() + "\"");
					Logger.d(LOG_TAG + "cosVersion = \"" + teIDInfo.getCosVersion() + "\"");
					Logger.d(LOG_TAG + "fwVersion = \"" + teIDInfo.getFwVersion() + "\"");
					Logger.d(LOG_TAG + "developer = \"" + teIDInfo.getDeveloper() + "\"");
					Logger.d(LOG_TAG + "appletVersion = \"" + teIDInfo.getAppletVersion() + "\"");
					Logger.d(LOG_TAG + "agreeVersion = \"" + teIDInfo.getAgreeVersion() + "\"");
					Logger.d(LOG_TAG + "guiEnvType = \"" + teIDInfo.getGuiEnvType() + "\"");
					
					lastError = "";
					return TeIDServiceResult.TEID_SUCCESS.getIndex();
				}
			}
		} catch (RemoteException e) {
			lastError = "geteIDInfo失败：" + e.toString();
			Logger.d(LOG_TAG + lastError);
			return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}
	
	@Override
	public long getQrCode(DigitalIdHolder qrCodeHolder) {
		try {
			Logger.d(LOG_TAG + "geteIDAppReqCode BEGIN");
			
			RespParams resp = engine.geteIDAppReqCode();
			
			Logger.d(LOG_TAG + "geteIDAppReqCode END");
			
			long resultCode = resp.getResultCode();
			
			if (resultCode != 0L) {
				lastError = "geteIDAppReqCode失败：" + resp.getResultDetail() + "（" + resultCode + "）";
				Logger.d(LOG_TAG + lastError);
				return resultCode;
			} else {
				String resultDetail = resp.getResultDetail();
				JSON_eIDAppReqCode thisObj;
				
				try {
					thisObj = JSONParser.parseeIDAppReqCode(resultDetail);
				} catch (JSONException e1) {
					lastError = "geteIDAppReqCode失败：" + e1.toString();
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				}
				
				String eIDDigId = thisObj.getEid_app_req_code();
				
				// The holder is written only on this success path and keeps its earlier value on
				// every failure.
				qrCodeHolder.digitalId = eIDDigId;
				Logger.d(LOG_TAG + "geteIDAppReqCode - eIDDigId = \"" + eIDDigId + "\"");
				
				lastError = "";
				return TeIDServiceResult.TEID_SUCCESS.getIndex();
			}
		} catch (RemoteException e) {
			lastError = "geteIDAppReqCode失败：" + e.toString();
			Logger.d(LOG_TAG + lastError);
			return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}
	
	@Override
	public long transmit(String reqData, int guiEnvType, DigitalIdHolder responseHolder) {
		Logger.d(LOG_TAG + "transmit - eIDCmd = \"" + reqData + "\"");
		Logger.d(LOG_TAG + "transmit - guiEnvType = \"" + guiEnvType + "\"");
		
		try {
			Logger.d(LOG_TAG + "transmit BEGIN");
			
			RespParams resp = engine.transmit(reqData, guiEnvType);
			
			Logger.d(LOG_TAG + "transmit END");
			
			long resultCode = resp.getResultCode();
			if (resultCode != 0L) {
				lastError = "transmit失败：" + resp.getResultDetail() + "（" + resultCode + "）";
				Logger.d(LOG_TAG + lastError);
				return resultCode;
			} else {
				String resultDetail = resp.getResultDetail();
				
				Logger.d(LOG_TAG + "transmit - resultDetail = " + resultDetail);
				
				JSON_eIDRespData thisObj;
				try {
					thisObj = JSONParser.parseeIDRespData(resultDetail);
				} catch (JSONException e1) {
					lastError = "transmit失败：" + e1.toString();
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				}
				
				String respData = thisObj.getData();
				
				responseHolder.digitalId = respData;
				Logger.d(LOG_TAG + "transmit - data = " + respData);
				
				lastError = "";
				return TeIDServiceResult.TEID_SUCCESS.getIndex();
			}
		} catch (RemoteException e) {
			lastError = "transmit失败：" + e.toString();
			Logger.d(LOG_TAG + lastError);
			return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}

	@Override
	public long checkAvailable(boolean deprecated, TagHolder result) {
		try {
			Logger.d(LOG_TAG + "eIDAvailable BEGIN");
			
			RespParams resp = engine.eIDAvailable(carrierId);
			
			Logger.d(LOG_TAG + "eIDAvailable END");
			
			long resultCode = resp.getResultCode();
			// No return in this branch; control reaches the final return of TEID_COMMON_ERROR.
			if (resultCode != 0L) {
				lastError = "geteIDAbilitiesTag失败：" + resp.getResultDetail() + "（" + resultCode + "）";
				Logger.d(LOG_TAG + lastError);
			} else {
				String resultDetail = resp.getResultDetail();
				JSON_eIDState thisObj;
				
				try {
					thisObj = JSONParser.parseeIDState(resultDetail);
				} catch (JSONException e1) {
					lastError = "geteIDAbilitiesTag失败：" + e1.toString();
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				}
				String tag = thisObj.getEid_state();
				
				Logger.d(LOG_TAG + "geteIDAbilitiesTag - tag = " + tag);
				
				// Only tags made entirely of digits 0 to 9 pass this check. They are then read as
				// hexadecimal below, so a tag containing A to F is rejected here.
				if (TextUtils.isEmpty(tag) || !TextUtils.isDigitsOnly(tag)) {
					lastError = "geteIDAbilitiesTag失败：tag（=" + tag + "）非法";
					Logger.d(LOG_TAG + lastError);
					return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
				} else { // 获取成功
					// Base 16: the tag "10" gives 16 (0x10). A value above Long.MAX_VALUE makes
					// parseLong throw NumberFormatException, which this method does not catch.
					long eIdState = Long.parseLong(tag, 16);
					
					Logger.d(LOG_TAG + "geteIDAbilitiesTag - eIdState = " + Long.toHexString(eIdState));
					
					TeIDAbilitiesTag abilityTag = TeIDAbilitiesTag.getEnum(eIdState);
					
					result.tag = abilityTag;
					
					lastError = "";
					return TeIDServiceResult.TEID_SUCCESS.getIndex();
				}
			}
		} catch (RemoteException e) {
			lastError = "geteIDAbilitiesTag失败：" + e.toString();
			Logger.d(LOG_TAG + lastError);
		}
		
		// Reached after a non-zero engine result code or a RemoteException.
		return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
	}
	
	@Override
	public String getErrorMessage() {
		return lastError;
	}
	
	public static void main(String[] args) {
	}

	/**
	 * Asks GarteTroManager to decrypt the carrier label for digId. The reply text in more must be
	 * JSON with "result" equal to "00"; in that case carrier_id is written into euiccId.digitalId
	 * and true is returned. Every other outcome logs and returns false.
	 */
	private boolean fetchCarrierId(String digId, DigitalIdHolder euiccId) {
		TeID_RespParams respParams = GarteTroManager.getInstance(context).requestDecryptCarrierLabel(digId);
		
		if (respParams.isOK) {
			String respText = respParams.more;
			
			try {
				JSONObject json = new JSONObject(respText);
				
				String result = json.getString("result");
				// If result is not "00" and result_detail is missing, getString throws, and the
				// catch below still leads to false.
				if (!result.equals("00")) {
					Logger.d("fecthCarrierID - reqDecryptCarrierLabel失败：" + json.getString("result_detail"));
				} else {
					euiccId.digitalId = json.getString("carrier_id");
					return true;
				}
			} catch (JSONException e) {
				Logger.d("fecthCarrierID - json异常：" + e.toString());
			}
		} else {
			// isOK was false, so the reply text is never parsed.
			Logger.d("fecthCarrierID - reqDecryptCarrierLabel失败");
		}
		
		return false;
	}

}
