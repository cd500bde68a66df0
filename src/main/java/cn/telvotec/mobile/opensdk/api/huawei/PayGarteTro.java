/*
 * Wraps an IeIDSignEngine, a remote service whose calls may throw RemoteException, behind the
 * EidProvider operations: create the eID, read its info, fetch the digital id, sign a command, and
 * check availability. Each operation makes one engine call and treats result code 0 as success. It
 * then parses the JSON resultDetail with JSONParser and copies the fields into an object the
 * caller passed in. Every failure path records a message in lastError, and every success resets it
 * to empty, so getErrorMessage reports only the outcome of the latest operation.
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
import cn.telvotec.service.defines.TeIDServiceResult;
import cn.telvotec.service.pay.IeIDSignEngine;
import cn.telvotec.service.pay.RespParams;
import cn.telvotec.service.pojo.JSONParser;
import cn.telvotec.service.pojo.JSON_eIDDigitalId;
import cn.telvotec.service.pojo.JSON_eIDInfo;
import cn.telvotec.service.pojo.JSON_eIDSign;
import cn.telvotec.service.pojo.JSON_eIDState;

import org.json.JSONException;

/**
 * PayService电子ID引擎外观类
 * 使用说明：详见{@link EidProvider}
 */
public class PayGarteTro extends EidProvider
{
	/**
	 * Added to every log line of the constructor and of most operations.
	 */
	public static final String LOG_PREFIX = "PayService eID -> ";
	
	/**
	 * Passed only to eIDAvailable in checkAvailable; the other operations do not send it.
	 */
	private String appId = "";
	
	/**
	 * Empty initially and after each successful operation; otherwise holds the message of the most
	 * recent failure. It is never null because it is only assigned literals or concatenations.
	 */
	private String lastError = "";
	
	/**
	 * Must be non-null: the constructor calls it at once, and every operation dereferences it.
	 */
	private IeIDSignEngine signEngine;
	
	/**
	 * 无参构造函数（私有）
	 */
	private PayGarteTro() {
		
	}
	
	/**
	 * 带参构造函数
	 * @param signEngine 由PayService提供的引擎
	 * @param appId 服务id
	 */
	public PayGarteTro(IeIDSignEngine signEngine, String appId) {
		this();
		
		this.signEngine = signEngine;
		this.appId = appId;
		
		// 构造时获取并记录版本信息，失败仅记录日志
		try {
			Logger.log(LOG_PREFIX + "getVerison BEGIN");
			// The version query only produces log output. Neither its result code nor a
			// RemoteException or JSONException stops construction, so the object is usable even
			// when this query fails.
			RespParams respParams = signEngine.getVerison();
			Logger.log(LOG_PREFIX + "getVerison END");
			
			long code = respParams.getResultCode();
			if(code != 0) {
				Logger.log(LOG_PREFIX + "getVerison失败：" + respParams.getResultDetail() + "（" + code + "）");
			}else {
				String resultDetail = respParams.getResultDetail();
				Logger.log(LOG_PREFIX + "resultDetail = " + resultDetail);
				
				try {
					Logger.log(LOG_PREFIX + JSONParser.parseVersion(resultDetail).toString());
				}catch(JSONException e) {
					Logger.log(LOG_PREFIX + "parseVersion失败：" + e.toString());
				}
			}
		}catch(RemoteException e) {
			Logger.log(LOG_PREFIX + "getVerison失败：" + e.toString());
		}
	}

	/**
	 * A nonzero engine code is returned unchanged, so callers may receive values outside
	 * TeIDServiceResult. Only a RemoteException is mapped to TEID_COMMON_ERROR.
	 */
	@Override
	public long createEid() {
		try {
			Logger.log(LOG_PREFIX + "createeID BEGIN");
			RespParams resp = signEngine.createeID();
			Logger.log(LOG_PREFIX + "createeID END");
			
			long lRet = resp.getResultCode();
			if(lRet != 0) {
				lastError = "createeID失败：" + resp.getResultDetail() + "（" + lRet + "）";
				Logger.log(LOG_PREFIX + lastError);
				return lRet;
			}
			
			Logger.log(LOG_PREFIX + "createeID成功");
			
			// 清空错误信息
			lastError = "";
	    	return TeIDServiceResult.TEID_SUCCESS.getIndex();
		}catch(RemoteException e) {
			lastError = "createeID失败：" + e.toString();
			Logger.log(LOG_PREFIX + lastError);
			return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}
	
	/**
	 * Fills the caller's TeIDInfo in place. If the call or the JSON parse fails, the method
	 * returns before any setter runs, so eidInfo keeps its previous values.
	 */
	@Override
	public long signApply(TeIDInfo eidInfo) {
		try {
			Logger.log(LOG_PREFIX + "geteIDInfo BEGIN");
			RespParams resp = signEngine.geteIDInfo();
			Logger.log(LOG_PREFIX + "geteIDInfo END");
			
			long lRet = resp.getResultCode();
			if(lRet != 0) {
				lastError = "geteIDInfo失败：" + resp.getResultDetail() + "（" + lRet + "）";
				Logger.log(LOG_PREFIX + lastError);
				return lRet;
			}
			
			String resultDetail = resp.getResultDetail();
			Logger.log(LOG_PREFIX + "geteIDInfo - resultDetail = " + resultDetail);
			
			JSON_eIDInfo eIDInfo;
			try {
				eIDInfo = JSONParser.parseeIDInfo(resultDetail);
			}catch(JSONException e) {
				lastError = "geteIDInfo失败：" + e.toString();
				Logger.log(LOG_PREFIX + lastError);
				return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
			}
	    	Logger.log(LOG_PREFIX + "geteIDInfo成功");
	    	
	    	eidInfo.setIdcarrier(eIDInfo.getIdcarrier());
	    	eidInfo.setIssuerOrg(eIDInfo.getIssuerOrg());
	    	eidInfo.setCarrierType(eIDInfo.getCarrierType());
	    	eidInfo.setCosVersion(eIDInfo.getCosVersion());
	    	eidInfo.setFwVersion(eIDInfo.getFwVersion());
	    	eidInfo.setDeveloper(eIDInfo.getDeveloper());
	    	eidInfo.setAppletVersion(eIDInfo.getAppletVersion());
	    	// These two fields are not taken from the engine response; they are always set to the
	    	// fixed values shown.
	    	eidInfo.setAgreeVersion("00");
	    	eidInfo.setGuiEnvType("01");
		    
	    	Logger.log(LOG_PREFIX + "idcarrier = \"" + eidInfo.getIdcarrier() + "\"");
	    	Logger.log(LOG_PREFIX + "issuerOrg = \"" + eidInfo.getIssuerOrg() + "\"");
	    	Logger.log(LOG_PREFIX + "carrierType = \"" + eidInfo.getCarrierType() + "\"");
	    	Logger.log(LOG_PREFIX + "cosVersion = \"" + eidInfo.getCosVersion() + "\"");
	    	Logger.log(LOG_PREFIX + "fwVersion = \"" + eidInfo.getFwVersion() + "\"");
	    	Logger.log(LOG_PREFIX + "developer = \"" + eidInfo.getDeveloper() + "\"");
	    	Logger.log(LOG_PREFIX + "appletVersion = \"" + eidInfo.getAppletVersion() + "\"");
	    	Logger.log(LOG_PREFIX + "agreeVersion = \"" + eidInfo.getAgreeVersion() + "\"");
	    	Logger.log(LOG_PREFIX + "guiEnvType = \"" + eidInfo.getGuiEnvType() + "\"");
	    	
	    	// 清空错误信息
			lastError = "";
	    	return TeIDServiceResult.TEID_SUCCESS.getIndex();
		}catch(RemoteException e) {
			lastError = "geteIDInfo失败：" + e.toString();
			Logger.log(LOG_PREFIX + lastError);
			return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}
	
	/**
	 * Calls geteIDDigitalID, although the log labels say geteIDAppReqCode. On success the parsed
	 * eid_digital_id is written into eIdDigId.digitalId; on any failure the holder is not touched.
	 */
	@Override
	public long getQrCode(DigitalIdHolder eIdDigId) {
		try {
			Logger.log(LOG_PREFIX + "geteIDAppReqCode BEGIN");
			RespParams resp = signEngine.geteIDDigitalID();
			Logger.log(LOG_PREFIX + "geteIDAppReqCode END");
			
			long lRet = resp.getResultCode();
			if(lRet != 0) {
				lastError = "geteIDAppReqCode失败：" + resp.getResultDetail() + "（" + lRet + "）";
				Logger.log(LOG_PREFIX + lastError);
				return lRet;
			}
			
			String resultDetail = resp.getResultDetail();
			JSON_eIDDigitalId eIDigitalId;
			try {
				eIDigitalId = JSONParser.parseeIDDigitalId(resultDetail);
			}catch(JSONException e) {
				lastError = "geteIDAppReqCode失败：" + e.toString();
				Logger.log(LOG_PREFIX + lastError);
				return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
			}
			eIdDigId.digitalId = eIDigitalId.getEid_digital_id();
			Logger.log(LOG_PREFIX + "geteIDAppReqCode - eIDDigId = \"" + eIdDigId.digitalId + "\"");
			
			// 清空错误信息
			lastError = "";
	    	return TeIDServiceResult.TEID_SUCCESS.getIndex();
		}catch(RemoteException e) {
			lastError = "geteIDAppReqCode失败：" + e.toString();
			Logger.log(LOG_PREFIX + lastError);
			return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}
	
	/**
	 * Only eidCmd is sent to the engine; guiEnvType appears in the log and nowhere else. The same
	 * DigitalIdHolder type used for the digital id receives the signed data here.
	 */
	@Override
	public long transmit(String eidCmd, int guiEnvType, DigitalIdHolder resideceBuffer) {
		Logger.log(LOG_PREFIX + "transmit - eIDCmd = \"" + eidCmd + "\"");
		Logger.log(LOG_PREFIX + "transmit - guiEnvType = \"" + guiEnvType + "\"");
		try {
			Logger.log(LOG_PREFIX + "sign BEGIN");
			RespParams resp = signEngine.sign(eidCmd);
			Logger.log(LOG_PREFIX + "sign END");
			
			long lRet = resp.getResultCode();
			if(lRet != 0) {
				lastError = "sign失败：" + resp.getResultDetail() + "（" + lRet + "）";
				Logger.log(LOG_PREFIX + lastError);
				return lRet;
			}
			
			String resultDetail = resp.getResultDetail();
			Logger.log(LOG_PREFIX + "transmit - resultDetail = " + resultDetail);
			
			JSON_eIDSign eIDSign;
			try {
				eIDSign = JSONParser.parseeIDSign(resultDetail);
			}catch(JSONException e) {
				lastError = "transmit失败：" + e.toString();
				Logger.log(LOG_PREFIX + lastError);
				return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
			}
			// Overwrites whatever digitalId the holder carried before with the parsed signed_data.
			resideceBuffer.digitalId = eIDSign.getSigned_data();
			Logger.log(LOG_PREFIX + "transmit - signedData = \"" + resideceBuffer.digitalId + "\"");
			
			// 清空错误信息
			lastError = "";
	    	return TeIDServiceResult.TEID_SUCCESS.getIndex();
		}catch(RemoteException e) {
			lastError = "transmit失败：" + e.toString();
	    	Logger.log(lastError);
	    	return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
		}
	}
	
	@Override
	public long checkAvailable(boolean checkEidAvailable, TagHolder result) {
		try {
			Logger.log(LOG_PREFIX + "eIDAvailable BEGIN");
			RespParams resp =  signEngine.eIDAvailable(appId);
			Logger.log(LOG_PREFIX + "eIDAvailable END");
			
			long lRet = resp.getResultCode();
			// Unlike the other operations, a nonzero engine code here is not passed through but
			// reported as TEID_COMMON_ERROR.
			if(lRet != 0) {
				lastError = "geteIDAbilitiesTag失败：" + resp.getResultDetail() + "（" + lRet + "）";
				Logger.log(LOG_PREFIX + lastError);
				return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
			}
			
			String resultDetail = resp.getResultDetail();
			JSON_eIDState eIDState;
			try {
				eIDState = JSONParser.parseeIDState(resultDetail);
			}catch(JSONException e) {
				lastError = "geteIDAbilitiesTag失败：" + e.toString();
				Logger.log(LOG_PREFIX + lastError);
				return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
			}
			
			String tag = eIDState.getEid_state();
			Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - tag = " + tag);
			
			// isDigitsOnly rejects the letters a–f, so only tags made of decimal digit characters
			// reach the base-16 parse below.
			if(TextUtils.isEmpty(tag) || !TextUtils.isDigitsOnly(tag)) {
				lastError = "geteIDAbilitiesTag失败：tag（=" + tag + "）非法";
				Logger.log(LOG_PREFIX + lastError);
				return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
			}
			
			// 状态标签按十六进制解析
	    	long eIdState = Long.parseLong(tag, 16);
	    			
	    	// Logs the parsed value back in hex, so tag "10" logs as "10" even though eIdState is
	    	// 16.
	    	Logger.log(LOG_PREFIX + "geteIDAbilitiesTag - eIdState = " + Long.toHexString(eIdState));
			// result.tag is set to whatever TeIDAbilitiesTag.getEnum returns for the parsed value.
			// It is assigned only after every earlier check has passed.
			result.tag = TeIDAbilitiesTag.getEnum(eIdState);
			
			// 清空错误信息
			lastError = "";
	    	return TeIDServiceResult.TEID_SUCCESS.getIndex();
	    } catch(RemoteException e) {
	    	lastError = "geteIDAbilitiesTag失败：" + e.toString();
	    	Logger.log(LOG_PREFIX + lastError);
	    	return TeIDServiceResult.TEID_COMMON_ERROR.getIndex();
	    }
	}
	
	/**
	 * Returns the message left by the latest operation. It is empty if that operation succeeded or
	 * none has run, and constructor failures never set it.
	 */
	@Override
	public String getErrorMessage() {
		return lastError;
	}
}
